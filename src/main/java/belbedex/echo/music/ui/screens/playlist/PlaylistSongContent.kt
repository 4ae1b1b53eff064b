/*
 * Builds each song row of a library playlist, and separately removes a song from the playlist's
 * online copy. songContent does not draw anything itself; it returns a composable lambda, so the
 * caller can place it inside a reorderable list item. Each time the lambda runs, it finds the
 * song's wrapper in wrappedSongs by map id, or uses a remembered fresh wrapper if none is found.
 * It also finds the song's position in songsState by the same id; indexOfFirst gives -1 when the
 * song is absent. The row reads the shared metadata, playing, picking, lock and search states, so
 * a change to any of them recomposes it. deleteFromPlaylistJob is a suspend function that only
 * reads its states and calls the online API, so it must run inside a coroutine and leaves the
 * local removal to its caller.
 */
package belbedex.echo.music.ui.screens.playlist

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.ActionPromptDialog
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.SongMenu
import app.echo.music.ui.screens.library.SongMenuButton
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.component.TextFieldDialog
import app.echo.music.ui.component.formatDuration
import app.echo.music.ui.screens.PlaylistMenuLambda
import belbedex.echo.music.constants.PlaylistSongSortType
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.InnerTubeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * A song's row: tap plays the list from it (or picks it while picking), long press starts
 * picking; in the playlist's own order, unlocked, its handle drags it elsewhere; its menu button
 * opens the song's menu, which can take it out of the playlist.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun songContent(
    song: PlaylistSong,
    haptic: HapticFeedback,
    wrappedSongs: SnapshotStateList<ItemWrapper<PlaylistSong>>,
    mediaMetadataState: State<MediaMetadata?>,
    playerConnection: PlayerConnection,
    playlistState: State<Playlist?>,
    songsState: State<List<PlaylistSong>>,
    isPlayingState: State<Boolean>,
    selection: MutableState<Boolean>,
    menuState: MenuState,
    navController: NavController,
    sortType: PlaylistSongSortType,
    editable: Boolean,
    reorderableItemScope: ReorderableCollectionItemScope,
    locked: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
): @Composable () -> Unit = {
    val wrapper = wrappedSongs.firstOrNull { it.item.map.id == song.map.id } ?: remember(song) { ItemWrapper(song) }
    val index = songsState.value.indexOfFirst { it.map.id == song.map.id }
    val draggable = editable && sortType == PlaylistSongSortType.CUSTOM && !locked.value && !selection.value && !isSearching.value
    SongListItem(
        song = song.song,
        isActive = song.song.id == mediaMetadataState.value?.id,
        isPlaying = isPlayingState.value,
        isSelected = selection.value && wrapper.isSelected,
        trailingContent = {
            if (draggable) {
                // The handle shows only while draggable is true, which needs an editable playlist
                // in CUSTOM sort, unlocked, not picking and not searching. For example, with the
                // NAME sort or while a search filters the rows, no handle appears. The onClick is
                // empty because the drag comes from the draggableHandle modifier of the
                // reorderable item scope, so a plain tap on the handle does nothing.
                IconButton(onClick = {}, modifier = with(reorderableItemScope) { Modifier.draggableHandle() }) {
                    // The description names the handle for screen readers, because the icon alone
                    // carries no text.
                    Icon(painterResource(R.drawable.drag_handle), contentDescription = stringResource(R.string.drag_handle))
                }
            }
            SongMenuButton {
                // menuState.show receives composable content, so the menu is built only when it
                // opens. It reads playlistState at that moment rather than when the row was drawn.
                menuState.show {
                    // playlistBrowseId is null when the playlist state is null or the playlist has
                    // no browseId. Passing menuState::dismiss means that closing the song menu
                    // also closes the sheet that holds it.
                    SongMenu(song.song, navController = navController, playlistSong = song, playlistBrowseId = playlistState.value?.playlist?.browseId, onDismiss = menuState::dismiss)
                }
            }
        },
        modifier = Modifier.fillMaxWidth().combinedClickable(
            onClick = PlaySongOnClick(wrapper, playerConnection, index, selection, mediaMetadataState, playlistState, songsState),
            onLongClick = SelectSongOnLongPress(haptic, wrappedSongs, wrapper, selection),
        ),
    )
}

/** After a song left the library's playlist, it leaves the playlist's online copy too. */
internal suspend fun deleteFromPlaylistJob(playlist: State<Playlist?>, database: MusicDatabase, currentItem: State<PlaylistSong>) {
    // Returns at once, sending nothing, when there is no playlist or the playlist has no browseId,
    // as with a playlist that exists only in the library.
    val browseId = playlist.value?.playlist?.browseId ?: return
    // The current item's map entry holds both the songId and the setVideoId that the online call
    // needs.
    val map = currentItem.value.map
    // If setVideoId is null, the elvis return leaves the function before the call, so no request
    // is made. Whatever removeFromPlaylist returns is not used here, and any exception it throws
    // goes to the coroutine running this job.
    InnerTubeApi.removeFromPlaylist(browseId, map.songId, map.setVideoId ?: return)
}

