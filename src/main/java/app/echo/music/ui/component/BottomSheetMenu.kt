/*
 * Shows the context menu held by a MenuState as a dimmed scrim with a rounded panel sliding up
 * from the bottom. Both are present only while state.isVisible is true. A tap on the scrim calls
 * dismissMenu, which clears focus before the state dismisses the menu. The panel runs the state's
 * content inside a Column, padded clear of the navigation bar, with the content colour set to
 * match the panel's background.
 */
package app.echo.music.ui.component

import belbedex.echo.music.ui.utils.scoped
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// The context menu over the screen: a scrim, and the menu's content rising from the bottom. A tap
// on the scrim or back dismisses it.
@Composable
fun BottomSheetMenu(
    state: MenuState,
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colorScheme.surfaceContainer,
) {
    // Read here during composition because composition locals cannot be read inside the gesture
    // lambdas.
    val focusManager = LocalFocusManager.current
    Box(modifier.fillMaxSize()) {
        // The scrim fades while the panel slides. Each has its own AnimatedVisibility, so the two
        // animate independently.
        AnimatedVisibility(visible = state.isVisible, enter = fadeIn(), exit = fadeOut()) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .pointerInput(state) { detectTapGestures { dismissMenu(focusManager, state) } },
            )
        }
        // slideInVertically { it } starts the panel one full height below its place, so it rises
        // from off screen and leaves the same way.
        AnimatedVisibility(
            visible = state.isVisible,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            // registered as the menu shows, after the player sheet's and the pages', so back reaches it first
            BackHandler(enabled = state.isVisible, onBack = BottomSheetPairInvoker(focusManager, state, 2) as () -> Unit)
            // The rounded top corners are clipped before the background is drawn, so the fill
            // follows the curve. The test tag lets UI tests find the panel.
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(background)
                    .navigationBarsPadding()
                    .padding(vertical = 8.dp)
                    .testTag("menu"),
            ) {
                // the menu's text and icons in the colour that reads on its background
                CompositionLocalProvider(LocalContentColor provides contentColorFor(background)) { ColumnContentDispatcher(state, 0).scoped<ColumnScope>()(this) }
            }
        }
    }
}

@Composable
fun menuContent(state: MenuState, scope: ColumnScope): Any {
    // Runs whatever content the state currently holds in the panel's column, so its items stack
    // vertically.
    state.content(scope)
    return Unit
}

fun dismissMenu(focusManager: FocusManager, state: MenuState): Any {
    // Clearing focus first means no field inside or behind the menu keeps focus once it closes.
    focusManager.clearFocus()
    state.dismiss()
    return Unit
}
