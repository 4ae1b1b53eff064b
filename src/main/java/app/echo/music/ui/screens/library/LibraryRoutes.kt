package app.echo.music.ui.screens.library

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.echo.music.ui.screens.Screens
import app.echo.music.ui.screens.itemRoute

// The library's main screen.
fun libraryRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.itemRoute(navController, Screens.Library.route, 2)
    return Unit
}

// The pages of what was played: the history and the statistics.
fun libraryMoreRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.itemRoute(navController, HistoryRoute, 7)
    builder.itemRoute(navController, StatsRoute, 8)
    return Unit
}
