/*
 * Builds the screen that shows the whole library at once. It reads the layout, sort and visibility
 * preferences, collects the view model's items and the playing state, builds the automatic
 * playlists, and hands all of it to one content builder that fills either a LazyColumn or a
 * LazyVerticalGrid. mixScreenListContent and mixScreenGridContent emit the same sequence: chips,
 * sort row, a foldable automatic-playlists section, an empty placeholder when there are no items,
 * then each album, artist or playlist. The two builders differ only in spans and in the row or
 * cell components they use. The fold flag is one saveable MutableState, passed by reference
 * through a Ref.ObjectRef, so the section head and both builders read and flip the same value.
 */
@file:Suppress("UNCHECKED_CAST")

package app.echo.music.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.EmptyPlaceholder
import app.echo.music.ui.component.LibraryAlbumGridItem
import app.echo.music.ui.component.LibraryAlbumListItem
import app.echo.music.ui.component.LibraryArtistGridItem
import app.echo.music.ui.component.LibraryArtistListItem
import app.echo.music.ui.component.LibraryPlaylistGridItem
import app.echo.music.ui.component.LibraryPlaylistListItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.PlaylistGridItem
import belbedex.echo.music.constants.LibraryViewType
import belbedex.echo.music.constants.MixSortDescendingKey
import belbedex.echo.music.constants.MixSortType
import belbedex.echo.music.constants.MixSortTypeKey
import belbedex.echo.music.constants.MixViewTypeKey
import belbedex.echo.music.constants.ShowCachedPlaylistKey
import belbedex.echo.music.constants.ShowDownloadedPlaylistKey
import belbedex.echo.music.constants.ShowLikedPlaylistKey
import belbedex.echo.music.constants.ShowTopPlaylistKey
import belbedex.echo.music.constants.ShowUploadedPlaylistKey
import belbedex.echo.music.constants.TopSize
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.LocalItem
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.viewmodels.LibraryMixViewModel
import echo.music.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// The whole library at once: the library's chips, a sort row, the automatic playlists (a section
// that folds), then its albums, artists and playlists mixed, as a list or a grid.
@Composable
fun LibraryMixScreen(navController: NavController, filterContent: (Any?, Any?) -> Any?, viewModel: LibraryMixViewModel) {
    // The menu state comes from a composition local, so item menus open through the MenuState the
    // surrounding screen provides. Haptics also come from a composition local.
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    // Layout, sort type and direction are persisted preferences. They default to a grid sorted by
    // creation date, descending.
    val viewType = rememberEnumPreference(MixViewTypeKey, LibraryViewType.GRID)
    val sortType = rememberEnumPreference(MixSortTypeKey, MixSortType.CREATE_DATE)
    val sortDescending = rememberPreference(MixSortDescendingKey, true)
    // Every visibility flag defaults to true, so with untouched settings all five automatic
    // playlists are shown.
    val showLiked by rememberPreference(ShowLikedPlaylistKey, true)
    val showDownloaded by rememberPreference(ShowDownloadedPlaylistKey, true)
    val showTop by rememberPreference(ShowTopPlaylistKey, true)
    val showCached by rememberPreference(ShowCachedPlaylistKey, true)
    val showUploaded by rememberPreference(ShowUploadedPlaylistKey, true)
    // The top size is kept as a String state. rememberAutoPlaylists parses it for the title, and
    // the most-played page receives the raw string.
    val topSize = rememberPreference(TopSize, "50")
    // collectAsState keeps items as a State, so the builders read the latest list the view model
    // emitted each time they run.
    val items = viewModel.allItems.collectAsState()
    // Only the metadata half of the playing state is taken; it marks the album that is currently
    // playing.
    val (mediaMetadata, _) = rememberPlayingState()
    val auto = rememberAutoPlaylists(topSize.value)
    // rememberSaveable keeps the fold across configuration changes. The section starts unfolded.
    val autoExpanded = rememberSaveable { mutableStateOf(true) }
    // The ObjectRef holder is keyed on autoExpanded and unwrapped with an unchecked cast to
    // MutableState<Boolean> in both builders. Changing the type stored here breaks those casts.
    val expanded = remember(autoExpanded) { Ref.ObjectRef<MutableState<Boolean>>().apply { element = autoExpanded } }

    // The header row is handed to the builder and composed inside the "header" item. It therefore
    // reads sortType, sortDescending and items at that point.
    val headerContent = compiled {
        Row(Modifier.fillMaxWidth().padding(end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The two callbacks write the chosen order and direction straight back into the
            // preference states.
            SortHeader(sortType.value, sortDescending.value, { sortType.value = it }, { sortDescending.value = it })
            Spacer(Modifier.weight(1f))
            // The count comes from the current item list. For example, 1 item picks the singular
            // form and 12 picks the plural form with 12 filled in.
            Text(
                pluralStringResource(R.plurals.n_item, items.value.size, items.value.size),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.secondary,
            )
            // The click is routed through StateActionDispatcher with the view type state. The cast
            // to () -> Unit is unchecked, so that dispatcher has to be a no-argument function.
            IconButton(onClick = StateActionDispatcher(viewType, 2) as () -> Unit) { mixViewTypeIcon(viewType) }
        }
    }
    // The last argument is 0 for a list and 1 for a grid. It must match the branch below, because
    // the builder is cast to the receiver type of that branch's lazy scope.
    val content = MixScreenContentBuilder(
        expanded, filterContent, navController, showLiked, showDownloaded, showTop, showCached, showUploaded, topSize, headerContent,
        auto.liked, auto.downloaded, auto.top, auto.cached, auto.uploaded, haptic, menuState, coroutineScope, items, mediaMetadata,
        if (viewType.value == LibraryViewType.LIST) 0 else 1,
    )
    // Every view type other than LIST falls through to the grid.
    if (viewType.value == LibraryViewType.LIST) {
        LazyColumn(Modifier.fillMaxSize(), content = content as LazyListScope.() -> Unit)
    } else {
        // rememberGridColumns sets the column count. Filter, header, section head and placeholder
        // still take a full line through their span lambdas.
        LazyVerticalGrid(columns = rememberGridColumns(), modifier = Modifier.fillMaxSize(), content = content as LazyGridScope.() -> Unit)
    }
}

/**
 * Calls LibraryMixScreen with the same three arguments and returns Unit. The changed and default
 * values do not reach it.
 */
@Composable
fun libraryMixScreenRestart(navController: NavController, filterContent: (Any?, Any?) -> Any?, viewModel: LibraryMixViewModel, changed: Int, default: Int): Any {
    LibraryMixScreen(navController, filterContent, viewModel)
    return Unit
}

/**
 * Forwards every argument to libraryMixScreenRestart unchanged.
 */
@Composable
fun libraryMixScreenSkipRestart(navController: NavController, filterContent: (Any?, Any?) -> Any?, viewModel: LibraryMixViewModel, changed: Int, default: Int): Any =
    libraryMixScreenRestart(navController, filterContent, viewModel, changed, default)

/**
 * Lazy-list keys must be unique. Library item ids share one key space with the literal keys
 * "filter", "header", "auto" and "empty", and with the automatic playlist ids "liked",
 * "downloaded", "top", "cached" and "uploaded" set in rememberAutoPlaylists.
 */
fun mixScreenListContent(
    autoExpanded: Ref.ObjectRef<*>,
    filterContent: Function2<*, *, *>,
    navController: NavController,
    showLiked: Boolean,
    showDownloaded: Boolean,
    showTop: Boolean,
    showCached: Boolean,
    showUploaded: Boolean,
    topSize: State<*>,
    headerContent: Function2<*, *, *>,
    liked: Playlist,
    downloaded: Playlist,
    top: Playlist,
    cached: Playlist,
    uploaded: Playlist,
    haptic: HapticFeedback,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    items: State<*>,
    mediaMetadata: State<*>,
    scope: LazyListScope,
): Any {
    // This cast restores the saveable fold state that LibraryMixScreen wrapped in the ObjectRef.
    val expanded = autoExpanded.element as MutableState<Boolean>
    // The pairs come in the order liked, downloaded, top, cached, uploaded, and hidden ones are
    // skipped. For example, with showTop false the result is (liked,0), (downloaded,1),
    // (cached,2), (uploaded,3).
    val shown = autoPlaylistsShown(showLiked, showDownloaded, showTop, showCached, showUploaded, liked, downloaded, top, cached, uploaded)
    val localItems = items.value as List<LocalItem>
    // scoped() adapts the stored two-argument composable lambda into the item content that the
    // lazy scope expects.
    scope.item(key = "filter", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent as (Any?, Any?) -> Any?, 9).scoped())
    scope.item(key = "header", contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent as (Any?, Any?) -> Any?, 8).scoped())
    // The section head receives shown.size, so its count covers only the visible automatic
    // playlists. With two flags off it reads 3.
    scope.item(key = "auto", contentType = CONTENT_TYPE_HEADER) { AutoPlaylistsSection(expanded, shown.size) }
    // Reading expanded.value here means a fold emits no automatic-playlist items at all; they are
    // not just hidden.
    if (expanded.value) {
        shown.forEach { (playlist, index) ->
            scope.item(key = playlist.id) {
                // The top playlist is found by identity with the top Playlist passed in, and its
                // click reads the topSize state. The others pass their index from
                // autoPlaylistsShown, starting at 0 for liked.
                autoPlaylistRow(playlist, if (playlist === top) LibraryMixStateLambda(navController, topSize as State<*>, 0) else LibraryActionLambda(navController, index), this)
            }
        }
    }
    // The placeholder comes after the section, so an empty library still shows the automatic
    // playlists above it.
    if (localItems.isEmpty()) {
        scope.item(key = "empty") { EmptyPlaceholder(R.drawable.library_music, stringResource(R.string.library_empty), Modifier.animateItem()) }
    }
    // Key and content type go through LibraryItemSpanLambda selectors. Items with an equal content
    // type can reuse each other's compositions.
    scope.items(localItems, key = { LibraryItemSpanLambda(9)(it) }, contentType = { LibraryItemSpanLambda(10)(it) }) { item ->
        val modifier = Modifier.animateItem()
        // An album row is active when its id equals the playing track's album id. Missing metadata
        // or a missing album never matches.
        when (item) {
            is Album -> LibraryAlbumListItem(navController, menuState, item, modifier, isActive = item.id == (mediaMetadata.value as MediaMetadata?)?.album?.id)
            is Artist -> LibraryArtistListItem(navController, menuState, coroutineScope, item, modifier)
            is Playlist -> LibraryPlaylistListItem(navController, menuState, coroutineScope, item, modifier)
            else -> Unit
        }
    }
    return Unit
}

/**
 * Mirrors mixScreenListContent for the grid. Filter, header, section head and placeholder take a
 * full line through their span lambdas, while automatic playlists and library items take one cell
 * each.
 */
fun mixScreenGridContent(
    autoExpanded: Ref.ObjectRef<*>,
    filterContent: Function2<*, *, *>,
    navController: NavController,
    showLiked: Boolean,
    showDownloaded: Boolean,
    showTop: Boolean,
    showCached: Boolean,
    showUploaded: Boolean,
    topSize: State<*>,
    headerContent: Function2<*, *, *>,
    liked: Playlist,
    downloaded: Playlist,
    top: Playlist,
    cached: Playlist,
    uploaded: Playlist,
    haptic: HapticFeedback,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    items: State<*>,
    mediaMetadata: State<*>,
    scope: LazyGridScope,
): Any {
    // This cast unwraps the same shared fold state the list builder uses.
    val expanded = autoExpanded.element as MutableState<Boolean>
    val shown = autoPlaylistsShown(showLiked, showDownloaded, showTop, showCached, showUploaded, liked, downloaded, top, cached, uploaded)
    val localItems = items.value as List<LocalItem>
    scope.item(key = "filter", span = { LibraryItemSpanLambda(13)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(filterContent as (Any?, Any?) -> Any?, 11).scoped())
    scope.item(key = "header", span = { LibraryItemSpanLambda(12)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER, content = LibraryItemsLazyLambda(headerContent as (Any?, Any?) -> Any?, 10).scoped())
    // The section head spans the whole line, so the fold control sits above the cells rather than
    // in one of them.
    scope.item(key = "auto", span = { LibraryItemSpanLambda(12)(this) as GridItemSpan }, contentType = CONTENT_TYPE_HEADER) { AutoPlaylistsSection(expanded, shown.size) }
    // Folding the section removes the automatic-playlist cells from the grid, so the library items
    // move up.
    if (expanded.value) {
        shown.forEach { (playlist, index) ->
            scope.item(key = playlist.id) {
                // In the grid the action index is the shown index plus 4. For example, cached has
                // index 2 and gets 6; top is again detected by identity and uses the state lambda
                // with 1.
                autoPlaylistCell(playlist, if (playlist === top) LibraryMixStateLambda(navController, topSize as State<*>, 1) else LibraryActionLambda(navController, index + 4), this)
            }
        }
    }
    if (localItems.isEmpty()) {
        // The placeholder spans the full line so it is centred across all columns.
        scope.item(key = "empty", span = { LibraryItemSpanLambda(14)(this) as GridItemSpan }) {
            EmptyPlaceholder(R.drawable.library_music, stringResource(R.string.library_empty), Modifier.animateItem())
        }
    }
    // Key and content type use their own selectors but end in the same id and kind as the list.
    scope.items(localItems, key = { LibraryItemSpanLambda(11)(it) }, contentType = { LibraryItemSpanLambda(15)(it) }) { item ->
        val modifier = Modifier.animateItem()
        when (item) {
            is Album -> LibraryAlbumGridItem(navController, menuState, item, modifier, isActive = item.id == (mediaMetadata.value as MediaMetadata?)?.album?.id)
            is Artist -> LibraryArtistGridItem(navController, menuState, coroutineScope, item, modifier)
            is Playlist -> LibraryPlaylistGridItem(navController, menuState, coroutineScope, item, modifier)
            else -> Unit
        }
    }
    return Unit
}

// The automatic playlists the settings show, each with the index of its list action (liked 0,
// downloaded 1, cached 2, uploaded 3; the most played songs' page takes the state of its size).
private fun autoPlaylistsShown(
    showLiked: Boolean, showDownloaded: Boolean, showTop: Boolean, showCached: Boolean, showUploaded: Boolean,
    liked: Playlist, downloaded: Playlist, top: Playlist, cached: Playlist, uploaded: Playlist,
): List<Pair<Playlist, Int>> = listOfNotNull(
    (liked to 0).takeIf { showLiked },
    (downloaded to 1).takeIf { showDownloaded },
    (top to -1).takeIf { showTop },
    (cached to 2).takeIf { showCached },
    (uploaded to 3).takeIf { showUploaded },
)

// The head of the automatic playlists' section; a click folds or unfolds it.
@Composable
private fun AutoPlaylistsSection(expanded: MutableState<Boolean>, itemCount: Int) {
    // The whole column is clickable and flips the shared flag. The builders then emit or drop the
    // automatic playlists on the next pass.
    Column(
        Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value },
        content = LibraryMixColumnLambda(itemCount, stringResource(R.string.auto_playlists), expanded.value).scoped(),
    )
}

/**
 * The title takes the remaining width by weight, with the count and arrow after it at their own
 * sizes. The arrow is turned 180 degrees while the section is unfolded.
 */
@Composable
fun mixSectionColumnContent(expanded: Boolean, itemCount: Int, title: String, scope: ColumnScope): Any {
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        Text(itemCount.toString(), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.secondary)
        // The arrow has no content description; the action belongs to the clickable column around
        // it.
        Icon(painterResource(R.drawable.expand_more), contentDescription = null, modifier = Modifier.rotate(if (expanded) 180f else 0f))
    }
    return Unit
}

// The automatic playlists in one row that scrolls sideways (v in a list, a in a grid).
@Composable
fun v(
    navController: NavController, showLiked: Boolean, showDownloaded: Boolean, showTop: Boolean, showCached: Boolean, showUploaded: Boolean,
    topSize: State<String>, scope: LazyItemScope,
): Any = autoPlaylistsRow(navController, showLiked, showDownloaded, showTop, showCached, showUploaded, topSize, 0)

/**
 * Grid counterpart of v: it passes 4 as the first action, so grid clicks use the offset indices.
 */
@Composable
fun a(
    navController: NavController, showLiked: Boolean, showDownloaded: Boolean, showTop: Boolean, showCached: Boolean, showUploaded: Boolean,
    topSize: State<String>, scope: LazyGridItemScope,
): Any = autoPlaylistsRow(navController, showLiked, showDownloaded, showTop, showCached, showUploaded, topSize, 4)

/**
 * Calls rememberAutoPlaylists again, so this row starts its own database collection rather than
 * reusing the screen's. Items are keyed by playlist id. The top playlist is the only pair with a
 * negative index and takes the state-reading click, with 0 for a list caller and 1 for a grid
 * caller. The rest use their index plus firstAction; for example, downloaded in a grid gives 1 + 4
 * = 5.
 */
@Composable
private fun autoPlaylistsRow(
    navController: NavController, showLiked: Boolean, showDownloaded: Boolean, showTop: Boolean, showCached: Boolean, showUploaded: Boolean,
    topSize: State<String>, firstAction: Int,
): Any {
    val auto = rememberAutoPlaylists(topSize.value)
    val shown = autoPlaylistsShown(showLiked, showDownloaded, showTop, showCached, showUploaded, auto.liked, auto.downloaded, auto.top, auto.cached, auto.uploaded)
    LazyRow(contentPadding = PaddingValues(horizontal = 4.dp)) {
        items(shown, key = { it.first.id }) { (playlist, index) ->
            val onClick = if (index < 0) LibraryMixStateLambda(navController, topSize, if (firstAction == 0) 0 else 1) else LibraryActionLambda(navController, index + firstAction)
            // The click is attached as a modifier, so the item itself carries no click handler.
            PlaylistGridItem(playlist, Modifier.clickable { onClick() }, autoPlaylist = true)
        }
    }
    return Unit
}

// The automatic playlists' pages, from the list (0 to 3) and the grid (4 to 7); the pages of what
// was played, from the library's menu (8 and 9, 10 and 11).
fun mixScreenFirstAction(navController: NavController): Any = playlistsScreenFirstAction(navController)
/**
 * Each of the first eight forwards to the playlists screen's action in the same position, so both
 * screens open the same pages.
 */
fun mixScreenSecondAction(navController: NavController): Any = playlistsScreenSecondAction(navController)
fun mixScreenThirdAction(navController: NavController): Any = playlistsScreenThirdAction(navController)
fun mixScreenFourthAction(navController: NavController): Any = playlistsScreenFourthAction(navController)
fun mixScreenFifthAction(navController: NavController): Any = playlistsScreenFifthAction(navController)
fun mixScreenSixthAction(navController: NavController): Any = playlistsScreenSixthAction(navController)
fun mixScreenSeventhAction(navController: NavController): Any = playlistsScreenSeventhAction(navController)
fun mixScreenEighthAction(navController: NavController): Any = playlistsScreenEighthAction(navController)
/**
 * The ninth and eleventh open HistoryRoute, and the tenth and twelfth open StatsRoute, all with no
 * argument.
 */
fun mixScreenNinthAction(navController: NavController): Any = navController.openRoute(HistoryRoute)
fun mixScreenTenthAction(navController: NavController): Any = navController.openRoute(StatsRoute)
fun mixScreenEleventhAction(navController: NavController): Any = navController.openRoute(HistoryRoute)
fun mixScreenTwelfthAction(navController: NavController): Any = navController.openRoute(StatsRoute)

// The most played songs' page, from the list and from the grid.
fun B(navController: NavController, topSize: State<String>): Any = G(navController, topSize)
/**
 * B and K both end in TopPlaylistRoute, filled with the top size's current string.
 */
fun K(navController: NavController, topSize: State<String>): Any = m(navController, topSize)

/**
 * Layout switching and its icon are shared with the other library screens through toggleViewType
 * and viewTypeIcon.
 */
fun toggleMixViewType(viewType: MutableState<LibraryViewType>): Any = toggleViewType(viewType)

@Composable
fun mixViewTypeIcon(viewType: MutableState<LibraryViewType>): Any = viewTypeIcon(viewType)

/**
 * Turns the stored two-argument lambda into a composable and invokes it, so the chips render
 * inside the list item.
 */
@Composable
fun mixListFilterItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun mixListHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyItemScope): Any {
    content.composable()()
    return Unit
}

/**
 * Grid counterpart: the chips render inside a grid item that the filter span stretches across the
 * line.
 */
@Composable
fun mixGridFilterItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

@Composable
fun mixGridHeaderItem(content: (Any?, Any?) -> Any?, scope: LazyGridItemScope): Any {
    content.composable()()
    return Unit
}

/**
 * All three spans take the full line, so filter, header and placeholder never share a row with a
 * cell.
 */
fun mixFilterSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun mixHeaderSpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

fun mixEmptySpan(scope: LazyGridItemSpanScope): Any = fullLine(scope)

/**
 * Keys are the entity id, which keeps an item's state and animation attached to it when the sort
 * changes.
 */
fun mixListKey(item: LocalItem): Any = item.id

fun mixGridKey(item: LocalItem): Any = item.id

/**
 * Each kind gets its own content type so compositions are reused only between like items. Any
 * other LocalItem counts as a song.
 */
fun mixListContentType(item: LocalItem): Any = when (item) {
    is Album -> CONTENT_TYPE_ALBUM
    is Artist -> CONTENT_TYPE_ARTIST
    is Playlist -> CONTENT_TYPE_PLAYLIST
    else -> CONTENT_TYPE_SONG
}

/**
 * The grid reuses the list mapping, so both layouts classify items the same way.
 */
fun mixGridContentType(item: LocalItem): Any = mixListContentType(item)
