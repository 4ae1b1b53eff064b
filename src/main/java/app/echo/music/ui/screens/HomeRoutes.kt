package app.echo.music.ui.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument

// The routes of the home and explore screens, and of the online browsing screens they lead to.

/** Home and explore, main screens of the bottom bar. */
fun homeRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.itemRoute(navController, Screens.Home.route, 0)
    builder.itemRoute(navController, Screens.Explore.route, 1)
    return Unit
}

/** The online search's results, the charts, moods and genres, new releases and browsed pages. */
fun homeMoreRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.itemRoute(navController, "search/{query}", 3)
    builder.itemRoute(navController, "charts", 4)
    builder.itemRoute(navController, "mood_and_genres", 5)
    builder.topBarRoute(navController, "new_release", 10)
    builder.itemRoute(
        navController,
        "youtube_browse/{browseId}?params={params}",
        6,
        listOf(navArgument("params") { type = NavType.StringType; nullable = true; defaultValue = null }),
    )
    builder.topBarRoute(navController, "browse/{browseId}", 11)
    return Unit
}
