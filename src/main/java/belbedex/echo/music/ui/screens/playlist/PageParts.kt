package belbedex.echo.music.ui.screens.playlist

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.navigation.NavController
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.SelectionSongMenu
import belbedex.echo.music.constants.SongSortType
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.metadata
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.ExoDownloadService
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.ui.utils.ItemWrapper
import echo.music.R
import innertube.serializers.SongItem

// What the album and playlist pages share: their selection mode (what is picked, the menu of
// what to do with it), downloads of their songs, and their search field.

/** A given lambda class's Function0 as a click handler. */
fun (() -> Any?).unit(): () -> Unit = { this() }

/** A given lambda class's Function1 as a callback. */
fun <T> ((T) -> Any?).unit(): (T) -> Unit = { this(it) }

/** The playable item of a list's song (a library song, a playlist's song or an online song). */
fun songMediaItem(item: Any?): MediaItem? = when (item) {
    is ItemWrapper<*> -> songMediaItem(item.item)
    is Song -> item.toMediaItem()
    is PlaylistSong -> item.song.toMediaItem()
    is SongItem -> item.toMediaItem()
    else -> null
}

/** The picked songs of a list of wrapped songs, in the list's order. */
fun selectedMediaItems(items: List<*>): List<MediaItem> =
    items.filter { it is ItemWrapper<*> && it.isSelected }.mapNotNull { songMediaItem(it) }

/** Flips whether the list's entry at [index] is picked. */
fun toggleWrapped(index: Int, items: SnapshotStateList<*>): Any {
    (items.getOrNull(index) as? ItemWrapper<*>)?.let { it.isSelected = !it.isSelected }
    return Unit
}

/** The stored songs' picked songs' menu: the library's selection menu, whose actions end the picking. */
@Composable
fun PickedSongsMenu(items: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>): Any =
    SelectionSongMenu(items.filterIsInstance<ItemWrapper<Song>>().filter { it.isSelected }.map { it.item }, menuState::dismiss, { selecting.value = false })

/** The online playlist's picked songs' menu (the stored songs' pages use SelectionSongMenu): play them, play them next, add them to the queue, download them. */
@Composable
fun SelectionMenu(items: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>, scope: ColumnScope): Any {
    val connection = echo.music.LocalPlayerConnection.current
    val context = androidx.compose.ui.platform.LocalContext.current
    val picked = selectedMediaItems(items)
    fun done(action: () -> Unit) {
        action()
        menuState.dismiss()
        selecting.value = false
    }
    MenuEntry(R.drawable.play, R.string.play) {
        done { connection?.playQueue(ListQueue(items = picked)) }
    }
    MenuEntry(R.drawable.playlist_play, R.string.play_next) {
        done { connection?.playNext(picked) }
    }
    MenuEntry(R.drawable.queue_music, R.string.add_to_queue) {
        done { connection?.addToQueue(picked) }
    }
    MenuEntry(R.drawable.download, R.string.download) {
        done { downloadMediaItems(context, picked) }
    }
    return Unit
}

@Composable
private fun MenuEntry(icon: Int, text: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), contentDescription = null)
        Text(stringResource(text), modifier = Modifier.padding(start = 24.dp))
    }
}

/** The count of picked songs, the title of a page in selection mode. */
@Composable
fun SelectedCount(items: List<*>): Any {
    val count = items.count { it is ItemWrapper<*> && it.isSelected }
    Text(pluralStringResource(R.plurals.n_selected, count, count), style = MaterialTheme.typography.titleLarge)
    return Unit
}

/** Downloads the songs into the app's download cache. */
fun downloadMediaItems(context: Context, items: List<MediaItem>) {
    items.forEach { item ->
        val request = DownloadRequest.Builder(item.mediaId, item.mediaId.toUri())
            .setCustomCacheKey(item.mediaId)
            .setData((item.metadata?.title ?: item.mediaId).toByteArray())
            .build()
        DownloadService.sendAddDownload(context, ExoDownloadService::class.java, request, false)
    }
}

/** Takes the songs' downloads away. */
fun removeDownloads(context: Context, items: List<MediaItem>) {
    items.forEach { item ->
        DownloadService.sendRemoveDownload(context, ExoDownloadService::class.java, item.mediaId, false)
    }
}

/** Plays a list's songs from [index], in order, as a queue named [title]. */
fun playAll(connection: PlayerConnection, title: String?, items: List<MediaItem>, index: Int = 0) {
    if (items.isNotEmpty()) connection.playQueue(ListQueue(title = title, items = items, startIndex = index))
}

/** Plays a list's songs in random order. */
fun shuffleAll(connection: PlayerConnection, title: String?, items: List<MediaItem>) {
    playAll(connection, title, items.shuffled())
}

/** A page's search field, focused when it shows. */
@Composable
fun PageSearchField(query: MutableState<TextFieldValue>, onQueryChange: (TextFieldValue) -> Any?, focusRequester: FocusRequester): Any {
    TextField(
        value = query.value,
        onValueChange = { onQueryChange(it) },
        placeholder = { Text(stringResource(R.string.search), style = MaterialTheme.typography.titleLarge) },
        singleLine = true,
        textStyle = MaterialTheme.typography.titleLarge,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("page_search_field"),
    )
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    return Unit
}

/** Whether a song matches a page's search. */
fun Song.matches(query: String) =
    query.isBlank() || song.title.contains(query, ignoreCase = true) || artists.any { it.name.contains(query, ignoreCase = true) }

/** Sets a page's flag (search, picking, a dialog shown). */
fun MutableState<Boolean>.set(value: Boolean): Any {
    this.value = value
    return Unit
}

/** Out of a page's search: the field closes, the query is cleared. */
fun leaveSearch(isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any {
    isSearching.value = false
    query.value = TextFieldValue()
    return Unit
}

/** Back on a page's bar: out of the search, else to the page before. */
fun searchBack(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any {
    if (isSearching.value) leaveSearch(isSearching, query) else navController.navigateUp()
    return Unit
}

/** Back on a page's bar: out of picking, else out of the search, else to the page before. */
fun selectionBack(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, selecting: MutableState<Boolean>): Any =
    if (selecting.value) selecting.set(false) else searchBack(navController, isSearching, query)

/** A page's bar button: a close button while searching or picking, else the back arrow. */
@Composable
fun navigationButton(onClick: () -> Any?, closes: Boolean): Any {
    IconButton(onClick = onClick.unit()) {
        Icon(
            painterResource(if (closes) R.drawable.close else R.drawable.arrow_back),
            contentDescription = stringResource(if (closes) R.string.close else R.string.back),
        )
    }
    return Unit
}

/** One of a page's fixed icons, named for screen readers by [description]. */
@Composable
fun pageIcon(icon: Int, description: Int): Any {
    Icon(painterResource(icon), contentDescription = stringResource(description))
    return Unit
}

/** The key of a list's wrapped song: the song's id. */
fun wrappedSongId(wrapper: ItemWrapper<*>): Any = when (val item = wrapper.item) {
    is Song -> item.id
    is PlaylistSong -> item.map.id
    else -> item.hashCode()
}

/** The button out of picking. */
@Composable
fun exitSelectionButton(selecting: MutableState<Boolean>): Any {
    IconButton(onClick = { selecting.value = false }) {
        Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.close))
    }
    return Unit
}

/** Picks every song shown, or none when all are picked. */
@Composable
fun selectAllButton(selection: SnapshotStateList<*>) {
    val all = selection.isNotEmpty() && selection.all { (it as ItemWrapper<*>).isSelected }
    IconButton(onClick = { selection.forEach { (it as ItemWrapper<*>).isSelected = !all } }) {
        Icon(
            painterResource(if (all) R.drawable.deselect else R.drawable.select_all),
            contentDescription = stringResource(if (all) R.string.select_none else R.string.select_all),
        )
    }
}

/** A play button's content. */
@Composable
fun playContent(): Any {
    buttonIcon(R.drawable.play)
    Text(stringResource(R.string.play))
    return Unit
}

/** A shuffle button's content. */
@Composable
fun shuffleContent(): Any {
    buttonIcon(R.drawable.shuffle)
    Text(stringResource(R.string.shuffle))
    return Unit
}

/** A page's back button. */
@Composable
fun backButton(onClick: () -> Any?): Any {
    IconButton(onClick = onClick.unit()) {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
    }
    return Unit
}

/** Back on a page of songs: out of picking, else out of the search, else to the page before. */
fun back(
    focusManager: FocusManager,
    navController: NavController,
    isSearching: MutableState<Boolean>,
    query: MutableState<TextFieldValue>,
    selecting: MutableState<Boolean>,
): Any {
    focusManager.clearFocus()
    when {
        selecting.value -> selecting.value = false
        isSearching.value -> leaveSearch(isSearching, query)
        else -> navController.navigateUp()
    }
    return Unit
}

/** A list's download button: shown checked once every song is downloaded. */
@Composable
fun downloadButton(songs: State<*>, onClick: () -> Any?): Any {
    val list = (songs.value as List<*>).filterIsInstance<Song>()
    val downloaded = list.isNotEmpty() && list.all { it.song.isDownloaded }
    IconButton(onClick = onClick.unit()) {
        Icon(
            painterResource(if (downloaded) R.drawable.offline else R.drawable.download),
            contentDescription = stringResource(if (downloaded) R.string.remove_download else R.string.download),
        )
    }
    return Unit
}

/** The sort of a list of songs: by date, name, artist or play time; the chosen one again flips the order. */
@Composable
fun songSortChips(sortType: SongSortType, sortDescending: Boolean, onSortTypeChange: (Any?) -> Any?, onSortDescendingChange: (Any?) -> Any?): Any {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SongSortType.entries.forEach { type ->
            FilterChip(
                selected = type == sortType,
                onClick = { if (type == sortType) onSortDescendingChange(!sortDescending) else onSortTypeChange(type) },
                label = {
                    Text(
                        stringResource(
                            when (type) {
                                SongSortType.CREATE_DATE -> R.string.sort_by_create_date
                                SongSortType.NAME -> R.string.sort_by_name
                                SongSortType.ARTIST -> R.string.sort_by_artist
                                SongSortType.PLAY_TIME -> R.string.sort_by_play_time
                            },
                        ),
                    )
                },
            )
        }
    }
    return Unit
}

/** A button's icon before its label. */
@Composable
fun buttonIcon(icon: Int): Any {
    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    return Unit
}
