package androidx.compose.foundation

import android.content.Context

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.a
import androidx.compose.foundation.lazy.staggeredgrid.c
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.b
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.animation.PreviewAnimationClock

import artists.ArtistData

import backhandler.BackHandlerCallback
import backhandler.CallbackRemoval
import backhandler.PredictiveBackHandlerCallback

import backpress.BackPressDispatcher

import coil3.request.NullRequestDataException

import connection.DatabaseConnection

import functions.NullaryFunction
import functions.UnaryFunction

import echo.music.MainActivity
import app.echo.music.db.DatabaseDao_Impl
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.screens.playlist.editPlaylist
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel
import belbedex.echo.music.viewmodels.LyricsMenuViewModel

import imaging.LoadingState
import imaging.MusicInlineBadgeRendererSerializer
import imaging.PainterState

import innertube.serializers.SongItem

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.time.LocalDateTime
import java.util.ArrayList

import navhost.EntryDisposer
import navhost.EntryNavigator

import app.navigation.NavBackStackEntry
import navigation.NavigationController
import navigation.NavigationGraphBuilder

import requests.FailureResult

import results.UnitHolder

import scopes.ScopeHolder

/**
 * Single function object for many call sites. caseId picks the branch, and arg0..arg2 must hold
 * the types that branch casts to, or invoke throws ClassCastException.
 */
class m_2(val arg0: Any?, val arg1: Any?, val arg2: Any?, val caseId: Int) : UnaryFunction {
    /**
     * Stores the id in arg0, the dao in arg1 and the time in arg2, with caseId 17. Branch 17 reads
     * them back in dao, time, id order.
     */
    constructor(dao: DatabaseDao_Impl, dateTime: LocalDateTime, id: String) : this(id, dao, dateTime, 17)

    override operator fun invoke(p1: Any?): Any? {
        // Any caseId outside 0..24, negative ones included, falls through to the painter branch at
        // the end.
        return when (caseId) {
            0 -> c(arg0 as String, arg1 as ScopeHolder, arg2 as BasicTooltipState, p1 as SemanticsPropertyReceiver)
            1 -> c(arg0 as List<LazyStaggeredGridItemInfo>, arg1 as LazyStaggeredGridMeasureContext, arg2 as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
            2 -> a(arg0 as LazyStaggeredGridMeasureContext, arg1 as ArrayList<Placeable>, arg2 as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
            3 -> TextFieldSelectionState.k(arg0 as NullaryFunction, arg1 as TextFieldSelectionState, arg2 as NullaryFunction, p1 as Offset)
            4 -> TextFieldSelectionState.a(arg0 as kotlin.jvm.internal.g0_2, arg1 as TextFieldSelectionState, arg2 as kotlin.jvm.internal.g0_2, p1 as Offset)
            5 -> b(arg0 as TextFieldSelectionState, arg1 as ScopeHolder, arg2 as Context, p1 as TextContextMenuBuilderScope)
            6 -> PreviewAnimationClock.i(arg0 as Transition<*>, arg1 as NullaryFunction, arg2 as PreviewAnimationClock, p1)
            7 -> {
                var arg0 = (arg0 as BackPressDispatcher) 
                var arg1 = (arg1 as androidx.lifecycle.x) 
                var arg2 = (arg2 as BackHandlerCallback) 
                var p1 = (p1 as DisposableEffectScope) 
                // Registers the callback with the dispatcher, scoped to the lifecycle owner in
                // arg1. The returned CallbackRemoval wraps the same callback, tagged 1 here.
                arg0.addCallback(arg1, arg2)
                CallbackRemoval(arg2, 1)
            }
            8 -> {
                var arg0 = (arg0 as BackPressDispatcher) 
                var arg1 = (arg1 as androidx.lifecycle.x) 
                var arg2 = (arg2 as PredictiveBackHandlerCallback) 
                var p1 = (p1 as DisposableEffectScope) 
                // Same as branch 7, for the predictive callback, with tag 2.
                arg0.addCallback(arg1, arg2)
                CallbackRemoval(arg2, 2)
            }
            9 -> MainActivity.buildNavigationGraph(arg0 as NavigationController, arg1 as TopAppBarScrollBehavior, arg2 as MainActivity, p1 as NavigationGraphBuilder)
            10 -> MainActivity.handleRoute(arg0 as UnaryFunction, arg1 as NavigationController, arg2 as MainActivity, p1 as String)
            11 -> DatabaseDao_Impl.executeWithMetadata(arg0 as DatabaseDao_Impl, arg1 as MediaMetadata, arg2 as UnaryFunction, p1 as DatabaseConnection)
            12 -> DatabaseDao_Impl.executeWithArtist(arg0 as DatabaseDao_Impl, arg1 as ArtistEntity, arg2 as ArtistData, p1 as DatabaseConnection)
            13 -> DatabaseDao_Impl.executeWithPlaylist(arg0 as DatabaseDao_Impl, arg1 as Playlist, arg2 as List<*>, p1 as DatabaseConnection)
            14 -> DatabaseDao_Impl.executeWithSong(arg0 as DatabaseDao_Impl, arg1 as Song, arg2 as MediaMetadata, p1 as DatabaseConnection)
            15 -> DatabaseDao_Impl.executeWithStrings(arg0 as String, arg1 as String, arg2 as String, p1 as DatabaseConnection)
            16 -> DatabaseDao_Impl.executeWithStringsAndList(arg0 as String, arg1 as String, arg2 as List<*>, p1 as DatabaseConnection)
            17 -> DatabaseDao_Impl.executeWithTimestamp(arg1 as DatabaseDao_Impl, arg2 as LocalDateTime, arg0 as String, p1 as DatabaseConnection)
            18 -> DatabaseDao_Impl.executeWithList(arg0 as String, arg1 as List<*>, arg2 as DatabaseDao_Impl, p1 as DatabaseConnection)
            19 -> editPlaylist(arg0 as MusicDatabase, arg1 as LocalPlaylistViewModel, arg2 as PlaylistEntity, p1 as String)
            20 -> SyncUtils.syncSongInDatabase(arg0 as Song, arg1 as SongItem, arg2 as LocalDateTime, p1 as MusicDatabase)
            21 -> SyncUtils.syncListInDatabase(arg0 as String, arg1 as List<*>, arg2 as SyncUtils, p1 as MusicDatabase)
            22 -> LyricsMenuViewModel.updateLyricsInDatabase(arg0 as LyricsEntity, arg1 as MediaMetadata, arg2 as LyricsMenuViewModel, p1 as MusicDatabase)
            23 -> {
                var arg0 = (arg0 as io.ktor.network.util.c_2?) 
                var arg1 = (arg1 as kotlin.jvm.internal.f0_2) 
                var arg2 = (arg2 as WritableByteChannel) 
                var src = (p1 as ByteBuffer) 
                // The outer loop runs until the buffer is drained. Each pass is one bracketed
                // write burst.
                while(src.hasRemaining()) {
                    val block = { do {
                        // arg1.c keeps the byte count of the latest write. The inner loop ends
                        // once a write takes 0 bytes or nothing is left. For example, 10 bytes
                        // written as 4 then 6 leaves c = 6 and exits both loops.
                        arg1.c = arg2.write(src) 
                    } while (src.hasRemaining() && arg1.c > 0) }
                    // With no arg0 the burst runs bare. Otherwise a() runs first, and b() runs in
                    // finally, so it follows even when write throws.
                    if (arg0 == null) { block() } else { arg0.a(); try { block() } finally { arg0.b() } }
                }
                UnitHolder.INSTANCE
            }
            24 -> {
                var arg0 = (arg0 as SnapshotStateList<NavBackStackEntry>) 
                var arg1 = (arg1 as NavBackStackEntry) 
                var arg2 = (arg2 as EntryNavigator) 
                var p1 = (p1 as DisposableEffectScope) 
                // The entry is in the list before the EntryDisposer that holds both entry and list
                // is returned.
                arg0.add(arg1)
                EntryDisposer(arg2, arg1, arg0)
            }
            else -> {
                val arg0 = arg0 as Painter? 
                val arg1 = arg1 as Painter? 
                val arg2 = arg2 as Painter? 
                var state = p1 as PainterState 
                // A null painter never replaces anything. The incoming state is returned
                // unchanged, as are states of any other type.
                if (state is LoadingState) {
                    if (arg0 != null) {
                        state = LoadingState(arg0)
                    }
                } else if (state is MusicInlineBadgeRendererSerializer) {
                    val result: FailureResult = state.result
                    // A NullRequestDataException failure takes arg1. Any other failure takes arg2.
                    // Either way the original result is kept in the new state.
                    if (result.error is NullRequestDataException) {
                        if (arg1 != null) {
                            state = MusicInlineBadgeRendererSerializer(arg1, result)
                        }
                    } else if (arg2 != null) {
                        state = MusicInlineBadgeRendererSerializer(arg2, result)
                    }
                }
                state
            }
        }
    }
}
