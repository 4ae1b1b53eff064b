@file:JvmName("ArtistAlbumsScreenKt")

package belbedex.echo.music.ui.screens.artist

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.echo.music.ui.menu.MenuResultSupplier
import echo.music.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.AlbumGridItem
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.viewmodels.ArtistAlbumsViewModel
import app.echo.music.ui.screens.ScreenMapper
import belbedex.echo.music.db.entities.Album
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.echo.music.ui.component.LibraryAlbumGridItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.ScopeDispatchFunction
import app.echo.music.ui.screens.playerStates
import belbedex.echo.music.models.MediaMetadata
import echo.music.LocalPlayerConnection
import kotlinx.coroutines.CoroutineScope

// The library's albums of an artist, as a grid; an album opens its page.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistAlbumsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistAlbumsViewModel, changed: Int, defaults: Int): Any {
    ArtistAlbumsPage(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistAlbumsScreenPreview(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistAlbumsViewModel, changed: Int, defaults: Int): Any {
    ArtistAlbumsPage(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ArtistAlbumsPage(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistAlbumsViewModel) {
    val artist = viewModel.artist.collectAsState()
    val albums = viewModel.albums.collectAsState()
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    val (mediaMetadata, isPlaying) = playerStates(LocalPlayerConnection.current)
    val showSortMenu = rememberSaveable(init = MenuResultSupplier(16) as () -> MutableState<Boolean>)
    val byName = rememberSaveable(init = MenuResultSupplier(17) as () -> MutableState<Boolean>)
    val shown = rememberUpdatedState(albums.value.orEmpty().let { list -> if (byName.value) list.sortedBy { it.album.title.lowercase() } else list })
    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        TopAppBar(
            title = ArtistScreenStateLambda(artist, 0).composable(),
            navigationIcon = ArtistScreenOwnerLambda(navController, 0).composable(),
            actions = { ArtistAlbumsSortMenu(showSortMenu, byName) },
            scrollBehavior = scrollBehavior,
        )
        LazyVerticalGrid(columns = GridCells.Adaptive(160.dp), modifier = Modifier.fillMaxSize()) {
            ScopeDispatchFunction(shown, navController, menuState, coroutineScope, mediaMetadata, isPlaying).invoke(this)
        }
    }
}

/** The artist's albums in the grid: a tap opens one, a long press shows its menu; the playing one is marked. */
@Suppress("UNCHECKED_CAST")
fun artistAlbumsScreenItems(
    albums: State<*>,
    navController: NavController,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any {
    scope.items((albums.value as List<Album>?).orEmpty(), key = ScreenMapper(18) as (Album) -> Any, contentType = ScreenMapper(19) as (Album) -> Any) { album ->
        LibraryAlbumGridItem(navController, menuState, album, isActive = album.id == (mediaMetadata.value as MediaMetadata?)?.album?.id, isPlaying = isPlaying.value == true)
    }
    return Unit
}

/** The back button of the artist's albums. */
@Composable
fun ArtistAlbumsPlaceholder(navController: NavController): Any {
    IconButton(onClick = { navController.navigateUp() }) { albumsBackArrowIcon() }
    return Unit
}

/** The artist's name over the artist's albums. */
@Composable
fun ArtistAlbumsTitle(artist: State<*>): Any {
    Text((artist.value as? Artist)?.artist?.name.orEmpty())
    return Unit
}

/** A cell of the artist's albums' grid that takes its whole line. */
fun fullLineSpan(scope: LazyGridItemSpanScope): Any = GridItemSpan(scope.maxLineSpan)

/** The key of an album of the artist's albums. */
fun albumKey(album: Album): Any = album.id

/** The content type of the artist's albums' cells: all are albums. */
fun albumContentType(album: Album): Any = Album::class

/** The artist's albums as they were saved (a list saves as itself). */
fun restoreAlbumList(saved: List<*>): Any = saved

/** The artist's albums saved as a list (which restoreAlbumList takes back as it is). */
fun saveAlbumList(scope: SaverScope, albums: List<*>): Any = albums

// The sort of the artist's albums: its menu shown or not, and by name or else as the library gives them
// (by year, newest first); as first remembered: hidden, by year.
fun createArtistAlbumsMenuState(): MutableState<Boolean> = mutableStateOf(false)

fun createArtistAlbumsSortState(): MutableState<Boolean> = mutableStateOf(false)

@Composable
private fun ArtistAlbumsSortMenu(showMenu: MutableState<Boolean>, byName: MutableState<Boolean>) {
    IconButton(onClick = { showMenu.value = true }) { Icon(painterResource(R.drawable.sort), contentDescription = stringResource(R.string.sort)) }
    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
        listOf(false to R.string.sort_by_year, true to R.string.sort_by_name).forEach { (name, text) ->
            DropdownMenuItem(text = { Text(stringResource(text)) }, onClick = {
                byName.value = name
                showMenu.value = false
            })
        }
    }
}

/** The album among [albums] whose id [selectedId] holds, or none. */
fun artistAlbumsHelper(selectedId: MutableState<String?>, albums: List<*>): Any? =
    albums.firstOrNull { (it as? Album)?.id == selectedId.value }
