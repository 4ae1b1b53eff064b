/*
 * Answers a media controller's browse and play requests from the database. Browse ids form a small
 * tree: root, then the four section ids, then "section/id" children, whose songs songsOf finds by
 * splitting the id at its first slash. Each database read takes one snapshot of its flow with
 * first() on the IO scope, returned to media3 as a ListenableFuture. Paging is cut from the whole
 * list after the list is built. Playable items come from toMediaItem, so their ids are song ids.
 */
package belbedex.echo.music.playback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.qualifiers.ApplicationContext
import echo.music.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.guava.future

/**
 * The library that media controllers browse: songs, artists, albums and playlists from the
 * database, with the liked and the downloaded songs as two more playlists. Items they ask to play
 * are looked up by id and played from the database's song.
 */
class MediaLibrarySessionCallback @Inject constructor(
    @ApplicationContext private val context: Context,
    private val database: MusicDatabase,
    private val downloadUtil: DownloadUtil,
) : MediaLibrarySession.Callback {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope and, with it, the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The root is a browsable item titled with the app's name; params are echoed back unchanged.
     */
    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> =
        Futures.immediateFuture(LibraryResult.ofItem(browsable(ROOT, context.getString(R.string.app_name)), params))

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = scope.future {
        val children = when (parentId) {
            ROOT -> listOf(
                browsable(SONG, context.getString(R.string.songs)),
                browsable(ARTIST, context.getString(R.string.artists)),
                browsable(ALBUM, context.getString(R.string.albums)),
                browsable(PLAYLIST, context.getString(R.string.playlists)),
            )
            // Songs are playable leaves. Every other entry below is a browsable folder whose id
            // carries its section prefix.
            SONG -> database.librarySongs().first().map { it.toMediaItem() }
            ARTIST -> database.allArtists().first().map { browsable("$ARTIST/${it.id}", it.title) }
            ALBUM -> database.allAlbums().first().map { browsable("$ALBUM/${it.id}", it.title) }
            // Liked and downloaded always come first, ahead of the database's own playlists.
            PLAYLIST -> listOf(
                browsable("$PLAYLIST/$LIKED", context.getString(R.string.liked_songs)),
                browsable("$PLAYLIST/$DOWNLOADED", context.getString(R.string.downloaded_songs)),
            ) + database.allPlaylists().first().map { browsable("$PLAYLIST/${it.id}", it.title) }
            else -> songsOf(parentId).map { it.toMediaItem() }
        }
        // Paging clamps both ends to the list. With 25 children and pageSize 10, page 2 gives
        // items 20 to 24. Page 3 starts at 30, which is clamped to 25 and gives an empty list.
        val from = (page * pageSize).coerceAtMost(children.size)
        LibraryResult.ofItemList(children.subList(from, (from + pageSize).coerceAtMost(children.size)), params)
    }

    private suspend fun songsOf(parentId: String): List<Song> {
        // For "album/abc" the id is "abc" and the section is "album". An id with no slash keeps
        // the whole string in both parts, so it matches no section and yields no songs.
        val id = parentId.substringAfter('/')
        return when (parentId.substringBefore('/')) {
            ARTIST -> database.artistWithSongs(id).first()
            // A missing album gives no songs rather than an error.
            ALBUM -> database.albumWithSongs(id).first()?.songs.orEmpty()
            PLAYLIST -> when (id) {
                LIKED -> database.likedSongs().first()
                DOWNLOADED -> database.downloadedSongs().first()
                else -> database.playlistWithSongs(id).first().map { it.song }
            }
            else -> emptyList()
        }
    }

    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String,
    ): ListenableFuture<LibraryResult<MediaItem>> = scope.future {
        // Any id with no song, a folder id among them, gives RESULT_ERROR_BAD_VALUE.
        database.song(mediaId).first()?.let { LibraryResult.ofItem(it.toMediaItem(), null) }
            ?: LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)
    }

    /** Controllers send items without a uri: each is played from the database's song of that id. */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> = scope.future {
        // Items whose id has no song are dropped, so the returned list can be shorter than the
        // request. The rest keep their order.
        mediaItems.mapNotNull { item -> database.song(item.mediaId).first()?.toMediaItem() }.toMutableList()
    }

    /**
     * Folders carry only an id and a title: they have no uri and are never playable.
     */
    private fun browsable(id: String, title: String) = MediaItem.Builder()
        .setMediaId(id)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(title).setIsBrowsable(true).setIsPlayable(false).build())
        .build()

    companion object {
        // These strings also serve as id prefixes, joined to a row's id with '/'.
        const val ROOT = "root"
        const val SONG = "song"
        const val ARTIST = "artist"
        const val ALBUM = "album"
        const val PLAYLIST = "playlist"
        const val LIKED = "liked"
        const val DOWNLOADED = "downloaded"
    }
}
