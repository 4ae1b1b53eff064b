/*
 * Turns the online music service's answers into the app's pages and items. Each call wraps its
 * work in runCatching, so a failed request, an undecodable body, or a `!!`, first or
 * firstNotNullOf that finds nothing comes back as a failed Result instead of a throw. Read calls
 * send a request through innerTube, decode the body, and then walk its nested renderers through
 * the private section helpers and the converters in innertube.pages. Playlist edits, likes and
 * subscriptions drop the answer and return Result<Unit>.
 */
package innertube

import app.innertube.InnerTubeClient
import browse.BrowseItem
import app.innertube.SearchFilter
import com.echo.innertube.models.MusicResponsiveHeaderRenderer
import com.echo.innertube.models.SectionListRenderer
import com.echo.innertube.models.WatchEndpoint
import com.echo.innertube.models.YouTubeClient
import com.echo.innertube.models.body.Action
import com.echo.innertube.models.body.LikeBody
import com.echo.innertube.models.response.AccountMenuResponse
import com.echo.innertube.models.response.BrowseResponse
import com.echo.innertube.models.response.GetQueueResponse
import com.echo.innertube.models.response.GetSearchSuggestionsResponse
import com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup
import com.echo.innertube.models.response.GetTranscriptResponse
import com.echo.innertube.models.response.NextResponse
import com.echo.innertube.models.response.PlayerResponse
import com.echo.innertube.models.response.SearchResponse
import home.HomeSection
import innertube.pages.AccountInfo
import innertube.pages.AlbumPage
import innertube.pages.ArtistPage
import innertube.pages.ArtistSection
import innertube.pages.BrowseResult
import innertube.pages.ChartsPage
import innertube.pages.ExplorePage
import innertube.pages.HistoryPage
import innertube.pages.HomePage
import innertube.pages.MoodAndGenres
import innertube.pages.NextResult
import innertube.pages.PlaylistPage
import innertube.pages.playlistRadio
import innertube.pages.playlistShuffle
import innertube.pages.SearchResult
import innertube.pages.SearchSuggestions
import innertube.pages.next
import innertube.pages.text
import innertube.pages.toItem
import innertube.pages.toSongItem
import innertube.pages.url
import innertube.serializers.AlbumItem
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import io.ktor.client.call.body
import section.SectionData

/**
 * The app's entry to the online music service: each call makes its requests through [innerTube]
 * and turns the answer into the app's pages and items, failing with the client's error.
 */
object InnerTubeApi {
    /**
     * Every call in this object sends its request through this one instance, and it is public, so
     * code elsewhere can reach the same instance.
     */
    val innerTube = InnerTubeClient()

    /**
     * Sent with every request here. Only player takes another client as an argument, and it
     * defaults to this one.
     */
    private val client = YouTubeClient.MUSIC_WEB

    /**
     * All suggestion sections are flattened into one list, and each entry is read two ways.
     * Suggestion text adds a query, a list item that toItem can classify adds a recommended item,
     * and anything else is dropped. Null contents give two empty lists.
     */
    suspend fun searchSuggestions(query: String): Result<SearchSuggestions> = runCatching {
        val response = innerTube.getSearchSuggestions(client, query).body<GetSearchSuggestionsResponse>()
        val contents = response.contents.orEmpty().flatMap { it.searchSuggestionsSectionRenderer.contents }
        SearchSuggestions(
            queries = contents.mapNotNull { it.searchSuggestionRenderer?.suggestion?.text },
            recommendedItems = contents.mapNotNull { it.musicResponsiveListItemRenderer?.toItem() },
        )
    }

    /**
     * Only the first tab is read, and only its shelves are kept. Items from all shelves are joined
     * in order, but the continuation comes from the last shelf alone, so searchContinuation pages
     * only that shelf.
     */
    suspend fun search(query: String, filter: SearchFilter?): Result<SearchResult> = runCatching {
        val response = innerTube.search(client, query, filter?.value).body<SearchResponse>()
        val shelves = response.contents?.tabbedSearchResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content
            ?.sectionListRenderer?.contents.orEmpty().mapNotNull { it.musicShelfRenderer }
        SearchResult(
            items = shelves.flatMap { shelf -> shelf.contents.orEmpty().mapNotNull { it.musicResponsiveListItemRenderer?.toItem() } },
            continuation = shelves.lastOrNull()?.continuations.next,
        )
    }

    suspend fun searchContinuation(continuation: String): Result<SearchResult> = runCatching {
        // The `!!` fails the call when the answer carries no continuation contents.
        val shelf = innerTube.search(client, continuation = continuation).body<SearchResponse>().continuationContents!!.musicShelfContinuation
        SearchResult(shelf.contents.mapNotNull { it.musicResponsiveListItemRenderer.toItem() }, shelf.continuations.next)
    }

    private suspend fun browseResponse(browseId: String, params: String? = null, setLogin: Boolean = false) =
        innerTube.browse(client, browseId, params, setLogin = setLogin).body<BrowseResponse>()

    /**
     * The first tab's section list when the page has tabs, otherwise a list at the top of the
     * contents. It is empty when neither is present.
     */
    private val BrowseResponse.sections
        get() = (contents?.singleColumnBrowseResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content?.sectionListRenderer
            ?: contents?.sectionListRenderer)?.contents.orEmpty()

    /**
     * Album and playlist pages read their header from this first tab and their songs or shelves
     * from secondarySections.
     */
    private val BrowseResponse.firstTabSections
        get() = contents?.twoColumnBrowseResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content?.sectionListRenderer?.contents.orEmpty()

    private val BrowseResponse.secondarySections
        get() = contents?.twoColumnBrowseResultsRenderer?.secondaryContents?.sectionListRenderer?.contents.orEmpty()

    /**
     * The title comes from the carousel header, then the shelf title, then the grid header,
     * whichever is present first. It is null for any other kind of section.
     */
    private fun SectionListRenderer.Content.title() =
        musicCarouselShelfRenderer?.header?.musicCarouselShelfBasicHeaderRenderer?.title?.text
            ?: musicShelfRenderer?.title?.text ?: gridRenderer?.header?.gridHeaderRenderer?.title?.text

    /**
     * The first renderer kind present decides. A present carousel or shelf stops the chain even
     * when none of its entries convert, which gives an empty list, and a section of no known kind
     * is also empty.
     */
    private fun SectionListRenderer.Content.items(): List<ItemSource> =
        musicCarouselShelfRenderer?.contents?.mapNotNull { it.toItem() }
            ?: musicShelfRenderer?.contents?.mapNotNull { it.musicResponsiveListItemRenderer?.toItem() }
            ?: gridRenderer?.items?.mapNotNull { it.musicTwoRowItemRenderer?.toItem() }.orEmpty()

    suspend fun album(browseId: String): Result<AlbumPage> = runCatching {
        val response = browseResponse(browseId)
        // The header is the first responsive header in the first tab. firstNotNullOf fails the
        // call when there is none.
        val header = response.firstTabSections.firstNotNullOf { it.musicResponsiveHeaderRenderer }
        // The text after the last "list=" in the canonical URL, so "...playlist?list=abc" gives
        // "abc". A missing microformat leaves this null, and the `!!` below then fails the call.
        val playlistId = response.microformat?.microformatDataRenderer?.urlCanonical?.substringAfterLast("list=")
        // Artists are only the strapline runs that link to a browse page, so separator runs drop
        // out. The year is the last subtitle run read as a number: runs "Album", " • ", "2021"
        // give 2021, and a run that is not a number gives null.
        val album = AlbumItem(
            browseId = browseId,
            playlistId = playlistId!!,
            title = header.title.text,
            artists = header.straplineTextOne?.runs.orEmpty().mapNotNull { run ->
                run.navigationEndpoint?.browseEndpoint?.let { Artist(run.text, it.browseId) }
            },
            year = header.subtitle.runs?.lastOrNull()?.text?.toIntOrNull(),
            thumbnail = header.thumbnail.url,
        )
        // Songs come from every secondary section. Each one gets this album, and when its row
        // named no artist it also gets the album's artists.
        val songs = response.secondarySections.flatMap { it.items() }.filterIsInstance<innertube.serializers.SongItem>()
            .map { song -> song.copy(album = Album(album.title, browseId), artists = song.artists.ifEmpty { album.artists.orEmpty() }) }
        // Only carousel sections count, so an album in a plain shelf is not listed as another
        // version.
        val otherVersions = response.secondarySections.filter { it.musicCarouselShelfRenderer != null }.flatMap { it.items() }.filterIsInstance<AlbumItem>()
        AlbumPage(album, songs, otherVersions)
    }

    suspend fun artist(browseId: String): Result<ArtistPage> = runCatching {
        val response = browseResponse(browseId, setLogin = true)
        // An artist page without the immersive header fails the call here.
        val header = response.header!!.musicImmersiveHeaderRenderer!!
        // The description shelf is kept out of the sections and supplies the description, which
        // falls back to the header's. A section's more link is the shelf's bottom endpoint, else
        // the carousel's more button. A missing subscribe button counts as not subscribed.
        ArtistPage(
            artist = ArtistItem(
                id = browseId,
                title = header.title.text,
                thumbnail = header.thumbnail.url,
                shuffleEndpoint = header.playButton?.buttonRenderer?.navigationEndpoint?.watchEndpoint,
                radioEndpoint = header.startRadioButton?.buttonRenderer?.navigationEndpoint?.watchEndpoint,
            ),
            sections = response.sections.filter { it.musicDescriptionShelfRenderer == null }.map { section ->
                ArtistSection(
                    title = section.title().orEmpty(),
                    items = section.items(),
                    moreEndpoint = section.musicShelfRenderer?.bottomEndpoint?.browseEndpoint
                        ?: section.musicCarouselShelfRenderer?.header?.musicCarouselShelfBasicHeaderRenderer?.moreContentButton
                            ?.buttonRenderer?.navigationEndpoint?.browseEndpoint,
                )
            },
            description = response.sections.firstNotNullOfOrNull { it.musicDescriptionShelfRenderer }?.description?.text
                ?: header.description?.text,
            subscribed = header.subscriptionButton?.subscribeButtonRenderer?.subscribed == true,
        )
    }

    suspend fun playlist(playlistId: String): Result<PlaylistPage> = runCatching {
        // Exactly one "VL" prefix is sent: "abc" and "VLabc" both browse "VLabc", and the item's
        // id below is "abc" in both cases.
        val response = browseResponse("VL" + playlistId.removePrefix("VL"), setLogin = true)
        val editable = response.header?.musicEditablePlaylistDetailHeaderRenderer
        // An editable playlist nests its header inside the editable header, and other playlists
        // keep it in the first tab. The call fails when neither place holds one.
        val header: MusicResponsiveHeaderRenderer = editable?.header?.musicResponsiveHeaderRenderer
            ?: response.firstTabSections.firstNotNullOf { it.musicResponsiveHeaderRenderer }
        // The call fails when the secondary contents have no playlist shelf. Rows that toItem
        // reads as something other than a song are dropped.
        val shelf = response.secondarySections.firstNotNullOf { it.musicPlaylistShelfRenderer }
        val songs = shelf.contents.orEmpty().mapNotNull { it.musicResponsiveListItemRenderer?.toItem() as? innertube.serializers.SongItem }
        val id = playlistId.removePrefix("VL")
        // The edit title wins when the playlist is editable. The author is the first strapline
        // run, and its id stays null when that run has no browse link.
        PlaylistPage(
            playlist = HomeGridItem(
                id = id,
                title = editable?.editHeader?.musicPlaylistEditHeaderRenderer?.editTitle?.text ?: header.title.text,
                author = header.straplineTextOne?.runs?.firstOrNull()?.let { Artist(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) },
                songCountText = header.secondSubtitle?.runs?.firstOrNull()?.text,
                thumbnail = header.thumbnail.url,
                playEndpoint = WatchEndpoint(playlistId = id),
                shuffleEndpoint = playlistShuffle(id),
                radioEndpoint = playlistRadio(id),
                isEditable = editable != null,
            ),
            songs = songs,
        )
    }

    suspend fun home(params: String? = null): Result<HomePage> = runCatching {
        val response = browseResponse("FEmusic_home", params)
        // Chips sit in the header of the first tab's section list. A chip without a browse
        // endpoint keeps null params, which home sends as no params.
        val chips = response.contents?.singleColumnBrowseResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content?.sectionListRenderer
            ?.header?.chipCloudRenderer?.chips.orEmpty()
            .map { HomePage.Chip(it.chipCloudChipRenderer.text.text, it.chipCloudChipRenderer.navigationEndpoint.browseEndpoint?.params) }
        // Only carousel sections with a basic header become home sections; every other section is
        // dropped.
        HomePage(response.sections.mapNotNull { section ->
            val shelf = section.musicCarouselShelfRenderer?.header?.musicCarouselShelfBasicHeaderRenderer ?: return@mapNotNull null
            HomeSection(
                title = shelf.title.text,
                label = shelf.strapline?.text,
                endpoint = shelf.moreContentButton?.buttonRenderer?.navigationEndpoint?.browseEndpoint,
                items = section.items(),
            )
        }, chips)
    }

    suspend fun history(): Result<HistoryPage> = runCatching {
        // Only shelf sections are kept, each titled by its shelf and holding just its songs.
        HistoryPage(browseResponse("FEmusic_history", setLogin = true).sections.mapNotNull { section ->
            section.musicShelfRenderer?.let { HistoryPage.HistorySection(it.title.text, section.items().filterIsInstance<innertube.serializers.SongItem>()) }
        })
    }

    /**
     * Buttons come from a carousel when present, else from a grid. A button without a colour gets
     * 0, and one whose click has no browse endpoint fails the whole call.
     */
    private fun SectionListRenderer.Content.moods() =
        (musicCarouselShelfRenderer?.contents?.mapNotNull { it.musicNavigationButtonRenderer }
            ?: gridRenderer?.items?.mapNotNull { it.musicNavigationButtonRenderer }).orEmpty()
            .map { MoodAndGenres.Item(it.buttonText.text, it.solid?.leftStripeColor ?: 0L, it.clickCommand.browseEndpoint!!) }

    suspend fun explore(): Result<ExplorePage> = runCatching {
        // Albums and mood buttons are each gathered from every section, whatever the section's
        // title.
        val sections = browseResponse("FEmusic_explore").sections
        ExplorePage(
            newReleaseAlbums = sections.flatMap { it.items() }.filterIsInstance<AlbumItem>(),
            moodAndGenres = sections.flatMap { it.moods() },
        )
    }

    suspend fun charts(): Result<ChartsPage> = runCatching {
        // Every section is kept, even one with no items, and a missing title becomes the empty
        // string.
        ChartsPage(browseResponse("FEmusic_charts").sections.map { SectionData(it.title().orEmpty(), it.items()) })
    }

    suspend fun moodAndGenres(): Result<List<MoodAndGenres>> = runCatching {
        browseResponse("FEmusic_moods_and_genres").sections.map { MoodAndGenres(it.title().orEmpty(), it.moods()) }
    }

    suspend fun newReleaseAlbums(): Result<List<AlbumItem>> = runCatching {
        browseResponse("FEmusic_new_releases_albums").sections.flatMap { it.items() }.filterIsInstance<AlbumItem>()
    }

    suspend fun browse(browseId: String, params: String?): Result<BrowseResult> = runCatching {
        // Sections with no items are dropped. The title stays null when the page has no music
        // header.
        val response = browseResponse(browseId, params)
        BrowseResult(
            title = response.header?.musicHeaderRenderer?.title?.text,
            items = response.sections.map { BrowseItem(it.title(), it.items()) }.filter { it.items.isNotEmpty() },
        )
    }

    suspend fun next(endpoint: WatchEndpoint, continuation: String? = null): Result<NextResult> = runCatching {
        val response = innerTube.next(
            client, endpoint.videoId, endpoint.playlistId, endpoint.playlistSetVideoId, endpoint.index, endpoint.params, continuation,
        ).body<NextResponse>()
        // Tabs are read by position: the first holds the queue, and the second and third give the
        // lyrics and related links.
        val tabs = response.contents.singleColumnMusicWatchNextResultsRenderer?.tabbedRenderer?.watchNextTabbedResultsRenderer?.tabs.orEmpty()
        // A continuation answer carries the panel in its continuation contents. A first page has
        // the panel in the first tab's queue, and without tabs or a panel the call fails.
        val panel = response.continuationContents?.playlistPanelContinuation
            ?: tabs.first().tabRenderer.content?.musicQueueRenderer?.content?.playlistPanelRenderer!!
        val items = panel.contents.mapNotNull { it.playlistPanelVideoRenderer?.toSongItem() }
        // currentIndex is the position of the requested video among the items: items a, b, c with
        // videoId b give 1. It is null when the video is absent or the endpoint has no video id.
        // Lyrics and related are null with fewer than two or three tabs.
        NextResult(
            title = panel.title,
            items = items,
            currentIndex = items.indexOfFirst { it.id == endpoint.videoId }.takeIf { it >= 0 },
            lyricsEndpoint = tabs.getOrNull(1)?.tabRenderer?.endpoint?.browseEndpoint,
            relatedEndpoint = tabs.getOrNull(2)?.tabRenderer?.endpoint?.browseEndpoint,
            continuation = panel.continuations.next,
            endpoint = endpoint,
        )
    }

    suspend fun queue(videoIds: List<String>? = null, playlistId: String? = null): Result<List<innertube.serializers.SongItem>> = runCatching {
        // Video ids and playlist id are sent as given. Entries that are not panel videos, or that
        // lack a video id, are dropped.
        innerTube.getQueue(client, videoIds, playlistId).body<GetQueueResponse>().queueDatas
            .mapNotNull { it.content.playlistPanelVideoRenderer?.toSongItem() }
    }

    /**
     * The parameter shadows the object's client, hence this.client as its default.
     */
    suspend fun player(videoId: String, playlistId: String? = null, client: YouTubeClient = this.client): Result<PlayerResponse> = runCatching {
        innerTube.player(client, videoId, playlistId).body<PlayerResponse>()
    }

    /** The song's transcript, a group of timed cues a line. */
    suspend fun transcript(videoId: String): Result<List<CueGroup>> = runCatching {
        // Only the first action is read. Null actions fail through `!!`, and an empty list fails
        // through first.
        innerTube.getTranscript(client, videoId).body<GetTranscriptResponse>().actions!!.first()
            .updateEngagementPanelAction.content.transcriptRenderer.body.transcriptBodyRenderer.cueGroups
    }

    /**
     * All actions go in one request. The answer is ignored and Unit returned, so success only
     * means the request did not throw.
     */
    private suspend fun editPlaylist(playlistId: String, vararg actions: Action) = runCatching {
        innerTube.editPlaylist(client, playlistId, actions.toList())
        Unit
    }

    suspend fun renamePlaylist(playlistId: String, name: String) = editPlaylist(playlistId, Action.RenamePlaylistAction(playlistName = name))

    suspend fun addToPlaylist(playlistId: String, videoId: String) = editPlaylist(playlistId, Action.AddVideoAction(addedVideoId = videoId))

    suspend fun addPlaylistToPlaylist(playlistId: String, addPlaylistId: String) =
        editPlaylist(playlistId, Action.AddPlaylistAction(addedFullListId = addPlaylistId))

    /**
     * The entry is named by its setVideoId, the id that toItem and toSongItem store in
     * SongItem.setVideoId.
     */
    suspend fun removeFromPlaylist(playlistId: String, videoId: String, setVideoId: String) =
        editPlaylist(playlistId, Action.RemoveVideoAction(setVideoId = setVideoId, removedVideoId = videoId))

    suspend fun moveSongPlaylist(playlistId: String, setVideoId: String, successorSetVideoId: String?) =
        editPlaylist(playlistId, Action.MoveVideoAction(setVideoId = setVideoId, movedSetVideoIdSuccessor = successorSetVideoId))

    suspend fun removeCustomThumbnail(playlistId: String) = editPlaylist(playlistId, Action.RemoveCustomThumbnailAction())

    suspend fun deletePlaylist(playlistId: String) = runCatching {
        innerTube.deletePlaylist(client, playlistId)
        Unit
    }

    /**
     * Passing false sends the same request with the flag false. The target marks a video, where
     * likePlaylist marks a playlist.
     */
    suspend fun likeVideo(videoId: String, like: Boolean) = runCatching {
        innerTube.like(client, LikeBody.Target.VideoTarget(videoId), like)
        Unit
    }

    suspend fun likePlaylist(playlistId: String, like: Boolean) = runCatching {
        innerTube.like(client, LikeBody.Target.PlaylistTarget(playlistId), like)
        Unit
    }

    suspend fun subscribeChannel(channelId: String, subscribe: Boolean) = runCatching {
        innerTube.subscribe(client, channelId, subscribe)
        Unit
    }

    suspend fun accountInfo(): Result<AccountInfo> = runCatching {
        // Read from the first action's popup; an empty action list or a missing header fails the
        // call. The photo is the last listed thumbnail, or null when there is none.
        val header = innerTube.accountMenu(client).body<AccountMenuResponse>().actions[0].openPopupAction.popup
            .multiPageMenuRenderer.header!!.activeAccountHeaderRenderer
        AccountInfo(
            name = header.accountName.text,
            email = header.email?.text,
            channelHandle = header.channelHandle?.text,
            thumbnailUrl = header.accountPhoto.thumbnails.lastOrNull()?.url,
        )
    }

    /** The watch params that ask for a playlist's songs in random order. */
    const val SHUFFLE = "shuffle"
}
