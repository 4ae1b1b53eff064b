/*
 * Wraps one of thirteen calls into a navigation, database, sync or lyrics helper as a one-argument
 * function, chosen by `caseId`. Three values are captured at construction and passed together with
 * the argument given to `invoke`, each cast to the type its branch expects. The caller must pair
 * each `caseId` with arguments in the order its branch reads them. A mismatch surfaces only when
 * `invoke` runs.
 */
package androidx.compose.foundation

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.sqlite.SQLiteConnection


import echo.music.MainActivity
import app.echo.music.db.DatabaseDao_Impl
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.screens.playlist.editPlaylist
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel
import belbedex.echo.music.viewmodels.LyricsMenuViewModel

import innertube.pages.ArtistPage
import innertube.serializers.SongItem

import java.time.LocalDateTime

/**
 * Opt-in is required because case 9 casts to `TopAppBarScrollBehavior`, which Material3 marks as
 * experimental API.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class m_2(val arg0: Any?, val arg1: Any?, val arg2: Any?, val caseId: Int) : (Any?) -> Any? {
    /**
     * Stores `id` as `arg0`, `dao` as `arg1` and `dateTime` as `arg2`, with `caseId` fixed at 17,
     * which is the order case 17 reads them in.
     */
    constructor(dao: DatabaseDao_Impl, dateTime: LocalDateTime, id: String) : this(id, dao, dateTime, 17)

    /**
     * Casts are checked only here, so a wrong type throws `ClassCastException` at call time rather
     * than at construction. `List<*>` casts check only that the value is a `List`, not its element
     * type.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Any caseId outside 9..21, negative ones included, falls through to the lyrics branch at
        // the end.
        return when (caseId) {
            // Navigation cases: `p1` is the graph builder for 9 and the route string for 10.
            9 -> MainActivity.buildNavigationGraph(arg0 as NavController, arg1 as TopAppBarScrollBehavior, arg2 as MainActivity, p1 as NavGraphBuilder)
            10 -> MainActivity.handleRoute(arg0 as (Boolean) -> Unit, arg1 as NavController, arg2 as MainActivity, p1 as String)
            // Cases 11 to 18 all take the `SQLiteConnection` as `p1`, so the caller supplies the
            // open connection when it invokes the function.
            11 -> DatabaseDao_Impl.executeWithMetadata(arg0 as DatabaseDao_Impl, arg1 as MediaMetadata, arg2 as (SongEntity) -> SongEntity, p1 as SQLiteConnection)
            12 -> DatabaseDao_Impl.executeWithArtist(arg0 as DatabaseDao_Impl, arg1 as ArtistEntity, arg2 as ArtistPage, p1 as SQLiteConnection)
            13 -> DatabaseDao_Impl.executeWithPlaylist(arg0 as DatabaseDao_Impl, arg1 as Playlist, arg2 as List<*>, p1 as SQLiteConnection)
            14 -> DatabaseDao_Impl.executeWithSong(arg0 as DatabaseDao_Impl, arg1 as Song, arg2 as MediaMetadata, p1 as SQLiteConnection)
            15 -> DatabaseDao_Impl.executeWithStrings(arg0 as String, arg1 as String, arg2 as String, p1 as SQLiteConnection)
            16 -> DatabaseDao_Impl.executeWithStringsAndList(arg0 as String, arg1 as String, arg2 as List<*>, p1 as SQLiteConnection)
            // Arguments are reordered here to match the secondary constructor: the DAO comes from
            // `arg1`, the time from `arg2` and the string from `arg0`.
            17 -> DatabaseDao_Impl.executeWithTimestamp(arg1 as DatabaseDao_Impl, arg2 as LocalDateTime, arg0 as String, p1 as SQLiteConnection)
            18 -> DatabaseDao_Impl.executeWithList(arg0 as String, arg1 as List<*>, arg2 as DatabaseDao_Impl, p1 as SQLiteConnection)
            // Cases 19 to 21, like the fallback, receive the `MusicDatabase` or a string as `p1`.
            19 -> editPlaylist(arg0 as MusicDatabase, arg1 as LocalPlaylistViewModel, arg2 as PlaylistEntity, p1 as String)
            20 -> SyncUtils.syncSongInDatabase(arg0 as Song, arg1 as SongItem, arg2 as LocalDateTime, p1 as MusicDatabase)
            21 -> SyncUtils.syncListInDatabase(arg0 as String, arg1 as List<*>, arg2 as SyncUtils, p1 as MusicDatabase)
            else -> LyricsMenuViewModel.updateLyricsInDatabase(arg0 as LyricsEntity, arg1 as MediaMetadata, arg2 as LyricsMenuViewModel, p1 as MusicDatabase)
        }
    }
}
