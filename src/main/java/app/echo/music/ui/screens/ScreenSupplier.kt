/*
 * Holds one state value and a selector, and invoke casts that value and calls homeScreenItemState
 * for selector 0 or loginScreenAction for any other selector.
 */
package app.echo.music.ui.screens

import androidx.compose.foundation.lazy.LazyListState

class ScreenSupplier(
    val state: Any?,
    val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> { homeScreenItemState(state as LazyListState) }
            else -> { val ref = state as kotlin.jvm.internal.Ref.ObjectRef<*>; loginScreenAction(ref) }
        }
}
