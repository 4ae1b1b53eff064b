/*
 * Wraps a captured target as a one-argument function whose action is chosen by kind. It can close
 * a response body, update a preference, sync an album, artist or playlist against the database
 * passed in, or stamp a song with a sync time.
 */
package app.network

import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.utils.`DataStoreKt$rememberPreference$1$1`
import belbedex.echo.music.utils.SyncUtils

import java.time.LocalDateTime

import okhttp3.ResponseBody

class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        return when (kind) {
            13 -> {
                (target as ResponseBody).close()
                Unit
            }
            20 -> `DataStoreKt$rememberPreference$1$1`.updatePreference(
                target as `DataStoreKt$rememberPreference$1$1`,
                arg0,
            )
            // For kinds 21 to 23 the argument is the database and the captured target is the
            // entity being synced.
            21 -> SyncUtils.syncAlbum(arg0 as MusicDatabase, target as Album)
            22 -> SyncUtils.syncArtist(arg0 as MusicDatabase, target as Artist)
            23 -> SyncUtils.syncPlaylist(arg0 as MusicDatabase, target as Playlist)
            // The roles are reversed here: the captured target is the time and the argument is the
            // song.
            24 -> SyncUtils.withSyncTime(target as LocalDateTime, arg0 as SongEntity)
            // No other kind is created.
            else -> Unit
        }
    }
}
