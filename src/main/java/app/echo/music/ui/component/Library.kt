package app.echo.music.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.d_2
import androidx.navigation.NavController
import app.echo.music.ui.menu.ComposerMenuContent
import app.echo.music.ui.menu.ArtistMenu
import app.echo.music.ui.menu.PlaylistMenuContent
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import echo.music.R
import kotlinx.coroutines.CoroutineScope

// The library's albums, artists and playlists as rows and grid cells that open their page on a
// click and their menu on a long click (rows also by their "more" button).

@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.openOrMenu(onOpen: () -> Any?, onMenu: () -> Any?) =
    combinedClickable(onClick = { onOpen() }, onLongClick = { onMenu() })

@Composable
private fun MoreButton(onClick: () -> Any?, icon: @Composable () -> Unit) {
    IconButton(onClick = { onClick() }, content = icon)
}

// Albums

@Composable
fun LibraryAlbumListItem(navController: NavController, menuState: MenuState, album: Album, modifier: Modifier = Modifier, isActive: Boolean = false, isPlaying: Boolean = false) {
    AlbumListItem(
        album,
        modifier.openOrMenu(AlbumLibraryAction(navController, album, 0), AlbumMenuAction(0, album, menuState, navController)),
        isActive = isActive,
        isPlaying = isPlaying,
        trailingContent = AlbumRowContent(menuState, album, navController).scoped(),
    )
}

@Composable
fun LibraryAlbumGridItem(navController: NavController, menuState: MenuState, album: Album, modifier: Modifier = Modifier, isActive: Boolean = false, isPlaying: Boolean = false) {
    AlbumGridItem(
        album,
        modifier.openOrMenu(AlbumLibraryAction(navController, album, 1), AlbumMenuAction(1, album, menuState, navController)),
        isActive = isActive,
        isPlaying = isPlaying,
    )
}

fun openAlbumFromList(navController: NavController, album: Album): Any {
    navController.navigate("album/${album.id}")
    return Unit
}

fun openAlbumFromGrid(navController: NavController, album: Album): Any = openAlbumFromList(navController, album)

fun albumListMenuAction(menuState: MenuState, album: Album, navController: NavController): Any {
    menuState.show(AlbumRowContent(1, album, menuState, navController).scoped())
    return Unit
}

fun albumGridMenuAction(menuState: MenuState, album: Album, navController: NavController): Any {
    menuState.show(AlbumRowContent(2, album, menuState, navController).scoped())
    return Unit
}

@Composable
fun albumListTrailingContent(menuState: MenuState, album: Album, navController: NavController, scope: RowScope): Any {
    MoreButton(AlbumMenuAction(0, album, menuState, navController), d_2(18).composable())
    return Unit
}

@Composable
fun albumListMenuContent(album: Album, navController: NavController, menuState: MenuState, scope: ColumnScope): Any {
    ComposerMenuContent(album, navController, functions.NoArgFunction { menuState.dismiss() }, 0, 1).composable()()
    return Unit
}

@Composable
fun albumGridMenuContent(album: Album, navController: NavController, menuState: MenuState, scope: ColumnScope): Any =
    albumListMenuContent(album, navController, menuState, scope)

// Artists

@Composable
fun LibraryArtistListItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, artist: Artist, modifier: Modifier = Modifier) {
    ArtistListItem(
        artist,
        modifier.openOrMenu(LibraryArtistAction(navController, artist, 0), ArtistMenuSupplier(0, artist, menuState, coroutineScope)),
        trailingContent = ArtistMenuContent(menuState, artist, coroutineScope).scoped(),
    )
}

@Composable
fun LibraryArtistGridItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, artist: Artist, modifier: Modifier = Modifier) {
    ArtistGridItem(artist, modifier.openOrMenu(LibraryArtistAction(navController, artist, 1), ArtistMenuSupplier(1, artist, menuState, coroutineScope)))
}

@Composable
fun artistMenuRecompose(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, artist: Artist, modifier: Modifier, changed: Int, default: Int): Any {
    LibraryArtistListItem(navController, menuState, coroutineScope, artist, modifier)
    return Unit
}

@Composable
fun artistItemRecompose(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, artist: Artist, modifier: Modifier, changed: Int, default: Int): Any {
    LibraryArtistGridItem(navController, menuState, coroutineScope, artist, modifier)
    return Unit
}

fun openArtistFromList(navController: NavController, artist: Artist): Any {
    navController.navigate("artist/${artist.id}")
    return Unit
}

fun openArtistFromGrid(navController: NavController, artist: Artist): Any = openArtistFromList(navController, artist)

fun artistListMenuAction(menuState: MenuState, artist: Artist, coroutineScope: CoroutineScope): Any {
    menuState.show(ArtistMenuContent(1, artist, menuState, coroutineScope).scoped())
    return Unit
}

fun artistGridMenuAction(menuState: MenuState, artist: Artist, coroutineScope: CoroutineScope): Any {
    menuState.show(ArtistMenuContent(2, artist, menuState, coroutineScope).scoped())
    return Unit
}

@Composable
fun artistMenuButtonContent(menuState: MenuState, artist: Artist, coroutineScope: CoroutineScope, scope: RowScope): Any {
    MoreButton(ArtistMenuSupplier(0, artist, menuState, coroutineScope), d_2(19).composable())
    return Unit
}

@Composable
fun artistMenuItemContent(artist: Artist, coroutineScope: CoroutineScope, menuState: MenuState, scope: ColumnScope): Any {
    ArtistMenu(artist, coroutineScope, menuState::dismiss)
    return Unit
}

@Composable
fun artistMenuHeaderContent(artist: Artist, coroutineScope: CoroutineScope, menuState: MenuState, scope: ColumnScope): Any =
    artistMenuItemContent(artist, coroutineScope, menuState, scope)

// Playlists

@Composable
fun LibraryPlaylistListItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, playlist: Playlist, modifier: Modifier = Modifier) {
    PlaylistListItem(
        playlist,
        modifier.openOrMenu(PlaylistAction(0, playlist, navController), PlaylistMenuAction(0, playlist, menuState, coroutineScope)),
        trailingContent = LibraryRowLambda(menuState, playlist, coroutineScope).scoped(),
    )
}

@Composable
fun LibraryPlaylistGridItem(navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, playlist: Playlist, modifier: Modifier = Modifier) {
    PlaylistGridItem(playlist, modifier.openOrMenu(PlaylistAction(1, playlist, navController), PlaylistMenuAction(1, playlist, menuState, coroutineScope)))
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

fun openPlaylist(playlist: Playlist, navController: NavController): Any {
    navController.navigate("local_playlist/${playlist.id}")
    return Unit
}

fun navigateToPlaylist(playlist: Playlist, navController: NavController): Any = openPlaylist(playlist, navController)

fun openPlaylistMenu(menuState: MenuState, playlist: Playlist, coroutineScope: CoroutineScope): Any {
    menuState.show(LibraryRowLambda(1, playlist, menuState, coroutineScope).scoped())
    return Unit
}

fun showPlaylistMenu(menuState: MenuState, playlist: Playlist, coroutineScope: CoroutineScope): Any {
    menuState.show(LibraryRowLambda(2, playlist, menuState, coroutineScope).scoped())
    return Unit
}

@Composable
fun playlistRowActions(menuState: MenuState, playlist: Playlist, coroutineScope: CoroutineScope, scope: RowScope): Any {
    MoreButton(PlaylistMenuAction(0, playlist, menuState, coroutineScope), d_2(20).composable())
    return Unit
}

@Composable
fun playlistColumnContent(playlist: Playlist, coroutineScope: CoroutineScope, menuState: MenuState, scope: ColumnScope): Any {
    PlaylistMenuContent(playlist, coroutineScope, functions.NoArgFunction { menuState.dismiss() }, false, false, emptyList<Any>(), 0, 0, 0).composable()()
    return Unit
}

@Composable
fun playlistColumnBody(playlist: Playlist, coroutineScope: CoroutineScope, menuState: MenuState, scope: ColumnScope): Any =
    playlistColumnContent(playlist, coroutineScope, menuState, scope)
