/*
 * Builds the explore screen as one vertically scrolling Column with three stacked parts: new
 * albums and singles from ExploreViewModel, the first charts section from ChartsViewModel, and
 * moods and genres. Each part collects its own flow, so the parts fill in independently. The first
 * two show placeholders while empty, and the moods part draws nothing until its data arrives. Song
 * sections reuse the charts screen's cell builders, so taps behave the same on both screens.
 */
@file:JvmName("ExploreScreenKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.echo.music.ui.screens

import androidx.compose.animation.core.b_2
import belbedex.echo.music.ui.screens.playlist.unit
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.GridThumbnailHeight
import app.echo.music.ui.component.ListItemHeight
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.NavigationTitle
import app.echo.music.ui.component.YouTubeGridItem
import app.echo.music.ui.component.YouTubeListItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.ChartsViewModel
import belbedex.echo.music.viewmodels.ExploreViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.serializers.AlbumItem
import innertube.serializers.SongItem
import kotlinx.coroutines.CoroutineScope
import section.SectionData

// The explore screen: the service's new albums and singles, its charts' first section and its
// moods and genres, each leading to its own screen.

/** The share of the row's width a column of chart songs takes, so that the next one peeks in. */
internal const val ExploreColumnWidthFactor = 0.9f

@Composable
fun ExploreScreen(
    navController: NavController,
    exploreViewModel: ExploreViewModel = hiltViewModel(),
    chartsViewModel: ChartsViewModel = hiltViewModel(),
) {
    // The Column gives its children unbounded height while it scrolls, so every lazy grid inside
    // must set a fixed height, as each one does.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Three calls with the same arguments, differing only in the last number. Their order sets
        // the order of the parts on screen.
        ExploreContent(navController, exploreViewModel, chartsViewModel, 0, 0, 0).composable()()
        ExploreContent(navController, exploreViewModel, chartsViewModel, 0, 0, 1).composable()()
        ExploreContent(navController, exploreViewModel, chartsViewModel, 0, 0, 2).composable()()
    }
}

// New albums and singles, in a row.
@Composable
fun exploreSectionRestart(
    navController: NavController,
    exploreViewModel: ExploreViewModel,
    chartsViewModel: ChartsViewModel,
    changed: Int,
    default: Int,
): Any {
    // Delegation reads the state where it is used, so this part recomposes when the explore page
    // changes.
    val explorePage by exploreViewModel.explorePage.collectAsState()
    NavigationTitle(stringResource(R.string.new_release_albums), onClick = { ScreenSupplier2(navController, 2).invoke() })
    // A null page and a null album list both mean the albums have not loaded yet.
    val albums = explorePage?.newReleaseAlbums
    if (albums == null) {
        ShimmerHost(content = ComposableSingletonDispatcher(17).scoped())
    } else {
        // A single fixed row makes a horizontally scrolling strip of album cells,
        // GridThumbnailHeight plus 96dp tall.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            modifier = Modifier.fillMaxWidth().height(GridThumbnailHeight + 96.dp),
        ) { LazyGridListContent(albums, navController, 0).invoke(this) }
    }
    return Unit
}

// The charts' first section: its songs in columns that snap, or its items in a row.
@Composable
fun chartsSectionRestart(
    navController: NavController,
    exploreViewModel: ExploreViewModel,
    chartsViewModel: ChartsViewModel,
    changed: Int,
    default: Int,
): Any {
    // Only the charts' first section appears here. The title opens the full charts screen.
    val chartsPage by chartsViewModel.chartsPage.collectAsState()
    val section = chartsPage?.sections?.firstOrNull()
    val playerConnection = LocalPlayerConnection.current
    val (mediaMetadata, isPlaying) = playerStates(playerConnection)
    // The title navigates by route name straight to "charts".
    NavigationTitle(stringResource(R.string.charts), onClick = { navController.navigate("charts") })
    // Returns right after the placeholder, so the real box below is skipped while the charts load.
    if (section == null) {
        BoxWithConstraints(Modifier.fillMaxWidth(), content = ComposableSingletonDispatcher(16).scoped())
        return Unit
    }
    // Same ChartsItemContent as the charts screen's song sections, built with a different last
    // argument.
    BoxWithConstraints(
        Modifier.fillMaxWidth(),
        content = ChartsItemContent(
            section, mediaMetadata, isPlaying, LocalHapticFeedback.current, LocalMenuState.current, navController, playerConnection, 1,
        ).scoped(),
    )
    return Unit
}

// Moods and genres, buttons in a grid four high.
@Composable
fun moodSectionRestart(
    navController: NavController,
    exploreViewModel: ExploreViewModel,
    chartsViewModel: ChartsViewModel,
    changed: Int,
    default: Int,
): Any {
    val explorePage by exploreViewModel.explorePage.collectAsState()
    // Until moods arrive this part returns before drawing its title, so it takes no space.
    val moods = explorePage?.moodAndGenres ?: return Unit
    NavigationTitle(stringResource(R.string.mood_and_genres), onClick = { ScreenSupplier2(navController, 3).invoke() })
    // Height is four buttons plus 12dp each, matching the 6dp padding on both sides of every
    // button. With a 64dp button it would be (64 + 12) × 4 = 304dp, and the 6dp horizontal padding
    // lines the outer buttons up with the cells' own padding.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(4),
        modifier = Modifier.fillMaxWidth().height((MoodAndGenresButtonHeight + 12.dp) * 4).padding(horizontal = 6.dp),
    ) {
        items(moods) { mood ->
            MoodAndGenresButton(mood.title, mood.stripeColor, Modifier.padding(6.dp), onClick = b_2(navController, mood, 16).unit())
        }
    }
    return Unit
}

fun explorePrimaryAction(navController: NavController): Any {
    // Route of the new releases screen.
    navController.navigate("new_release")
    return Unit
}

fun exploreSecondaryAction(navController: NavController): Any {
    // Route of the moods and genres screen.
    navController.navigate("mood_and_genres")
    return Unit
}

// New albums' cells: a tap opens the album.
fun gridItems(albums: List<AlbumItem>, navController: NavController, scope: LazyGridScope): Any {
    // A tap opens the album through openOnlineItem, with null for the player connection and the
    // current media.
    scope.items(albums, key = ScreenMapper(0) as (AlbumItem) -> Any) { album ->
        YouTubeGridItem(album, Modifier.clickable { openOnlineItem(album, navController, null, null) })
    }
    return Unit
}

/**
 * Key of an album cell: its id.
 */
fun albumItemKey(album: AlbumItem): Any = album.id

/**
 * Key of a song row: its id.
 */
fun songItemKey(song: SongItem): Any = song.id

/**
 * Every song shares one content type, so the list can reuse any song row's layout for another
 * song.
 */
fun songContentType(song: SongItem): Any = SongItem::class

// Online songs' rows: a tap plays the song, or pauses it while it plays; a long press shows its menu.
fun songListItems(
    songs: List<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any {
    // Every element of songs is cast to SongItem up front, and any other element throws a
    // ClassCastException when the items are built.
    scope.items(songs.map { it as SongItem }, key = ScreenMapper(1) as (SongItem) -> Any, contentType = ScreenMapper(2) as (SongItem) -> Any) { song ->
        val playerConnection = LocalPlayerConnection.current
        // Read inside the row, so a change of media recomposes the rows rather than the whole
        // list.
        val playing = mediaMetadata.value as MediaMetadata?
        YouTubeListItem(
            item = song,
            modifier = Modifier.onlineItemClicks(song, navController, playerConnection, playing, haptic, menuState, coroutineScope),
            isActive = song.isActive(playing),
            isPlaying = isPlaying.value == true,
        )
    }
    return Unit
}

@Composable
fun exploreSectionBoxContent(
    section: SectionData,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    scope: BoxWithConstraintsScope,
): Any {
    // Same choice as the charts screen: all songs, or no items at all, gives the snapping grid,
    // and anything else gives a row.
    if (section.items.all { it is SongItem }) {
        val gridState = rememberLazyGridState()
        // The snap provider is keyed on the grid state and built with the same factor as the
        // column width below.
        val snap = remember(gridState) { SnapLayoutInfoProvider(gridState, snapPosition(FloatOperation(ExploreColumnWidthFactor, 1))) }
        LazyHorizontalGrid(
            rows = GridCells.Fixed(4),
            state = gridState,
            flingBehavior = rememberSnapFlingBehavior(snap),
            modifier = Modifier.fillMaxWidth().height(ListItemHeight * 4),
        ) {
            // Columns take 0.9 of the box's maxWidth, so part of the next column peeks in.
            ScreenGridContent(
                section, scope.maxWidth.value * ExploreColumnWidthFactor, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, 1,
            ).invoke(this)
        }
    } else {
        // The scope is remembered only in the branch that needs it.
        val coroutineScope = rememberCoroutineScope()
        LazyRow { ListScopeContent(section, haptic, menuState, navController, mediaMetadata, playerConnection, coroutineScope, isPlaying, 1).invoke(this) }
    }
    return Unit
}

/**
 * Uses onlineListCells' default key, the item id.
 */
fun exploreGridContent(
    section: SectionData,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any = onlineListCells(section.items, itemWidth, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, scope)

/**
 * The section's items go to onlineGridCells, one cell each in the row.
 */
fun exploreSectionListContent(
    section: SectionData,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    coroutineScope: CoroutineScope,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any = onlineGridCells(section.items, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, scope)

/**
 * Passes the width factor and the layout and item sizes on to startSnapPosition.
 */
fun exploreSnapPosition(widthFactor: Float, layoutSize: Float, itemSize: Float): Float = startSnapPosition(widthFactor, layoutSize, itemSize)
