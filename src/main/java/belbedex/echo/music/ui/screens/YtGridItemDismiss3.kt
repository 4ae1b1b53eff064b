/*
 * Invoking this callback dismisses the menu state it was built with.
 */
package belbedex.echo.music.ui.screens

import app.echo.music.ui.component.MenuState

internal class YtGridItemDismiss3(private val m: MenuState) : () -> Unit {
    override fun invoke() {
        m.dismiss()
    }
}
