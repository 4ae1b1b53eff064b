package app.echo.music.ui.screens

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import belbedex.echo.music.ui.player.AmbientModeContent
import belbedex.echo.music.ui.player.MetadataComposeLambda
import belbedex.echo.music.ui.utils.composable
import echo.music.LocalPlayerConnection

// The pages an item opens: an album, an artist (and the artist's songs, albums, and all the items
// of one section of the artist's page), a playlist of the library, of the online service, the
// liked or downloaded songs ("liked", "downloaded"), the most played ones, the cached ones; and the
// player's full screens: the lyrics of the song playing, the ambient mode.
fun pageRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    val id = { name: String -> navArgument(name) { type = NavType.StringType } }
    builder.topBarRoute(navController, "album/{albumId}", 0, listOf(id("albumId")))
    builder.topBarRoute(navController, "artist/{artistId}", 1, listOf(id("artistId")))
    builder.topBarRoute(navController, "artist/{artistId}/songs", 2, listOf(id("artistId")))
    builder.topBarRoute(navController, "artist/{artistId}/albums", 3, listOf(id("artistId")))
    builder.topBarRoute(
        navController,
        "artist/{artistId}/items?browseId={browseId}&params={params}",
        4,
        listOf(
            id("artistId"),
            id("browseId"),
            navArgument("params") {
                type = NavType.StringType
                nullable = true
            },
        ),
    )
    builder.topBarRoute(navController, "local_playlist/{playlistId}", 5, listOf(id("playlistId")))
    builder.topBarRoute(navController, "online_playlist/{playlistId}", 6, listOf(id("playlistId")))
    builder.topBarRoute(navController, "auto_playlist/{playlist}", 7, listOf(id("playlist")))
    builder.topBarRoute(navController, "top_playlist/{top}", 8, listOf(id("top")))
    builder.topBarRoute(navController, "cache_playlist", 9)
    builder.composable("lyrics") {
        LocalPlayerConnection.current?.mediaMetadata?.collectAsState()?.value?.let {
            MetadataComposeLambda(it, functions.NoArgFunction { navController.navigateUp() }, navController, Modifier, 1f, true, 0, 0, 0).composable()()
        }
    }
    builder.composable("ambient_mode") { AmbientModeContent(navController, 0, 0).composable()() }
    return Unit
}
