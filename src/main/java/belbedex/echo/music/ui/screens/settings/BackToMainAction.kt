/*
 * Wraps a receiver as a plain callback that calls backToMain.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.navigation.NavController
import belbedex.echo.music.ui.utils.backToMain

private class BackToMainAction(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the receiver is a NavController.
        return (receiver as NavController).backToMain()
    }
}
