/*
 * Shows the albums that the view model's allAlbums flow emits, in a LazyColumn or an adaptive
 * LazyVerticalGrid picked by a view type setting. The screen reads four settings and the playing
 * state. It wraps the chips and the sort row as two-argument content and hands it all to one of
 * two builders. Each builder adds the same items in the same order: chips, sort row, a placeholder
 * when the list is empty, then one row or cell per album, marked active when it is the playing
 * song's album. Small helpers give keys, content types and full-line grid spans.
 */
@file:Suppress("UNCHECKED_CAST")

package app.echo.music.ui.screens.library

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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import app.echo.music.ui.component.LibraryAlbumGridItem
import app.echo.music.ui.component.LibraryAlbumListItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import belbedex.echo.music.constants.AlbumFilter
import belbedex.echo.music.constants.AlbumFilterKey
import belbedex.echo.music.constants.AlbumSortDescendingKey
import belbedex.echo.music.constants.AlbumSortType
import belbedex.echo.music.constants.AlbumSortTypeKey
import belbedex.echo.music.constants.AlbumViewTypeKey
import belbedex.echo.music.constants.LibraryViewType
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.screens.library.`ComposableSingletons$LibraryAlbumsScreenKt`
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.viewmodels.LibraryAlbumsViewModel
import echo.music.R
import functions.NoArgFunction
import kotlinx.coroutines.CoroutineScope
import app.echo.music.ui.screens.ScreenMapper

// The library's albums, as a list or a grid, under their chips and sort row.
@Composable
fun LibraryAlbumsScreen(navController: NavController, onDeselect: NoArgFunction, viewModel: LibraryAlbumsViewModel) {
    // Read once here and passed to every album item, so all items share one MenuState.
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    // Each setting comes back as a MutableState under its own key; with nothing stored yet the
    // screen starts as a grid, filtered to the library, sorted by creation date, descending.
    val viewType = rememberEnumPreference(AlbumViewTypeKey, LibraryViewType.GRID)
    val filter = rememberEnumPreference(AlbumFilterKey, AlbumFilter.LIBRARY)
    val sortType = rememberEnumPreference(AlbumSortTypeKey, AlbumSortType.CREATE_DATE)
    val sortDescending = rememberPreference(AlbumSortDescendingKey, true)
    // collectAsState recomposes this screen on every emission; the State itself, not its value,
    // goes to the builders and the header so they read the newest list when they run.
    val albums = viewModel.allAlbums.collectAsState()
    // Both halves are State objects read inside each item; with no player connection they stay
    // null and false.
    val (mediaMetadata, isPlaying) = rememberPlayingState()

    // filterContent and headerContent are built in the untyped two-argument form; the lazy
    // builders turn them back into item content through LibraryItemsLazyLambda and scoped().
    val filterContent = LibrarySectionComposableLambda(onDeselect, filter, 0)
    // The header gets the sort values as plain values, so it is rebuilt when either changes, and
    // two setters that cast their untyped argument back; anything other than an AlbumSortType or a
    // Boolean would throw ClassCastException there.
    val headerContent = SortedLibrarySectionLambda(
        sortType.value,
        sortDescending.value,
        { sortType.value = it as AlbumSortType },
        { sortDescending.value = it as Boolean },
        viewType,
        albums,
        0,
    )
    // Only the chosen branch is composed, so toggling the view type from the sort row drops one
    // container with its default scroll state and starts the other afresh; both branches get the
    // same filter and header content.
    when (viewType.value) {
        LibraryViewType.LIST -> LazyColumn(Modifier.fillMaxSize()) {
            libraryAlbumsContent(filterContent, headerContent, albums, viewType, navController, menuState, mediaMetadata, isPlaying, this)
        }
        // rememberGridColumns sets the minimum cell width, GridThumbnailHeight plus 24.dp when the
        // grid size setting is BIG, and the grid fits as many columns as that width allows.
        LibraryViewType.GRID -> LazyVerticalGrid(columns = rememberGridColumns(), modifier = Modifier.fillMaxSize()) {
            libraryAlbumsGridContent(filterContent, headerContent, albums, viewType, navController, menuState, coroutineScope, mediaMetadata, isPlaying, this)
        }
    }
}

/**
 * Draws the screen with the three arguments only; changed and default are not read, and Unit comes
 * back typed as Any.
 */
@Composable
fun libraryAlbumsScreenRestart(navController: NavController, onDeselect: NoArgFunction, viewModel: LibraryAlbumsViewModel, changed: Int, default: Int): Any {
    LibraryAlbumsScreen(navController, onDeselect, viewModel)
    return Unit
}

/**
 * Passes everything to libraryAlbumsScreenRestart, so skipping and restarting end in the same full
 * draw of the screen.
 */
@Composable
fun libraryAlbumsScreenSkipRestart(navController: NavController, onDeselect: NoArgFunction, viewModel: LibraryAlbumsViewModel, changed: Int, default: Int): Any =
    libraryAlbumsScreenRestart(navController, onDeselect, viewModel, changed, default)

/**
 * Adds the list's items in a fixed order: chips, sort row, an empty placeholder only when there
 * are no albums, then the albums. With 3 albums that is 5 items; with none, 3 (filter, header,
 * empty).
 */
fun libraryAlbumsContent(
    filterContent: (Any?, Any?) -> Any?,
    headerContent: (Any?, Any?) -> Any?,
    albums: State<List<Album>>,
    viewType: MutableState<LibraryViewType>,
    navController: NavController,
    menuState: MenuState,
    mediaMetadata: State<MediaMetadata?>,
    isPlaying: State<Boolean>,
    scope: LazyListScope,
): Any {
    // Both top rows use CONTENT_TYPE_HEADER, so Compose can reuse their slots for each other but
    // never for an album row, whose type differs.
    scope.item(key = "filter", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent, 1).scoped())
    scope.item(key = "header", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent, 0).scoped())
    // The string keys "filter", "header" and "empty" must stay distinct from every album key,
    // since a lazy layout throws on duplicate keys.
    if (albums.value.isEmpty()) {
        scope.item(key = "empty") { `ComposableSingletons$LibraryAlbumsScreenKt`.albumsEmptyItem(this) }
    }
    // Modifier.animateItem animates keyed items when they move, as after a sort change; isPlaying
    // is passed unchanged to every row, while isActive is true only for the row whose id equals
    // the playing song's album id.
    scope.items(albums.value, key = ScreenMapper(26) as (Album) -> Any, contentType = ScreenMapper(27) as (Album) -> Any) { album ->
        LibraryAlbumListItem(
            navController,
            menuState,
            album,
            Modifier.animateItem(),
            isActive = album.id == mediaMetadata.value?.album?.id,
            isPlaying = isPlaying.value,
        )
    }
    return Unit
}

/**
 * Grid twin of libraryAlbumsContent with the same items in the same order, but the two top rows
 * and the placeholder take a span lambda, while each album keeps the default one cell.
 */
fun libraryAlbumsGridContent(
    filterContent: (Any?, Any?) -> Any?,
    headerContent: (Any?, Any?) -> Any?,
    albums: State<List<Album>>,
    viewType: MutableState<LibraryViewType>,
    navController: NavController,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<MediaMetadata?>,
    isPlaying: State<Boolean>,
    scope: LazyGridScope,
): Any {
    // The span lambda runs in LazyGridItemSpanScope, where maxLineSpan is the current column
    // count; its result is cast to GridItemSpan and would throw for any other type.
    scope.item(key = "filter", span = { LibraryItemSpanLambda(1)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent, 3).scoped())
    scope.item(key = "header", span = { LibraryItemSpanLambda(0)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent, 2).scoped())
    if (albums.value.isEmpty()) {
        // The empty placeholder gets its own span lambda and no content type.
        scope.item(key = "empty", span = { ScreenMapper(25)(this) as GridItemSpan }) { `ComposableSingletons$LibraryAlbumsScreenKt`.albumsEmptyGridItem(this) }
    }
    // Each album cell compares its id with the playing song's album id, as in the list, and shares
    // one isPlaying value with all other cells.
    scope.items(albums.value, key = ScreenMapper(28) as (Album) -> Any, contentType = ScreenMapper(29) as (Album) -> Any) { album ->
        LibraryAlbumGridItem(
            navController,
            menuState,
            album,
            Modifier.animateItem(),
            isActive = album.id == mediaMetadata.value?.album?.id,
            isPlaying = isPlaying.value,
        )
    }
    return Unit
}

// The albums' chips: theirs, chosen (a click goes back to the whole library), then the filters.
@Composable
fun albumsFilterContent(onDeselect: NoArgFunction, filter: MutableState<AlbumFilter>): Any {
    // The title and close icon come from this file's singleton holder; LibraryListChips puts them
    // on a selected FilterChip that calls onDeselect, then lays the filter chips after it in the
    // same row.
    LibraryListChips(
        onDeselect = onDeselect,
        title = { `ComposableSingletons$LibraryAlbumsScreenKt`.albumsTitle() },
        closeIcon = { `ComposableSingletons$LibraryAlbumsScreenKt`.albumsCloseIcon() },
    ) {
        // Three filters, with labels read from string resources on each composition; currentValue
        // is the filter state's value, so the chip that looks chosen follows the state, and a pick
        // goes through LibraryFilterChangeLambda with that same state.
        ChipsRow(
            chips = listOf(
                AlbumFilter.LIBRARY to stringResource(R.string.filter_library),
                AlbumFilter.LIKED to stringResource(R.string.filter_liked),
                AlbumFilter.DOWNLOADED to stringResource(R.string.filter_downloaded),
            ),
            currentValue = filter.value,
            onValueUpdate = { LibraryFilterChangeLambda(filter, 0)(it) },
        )
    }
    return Unit
}

// The sort row: the order, the number of albums, the layout.
@Composable
fun albumsSortHeader(
    sortType: AlbumSortType,
    sortDescending: Boolean,
    onSortTypeChange: (Any?) -> Any?,
    onSortDescendingChange: (Any?) -> Any?,
    viewType: MutableState<LibraryViewType>,
    albums: State<List<Album>>,
): Any {
    // The sort controls sit at the start; the weighted Spacer takes all free width, pushing the
    // count and the layout button to the end, 4.dp in from the edge.
    Row(Modifier.fillMaxWidth().padding(end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        SortHeader(sortType, sortDescending, { onSortTypeChange(it) }, { onSortDescendingChange(it) })
        Spacer(Modifier.weight(1f))
        // The count picks the plural form and is also its format argument: in English 1 album uses
        // the one form, 12 the other form with 12 filled in.
        Text(
            pluralStringResource(R.plurals.n_album, albums.value.size, albums.value.size),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
        )
        // StateActionDispatcher is cast to () -> Unit and would throw at this cast if it were
        // another type; the icon inside reads viewType, so it follows each switch.
        IconButton(onClick = StateActionDispatcher(viewType, 0) as () -> Unit) { albumsViewTypeIcon(viewType) }
    }
    return Unit
}

/**
 * Shared icon for the current layout, fed this screen's view type state.
 */
@Composable
fun albumsViewTypeIcon(viewType: MutableState<LibraryViewType>): Any = viewTypeIcon(viewType)

/**
 * Delegates to the shared toggleViewType with this screen's state.
 */
fun toggleAlbumsViewType(viewType: MutableState<LibraryViewType>): Any = toggleViewType(viewType)

/**
 * Writing the state recomposes whatever reads filter.value, such as the chip row's currentValue.
 */
fun onAlbumFilterSelected(filter: MutableState<AlbumFilter>, value: AlbumFilter): Any {
    filter.value = value
    return Unit
}

/**
 * Runs the two-argument content through composable() and ignores the item scope; the other three
 * wrappers do the same, so chips and sort row look alike in list and grid.
 */
@Composable
fun albumsListFilterItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun albumsListHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun albumsGridFilterItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun albumsGridHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

/**
 * The three spans are the whole line: with 4 columns, maxLineSpan is 4 and the item gets
 * GridItemSpan(4).
 */
fun albumsFilterSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun albumsHeaderSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun fullLineSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

/**
 * Albums are keyed by id in both layouts; two albums with one id in the same list would make the
 * lazy layout throw.
 */
fun albumListKey(album: Album): Any = album.id

/**
 * Every album shares CONTENT_TYPE_ALBUM, so any album slot can be reused for another.
 */
fun albumListContentType(album: Album): Any = CONTENT_TYPE_ALBUM

fun albumGridKey(album: Album): Any = album.id

fun albumGridContentType(album: Album): Any = CONTENT_TYPE_ALBUM

/**
 * Content types are distinct ints, so headers, songs, albums, artists and playlists never share a
 * reuse pool; making one equal another would let unlike items swap slots.
 */
const val CONTENT_TYPE_HEADER = 0
const val CONTENT_TYPE_SONG = 1
const val CONTENT_TYPE_ALBUM = 2
const val CONTENT_TYPE_ARTIST = 3
const val CONTENT_TYPE_PLAYLIST = 4
