/*
 * Shows a floating action button that slides and fades away while the content moves towards its
 * end, and returns when the content moves back. Three HideOnScrollFAB overloads take a
 * LazyListState, a LazyGridState or a ScrollState. Each derives a scrolling-up flag with the
 * matching rememberScrollingUp and passes visible && that flag to Fab, which animates the button
 * at the box's bottom end. The scrolling-up states compare the current position with one they
 * stored on their previous read, so they carry state between reads. The lower-case functions take
 * plain callbacks and a scope, and draw the same button or the contents of an extended button's
 * row.
 */
package app.echo.music.ui.component

import belbedex.echo.music.ui.utils.scoped
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// A button at the bottom end of a scrolling list, grid or column: it hides while the content
// scrolls down and comes back when it scrolls up.

@Composable
fun BoxScope.HideOnScrollFAB(visible: Boolean = true, lazyListState: LazyListState, icon: Int, onClick: () -> Unit) {
    val scrollingUp by rememberScrollingUp(lazyListState)
    // Both conditions must hold, so a caller passing visible = false keeps the button hidden even
    // while the list scrolls up.
    Fab(visible && scrollingUp, HideOnScrollFabLambda(icon, 0, onClick).scoped())
}

@Composable
fun BoxScope.HideOnScrollFAB(visible: Boolean = true, lazyGridState: LazyGridState, icon: Int, onClick: () -> Unit) {
    val scrollingUp by rememberScrollingUp(lazyGridState)
    Fab(visible && scrollingUp, HideOnScrollFabLambda(icon, 1, onClick).scoped())
}

@Composable
fun BoxScope.HideOnScrollFAB(visible: Boolean = true, scrollState: ScrollState, icon: Int, onClick: () -> Unit) {
    val scrollingUp by rememberScrollingUp(scrollState)
    Fab(visible && scrollingUp, HideOnScrollFabLambda(icon, 2, onClick).scoped())
}

@Composable
private fun BoxScope.Fab(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // slideInVertically { it } starts the button one full height of its own below its place, so it
    // enters from the bottom and exits the same way. The system-bar insets keep it clear of the
    // navigation bar.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .windowInsetsPadding(WindowInsets.systemBars),
        content = content,
    )
}

@Composable
private fun FabButton(onClick: () -> Any?, icon: Int) {
    // The 16 dp padding spaces the button from the corner, inside the inset padding that Fab adds.
    // onClick is wrapped so that its Any? result is discarded.
    FloatingActionButton(modifier = Modifier.padding(16.dp), onClick = { onClick() }) {
        Icon(painterResource(icon), contentDescription = null)
    }
}

@Composable
private fun rememberScrollingUp(state: LazyListState) = remember(state) {
    var index = state.firstVisibleItemIndex
    var offset = state.firstVisibleItemScrollOffset
    derivedStateOf {
        // A change of first visible item decides the direction; within the same item, a smaller or
        // equal offset counts as up. Moving from item 5 to item 4 is up. Staying on item 5 while
        // the offset goes from 120 to 80 px is up, and from 80 to 120 px is down.
        val up = if (index != state.firstVisibleItemIndex) {
            index > state.firstVisibleItemIndex
        } else {
            // Equality counts as up, so a list at rest reports true and the button shows from the
            // start.
            offset >= state.firstVisibleItemScrollOffset
        }
        // Storing the position after the comparison makes the next read measure the move since
        // this read, not since the first composition.
        index = state.firstVisibleItemIndex
        offset = state.firstVisibleItemScrollOffset
        up
    }
}

@Composable
private fun rememberScrollingUp(state: LazyGridState) = remember(state) {
    var index = state.firstVisibleItemIndex
    var offset = state.firstVisibleItemScrollOffset
    derivedStateOf {
        val up = if (index != state.firstVisibleItemIndex) {
            index > state.firstVisibleItemIndex
        } else {
            offset >= state.firstVisibleItemScrollOffset
        }
        index = state.firstVisibleItemIndex
        offset = state.firstVisibleItemScrollOffset
        up
    }
}

@Composable
private fun rememberScrollingUp(state: ScrollState): androidx.compose.runtime.State<Boolean> {
    // previous is a separate remembered int state and is written from inside the derived
    // computation. A scroll value that did not grow counts as up: 300 → 250 px is up, and 250 →
    // 300 px is down.
    val previous = remember(state) { mutableIntStateOf(state.value) }
    return remember(state) {
        derivedStateOf {
            val up = state.value <= previous.intValue
            previous.intValue = state.value
            up
        }
    }
}

/**
 * Draws the button as AnimatedVisibility content. This function and the next two draw the same
 * FabButton with the same arguments.
 */
@Composable
fun animatedFab(onClick: () -> Any?, icon: Int, scope: AnimatedVisibilityScope): Any {
    FabButton(onClick, icon)
    return Unit
}

@Composable
fun animatedFabButton(onClick: () -> Any?, icon: Int, scope: AnimatedVisibilityScope): Any {
    FabButton(onClick, icon)
    return Unit
}

@Composable
fun animatedFloatingButton(onClick: () -> Any?, icon: Int, scope: AnimatedVisibilityScope): Any {
    FabButton(onClick, icon)
    return Unit
}

@Composable
fun hideOnScrollFabLazyList(scope: BoxScope, visible: Boolean, state: LazyListState, icon: Int, onClick: () -> Any?, changed: Int, default: Int): Any {
    // with(scope) supplies the BoxScope receiver that HideOnScrollFAB needs. The lambda adapts
    // onClick's Any? result to the Unit callback the overload takes.
    with(scope) { HideOnScrollFAB(visible, state, icon) { onClick() } }
    return Unit
}

@Composable
fun hideOnScrollFabLazyGrid(scope: BoxScope, visible: Boolean, state: LazyGridState, icon: Int, onClick: () -> Any?, changed: Int, default: Int): Any {
    // Same routing as the list version, into the LazyGridState overload.
    with(scope) { HideOnScrollFAB(visible, state, icon) { onClick() } }
    return Unit
}

@Composable
fun hideOnScrollFabScroll(scope: BoxScope, visible: Boolean, state: ScrollState, icon: Int, onClick: () -> Any?, changed: Int, default: Int): Any {
    // Same routing, into the ScrollState overload.
    with(scope) { HideOnScrollFAB(visible, state, icon) { onClick() } }
    return Unit
}

// Contents of an extended button's row: its icon, its label, or the icon spaced from a label.
@Composable
fun fabIconContent(icon: Int, scope: RowScope): Any {
    Icon(painterResource(icon), contentDescription = null)
    return Unit
}

@Composable
fun fabTextContent(text: Int, scope: RowScope): Any {
    Text(stringResource(text))
    return Unit
}

@Composable
fun fabRowContent(icon: Int, scope: RowScope): Any {
    // The icon with 8 dp of end padding, for a row in which a label follows it.
    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 8.dp))
    return Unit
}
