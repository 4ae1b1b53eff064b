/*
 * Wraps a receiver as a plain callback that navigates up one destination.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.navigation.NavController

private class NavigateUpAction(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as NavController).navigateUp()
    }
}
