/*
 * Supplies a pointer-input handler that runs tap detection with an empty press callback, so
 * presses are detected but trigger no action.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object TapGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onPress = {})
    }
}
