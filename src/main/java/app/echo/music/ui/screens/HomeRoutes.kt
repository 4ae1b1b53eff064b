package app.echo.music.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import belbedex.echo.music.ui.screens.search.OnlineSearchResult
import belbedex.echo.music.ui.utils.composable

// The routes of the home and explore screens, and of the online browsing screens they lead to.

/** Home and explore, main screens of the bottom bar. */
fun homeRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.composable(Screens.Home.route) { HomeComposableLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
    builder.composable(Screens.Explore.route) { ExploreScreen(navController) }
    return Unit
}

/** The online search's results, the charts, moods and genres, new releases and browsed pages. */
@OptIn(ExperimentalMaterial3Api::class)
fun homeMoreRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.composable("search/{query}") { OnlineSearchResult(navController) }
    builder.composable("charts") { ChartsViewModelLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
    builder.composable("mood_and_genres") { MoodAndGenresScreen(navController) }
    builder.composable("new_release") {
        NewReleaseContentLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).composable()()
    }
    builder.composable(
        "youtube_browse/{browseId}?params={params}",
        arguments = listOf(navArgument("params") { type = NavType.StringType; nullable = true; defaultValue = null }),
    ) { YouTubeBrowseLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
    builder.composable("browse/{browseId}") { entry ->
        val browseId = entry.arguments?.getString("browseId")!!
        BrowseScreenLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), browseId, hiltViewModel(), 0, 0, 0).composable()()
    }
    return Unit
}
