package app.echo.music.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import belbedex.echo.music.ui.screens.artist.ArtistAlbumsScreenLambda
import belbedex.echo.music.ui.screens.artist.ArtistItemsScreenLambda
import belbedex.echo.music.ui.screens.artist.ArtistScreenLambda
import belbedex.echo.music.ui.screens.artist.ArtistSongsScreenLambda
import belbedex.echo.music.ui.screens.playlist.AutoPlaylistBarLambda
import belbedex.echo.music.ui.screens.playlist.CachePlaylistAppBarContent
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistAppBarContent
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistAppBarContent
import belbedex.echo.music.ui.screens.playlist.TopPlaylistAppBarContent
import belbedex.echo.music.ui.utils.composable as content

// The pages an item opens: an album, an artist (and the artist's songs, albums, and all the items
// of one section of the artist's page), a playlist of the library, of the online service, the
// liked or downloaded songs ("liked", "downloaded"), the most played ones, the cached ones.
@OptIn(ExperimentalMaterial3Api::class)
fun pageRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.composable("album/{albumId}", listOf(navArgument("albumId") { type = NavType.StringType })) {
        AlbumSectionLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("artist/{artistId}", listOf(navArgument("artistId") { type = NavType.StringType })) {
        ArtistScreenLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("artist/{artistId}/songs", listOf(navArgument("artistId") { type = NavType.StringType })) {
        ArtistSongsScreenLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("artist/{artistId}/albums", listOf(navArgument("artistId") { type = NavType.StringType })) {
        ArtistAlbumsScreenLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable(
        "artist/{artistId}/items?browseId={browseId}&params={params}",
        listOf(
            navArgument("artistId") { type = NavType.StringType },
            navArgument("browseId") { type = NavType.StringType },
            navArgument("params") {
                type = NavType.StringType
                nullable = true
            },
        ),
    ) {
        ArtistItemsScreenLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("local_playlist/{playlistId}", listOf(navArgument("playlistId") { type = NavType.StringType })) {
        LocalPlaylistAppBarContent(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("online_playlist/{playlistId}", listOf(navArgument("playlistId") { type = NavType.StringType })) {
        OnlinePlaylistAppBarContent(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("auto_playlist/{playlist}", listOf(navArgument("playlist") { type = NavType.StringType })) {
        AutoPlaylistBarLambda(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("top_playlist/{top}", listOf(navArgument("top") { type = NavType.StringType })) {
        TopPlaylistAppBarContent(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    builder.composable("cache_playlist") {
        CachePlaylistAppBarContent(navController, TopAppBarDefaults.enterAlwaysScrollBehavior(), hiltViewModel(), 0, 0, 0).content()()
    }
    return Unit
}
