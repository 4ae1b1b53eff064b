@file:Suppress("UNCHECKED_CAST")

package app.echo.music.ui.component

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.Playlist
import kotlinx.coroutines.CoroutineScope

// The library's album, artist and playlist rows and cells: a click opens the item's page.

// Opens the page a route pattern such as "album/{albumId}" names, with the arguments in place of
// its placeholders, where the graph has that page.
fun NavController.openRoute(pattern: String, vararg arguments: String) {
    if (graph.findNode(pattern) == null) return
    var route = pattern
    arguments.forEach { argument -> route = route.replaceFirst(Regex("\\{[^}]*\\}"), Uri.encode(argument)) }
    navigate(route)
}

const val AlbumRoute = "album/{albumId}"
const val ArtistRoute = "artist/{artistId}"
const val LocalPlaylistRoute = "local_playlist/{playlistId}"

fun openAlbumFromList(navController: NavController, album: Album): Any = navController.openRoute(AlbumRoute, album.id)

fun openAlbumFromGrid(navController: NavController, album: Album): Any = navController.openRoute(AlbumRoute, album.id)

fun openArtistFromList(navController: NavController, artist: Artist): Any = navController.openRoute(ArtistRoute, artist.id)

fun openArtistFromGrid(navController: NavController, artist: Artist): Any = navController.openRoute(ArtistRoute, artist.id)

fun openPlaylist(playlist: Playlist, navController: NavController): Any = navController.openRoute(LocalPlaylistRoute, playlist.id)

fun navigateToPlaylist(playlist: Playlist, navController: NavController): Any = navController.openRoute(LocalPlaylistRoute, playlist.id)

@Composable
fun LibraryAlbumListItem(navController: NavController, menuState: MenuState, album: Album, modifier: Modifier = Modifier, isActive: Boolean = false, isPlaying: Boolean = false) {
    AlbumListItem(album, modifier.clickable(onClick = AlbumLibraryAction(navController, album, 0) as () -> Unit), isActive, isPlaying)
}

@Composable
fun LibraryAlbumGridItem(navController: NavController, menuState: MenuState, album: Album, modifier: Modifier = Modifier, isActive: Boolean = false, isPlaying: Boolean = false) {
    AlbumGridItem(album, modifier.clickable(onClick = AlbumLibraryAction(navController, album, 1) as () -> Unit), isActive, isPlaying)
}

@Composable
fun LibraryArtistListItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, artist: Artist, modifier: Modifier = Modifier) {
    ArtistListItem(artist, modifier.clickable(onClick = LibraryArtistAction(navController, artist, 0) as () -> Unit))
}

@Composable
fun LibraryArtistGridItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, artist: Artist, modifier: Modifier = Modifier) {
    ArtistGridItem(artist, modifier.clickable(onClick = LibraryArtistAction(navController, artist, 1) as () -> Unit))
}

@Composable
fun LibraryPlaylistListItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, playlist: Playlist, modifier: Modifier = Modifier) {
    PlaylistListItem(playlist, modifier.clickable(onClick = PlaylistAction(0, playlist, navController) as () -> Unit))
}

@Composable
fun LibraryPlaylistGridItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, playlist: Playlist, modifier: Modifier = Modifier) {
    PlaylistGridItem(playlist, modifier.clickable(onClick = PlaylistAction(1, playlist, navController) as () -> Unit))
}

@Composable
fun restartPlaylistListItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, playlist: Playlist, modifier: Modifier, changed: Int, default: Int): Any {
    LibraryPlaylistListItem(navController, menuState, coroutineScope, playlist, modifier)
    return Unit
}

@Composable
fun restartPlaylistGridItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, playlist: Playlist, modifier: Modifier, changed: Int, default: Int): Any {
    LibraryPlaylistGridItem(navController, menuState, coroutineScope, playlist, modifier)
    return Unit
}
