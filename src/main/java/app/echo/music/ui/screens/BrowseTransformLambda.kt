/*
 * Wraps one of two list-content builders in a single function object that takes a LazyListScope.
 * invoke casts the stored values to the types its selector branch expects and passes them on
 * together with listState and expandedState. Selector 0 feeds youTubeBrowseListContent, and any
 * other value feeds artistItemsListContent. The secondary constructor fixes selector at 1, so
 * objects built through it always take the artist branch.
 */
package app.echo.music.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import belbedex.echo.music.ui.screens.artist.artistItemsListContent
import androidx.navigation.NavController
import innertube.pages.BrowseResult
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are typed Any? so both branches can share the same slots, and each value is cast only
 * when invoke runs.
 */
class BrowseTransformLambda(
    val playerConnection: Any?,
    val feedbackState: Any?,
    val menuState: Any?,
    val navigator: Any?,
    val coroutineScope: Any?,
    val listState: State<*>,
    val expandedState: State<*>,
    val selector: Int,
) : (Any?) -> Any? {
    /**
     * Typed entry for the artist branch: it reorders its arguments into the primary constructor's
     * slots and passes selector 1.
     */
    constructor(
        listState: State<*>,
        expandedState: State<*>,
        playerConnection: PlayerConnection,
        navigator: NavController,
        feedbackState: State<*>,
        menuState: MenuState,
        coroutineScope: CoroutineScope,
    ) : this(playerConnection, feedbackState, menuState, navigator, coroutineScope, listState, expandedState, 1)

    override fun invoke(argument: Any?): Any? =
        when (selector) {
            // In this branch the slots hold other types than their names say, since
            // playerConnection must be a BrowseResult and feedbackState a HapticFeedback; a wrong
            // type throws ClassCastException.
            0 -> { val connection = playerConnection as BrowseResult; val screen = feedbackState as HapticFeedback; val scope = menuState as MenuState; val scopeState = navigator as NavController; val backHandler = coroutineScope as CoroutineScope; val item = argument as LazyListScope; youTubeBrowseListContent(connection, screen, scope, scopeState, backHandler, listState, expandedState, item) }
            else -> { val connection = playerConnection as PlayerConnection; val context = feedbackState as State<*>; val target = menuState as MenuState; val entries = coroutineScope as CoroutineScope; val items = argument as LazyListScope; artistItemsListContent(listState, expandedState, connection, navigator as NavController, context, target, entries, items) }
        }
}
