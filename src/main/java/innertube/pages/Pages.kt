/*
 * Holds the page classes that InnerTubeApi fills, and converts the service's renderers into songs,
 * albums, artists and playlists. A list row or card is classified by what it links to: a video id
 * makes a song, and otherwise the browse endpoint's page type picks album, artist or playlist. Any
 * other row gives null, which callers drop with mapNotNull. Small extensions join text runs, take
 * the last thumbnail, read continuation tokens and parse durations, while artists and album are
 * picked out of subtitle runs by page type.
 */
package innertube.pages

import browse.BrowseItem
import com.echo.innertube.models.BrowseEndpoint
import com.echo.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig.Companion.MUSIC_PAGE_TYPE_ALBUM
import com.echo.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig.Companion.MUSIC_PAGE_TYPE_ARTIST
import com.echo.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig.Companion.MUSIC_PAGE_TYPE_PLAYLIST
import com.echo.innertube.models.Continuation
import com.echo.innertube.models.Menu
import com.echo.innertube.models.MusicCarouselShelfRenderer
import com.echo.innertube.models.MusicResponsiveListItemRenderer
import com.echo.innertube.models.MusicTwoRowItemRenderer
import com.echo.innertube.models.NavigationEndpoint
import com.echo.innertube.models.PlaylistPanelVideoRenderer
import com.echo.innertube.models.Run
import com.echo.innertube.models.Runs
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.WatchEndpoint
import home.HomeSection
import innertube.Album
import innertube.Artist
import innertube.InnerTubeApi
import innertube.serializers.AlbumItem
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import section.SectionData

// The pages the app shows from the online music service, and how the service's renderers turn
// into the app's items.

data class SearchResult(val items: List<ItemSource>, val continuation: String?)

data class SearchSuggestions(val queries: List<String>, val recommendedItems: List<ItemSource>)

data class AlbumPage(val album: AlbumItem, val songs: List<SongItem>, val otherVersions: List<AlbumItem> = emptyList())

data class ArtistSection(val title: String, val items: List<ItemSource>, val moreEndpoint: BrowseEndpoint?)

data class ArtistPage(val artist: ArtistItem, val sections: List<ArtistSection>, val description: String?, val subscribed: Boolean)

data class PlaylistPage(val playlist: HomeGridItem, val songs: List<SongItem>)

data class HomePage(val sections: List<HomeSection>, val chips: List<Chip> = emptyList()) {
    /** A chip over the home page: the home page of one mood ([params] of its browse). */
    data class Chip(val title: String, val params: String?)
}

/** The account's history on the service: what was played, by how long ago. */
data class HistoryPage(val sections: List<HistorySection>) {
    data class HistorySection(val title: String, val songs: List<SongItem>)
}

/**
 * An item's stripeColor is 0 when the service gave no colour.
 */
data class MoodAndGenres(val title: String, val items: List<Item>) {
    data class Item(val title: String, val stripeColor: Long, val endpoint: BrowseEndpoint)
}

data class ExplorePage(val newReleaseAlbums: List<AlbumItem>, val moodAndGenres: List<MoodAndGenres.Item>)

data class ChartsPage(val sections: List<SectionData>)

/** A browsed page of sections, such as a mood's or genre's. */
data class BrowseResult(val title: String?, val items: List<BrowseItem>)

/**
 * currentIndex is null when the requested video is not among items.
 */
data class NextResult(
    val title: String?,
    val items: List<SongItem>,
    val currentIndex: Int?,
    val lyricsEndpoint: BrowseEndpoint?,
    val relatedEndpoint: BrowseEndpoint?,
    val continuation: String?,
    val endpoint: WatchEndpoint,
)

data class AccountInfo(val name: String, val email: String?, val channelHandle: String?, val thumbnailUrl: String?)

/**
 * Joins all runs with no separator, so "Song", " • ", "Artist" give "Song • Artist". A null Runs
 * or run list gives the empty string.
 */
val Runs?.text get() = this?.runs?.joinToString("") { it.text }.orEmpty()

/**
 * Takes the last listed thumbnail, and gives the empty string, not null, when there is none.
 */
val ThumbnailRenderer?.url get() = this?.musicThumbnailRenderer?.thumbnail?.thumbnails?.lastOrNull()?.url.orEmpty()

/**
 * Only the first continuation's next token is read. It is null when the list is null or empty or
 * the token is missing.
 */
val List<Continuation>?.next get() = this?.firstOrNull()?.nextContinuationData?.continuation

private val Run.pageType get() = navigationEndpoint?.browseEndpoint?.pageType

/**
 * Keeps every run that links to an artist page, in order, so separators and album links drop out.
 */
private fun List<Run>.artists() = filter { it.pageType == MUSIC_PAGE_TYPE_ARTIST }.map { Artist(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) }

/**
 * The `!!` only meets runs whose page type was read from this same browse endpoint, so both are
 * present.
 */
private fun List<Run>.album() = firstOrNull { it.pageType == MUSIC_PAGE_TYPE_ALBUM }?.let { Album(it.text, it.navigationEndpoint!!.browseEndpoint!!.browseId) }

/** "3:25" or "1:02:03" in seconds. */
fun String.parseTime() = split(':').map { it.trim().toIntOrNull() }.takeIf { it.isNotEmpty() && null !in it }
    ?.fold(0) { total, part -> total * 60 + part!! }

private val NavigationEndpoint?.playlistId get() = this?.watchPlaylistEndpoint?.playlistId ?: this?.watchEndpoint?.playlistId

// What an endpoint plays: its watch endpoint, or its playlist's as one.
private val NavigationEndpoint?.watch get() = this?.watchEndpoint ?: this?.watchPlaylistEndpoint?.let { WatchEndpoint(playlistId = it.playlistId, params = it.params) }

// What the item's menu line with [iconType] plays (the service's MUSIC_SHUFFLE, MIX for its radio).
private fun Menu?.watch(iconType: String) = this?.menuRenderer?.items.orEmpty()
    .firstNotNullOfOrNull { item -> item.menuNavigationItemRenderer?.takeIf { it.icon.iconType == iconType }?.navigationEndpoint.watch }

/** A playlist's shuffle and its radio, which the service starts from its id. */
fun playlistShuffle(playlistId: String) = WatchEndpoint(playlistId = playlistId, params = InnerTubeApi.SHUFFLE)

/**
 * The radio is a watch of the prefixed id, "abc" becoming "RDAMPLabc", with no params.
 */
fun playlistRadio(playlistId: String) = WatchEndpoint(playlistId = "RDAMPL$playlistId")

/**
 * A video id makes a song whatever the row links to. Otherwise the page type decides, and a row
 * with no title or an unknown type gives null.
 */
fun MusicResponsiveListItemRenderer.toItem(): ItemSource? {
    // A column without text gives an empty list, so positions stay aligned with the columns.
    val columns = flexColumns.map { it.musicResponsiveListItemFlexColumnRenderer.text?.runs.orEmpty() }
    val title = columns.getOrNull(0)?.firstOrNull() ?: return null
    // All later columns' runs in one list, so artists, album, year or song count are found in
    // whichever column holds them.
    val subtitle = columns.drop(1).flatten()
    // Albums take their playlist id from this play button, and playlists take their play endpoint
    // from it.
    val playEndpoint = overlay?.musicItemThumbnailOverlayRenderer?.content?.musicPlayButtonRenderer?.playNavigationEndpoint
    val videoId = playlistItemData?.videoId ?: title.navigationEndpoint?.watchEndpoint?.videoId
    val browse = navigationEndpoint?.browseEndpoint
    return when {
        // The duration comes from the first fixed column: "3:25" folds to 3 × 60 + 25 = 205
        // seconds. A missing column gives the empty string, which splits to one non-number and so
        // gives null.
        videoId != null -> SongItem(
            id = videoId,
            title = title.text,
            artists = subtitle.artists(),
            album = subtitle.album(),
            duration = fixedColumns?.firstOrNull()?.musicResponsiveListItemFlexColumnRenderer?.text.text.parseTime(),
            thumbnail = thumbnail.url,
            explicit = badges?.any { it.musicInlineBadgeRenderer?.icon?.iconType == "MUSIC_EXPLICIT_BADGE" } == true,
            endpoint = title.navigationEndpoint?.watchEndpoint,
            setVideoId = playlistItemData?.playlistSetVideoId,
        )
        // An album row whose play button has no playlist id returns null for the whole row.
        browse?.pageType == MUSIC_PAGE_TYPE_ALBUM -> AlbumItem(
            browseId = browse.browseId,
            playlistId = playEndpoint.playlistId ?: return null,
            title = title.text,
            artists = subtitle.artists(),
            year = subtitle.lastOrNull()?.text?.toIntOrNull(),
            thumbnail = thumbnail.url,
        )
        // Shuffle and radio come from the menu items with icons MUSIC_SHUFFLE and MIX, and are
        // null when the menu lacks them.
        browse?.pageType == MUSIC_PAGE_TYPE_ARTIST -> ArtistItem(browse.browseId, title.text, thumbnail.url, menu.watch("MUSIC_SHUFFLE"), menu.watch("MIX"))
        // One "VL" prefix is removed, so "VLabc" gives "abc", and that id also builds shuffle and
        // radio. The song count is the last subtitle run's text.
        browse?.pageType == MUSIC_PAGE_TYPE_PLAYLIST -> HomeGridItem(
            id = browse.browseId.removePrefix("VL"),
            title = title.text,
            author = subtitle.artists().firstOrNull(),
            songCountText = subtitle.lastOrNull()?.text,
            thumbnail = thumbnail.url,
            playEndpoint = playEndpoint.watch,
            shuffleEndpoint = playlistShuffle(browse.browseId.removePrefix("VL")),
            radioEndpoint = playlistRadio(browse.browseId.removePrefix("VL")),
        )
        else -> null
    }
}

/**
 * A watch link with a video id makes a song at once, with no duration. Otherwise the page type
 * decides, as it does for list rows.
 */
fun MusicTwoRowItemRenderer.toItem(): ItemSource? {
    val browse = navigationEndpoint.browseEndpoint
    val subtitleRuns = subtitle?.runs.orEmpty()
    val playEndpoint = thumbnailOverlay?.musicItemThumbnailOverlayRenderer?.content?.musicPlayButtonRenderer?.playNavigationEndpoint
    navigationEndpoint.watchEndpoint?.videoId?.let { videoId ->
        return SongItem(videoId, title.text, subtitleRuns.artists(), subtitleRuns.album(), null, thumbnailRenderer.url, endpoint = navigationEndpoint.watchEndpoint)
    }
    return when (browse?.pageType) {
        // Unlike list rows, cards mark albums explicit from their subtitle badges.
        MUSIC_PAGE_TYPE_ALBUM -> AlbumItem(
            browseId = browse.browseId,
            playlistId = playEndpoint.playlistId ?: return null,
            title = title.text,
            artists = subtitleRuns.artists(),
            year = subtitleRuns.lastOrNull()?.text?.toIntOrNull(),
            thumbnail = thumbnailRenderer.url,
            explicit = subtitleBadges?.any { it.musicInlineBadgeRenderer?.icon?.iconType == "MUSIC_EXPLICIT_BADGE" } == true,
        )
        MUSIC_PAGE_TYPE_ARTIST -> ArtistItem(browse.browseId, title.text, thumbnailRenderer.url, menu.watch("MUSIC_SHUFFLE"), menu.watch("MIX"))
        MUSIC_PAGE_TYPE_PLAYLIST -> HomeGridItem(
            id = browse.browseId.removePrefix("VL"),
            title = title.text,
            author = subtitleRuns.artists().firstOrNull(),
            songCountText = subtitleRuns.lastOrNull()?.text,
            thumbnail = thumbnailRenderer.url,
            playEndpoint = playEndpoint.watch,
            shuffleEndpoint = playlistShuffle(browse.browseId.removePrefix("VL")),
            radioEndpoint = playlistRadio(browse.browseId.removePrefix("VL")),
        )
        else -> null
    }
}

/**
 * Tried as a card first, then as a list row. The result is null when neither converts.
 */
fun MusicCarouselShelfRenderer.Content.toItem() = musicTwoRowItemRenderer?.toItem() ?: musicResponsiveListItemRenderer?.toItem()

/**
 * A queue entry becomes a song only when it has a video id. Artists and album come from the long
 * byline runs, and the duration from the length text through parseTime.
 */
fun PlaylistPanelVideoRenderer.toSongItem(): SongItem? {
    val runs = longBylineText?.runs.orEmpty()
    return SongItem(
        id = videoId ?: return null,
        title = title.text,
        artists = runs.artists(),
        album = runs.album(),
        duration = lengthText.text.parseTime(),
        thumbnail = thumbnail.thumbnails.lastOrNull()?.url.orEmpty(),
        explicit = badges?.any { it.musicInlineBadgeRenderer?.icon?.iconType == "MUSIC_EXPLICIT_BADGE" } == true,
        endpoint = navigationEndpoint.watchEndpoint,
        setVideoId = playlistSetVideoId,
    )
}
