/*
 * Builds the playlists section of the library. It reads layout, sort and visibility preferences,
 * collects the user's playlists, builds the five automatic playlists from database flows, and
 * passes all of it to a content lambda built with 0 for a list and 1 for a grid. y and Y fill the
 * list and the grid in the same order: chips, sort row, each visible automatic playlist, an empty
 * placeholder when the user has none, then the user's playlists. A floating button tied to the
 * scroll state sets a saveable flag that shows the create-playlist dialog, and dismissing the
 * dialog clears the flag. Small route functions open the automatic playlists' pages; the
 * most-played page carries the top size setting as its argument.
 */
@file:Suppress("UNCHECKED_CAST")

package app.echo.music.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.CreatePlaylistDialog
import app.echo.music.ui.component.HideOnScrollFAB
import app.echo.music.ui.component.LibraryPlaylistGridItem
import app.echo.music.ui.component.LibraryPlaylistListItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.PlaylistGridItem
import app.echo.music.ui.component.PlaylistListItem
import belbedex.echo.music.constants.LibraryViewType
import belbedex.echo.music.constants.PlaylistSortDescendingKey
import belbedex.echo.music.constants.PlaylistSortType
import belbedex.echo.music.constants.PlaylistSortTypeKey
import belbedex.echo.music.constants.PlaylistViewTypeKey
import belbedex.echo.music.constants.ShowCachedPlaylistKey
import belbedex.echo.music.constants.ShowDownloadedPlaylistKey
import belbedex.echo.music.constants.ShowLikedPlaylistKey
import belbedex.echo.music.constants.ShowTopPlaylistKey
import belbedex.echo.music.constants.ShowUploadedPlaylistKey
import belbedex.echo.music.constants.TopSize
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.ui.screens.library.`ComposableSingletons$LibraryPlaylistsScreenKt`
import belbedex.echo.music.ui.screens.library.LibraryPlaylistsItemContent
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.viewmodels.LibraryPlaylistsViewModel
import echo.music.LocalDatabase
import echo.music.R
import functions.NoArgFunction
import kotlinx.coroutines.CoroutineScope

// The library's playlists: the automatic ones (liked, downloaded, most played, cached, uploaded)
// the settings show, then the user's, as a list or a grid; a button creates one.
@Composable
fun LibraryPlaylistsScreen(navController: NavController, onDeselect: NoArgFunction, viewModel: LibraryPlaylistsViewModel) {
    // The menu state comes from a composition local, so playlist items open their menus through
    // the screen's shared MenuState.
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    // Layout, order and direction persist as preferences and default to a grid sorted by creation
    // date, descending.
    val viewType = rememberEnumPreference(PlaylistViewTypeKey, LibraryViewType.GRID)
    val sortType = rememberEnumPreference(PlaylistSortTypeKey, PlaylistSortType.CREATE_DATE)
    val sortDescending = rememberPreference(PlaylistSortDescendingKey, true)
    val sortMenuExpanded = remember { mutableStateOf(false) }
    // Each flag defaults to true and decides whether that automatic playlist gets a row or cell at
    // all.
    val showLiked by rememberPreference(ShowLikedPlaylistKey, true)
    val showDownloaded by rememberPreference(ShowDownloadedPlaylistKey, true)
    val showTop by rememberPreference(ShowTopPlaylistKey, true)
    val showCached by rememberPreference(ShowCachedPlaylistKey, true)
    val showUploaded by rememberPreference(ShowUploadedPlaylistKey, true)
    // The top size is a String preference defaulting to "50". It is parsed only for the title, and
    // the route receives the string.
    val topSize = rememberPreference(TopSize, "50")
    // collectAsState hands the builders a State, so they read the user's latest playlists each
    // time they run.
    val playlists = viewModel.allPlaylists.collectAsState()
    // The same helper backs the mixed screen; here its playlists fill the automatic entries above
    // the user's playlists.
    val auto = rememberAutoPlaylists(topSize.value)
    // rememberSaveable keeps the dialog flag across configuration changes. The cast relies on
    // createPlaylistsScreenState returning a MutableState<Boolean>, which it does.
    val createDialogShown = rememberSaveable { createPlaylistsScreenState() as MutableState<Boolean> }

    // The chips name this section and carry a close icon. onDeselect is handed to
    // LibraryListChips.
    val filterContent = compiled {
        LibraryListChips(onDeselect, { Text(stringResource(R.string.playlists)) }, { Icon(painterResource(R.drawable.close), contentDescription = null) }) {}
    }
    // The sort callbacks arrive untyped and are cast back to PlaylistSortType and Boolean. A value
    // of another type would raise a ClassCastException there.
    val headerContent = compiled {
        SortedLibrarySectionLambda(
            sortType.value,
            sortDescending.value,
            { sortType.value = it as PlaylistSortType },
            { sortDescending.value = it as Boolean },
            viewType,
            playlists,
            2,
        ).composable()()
    }
    // The Box stacks the floating button over whichever lazy layout is shown.
    Box(Modifier.fillMaxSize()) {
        if (viewType.value == LibraryViewType.LIST) {
            // Each branch remembers its own scroll state, so switching layout starts the new one
            // at the top.
            val lazyListState = rememberLazyListState()
            LazyColumn(
                state = lazyListState,
                modifier = Modifier.fillMaxSize(),
                content = PlaylistListContentLambda(
                    showLiked, showDownloaded, showTop, showCached, showUploaded, filterContent, headerContent, navController,
                    auto.liked, auto.downloaded, topSize, auto.top, auto.cached, auto.uploaded, playlists, menuState, coroutineScope, 0,
                ) as LazyListScope.() -> Unit,
            )
            // The button gets the same list state as the column, so it can react to that column's
            // scrolling.
            HideOnScrollFAB(lazyListState = lazyListState, icon = R.drawable.add, onClick = StateActionDispatcher(createDialogShown, 3) as () -> Unit)
        } else {
            // The grid branch keeps its own grid state, separate from the list branch's.
            val lazyGridState = rememberLazyGridState()
            LazyVerticalGrid(
                state = lazyGridState,
                columns = rememberGridColumns(),
                modifier = Modifier.fillMaxSize(),
                content = PlaylistListContentLambda(
                    showLiked, showDownloaded, showTop, showCached, showUploaded, filterContent, headerContent, navController,
                    auto.liked, auto.downloaded, topSize, auto.top, auto.cached, auto.uploaded, playlists, menuState, coroutineScope, 1,
                ) as LazyGridScope.() -> Unit,
            )
            // Same button as in the list branch, but tied to the grid's scroll state and
            // dispatched on the same dialog flag.
            HideOnScrollFAB(lazyGridState = lazyGridState, icon = R.drawable.add, onClick = StateActionDispatcher(createDialogShown, 3) as () -> Unit)
        }
    }
    // The dialog is composed only while the flag is true. Its dismissal is dispatched on that same
    // flag.
    if (createDialogShown.value) {
        CreatePlaylistDialog(onDismiss = StateActionDispatcher(createDialogShown, 4) as () -> Unit)
    }
}

// The automatic playlists, with their song counts where the library knows them.
class AutoPlaylists(val liked: Playlist, val downloaded: Playlist, val top: Playlist, val cached: Playlist, val uploaded: Playlist)

/**
 * Each flow is remembered once, so recomposition keeps collecting the same flow. Collection starts
 * from emptyList, so counts read 0 until the first emission. Top and cached always get a count of
 * 0. The top title formats topSize as an Int; for example, "50" gives 50, and text that is not a
 * number gives 0.
 */
@Composable
fun rememberAutoPlaylists(topSize: String): AutoPlaylists {
    val database = LocalDatabase.current
    val liked by remember { database.likedSongs() }.collectAsState(emptyList())
    val downloaded by remember { database.downloadedSongs() }.collectAsState(emptyList())
    val songs by remember { database.allSongs() }.collectAsState(emptyList())
    /**
     * Each automatic playlist is a non-editable entity with a fixed id. These ids become the lazy
     * keys in both screens, so they must stay distinct from one another.
     */
    fun auto(id: String, name: String, songCount: Int) = Playlist(PlaylistEntity(id = id, name = name, isEditable = false), songCount, emptyList())
    return AutoPlaylists(
        liked = auto("liked", stringResource(likedPlaylistTitleRes()), liked.size),
        downloaded = auto("downloaded", stringResource(downloadedPlaylistTitleRes()), downloaded.size),
        top = auto("top", stringResource(topPlaylistTitleRes(), topSize.toIntOrNull() ?: 0), 0),
        cached = auto("cached", stringResource(cachedPlaylistTitleRes()), 0),
        uploaded = auto("uploaded", stringResource(uploadedPlaylistTitleRes()), songs.count { it.song.isUploaded }),
    )
}

/**
 * Titles and icons for the automatic playlists are resolved as resource ids through these
 * functions.
 */
fun likedPlaylistTitleRes(): Int = R.string.liked_songs
fun downloadedPlaylistTitleRes(): Int = R.string.downloaded_songs
fun topPlaylistTitleRes(): Int = R.string.my_top
fun cachedPlaylistTitleRes(): Int = R.string.cached_playlist
fun uploadedPlaylistTitleRes(): Int = R.string.uploaded_playlist
fun likedPlaylistIconRes(): Int = R.drawable.favorite
fun downloadedPlaylistIconRes(): Int = R.drawable.offline
fun topPlaylistIconRes(): Int = R.drawable.trending_up
fun cachedPlaylistIconRes(): Int = R.drawable.cached
fun uploadedPlaylistIconRes(): Int = R.drawable.cloud_upload

// Whether the dialog that creates a playlist shows.
fun createPlaylistsScreenState(): Any = mutableStateOf(false)

/**
 * Sets the dialog flag, which composes CreatePlaylistDialog on the next pass.
 */
fun showCreatePlaylistDialog(state: MutableState<Boolean>): Any {
    state.value = true
    return Unit
}

/**
 * Clears the flag, which removes the dialog from composition.
 */
fun dismissCreatePlaylistDialog(state: MutableState<Boolean>): Any {
    state.value = false
    return Unit
}

/**
 * Closes the sort menu by clearing its expanded flag.
 */
fun dismissPlaylistsMenu(menuExpanded: MutableState<Boolean>): Any {
    menuExpanded.value = false
    return Unit
}

/**
 * Delegates to the shared toggleViewType, which the mixed screen uses as well.
 */
fun togglePlaylistsViewType(viewType: MutableState<LibraryViewType>): Any = toggleViewType(viewType)

@Composable
fun playlistsViewTypeIcon(viewType: MutableState<LibraryViewType>): Any = viewTypeIcon(viewType)

// The automatic playlists' pages.
const val AutoPlaylistRoute = "auto_playlist/{playlist}"
/**
 * The cache page takes no argument, unlike the two routes beside it.
 */
const val CachePlaylistRoute = "cache_playlist"
/**
 * The placeholder top is filled with the top size string when this route is opened.
 */
const val TopPlaylistRoute = "top_playlist/{top}"

/**
 * Liked, downloaded and uploaded share AutoPlaylistRoute and pass the same id strings that
 * rememberAutoPlaylists assigns; cached opens its own route.
 */
fun playlistsScreenFirstAction(navController: NavController): Any = navController.openRoute(AutoPlaylistRoute, "liked")
fun playlistsScreenSecondAction(navController: NavController): Any = navController.openRoute(AutoPlaylistRoute, "downloaded")
fun playlistsScreenThirdAction(navController: NavController): Any = navController.openRoute(CachePlaylistRoute)
fun playlistsScreenFourthAction(navController: NavController): Any = navController.openRoute(AutoPlaylistRoute, "uploaded")
/**
 * The fifth to eighth actions repeat the first four in the same order.
 */
fun playlistsScreenFifthAction(navController: NavController): Any = navController.openRoute(AutoPlaylistRoute, "liked")
fun playlistsScreenSixthAction(navController: NavController): Any = navController.openRoute(AutoPlaylistRoute, "downloaded")
fun playlistsScreenSeventhAction(navController: NavController): Any = navController.openRoute(CachePlaylistRoute)
fun playlistsScreenEighthAction(navController: NavController): Any = navController.openRoute(AutoPlaylistRoute, "uploaded")

// The most played songs' page, of as many songs as the setting says.
fun G(navController: NavController, topSize: State<String>): Any = navController.openRoute(TopPlaylistRoute, topSize.value)
/**
 * m opens the same route as G, with the setting's current value read at click time.
 */
fun m(navController: NavController, topSize: State<String>): Any = navController.openRoute(TopPlaylistRoute, topSize.value)

// The automatic playlists' rows (u, R, e, t: liked, downloaded, cached, uploaded) and cells
// (I, C, x, p), and the most played songs' (N, h).
@Composable
fun u(navController: NavController, playlist: Playlist, scope: LazyItemScope): Any = autoPlaylistRow(playlist, LibraryActionLambda(navController, 12), scope)

/**
 * Each of these wraps autoPlaylistRow or autoPlaylistCell with a fixed action selector. N and h
 * pass the top size state instead.
 */
@Composable
fun R(navController: NavController, playlist: Playlist, scope: LazyItemScope): Any = autoPlaylistRow(playlist, LibraryActionLambda(navController, 13), scope)

@Composable
fun e(navController: NavController, playlist: Playlist, scope: LazyItemScope): Any = autoPlaylistRow(playlist, LibraryActionLambda(navController, 14), scope)

@Composable
fun t(navController: NavController, playlist: Playlist, scope: LazyItemScope): Any = autoPlaylistRow(playlist, LibraryActionLambda(navController, 15), scope)

/**
 * The top row reads topSize only when clicked, so a changed setting applies without rebuilding the
 * row.
 */
@Composable
fun N(navController: NavController, topSize: State<String>, playlist: Playlist, scope: LazyItemScope): Any =
    autoPlaylistRow(playlist, LibraryMixStateLambda(navController, topSize, 2), scope)

/**
 * Grid cells use their own selectors, separate from the rows' selectors.
 */
@Composable
fun I(navController: NavController, playlist: Playlist, scope: LazyGridItemScope): Any = autoPlaylistCell(playlist, LibraryActionLambda(navController, 16), scope)

@Composable
fun C(navController: NavController, playlist: Playlist, scope: LazyGridItemScope): Any = autoPlaylistCell(playlist, LibraryActionLambda(navController, 17), scope)

@Composable
fun x(navController: NavController, playlist: Playlist, scope: LazyGridItemScope): Any = autoPlaylistCell(playlist, LibraryActionLambda(navController, 18), scope)

@Composable
fun p(navController: NavController, playlist: Playlist, scope: LazyGridItemScope): Any = autoPlaylistCell(playlist, LibraryActionLambda(navController, 19), scope)

@Composable
fun h(navController: NavController, topSize: State<String>, playlist: Playlist, scope: LazyGridItemScope): Any =
    autoPlaylistCell(playlist, LibraryMixStateLambda(navController, topSize, 3), scope)

/**
 * animateItem is a member of LazyItemScope, hence with(scope). The click comes before animateItem
 * in the chain, and the result of onClick is ignored.
 */
@Composable
fun autoPlaylistRow(playlist: Playlist, onClick: () -> Any?, scope: LazyItemScope): Any {
    PlaylistListItem(playlist, with(scope) { Modifier.clickable { onClick() }.animateItem() }, autoPlaylist = true)
    return Unit
}

/**
 * Same as autoPlaylistRow but for a grid cell, through LazyGridItemScope.
 */
@Composable
fun autoPlaylistCell(playlist: Playlist, onClick: () -> Any?, scope: LazyGridItemScope): Any {
    PlaylistGridItem(playlist, with(scope) { Modifier.clickable { onClick() }.animateItem() }, autoPlaylist = true)
    return Unit
}

// The list: chips, sort row, the automatic playlists shown, the user's.
fun y(
    showLiked: Boolean,
    showDownloaded: Boolean,
    showTop: Boolean,
    showCached: Boolean,
    showUploaded: Boolean,
    filterContent: Function2<*, *, *>,
    headerContent: Function2<*, *, *>,
    navController: NavController,
    liked: Playlist,
    downloaded: Playlist,
    topSize: State<String>,
    top: Playlist,
    cached: Playlist,
    uploaded: Playlist,
    playlists: State<List<Playlist>>,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    scope: LazyListScope,
): Any {
    // scoped() adapts the stored chips and header lambdas into item content.
    scope.item(key = "filter", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent as (Any?, Any?) -> Any?, 15).scoped())
    scope.item(key = "header", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent as (Any?, Any?) -> Any?, 14).scoped())
    // Each automatic playlist is keyed by its fixed id and appears only when its flag is on.
    if (showLiked) scope.item(key = liked.id, content = PlaylistItemLambda(2, liked, navController).scoped())
    if (showDownloaded) scope.item(key = downloaded.id, content = PlaylistItemLambda(3, downloaded, navController).scoped())
    // The top entry gets the topSize state rather than a fixed action, so the page opens with the
    // size current at click time.
    if (showTop) scope.item(key = top.id, content = PlaylistItemStateLambda(navController, topSize, top, 1).scoped())
    if (showCached) scope.item(key = cached.id, content = PlaylistItemLambda(4, cached, navController).scoped())
    if (showUploaded) scope.item(key = uploaded.id, content = PlaylistItemLambda(5, uploaded, navController).scoped())
    // The placeholder shows only when the user has no playlists of their own. The automatic
    // playlists above it still appear.
    if (playlists.value.isEmpty()) {
        scope.item(key = "empty") { `ComposableSingletons$LibraryPlaylistsScreenKt`.playlistsEmptyItem(this) }
    }
    // Keys and content types go through selectors that end in the playlist id and the playlist
    // type. This lets rows keep their state when the sort changes.
    scope.items(playlists.value, key = { LibraryItemSpanLambda(18)(it) }, contentType = { LibraryItemSpanLambda(19)(it) }) { playlist ->
        LibraryPlaylistListItem(navController, menuState, coroutineScope, playlist, Modifier.animateItem())
    }
    return Unit
}

// The grid, in the same order.
fun Y(
    showLiked: Boolean,
    showDownloaded: Boolean,
    showTop: Boolean,
    showCached: Boolean,
    showUploaded: Boolean,
    filterContent: Function2<*, *, *>,
    headerContent: Function2<*, *, *>,
    navController: NavController,
    liked: Playlist,
    downloaded: Playlist,
    topSize: State<String>,
    top: Playlist,
    cached: Playlist,
    uploaded: Playlist,
    playlists: State<List<Playlist>>,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    scope: LazyGridScope,
): Any {
    // Chips and header span the full line, while each automatic playlist takes one cell.
    scope.item(key = "filter", span = { LibraryItemSpanLambda(20)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent as (Any?, Any?) -> Any?, 13).scoped())
    scope.item(key = "header", span = { LibraryItemSpanLambda(17)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent as (Any?, Any?) -> Any?, 12).scoped())
    // The grid passes its own selectors to PlaylistItemLambda, distinct from the list's selectors.
    if (showLiked) scope.item(key = liked.id, content = PlaylistItemLambda(0, liked, navController).scoped())
    if (showDownloaded) scope.item(key = downloaded.id, content = PlaylistItemLambda(1, downloaded, navController).scoped())
    if (showTop) scope.item(key = top.id, content = PlaylistItemStateLambda(navController, topSize, top, 0).scoped())
    if (showCached) scope.item(key = cached.id, content = PlaylistItemLambda(6, cached, navController).scoped())
    if (showUploaded) scope.item(key = uploaded.id, content = PlaylistItemLambda(7, uploaded, navController).scoped())
    if (playlists.value.isEmpty()) {
        // The placeholder spans the full line so it is not squeezed into a single cell.
        scope.item(key = "empty", span = { LibraryItemSpanLambda(21)(this) as GridItemSpan }) { `ComposableSingletons$LibraryPlaylistsScreenKt`.playlistsEmptyGridItem(this) }
    }
    // The list is read once per builder pass. count, key and contentType all index this snapshot,
    // so they always agree on the same items.
    val items = playlists.value
    // This count-based overload passes an index; LibraryPlaylistsItemContent receives the list and
    // looks the playlist up itself.
    scope.items(
        count = items.size,
        key = { LibraryItemSpanLambda(16)(items[it]) },
        contentType = { LibraryItemSpanLambda(22)(items[it]) },
    ) { index -> LibraryPlaylistsItemContent(items, navController, menuState, coroutineScope)(this, index) }
    return Unit
}

// The sort row: the order (the dismissal of its menu closes it), the number of playlists, the
// layout.
@Composable
fun playlistsSortHeader(
    sortType: PlaylistSortType,
    sortDescending: Boolean,
    onSortTypeChange: (Any?) -> Any?,
    onSortDescendingChange: (Any?) -> Any?,
    viewType: MutableState<LibraryViewType>,
    playlists: State<List<Playlist>>,
): Any {
    // Each sort row remembers its own menu flag, and dismissing the menu is dispatched on that
    // flag.
    val menuExpanded = remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The two callbacks pass the chosen value on untyped. The caller casts it back to its own
        // type.
        SortHeader(
            sortType,
            sortDescending,
            { onSortTypeChange(it) },
            { onSortDescendingChange(it) },
            menuExpanded = menuExpanded,
            onDismissMenu = StateActionDispatcher(menuExpanded, 6) as () -> Unit,
        )
        Spacer(Modifier.weight(1f))
        // The count covers only the user's playlists, not the automatic ones. For example, 3 user
        // playlists shown beside all five automatic ones still reads 3.
        Text(
            pluralStringResource(R.plurals.n_playlist, playlists.value.size, playlists.value.size),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
        )
        // The layout button dispatches on the shared view type state and shows the icon that
        // matches it.
        IconButton(onClick = StateActionDispatcher(viewType, 5) as () -> Unit) { playlistsViewTypeIcon(viewType) }
    }
    return Unit
}

/**
 * Turns the stored lambda into a composable and invokes it inside the list item.
 */
@Composable
fun playlistsListFilterItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun playlistsListHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

/**
 * Grid counterpart: the content renders in a cell that its span stretches across the line.
 */
@Composable
fun playlistsGridFilterItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun playlistsGridHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

/**
 * All three spans take the full line in the grid.
 */
fun playlistsFilterSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun playlistsHeaderSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun playlistsEmptySpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

/**
 * A playlist's id is its key in both layouts.
 */
fun playlistListKey(playlist: Playlist): Any = playlist.id

/**
 * Every user playlist shares one content type, the same one the mixed screen gives playlists.
 */
fun playlistListContentType(playlist: Playlist): Any = CONTENT_TYPE_PLAYLIST

fun playlistGridKey(playlist: Playlist): Any = playlist.id

fun playlistGridContentType(playlist: Playlist): Any = CONTENT_TYPE_PLAYLIST
