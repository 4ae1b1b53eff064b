/*
 * Searches the local library by name and lists the matches by kind; JvmName names the file's JVM
 * class LocalSearchScreenKt. The screen copies its query into LocalSearchViewModel and renders
 * viewModel.result. That result pairs each filter with its items and also carries the active
 * filter and the query searched. filterTitle labels both the chips and the headings.
 * localSearchHelper writes a chosen filter back into the view model. localSearchItemKey and
 * localSearchItemContentType give an item's key and row type.
 */
@file:JvmName("LocalSearchScreenKt")

package belbedex.echo.music.ui.screens.search

import androidx.compose.animation.core.b_2
import belbedex.echo.music.ui.screens.playlist.unit
import androidx.compose.foundation.clickable
import app.echo.music.ui.screens.library.LibraryItemSpanLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.AlbumListItem
import app.echo.music.ui.component.ArtistListItem
import app.echo.music.ui.component.PlaylistListItem
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.component.openAlbumFromList
import app.echo.music.ui.component.openArtistFromList
import app.echo.music.ui.component.openPlaylist
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.LocalItem
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.viewmodels.LocalFilter
import belbedex.echo.music.viewmodels.LocalSearchViewModel
import echo.music.LocalPlayerConnection
import echo.music.R

// The library searched by name: chips of the kinds of items, then what holds the query; with
// every kind, a few of each under a heading that shows them all. A song picked plays the songs
// found from it; another item's page opens, the search closing first.
@Composable
fun LocalSearchScreen(query: String, navController: NavController, onDismiss: () -> Unit, viewModel: LocalSearchViewModel = hiltViewModel()) {
    // Without a player connection, a song tap does nothing and no row is marked active, because
    // both uses go through safe calls.
    val playerConnection = LocalPlayerConnection.current
    val result by viewModel.result.collectAsState()
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState()
    // Runs on first composition and again only when query changes, copying the query into the view
    // model's query state.
    LaunchedEffect(query) { viewModel.query.value = query }

    Column(Modifier.fillMaxSize()) {
        LazyRow(contentPadding = PaddingValues(horizontal = 12.dp)) {
            // Adds one chip per LocalFilter constant, in declaration order.
            items(LocalFilter.getEntries()) { filter -> localFilterItem(viewModel, filter, this) }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            result.map.forEach { (filter, items) ->
                if (result.filter == LocalFilter.ALL) {
                    // Headings appear only while the filter is ALL. Each takes its filter's name
                    // as key, which is unique per constant.
                    item(key = filter.name) {
                        Row(
                            Modifier.fillMaxWidth().clickable(onClick = b_2(viewModel, filter, 20).unit()).padding(start = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) lets the title take the free width and pushes the icon
                            // button to the row's end. The row and its icon share the same click
                            // handler.
                            Text(stringResource(filterTitle(filter)), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                            IconButton(onClick = b_2(viewModel, filter, 20).unit()) { `ComposableSingletons$LocalSearchScreenKt`.iconContent() }
                        }
                    }
                }
                // contentType lets LazyColumn reuse a row's composition only for items of the same
                // type. Album, artist and playlist taps call onDismiss before navigating.
                items(items, key = { LibraryItemSpanLambda(23)(it) }, contentType = { LibraryItemSpanLambda(24)(it) }) { item ->
                    when (item) {
                        is Song -> SongListItem(
                            song = item,
                            modifier = Modifier.clickable {
                                // The queue holds only this section's songs and is titled with the
                                // query. It starts at the tapped song: with songs A, B and C in
                                // the section, tapping C gives startIndex 2. indexOf matches by
                                // equality, so an equal earlier entry would win.
                                val songs = items.filterIsInstance<Song>()
                                playerConnection?.playQueue(ListQueue(title = query, items = songs.map { it.toMediaItem() }, startIndex = songs.indexOf(item)))
                            }.animateItem(),
                            isActive = item.id == mediaMetadata?.value?.id,
                        )
                        is Album -> AlbumListItem(item, Modifier.clickable { onDismiss(); openAlbumFromList(navController, item) }.animateItem())
                        is Artist -> ArtistListItem(item, Modifier.clickable { onDismiss(); openArtistFromList(navController, item) }.animateItem())
                        is Playlist -> PlaylistListItem(item, Modifier.clickable { onDismiss(); openPlaylist(item, navController) }.animateItem())
                    }
                }
            }
            // The empty message needs a non-empty searched query. A blank query with no results
            // shows an empty list, not the message.
            if (result.query.isNotEmpty() && result.map.isEmpty()) {
                item(key = "empty") { `ComposableSingletons$LocalSearchScreenKt`.listItemContent(this) }
            }
        }
    }
}

/**
 * The when has no else branch, so a new LocalFilter constant fails to compile until it gets a
 * title here.
 */
private fun filterTitle(filter: LocalFilter) = when (filter) {
    LocalFilter.ALL -> R.string.filter_all
    LocalFilter.SONG -> R.string.songs
    LocalFilter.ALBUM -> R.string.albums
    LocalFilter.ARTIST -> R.string.artists
    LocalFilter.PLAYLIST -> R.string.playlists
}

// A chip of a kind of items; the chosen one is selected.
@Composable
fun localFilterItem(viewModel: LocalSearchViewModel, filter: LocalFilter, scope: LazyItemScope): Any {
    // Each chip collects the filter itself, so a change in the view model reselects the chips
    // without the screen passing it down.
    val current by viewModel.filter.collectAsState()
    FilterChip(
        selected = current == filter,
        onClick = b_2(viewModel, filter, 20).unit(),
        label = { Text(stringResource(filterTitle(filter))) },
        modifier = Modifier.padding(end = 8.dp),
    )
    return Unit
}

fun localSearchItemKey(item: LocalItem): Any = item.id

/**
 * With no else branch, these four types must cover every LocalItem; each gets a distinct type
 * number from 0 to 3.
 */
fun localSearchItemContentType(item: LocalItem): Any = when (item) {
    is Song -> 0
    is Album -> 1
    is Artist -> 2
    is Playlist -> 3
}

/** A kind of items picked: the search shows that kind alone (or every kind). */
fun localSearchHelper(viewModel: LocalSearchViewModel, filter: LocalFilter): Any {
    // Writing the filter is enough: the chips collect viewModel.filter and recompose with the new
    // choice.
    viewModel.filter.value = filter
    return Unit
}
