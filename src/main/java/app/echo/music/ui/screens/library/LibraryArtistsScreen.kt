/*
 * Shows the artists that the view model's allArtists flow emits, in a LazyColumn or an adaptive
 * LazyVerticalGrid picked by a view type setting. The screen reads its four settings and wraps the
 * chips and sort row as two-argument content. It passes them, with the artists, to
 * LibraryListBuilderLambda, cast to the list or grid builder type. The builders take one snapshot
 * of the list and add chips, sort row, an empty placeholder when there are no artists, then
 * artists by index, their keys and types looked up in that snapshot. No playing state is read
 * here.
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
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import belbedex.echo.music.constants.ArtistFilter
import belbedex.echo.music.constants.ArtistFilterKey
import belbedex.echo.music.constants.ArtistSortDescendingKey
import belbedex.echo.music.constants.ArtistSortType
import belbedex.echo.music.constants.ArtistSortTypeKey
import belbedex.echo.music.constants.ArtistViewTypeKey
import belbedex.echo.music.constants.LibraryViewType
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.ui.screens.library.`ComposableSingletons$LibraryArtistsScreenKt`
import belbedex.echo.music.ui.screens.library.LibraryArtistGridItemContent
import belbedex.echo.music.ui.screens.library.LibraryArtistGridItemContentType
import belbedex.echo.music.ui.screens.library.LibraryArtistGridItemKey
import belbedex.echo.music.ui.screens.library.LibraryArtistListItemContent
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.viewmodels.LibraryArtistsViewModel
import echo.music.R
import functions.NoArgFunction
import kotlinx.coroutines.CoroutineScope

// The library's artists, as a list or a grid, under their chips and sort row.
@Composable
fun LibraryArtistsScreen(navController: NavController, onDeselect: NoArgFunction, viewModel: LibraryArtistsViewModel) {
    // Shared by every artist item through the list and grid item content.
    val menuState = LocalMenuState.current
    // The scope goes to both builders and on to each artist item's content.
    val coroutineScope = rememberCoroutineScope()
    // Settings under artist keys, separate from the albums'; defaults are grid, library, creation
    // date and descending.
    val viewType = rememberEnumPreference(ArtistViewTypeKey, LibraryViewType.GRID)
    val filter = rememberEnumPreference(ArtistFilterKey, ArtistFilter.LIBRARY)
    val sortType = rememberEnumPreference(ArtistSortTypeKey, ArtistSortType.CREATE_DATE)
    val sortDescending = rememberPreference(ArtistSortDescendingKey, true)
    // The State is passed down whole so the builders and the count read the newest list.
    val artists = viewModel.allArtists.collectAsState()

    // Chip row content for the header item, in the untyped two-argument form.
    val filterContent = LibrarySectionComposableLambda(onDeselect, filter, 1)
    // Sort values go in as plain values, so a change rebuilds the header; the setters cast back to
    // ArtistSortType and Boolean and throw on any other type.
    val headerContent = SortedLibrarySectionLambda(
        sortType.value,
        sortDescending.value,
        { sortType.value = it as ArtistSortType },
        { sortDescending.value = it as Boolean },
        viewType,
        artists,
        1,
    )
    // Only the chosen branch is composed; LibraryListBuilderLambda gets the same arguments in
    // both, and the cast to the scope's builder type must match or it throws.
    when (viewType.value) {
        LibraryViewType.LIST -> LazyColumn(
            Modifier.fillMaxSize(),
            content = LibraryListBuilderLambda(filterContent, headerContent, artists, navController, menuState, coroutineScope, 0) as LazyListScope.() -> Unit,
        )
        LibraryViewType.GRID -> LazyVerticalGrid(
            columns = rememberGridColumns(),
            modifier = Modifier.fillMaxSize(),
            content = LibraryListBuilderLambda(filterContent, headerContent, artists, navController, menuState, coroutineScope, 1) as LazyGridScope.() -> Unit,
        )
    }
}

/**
 * Takes artists.value once into items, so count, key, content type and content all index one list;
 * reading the State again could see a newer list whose size differs from count. With 2 artists,
 * indexes 0 and 1 follow filter and header.
 */
fun artistsListContent(
    filterContent: (Any?, Any?) -> Any?,
    headerContent: (Any?, Any?) -> Any?,
    artists: State<List<Artist>>,
    navController: NavController,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    scope: LazyListScope,
): Any {
    // Both top rows share CONTENT_TYPE_HEADER, and their string keys "filter" and "header" must
    // not equal any artist key.
    scope.item(key = "filter", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent, 7).scoped())
    scope.item(key = "header", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent, 4).scoped())
    val items = artists.value
    // The placeholder goes in only for an empty list; the count-based items below then add
    // nothing.
    if (items.isEmpty()) {
        scope.item(key = "empty") { `ComposableSingletons$LibraryArtistsScreenKt`.artistsEmptyItem(this) }
    }
    // Index-based items: the key and content type factories get a per-artist lambda and the
    // snapshot, and the key factory is cast to (Int) -> Any because the lazy layout calls it with
    // an index.
    scope.items(
        count = items.size,
        key = LibraryArtistGridItemKey({ LibraryItemSpanLambda(5)(it as Artist) }, items) as (Int) -> Any,
        contentType = LibraryArtistGridItemContentType({ LibraryItemSpanLambda(6)(it as Artist) }, items),
    ) { index -> LibraryArtistListItemContent(items, navController, menuState, coroutineScope)(this, index) }
    return Unit
}

/**
 * Grid twin of artistsListContent with the same snapshot and order; the two top rows and the
 * placeholder also take span lambdas, while each artist keeps the default one cell.
 */
fun artistsGridContent(
    filterContent: (Any?, Any?) -> Any?,
    headerContent: (Any?, Any?) -> Any?,
    artists: State<List<Artist>>,
    navController: NavController,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    scope: LazyGridScope,
): Any {
    // Span lambdas run in LazyGridItemSpanScope and their results are cast to GridItemSpan,
    // throwing on any other type.
    scope.item(key = "filter", span = { LibraryItemSpanLambda(3)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent, 6).scoped())
    scope.item(key = "header", span = { LibraryItemSpanLambda(2)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent, 5).scoped())
    val items = artists.value
    if (items.isEmpty()) {
        scope.item(key = "empty", span = { LibraryItemSpanLambda(4)(this) as GridItemSpan }) { `ComposableSingletons$LibraryArtistsScreenKt`.artistsEmptyGridItem(this) }
    }
    // The grid uses the same key and content type factories as the list, with other span lambda
    // instances; each cell's content comes from LibraryArtistGridItemContent for its index.
    scope.items(
        count = items.size,
        key = LibraryArtistGridItemKey({ LibraryItemSpanLambda(7)(it as Artist) }, items) as (Int) -> Any,
        contentType = LibraryArtistGridItemContentType({ LibraryItemSpanLambda(8)(it as Artist) }, items),
    ) { index -> LibraryArtistGridItemContent(items, navController, menuState, coroutineScope)(this, index) }
    return Unit
}

// The artists' chips: theirs, chosen (a click goes back to the whole library), then the filters.
@Composable
fun artistsFilterContent(onDeselect: NoArgFunction, filter: MutableState<ArtistFilter>): Any {
    // LibraryListChips shows the selected chip with this file's title and close icon, whose click
    // calls onDeselect, then these chips in the same row.
    LibraryListChips(
        onDeselect = onDeselect,
        title = { `ComposableSingletons$LibraryArtistsScreenKt`.artistsTitle() },
        closeIcon = { `ComposableSingletons$LibraryArtistsScreenKt`.artistsCloseIcon() },
    ) {
        // Two filters only, library and liked; the chosen chip follows filter.value, and a pick
        // goes through LibraryFilterChangeLambda with the same state.
        ChipsRow(
            chips = listOf(
                ArtistFilter.LIBRARY to stringResource(R.string.filter_library),
                ArtistFilter.LIKED to stringResource(R.string.filter_liked),
            ),
            currentValue = filter.value,
            onValueUpdate = { LibraryFilterChangeLambda(filter, 1)(it) },
        )
    }
    return Unit
}

// The sort row: the order, the number of artists, the layout.
@Composable
fun artistsSortHeader(
    sortType: ArtistSortType,
    sortDescending: Boolean,
    onSortTypeChange: (Any?) -> Any?,
    onSortDescendingChange: (Any?) -> Any?,
    viewType: MutableState<LibraryViewType>,
    artists: State<List<Artist>>,
): Any {
    // Sort controls at the start; the weighted Spacer pushes count and button to the end, with
    // 4.dp end padding.
    Row(Modifier.fillMaxWidth().padding(end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        SortHeader(sortType, sortDescending, { onSortTypeChange(it) }, { onSortDescendingChange(it) })
        Spacer(Modifier.weight(1f))
        // The artist count both selects the plural form and fills it: in English 1 takes the one
        // form, 7 the other form with 7 in it.
        Text(
            pluralStringResource(R.plurals.n_artist, artists.value.size, artists.value.size),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.secondary,
        )
        // The click handler is cast to () -> Unit; the icon reads viewType and so follows every
        // switch.
        IconButton(onClick = StateActionDispatcher(viewType, 1) as () -> Unit) { artistsViewTypeIcon(viewType) }
    }
    return Unit
}

/**
 * Same shared icon as the albums' screen, fed this screen's state.
 */
@Composable
fun artistsViewTypeIcon(viewType: MutableState<LibraryViewType>): Any = viewTypeIcon(viewType)

/**
 * Delegates to the shared toggleViewType with this screen's state.
 */
fun toggleArtistsViewType(viewType: MutableState<LibraryViewType>): Any = toggleViewType(viewType)

/**
 * Setting the state recomposes readers of filter.value, such as the chips' currentValue.
 */
fun onArtistFilterSelected(filter: MutableState<ArtistFilter>, value: ArtistFilter): Any {
    filter.value = value
    return Unit
}

/**
 * These four wrappers run the two-argument content through composable() and ignore their scope, so
 * list and grid show the same top rows.
 */
@Composable
fun artistsListFilterItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun artistsListHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun artistsGridFilterItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun artistsGridHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

/**
 * All three give a whole line: with 3 columns maxLineSpan is 3, so GridItemSpan(3).
 */
fun artistsFilterSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun artistsHeaderSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun artistsEmptySpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

/**
 * Artists are keyed by id in both layouts; one id twice in the list makes the lazy layout throw.
 */
fun artistListKey(artist: Artist): Any = artist.id

/**
 * Every artist shares CONTENT_TYPE_ARTIST, so artist slots are reused for one another but not for
 * headers.
 */
fun artistListContentType(artist: Artist): Any = CONTENT_TYPE_ARTIST

fun artistGridKey(artist: Artist): Any = artist.id

fun artistGridContentType(artist: Artist): Any = CONTENT_TYPE_ARTIST
