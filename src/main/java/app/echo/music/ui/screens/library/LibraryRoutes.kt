package app.echo.music.ui.screens.library

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.echo.music.ui.screens.HistoryScreenLambda
import app.echo.music.ui.screens.Screens
import app.echo.music.ui.screens.StatsContentLambda
import belbedex.echo.music.ui.utils.composable

// The library's main screen.
fun libraryRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.composable(Screens.Library.route) { LibraryScreen(navController) }
    return Unit
}

// The pages of what was played: the history and the statistics.
fun libraryMoreRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.composable(HistoryRoute) { HistoryScreenLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
    builder.composable(StatsRoute) { StatsContentLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
    return Unit
}
