package belbedex.echo.music.utils

import app.echo.music.db.MusicDatabase
import app.echo.music.ui.screens.ScreenDispatchLambda
import app.network.DispatchLambda
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.models.toMediaMetadata
import innertube.InnerTubeApi
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Keeps the library in step with the signed-in account of the online service: the songs it likes,
 * the playlists it made or saved and the artists it subscribes to. What the account has is marked
 * in the library; what the library marks and the account no longer has loses the mark.
 */
@Singleton
class SyncUtils @Inject constructor(
    private val database: MusicDatabase,
) {
    /** Everything the account keeps. */
    suspend fun syncAll() {
        syncLikedSongs()
        syncSavedPlaylists()
        syncArtistsSubscriptions()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun syncLikedSongs() {
        val remote = InnerTubeApi.playlist(LIKED_PLAYLIST_ID).getOrNull()?.songs ?: return
        remote.forEach { item ->
            val song = database.song(item.id).first()
            database.transaction(SyncDatabaseLambda(song, item, if (song != null) 0 else 1) as MusicDatabase.() -> Unit)
        }
        val ids = remote.mapTo(HashSet()) { it.id }
        database.likedSongs().first()
            .filter { !it.song.isLocal && it.id !in ids }
            .forEach { database.transaction(SyncSongLambda(2, it) as MusicDatabase.() -> Unit) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun syncSavedPlaylists() {
        val remote = library(PLAYLISTS_BROWSE_ID)?.filterIsInstance<HomeGridItem>() ?: return
        remote.forEach { item ->
            val page = InnerTubeApi.playlist(item.id).getOrNull() ?: return@forEach
            val stored = database.playlistByBrowseId(item.id).first()?.playlist
            database.transaction {
                val playlist = page.playlist
                if (stored == null) {
                    insert(
                        PlaylistEntity(
                            id = "LP" + UUID.randomUUID().toString().replace("-", ""),
                            name = playlist.title,
                            browseId = playlist.id,
                            thumbnailUrl = playlist.thumbnail,
                            bookmarkedAt = LocalDateTime.now(),
                            isEditable = playlist.isEditable,
                            remoteSongCount = page.songs.size,
                        ),
                    )
                } else {
                    update(stored.copy(name = playlist.title, remoteSongCount = page.songs.size, lastUpdateTime = LocalDateTime.now()))
                }
                androidx.compose.foundation.m_2(playlist.id, page.songs, this@SyncUtils, 21)(this)
            }
        }
        val ids = remote.mapTo(HashSet()) { it.id }
        database.allPlaylists().first()
            .filter { it.playlist.browseId != null && it.playlist.isEditable && it.playlist.browseId !in ids }
            .forEach { database.transaction(DispatchLambda(it, 23) as MusicDatabase.() -> Unit) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun syncArtistsSubscriptions() {
        val remote = library(ARTISTS_BROWSE_ID)?.filterIsInstance<ArtistItem>() ?: return
        val bookmarked = database.bookmarkedArtists().first()
        val bookmarkedIds = bookmarked.mapTo(HashSet()) { it.id }
        remote.filter { it.id !in bookmarkedIds }.forEach { item ->
            val artist = database.artist(item.id).first()
            if (artist != null) {
                database.transaction(ScreenDispatchLambda(artist, item, 2) as MusicDatabase.() -> Unit)
            } else {
                database.transaction { toggleBookmark(ArtistEntity(id = item.id, name = item.title, thumbnailUrl = item.thumbnail)) }
            }
        }
        val ids = remote.mapTo(HashSet()) { it.id }
        bookmarked.filter { it.id !in ids }.forEach { database.transaction(DispatchLambda(it, 22) as MusicDatabase.() -> Unit) }
    }

    // The items of one of the account's library pages.
    private suspend fun library(browseId: String): List<ItemSource>? =
        InnerTubeApi.browse(browseId, null).getOrNull()?.items?.flatMap { it.items }

    companion object {
        // The account's liked songs, as the service lists them as a playlist.
        const val LIKED_PLAYLIST_ID = "LM"
        const val PLAYLISTS_BROWSE_ID = "FEmusic_liked_playlists"
        const val ARTISTS_BROWSE_ID = "FEmusic_library_corpus_artists"

        // A song the account likes that the library has: liked there too, with the item's title
        // and artwork.
        @JvmStatic
        fun updateSongFromItem(song: Song, item: SongItem, database: MusicDatabase): Any = syncSongInDatabase(song, item, LocalDateTime.now(), database)

        // A song the account likes that the library lacks: stored, liked from now.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun insertSongFromItem(song: Song?, item: SongItem, database: MusicDatabase): Any {
            database.insert(item.toMediaMetadata(), DispatchLambda(LocalDateTime.now(), 24) as (SongEntity) -> SongEntity)
            return Unit
        }

        // A song stored as synced at [time]: liked and in the library since then.
        @JvmStatic
        fun withSyncTime(time: LocalDateTime, song: SongEntity): SongEntity = song.copy(liked = true, likedDate = time, inLibrary = time)

        // A song stored liked from now.
        @JvmStatic
        fun k(song: SongEntity): SongEntity = song.copy(liked = true, likedDate = LocalDateTime.now())

        // A song stored in the library from now.
        @JvmStatic
        fun g(song: SongEntity): SongEntity = song.copy(inLibrary = LocalDateTime.now())

        @JvmStatic
        fun updateSongInDatabase(song: Song, database: MusicDatabase): Any {
            database.update(song.song)
            return Unit
        }

        @JvmStatic
        fun likeSongInDatabase(song: Song, database: MusicDatabase): Any {
            database.update(song.song.copy(liked = true, likedDate = LocalDateTime.now()))
            return Unit
        }

        @JvmStatic
        fun unlikeSongInDatabase(song: Song, database: MusicDatabase): Any {
            database.update(song.song.copy(liked = false, likedDate = null))
            return Unit
        }

        @JvmStatic
        fun removeSongFromDatabase(song: Song, database: MusicDatabase): Any {
            database.delete(song.song)
            return Unit
        }

        // An album the account no longer keeps: no longer bookmarked in the library.
        @JvmStatic
        fun syncAlbum(database: MusicDatabase, album: Album): Any {
            database.update(album.album.copy(bookmarkedAt = null))
            return Unit
        }

        // An artist of the library that the account subscribes to: bookmarked, with the item's
        // name and picture.
        @JvmStatic
        fun syncArtistTransaction(artist: Artist, item: ArtistItem, database: MusicDatabase): Any {
            database.update(artist.artist.copy(name = item.title, thumbnailUrl = item.thumbnail, bookmarkedAt = artist.artist.bookmarkedAt ?: LocalDateTime.now()))
            return Unit
        }

        // An artist the account no longer subscribes to: no longer bookmarked in the library.
        @JvmStatic
        fun syncArtist(database: MusicDatabase, artist: Artist): Any {
            database.update(artist.artist.copy(bookmarkedAt = null))
            return Unit
        }

        // A playlist of the account's own that it no longer has: the library's copy goes too.
        @JvmStatic
        fun syncPlaylist(database: MusicDatabase, playlist: Playlist): Any {
            database.delete(playlist.playlist)
            return Unit
        }

        // A song the account likes that the library has, synced at [time]: liked there too (since
        // then, unless before), with the item's title and artwork.
        @JvmStatic
        fun syncSongInDatabase(song: Song, item: SongItem, time: LocalDateTime, database: MusicDatabase): Any {
            database.update(
                song.song.copy(
                    title = item.title,
                    thumbnailUrl = item.thumbnail,
                    liked = true,
                    likedDate = song.song.likedDate ?: time,
                    inLibrary = song.song.inLibrary ?: time,
                ),
            )
            return Unit
        }

        // The songs of the library's copy of an online playlist: stored, and made its songs in
        // their order.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun syncListInDatabase(browseId: String, songs: List<*>, syncUtils: SyncUtils, database: MusicDatabase): Any {
            val items = songs as List<SongItem>
            items.forEach { database.insert(it.toMediaMetadata()) }
            database.setPlaylistSongs(browseId, items)
            return Unit
        }
    }
}
