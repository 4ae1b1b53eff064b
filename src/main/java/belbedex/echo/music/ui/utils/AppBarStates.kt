package belbedex.echo.music.ui.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState

// The first state of a page's top bar that collapses as the page scrolls (LazyValueProvider makes
// it): not collapsed, no limit to its collapsing yet.

@OptIn(ExperimentalMaterial3Api::class)
fun createAppBarState(): TopAppBarState = TopAppBarState(-Float.MAX_VALUE, 0f, 0f)

object AppBarScrollBehavior {
    fun createState(): Any = createAppBarState()
}
