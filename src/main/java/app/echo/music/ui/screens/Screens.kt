package app.echo.music.ui.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import belbedex.echo.music.ui.screens.settings.NavigationTab
import echo.music.R

// The screens of the bottom bar: title, icon (outlined, and filled while selected), route.
@Immutable
sealed class Screens(
    @StringRes val titleId: Int,
    @DrawableRes val iconIdInactive: Int,
    @DrawableRes val iconIdActive: Int,
    val route: String,
) {
    object Home : Screens(R.string.home, R.drawable.home_outlined, R.drawable.home_filled, "home")

    object Explore : Screens(R.string.explore, R.drawable.explore_outlined, R.drawable.explore_filled, "explore")

    object Library : Screens(R.string.library, R.drawable.library_outlined, R.drawable.library_filled, "library")

    companion object {
        val MainScreens = listOf(Home, Explore, Library)

        // The screen a tab of the "open on" setting stands for.
        fun of(tab: NavigationTab) = when (tab) {
            NavigationTab.HOME -> Home
            NavigationTab.EXPLORE -> Explore
            NavigationTab.LIBRARY -> Library
        }
    }
}
