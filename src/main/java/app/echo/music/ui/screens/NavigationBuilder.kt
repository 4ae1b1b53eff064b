/*
 * Builds the navigation graph's pieces: the enter, exit and pop animations of a destination, two
 * NavGraphBuilder helpers that register a route, and the per-route composables those routes'
 * lambdas call. itemRoute's content comes from NavigationItemLambda. topBarRoute's content comes
 * from TopBarContentLambda, which receives MainActivity's topBarScrollBehavior; that cast throws
 * unless navController.context is a MainActivity. Each per-route function wraps its screen in
 * route and returns Unit as Any. Screens that need a view model get it from hiltViewModel, which
 * inside a navigation destination is scoped to that back-stack entry.
 */
package app.echo.music.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import belbedex.echo.music.ui.utils.scopedWith
import echo.music.MainActivity
import androidx.navigation.NavHostController
import app.echo.music.ui.screens.library.LibraryScreen
import belbedex.echo.music.ui.screens.artist.ArtistAlbumsScreenLambda
import belbedex.echo.music.ui.screens.artist.ArtistItemsScreenLambda
import belbedex.echo.music.ui.screens.artist.ArtistScreenLambda
import belbedex.echo.music.ui.screens.artist.ArtistSongsScreenLambda
import belbedex.echo.music.ui.screens.playlist.AutoPlaylistBarLambda
import belbedex.echo.music.ui.screens.playlist.CachePlaylistAppBarContent
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistAppBarContent
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistAppBarContent
import belbedex.echo.music.ui.screens.playlist.TopPlaylistAppBarContent
import belbedex.echo.music.ui.screens.search.OnlineSearchResult
import belbedex.echo.music.ui.screens.settings.AccountSettings
import belbedex.echo.music.ui.screens.settings.BackupAndRestore
import belbedex.echo.music.ui.screens.settings.ContentSettings
import belbedex.echo.music.ui.screens.settings.SettingsPageContent
import belbedex.echo.music.ui.screens.settings.SettingsScreen
import belbedex.echo.music.ui.utils.composable

// How a screen comes in and goes: opening one slides it in from the side as it fades in, going
// back slides it out.

fun enterTransition(scope: AnimatedContentTransitionScope<*>): Any =
    fadeIn(tween(250)) + slideInHorizontally { ScreenMapper(6)(it) as Int }

/**
 * Going forward, the outgoing screen only fades, over 200 ms, while the incoming one slides and
 * fades in.
 */
fun exitTransition(scope: AnimatedContentTransitionScope<*>): Any = fadeOut(tween(200))

/**
 * Coming back, the screen underneath only fades in, over 250 ms; popExitTransition moves the
 * leaving one sideways.
 */
fun popEnterTransition(scope: AnimatedContentTransitionScope<*>): Any = fadeIn(tween(250))

/**
 * This mirrors enterTransition: the same 200 ms fade out as exitTransition, plus a horizontal
 * slide whose target offset comes from ScreenMapper(7).
 */
fun popExitTransition(scope: AnimatedContentTransitionScope<*>): Any =
    fadeOut(tween(200)) + slideOutHorizontally { ScreenMapper(7)(it) as Int }

/**
 * Returns one eighth of the width, rounded down by integer division. A 1080 px wide layout gives
 * 135 px, and any width under 8 px gives 0, so the slide is a short move, not a full-width one.
 */
fun slideInOffset(fullWidth: Int): Any = fullWidth / 8

/**
 * The same one-eighth distance, applied to a slide out: a width of 1080 gives 135 px.
 */
fun slideOutOffset(fullWidth: Int): Any = fullWidth / 8

// The routes' contents, as NavigationItemLambda (the routes without a top bar of the shell's
// scroll) and TopBarContentLambda (the pages whose top bar scrolls with the page) call them.

/** Registers [route], whose content is NavigationItemLambda's [id]. */
fun NavGraphBuilder.itemRoute(navController: NavHostController, route: String, id: Int, arguments: List<NamedNavArgument> = emptyList()) =
    composable(route, arguments, content = NavigationItemLambda(navController, id).scopedWith())

/** Registers [route], a page whose top bar scrolls with the shell's: TopBarContentLambda's [id]. */
@OptIn(ExperimentalMaterial3Api::class)
fun NavGraphBuilder.topBarRoute(navController: NavHostController, route: String, id: Int, arguments: List<NamedNavArgument> = emptyList()) =
    composable(route, arguments, content = TopBarContentLambda(navController, (navController.context as MainActivity).topBarScrollBehavior, id).scopedWith())

/**
 * Runs content in place and returns Unit typed as Any, which gives every destination function
 * below the same return type; it adds no layout of its own.
 */
@Composable
private fun route(content: @Composable () -> Unit): Any {
    content()
    return Unit
}

/**
 * Home. The view model comes from hiltViewModel here, so it belongs to this back-stack entry and
 * is kept across recompositions and configuration changes while the entry stays on the stack.
 */
@Composable fun y(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = route { HomeComposableLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * Explore, library (l) and search results (e) are called with navController alone, unlike the
 * lambda-built screens around them.
 */
@Composable fun K(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = route { ExploreScreen(navController) }
@Composable fun l(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = route { LibraryScreen(navController) }
@Composable fun e(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = route { OnlineSearchResult(navController) }
/**
 * Charts, built like home through a lambda that holds the controller and an entry-scoped view
 * model; c below reuses this function.
 */
@Composable fun i(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { ChartsViewModelLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * Moods and genres. w below forwards here, so both routes show MoodAndGenresScreen with its own
 * hilt view model.
 */
@Composable fun s(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = route { MoodAndGenresScreen(navController) }
/**
 * Browse page. This call passes no route argument; the view model is created by hiltViewModel for
 * the entry.
 */
@Composable fun F(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { YouTubeBrowseLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * History; O below shows the same page again.
 */
@Composable fun n(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { HistoryScreenLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * Stats page, built the same way as history.
 */
@Composable fun f(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { StatsContentLambda(navController, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * Account screen, called with the controller alone.
 */
@Composable fun o(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = route { AccountScreen(navController) }

/**
 * Album page. It receives the shell's scroll behaviour so the page's top bar can collapse with its
 * scrolling; every function from here on takes that behaviour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun r(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { AlbumSectionLambda(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * Artist page. p, q and B after it go to the artist's songs, albums and items screens, all with
 * the same arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun d(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { ArtistScreenLambda(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun p(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { ArtistSongsScreenLambda(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun q(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { ArtistAlbumsScreenLambda(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun B(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { ArtistItemsScreenLambda(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * Local playlist page. H, k, D and E below are the other playlist screens, each through its own
 * content lambda with the same arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun a(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { LocalPlaylistAppBarContent(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun H(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { OnlinePlaylistAppBarContent(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun k(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { AutoPlaylistBarLambda(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun D(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { TopPlaylistAppBarContent(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun E(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { CachePlaylistAppBarContent(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * New releases, through NewReleaseContentLambda, with the same arguments as the pages above.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun g(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { NewReleaseContentLambda(navController, scrollBehavior, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * The route must carry a browseId argument, because !! throws a NullPointerException when the
 * arguments or the key are missing. The id is read from the entry on each recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun m(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { BrowseScreenLambda(navController, scrollBehavior, entry.arguments?.getString("browseId")!!, hiltViewModel(), 0, 0, 0).composable()() }
/**
 * Login takes the scroll behaviour directly; no view model is passed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun N(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { LoginScreen(navController, scrollBehavior) }

// The settings pages (registered by the settings' routes with their own pinned top bars).
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun j(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { SettingsScreen(navController, scrollBehavior) }
/**
 * x, P, v, C and J all call SettingsPageContent and differ only in the last number: 2, 4, 7, 5 and
 * 0. Which page each number shows is decided inside that function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun x(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { SettingsPageContent(navController, scrollBehavior, 0, 2).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun P(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { SettingsPageContent(navController, scrollBehavior, 0, 4).composable()() }
/**
 * Content settings come from their own composable, not from SettingsPageContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun b(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { ContentSettings(navController, scrollBehavior) }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun v(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { SettingsPageContent(navController, scrollBehavior, 0, 7).composable()() }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun C(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { SettingsPageContent(navController, scrollBehavior, 0, 5).composable()() }
/**
 * Backup and restore; M after it shows the account settings. Both are called with the controller
 * and the scroll behaviour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun u(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { BackupAndRestore(navController, scrollBehavior) }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun M(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { AccountSettings(navController, scrollBehavior) }
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun J(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    route { SettingsPageContent(navController, scrollBehavior, 0, 0).composable()() }

// The charts, moods and history pages, which have no top bar of their own that scrolls: the same
// contents as NavigationItemLambda's i, s and n, through which the graph registers their routes.
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun c(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = i(navController, scope, entry)
/**
 * Forwards to s with navController, scope and entry, so this route shows the same moods page as
 * the one registered through NavigationItemLambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun w(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = s(navController, scope, entry)
/**
 * History again: O forwards to n the way c forwards to i.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun O(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, scope: AnimatedContentScope, entry: NavBackStackEntry): Any = n(navController, scope, entry)
