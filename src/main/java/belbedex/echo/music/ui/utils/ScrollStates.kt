package belbedex.echo.music.ui.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

/** Keeps how far [scrollState] has scrolled, in pixels, in [offset]. */
fun scrollHelper(scrollState: ScrollState, offset: MutableState<Float>): Any {
    offset.value = scrollState.value.toFloat()
    return Unit
}
