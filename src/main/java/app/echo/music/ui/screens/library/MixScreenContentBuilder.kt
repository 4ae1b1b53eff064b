/*
 * Holds every value the mix screen's lazy content needs and, when invoked with a lazy scope,
 * forwards all of them unchanged to either the list or the grid content function. The kind chosen
 * at construction fixes which scope type the argument must be. A caller must pass a LazyListScope
 * when kind is 0 and a LazyGridScope for any other kind.
 */
package app.echo.music.ui.screens.library

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import belbedex.echo.music.db.entities.Playlist
import app.echo.music.ui.component.MenuState
import kotlin.jvm.internal.Ref
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

// Builds the mix screen content as a list (kind 0) or as a grid (any other kind).
class MixScreenContentBuilder(
    val listState: Ref.ObjectRef<*>,
    val onItemClick: Function2<*, *, *>,
    val navState: NavController,
    val isSelecting: Boolean,
    val showHeader: Boolean,
    val showSearch: Boolean,
    val showSort: Boolean,
    val showCount: Boolean,
    val expandedState: State<*>,
    val contentLambda: Function2<*, *, *>,
    val firstPlaylist: Playlist,
    val secondPlaylist: Playlist,
    val thirdPlaylist: Playlist,
    val fourthPlaylist: Playlist,
    val fifthPlaylist: Playlist,
    val haptics: HapticFeedback,
    val menuState: MenuState,
    val coroutineScope: CoroutineScope,
    val itemsState: State<*>,
    val listMetaState: State<*>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        // Kind is only compared with 0, so values such as 1 or -5 all select the grid branch.
        return when (kind) {
            0 -> {
                // This cast fails at runtime if the scope is not a LazyListScope.
                val listScope = scope as LazyListScope
                // Arguments go in constructor field order with the list scope last, and the
                // content function's result becomes this invocation's result.
                mixScreenListContent(
                    listState, onItemClick, navState, isSelecting, showHeader, showSearch, showSort, showCount,
                    expandedState, contentLambda, firstPlaylist, secondPlaylist, thirdPlaylist, fourthPlaylist,
                    fifthPlaylist, haptics, menuState, coroutineScope, itemsState, listMetaState, listScope
                )
            }
            else -> {
                // This cast fails at runtime if the scope is not a LazyGridScope, for example when
                // a list scope reaches a builder whose kind is not 0.
                val gridScope = scope as LazyGridScope
                // The call matches the list branch except for the final grid scope argument, so a
                // change to the shared parameters must be made in both calls.
                mixScreenGridContent(
                    listState, onItemClick, navState, isSelecting, showHeader, showSearch, showSort, showCount,
                    expandedState, contentLambda, firstPlaylist, secondPlaylist, thirdPlaylist, fourthPlaylist,
                    fifthPlaylist, haptics, menuState, coroutineScope, itemsState, listMetaState, gridScope
                )
            }
        }
    }
}
