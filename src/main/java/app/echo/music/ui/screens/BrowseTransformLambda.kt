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
     * Always uses selector 1, the artist items list.
     */
    constructor(
        listState: State<*>,
        expandedState: State<*>,
        playerConnection: PlayerConnection,
        navigator: l1.n_2,
        feedbackState: State<*>,
        menuState: MenuState,
        coroutineScope: q7.b0,
    ) : this(playerConnection, feedbackState, menuState, navigator, coroutineScope, listState, expandedState, 1)

    override fun invoke(argument: Any?): Any? =
        when (selector) {
            0 -> { val connection = playerConnection as l3.i_2; val screen = feedbackState as HapticFeedback; val scope = menuState as MenuState; val scopeState = navigator as l1.n_2; val backHandler = coroutineScope as q7.b0; val item = argument as LazyListScope; youTubeBrowseListContent(connection, screen, scope, scopeState, backHandler, listState, expandedState, item) }
            1 -> { val connection = playerConnection as PlayerConnection; val context = feedbackState as State<*>; val target = menuState as MenuState; val entries = coroutineScope as q7.b0; val items = argument as LazyListScope; artistItemsListContent(listState, expandedState, connection, navigator as l1.n_2, context, target, entries, items) }
                else -> { val animatable = playerConnection as q.m0_2; val value = feedbackState as m1.i_2; val render = menuState as (Any?) -> Any?; val exit = navigator as (Any?) -> Any?; val sizeTransform = coroutineScope as (Any?) -> Any?; val items = expandedState as MutableState<*>; val item = argument as AnimatedContentTransitionScope<*>; when ((listState.value as List<*>).contains(item.initialState)) {
        true -> {
            // Z-index is stored per back stack entry id
            val entryId = (item.initialState as l1.j).h
            val index = animatable.b(entryId)
            // A negative index means no z-index is stored for this id yet, so 0f is stored and
            // used.
            var zIndex = if (index >= 0) animatable.c[index] else { animatable.d(entryId, 0f); 0f }
            // The same entry id on both sides keeps the stored z-index unchanged.
            if ((item.targetState as l1.j).h != (item.initialState as l1.j).h) {
                // It rises when both flags are false and drops otherwise, so a stored 2f becomes
                // 3f or 1f.
                if (!(value.c.value as Boolean) && !(items.value as Boolean)) {
                    zIndex += 1f
                } else {
                    zIndex -= 1f
                }
            }
            // It is saved under the target id so the next transition starting from that entry
            // continues from this value.
            animatable.d((item.targetState as l1.j).h, zIndex)
            ContentTransform(render.invoke(item) as EnterTransition, exit.invoke(item) as ExitTransition, zIndex, sizeTransform.invoke(item) as SizeTransform?)
        }
                    else -> EnterTransition.None togetherWith ExitTransition.None
                } }
            }
}
