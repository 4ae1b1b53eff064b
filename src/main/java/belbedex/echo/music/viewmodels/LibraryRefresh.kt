package belbedex.echo.music.viewmodels

import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.AlbumArtistMap
import belbedex.echo.music.db.entities.ArtistEntity
import innertube.InnerTubeApi
import innertube.pages.AlbumPage
import innertube.pages.ArtistPage
import java.time.LocalDateTime

// Albums and artists stored from a played song know little more than their name: the library's
// view models fill them in from the online service's pages, once each.

/** Albums whose songs were never counted. */
internal fun Album.isIncomplete() = album.songCount == 0

/** Artists without an image. */
internal fun ArtistEntity.isIncomplete() = thumbnailUrl == null

/** Fetches each album's page (albums tried before are skipped) and hands it on, or the failure. */
internal suspend fun refreshAlbums(
    albums: List<Album>,
    tried: MutableSet<String>,
    database: MusicDatabase,
    onPage: (Album, AlbumPage) -> (MusicDatabase.() -> Unit),
    onFailure: (Album) -> (MusicDatabase.() -> Unit),
) {
    albums.filter { it.isIncomplete() && tried.add(it.id) }.forEach { album ->
        InnerTubeApi.album(album.id)
            .onSuccess { page -> database.query(onPage(album, page)) }
            .onFailure { database.query(onFailure(album)) }
    }
}

internal suspend fun refreshArtists(
    artists: List<ArtistEntity>,
    tried: MutableSet<String>,
    database: MusicDatabase,
    onPage: (ArtistEntity, ArtistPage) -> (MusicDatabase.() -> Unit),
) {
    artists.filter { it.isIncomplete() && tried.add(it.id) }.forEach { artist ->
        InnerTubeApi.artist(artist.id).onSuccess { page -> database.query(onPage(artist, page)) }
    }
}

/** The album's row from its page, with its artists in order. */
internal fun MusicDatabase.updateAlbum(album: Album, page: AlbumPage) {
    update(
        album.album.copy(
            playlistId = page.album.playlistId,
            title = page.album.title,
            year = page.album.year,
            thumbnailUrl = page.album.thumbnail,
            songCount = page.songs.size,
            duration = page.songs.sumOf { it.duration ?: 0 },
            explicit = page.album.explicit,
            lastUpdateTime = LocalDateTime.now(),
        ),
    )
    page.album.artists.orEmpty().forEachIndexed { index, artist ->
        val artistId = artist.id ?: return@forEachIndexed
        insert(ArtistEntity(id = artistId, name = artist.name))
        insert(AlbumArtistMap(albumId = album.id, artistId = artistId, order = index))
    }
}

/** The time an album's page was last asked for, where it could not be had. */
internal fun MusicDatabase.markChecked(album: Album) {
    update(album.album.copy(lastUpdateTime = LocalDateTime.now()))
}
