/*
 * Chooses which library list to draw from a stored filter, and hosts the chip row and page menu
 * above the mixed view. LibraryScreen reads the filter state and draws the matching list. It hands
 * every list except the mixed view an onDeselect that sets the filter back to LIBRARY.
 * LibraryFilterRow writes the same state through its chips and keeps its own open flag for the
 * history and statistics menu. The helpers below only write or flip MutableState values, so each
 * write recomposes whatever reads them.
 */
package app.echo.music.ui.screens.library

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import belbedex.echo.music.constants.LibraryFilter
import belbedex.echo.music.constants.LibraryFilterKey
import belbedex.echo.music.constants.LibraryViewType
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.utils.rememberEnumPreference
import echo.music.R
import functions.NoArgFunction

// The library: its lists of playlists, songs, albums and artists, one chosen by a chip; with none
// chosen, all of them mixed.
@Composable
fun LibraryScreen(navController: NavController) {
    // The state comes from rememberEnumPreference under LibraryFilterKey with LIBRARY as its
    // default, and the when below redraws the screen whenever its value changes.
    val filter = rememberEnumPreference(LibraryFilterKey, LibraryFilter.LIBRARY)
    val onFilterChange = LibraryFilterChangeLambda(filter, 2)
    // Closing a list's chip goes through the same change lambda as a chip click, with LIBRARY as
    // the value, so both paths update the filter the same way.
    val onDeselect = NoArgFunction { onFilterChange(LibraryFilter.LIBRARY) }
    Box(Modifier.fillMaxSize()) {
        when (filter.value) {
            // Only the mixed view is given the filter row, as its header; every other branch gets
            // onDeselect instead. Each branch asks hiltViewModel() for its own view model type,
            // scoped to the current navigation entry.
            LibraryFilter.LIBRARY -> LibraryMixContentLambda(navController, compiled { LibraryFilterRow(filter, navController) }, hiltViewModel(), 0, 0, 0).composable()()
            LibraryFilter.PLAYLISTS -> LibraryPlaylistsScreen(navController, onDeselect, hiltViewModel())
            LibraryFilter.SONGS -> LibrarySongsHeaderLambda(navController, onDeselect, hiltViewModel(), 0, 0, 0).composable()()
            LibraryFilter.ALBUMS -> LibraryAlbumsContentLambda(navController, onDeselect, hiltViewModel(), 0, 0, 0).composable()()
            LibraryFilter.ARTISTS -> LibraryArtistsScreen(navController, onDeselect, hiltViewModel())
        }
    }
}

@Composable
fun libraryScreenRestart(navController: NavController, changed: Int): Any {
    LibraryScreen(navController)
    return Unit
}

// The chips of the lists, and the menu of the pages about what was played.
@Composable
private fun LibraryFilterRow(filter: MutableState<LibraryFilter>, navController: NavController): Any {
    // Plain remember, not rememberSaveable, so the menu starts closed each time the row enters
    // composition.
    val menuExpanded = remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // LIBRARY has no chip of its own. A chip click passes that chip's LibraryFilter, and
        // currentValue marks the chip matching the stored filter, so none is marked while the
        // mixed view is shown.
        ChipsRow(
            chips = listOf(
                LibraryFilter.PLAYLISTS to stringResource(R.string.playlists),
                LibraryFilter.SONGS to stringResource(R.string.songs),
                LibraryFilter.ALBUMS to stringResource(R.string.albums),
                LibraryFilter.ARTISTS to stringResource(R.string.artists),
            ),
            currentValue = filter.value,
            onValueUpdate = { LibraryFilterChangeLambda(filter, 2)(it) },
            modifier = Modifier.weight(1f),
        )
        // The Box is the anchor the DropdownMenu opens against, so the menu appears at the
        // overflow button.
        Box {
            IconButton(onClick = StateActionDispatcher(menuExpanded, 7) as () -> Unit) {
                Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
            }
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = StateActionDispatcher(menuExpanded, 8) as () -> Unit) {
                // Each item first sets menuExpanded to false and only then runs its navigation
                // action.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.history)) },
                    leadingIcon = { Icon(painterResource(R.drawable.history), contentDescription = null) },
                    onClick = {
                        dismissLibraryMenu(menuExpanded)
                        LibraryActionLambda(navController, 8)()
                    },
                )
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.stats)) },
                    leadingIcon = { Icon(painterResource(R.drawable.trending_up), contentDescription = null) },
                    onClick = {
                        dismissLibraryMenu(menuExpanded)
                        LibraryActionLambda(navController, 9)()
                    },
                )
            }
        }
    }
    return Unit
}

fun onLibraryFilterSelected(filter: MutableState<LibraryFilter>, value: LibraryFilter): Any {
    filter.value = value
    return Unit
}

fun showLibraryMenu(menuExpanded: MutableState<Boolean>): Any {
    menuExpanded.value = true
    return Unit
}

fun dismissLibraryMenu(menuExpanded: MutableState<Boolean>): Any {
    menuExpanded.value = false
    return Unit
}

fun toggleLibraryViewType(viewType: MutableState<LibraryViewType>): Any = toggleViewType(viewType)

@Composable
fun libraryViewTypeIcon(viewType: MutableState<LibraryViewType>): Any = viewTypeIcon(viewType)

// List and grid, the one the other.
fun toggleViewType(viewType: MutableState<LibraryViewType>): Any {
    // Only LIST turns into GRID; any other value becomes LIST, so repeated calls alternate between
    // the two.
    viewType.value = if (viewType.value == LibraryViewType.LIST) LibraryViewType.GRID else LibraryViewType.LIST
    return Unit
}

// The icon of the layout a click turns to.
@Composable
fun viewTypeIcon(viewType: MutableState<LibraryViewType>): Any {
    // grid is true while the list layout is shown: in LIST the grid_view icon and show_as_grid
    // text appear, in GRID the list icon and show_as_list.
    val grid = viewType.value == LibraryViewType.LIST
    Icon(
        painterResource(if (grid) R.drawable.grid_view else R.drawable.list),
        contentDescription = stringResource(if (grid) R.string.show_as_grid else R.string.show_as_list),
    )
    return Unit
}

/**
 * libraryMoreRoutes registers its history and stats pages under these strings, so a navigation to
 * them must use the same values.
 */
const val HistoryRoute = "history"
const val StatsRoute = "stats"
