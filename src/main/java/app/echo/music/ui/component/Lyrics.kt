package app.echo.music.ui.component

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.echo.music.ui.menu.LyricsMenu
import app.echo.music.ui.menu.LyricsPlayerComposable
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.di.LyricsHelperEntryPoint
import belbedex.echo.music.lyrics.LyricsHelper
import dagger.hilt.android.EntryPointAccessors
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import kotlinx.coroutines.flow.first

/** A line of lyrics: where it starts (ms; 0 for lyrics that are not timed) and its text. */
data class LyricsEntry(val time: Long, val text: String)

private val LrcLine = Regex("""^\[(\d{1,3}):(\d{2})(?:[.:](\d{1,3}))?](.*)$""")

/** Timed (LRC) lyrics as their lines in order of time; lyrics without times as plain lines. */
fun parseLyrics(lyrics: String): List<LyricsEntry> {
    val lines = lyrics.lines().filter { it.isNotBlank() }
    val timed = lines.mapNotNull { line ->
        LrcLine.matchEntire(line.trim())?.destructured?.let { (minutes, seconds, fraction, text) ->
            val millis = fraction.padEnd(3, '0').take(3).ifEmpty { "0" }.toLong()
            LyricsEntry(minutes.toLong() * 60_000 + seconds.toLong() * 1000 + millis, text.trim())
        }
    }
    return if (timed.isNotEmpty()) timed.sortedBy { it.time } else lines.map { LyricsEntry(0, it.trim()) }
}

/** The line playing at [position]: the last that started, -1 before the first. */
fun currentLineIndex(entries: List<LyricsEntry>, position: Long): Int = entries.indexOfLast { it.time <= position }

// The current song's lyrics in the player. They come from the database, else from the lyrics
// service (LyricsHelper), which stores them there. Timed lines follow the song: the line playing
// is highlighted and kept in view; a tap on a line seeks to it.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Lyrics(sliderPositionProvider: () -> Long?, modifier: Modifier = Modifier, showControls: Boolean = true) {
    val playerConnection = LocalPlayerConnection.current ?: return
    val database = LocalDatabase.current
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val metadata = mediaMetadata ?: return
    val lyricsEntity by remember(metadata.id) { database.lyrics(metadata.id) }.collectAsState(null)
    LaunchedEffect(metadata.id) {
        if (database.lyrics(metadata.id).first() == null) {
            val helper: LyricsHelper = EntryPointAccessors.fromApplication(context, LyricsHelperEntryPoint::class.java).lyricsHelper()
            val lyrics = helper.getLyrics(metadata)
            database.query { upsert(LyricsEntity(metadata.id, lyrics)) }
        }
    }
    val lyrics = lyricsEntity?.lyrics
    val entries = remember(lyrics) { lyrics?.takeIf { it != LyricsHelper.LYRICS_NOT_FOUND }?.let(::parseLyrics).orEmpty() }
    val isSynced = entries.any { it.time > 0 }
    val position by playerConnection.position.collectAsState()
    val current = if (isSynced) currentLineIndex(entries, sliderPositionProvider() ?: position) else -1
    val listState = rememberLazyListState()
    LaunchedEffect(current) {
        if (current >= 0) listState.animateScrollToItem(current, scrollOffset = -200)
    }
    // Lines picked to share: a long press starts picking, a tap picks or drops a line.
    val selecting = rememberSaveable(metadata.id) { initialSelectionMode() }
    val selected = remember(metadata.id) { initialSelectedLines() }
    val shareText = rememberSaveable(metadata.id) { initialShareText() }
    LaunchedEffect(shareText.value) {
        if (shareText.value.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText.value)
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            shareText.value = ""
        }
    }

    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (selecting.value) {
            Row(Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(pluralStringResource(R.plurals.n_selected, selected.size, selected.size), modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
                TextButton(enabled = selected.isNotEmpty(), onClick = {
                    shareText.value = selected.sorted().joinToString("\n") { entries[it].text } + "\n\n" + metadata.title + " – " + metadata.artists.joinToString { it.name }
                    LyricsStateSupplier(selected, selecting, 0).invoke()
                }) { Text(stringResource(R.string.share)) }
                TextButton(onClick = LyricsStateSupplier(selected, selecting, 1) as () -> Unit) { Text(stringResource(R.string.close)) }
            }
        }
        when {
            lyrics == null -> Text(stringResource(R.string.lyrics_loading), color = MaterialTheme.colorScheme.onSurfaceVariant)
            entries.isEmpty() -> Text(stringResource(R.string.lyrics_not_found), color = MaterialTheme.colorScheme.onSurfaceVariant)
            else -> LazyColumn(
                state = listState,
                contentPadding = PaddingValues(vertical = 120.dp),
                modifier = Modifier.fillMaxSize().testTag("lyrics"),
            ) {
                itemsIndexed(entries) { index, entry ->
                    Text(
                        text = entry.text,
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                        color = if (!isSynced || index == current || index in selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(if (index in selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                            .combinedClickable(
                                onClick = {
                                    when {
                                        selecting.value -> if (index in selected) selected.remove(index) else selected.add(index)
                                        isSynced && showControls -> playerConnection.seekTo(entry.time)
                                    }
                                },
                                onLongClick = {
                                    selecting.value = true
                                    if (index !in selected) selected.add(index)
                                },
                            )
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                    )
                }
            }
        }
        // The lyrics menu (edit, search, fetch again), while no lines are being picked.
        if (!selecting.value) {
            Box(Modifier.align(Alignment.TopEnd)) {
                val openMenu = functions.NoArgFunction { menuState.show { LyricsMenu({ lyricsEntity }, { metadata }, menuState::dismiss) } }
                (LyricsPlayerComposable(0, openMenu) as (Any?, Any?) -> Any?).composable()()
            }
        }
    }
}

// The lyrics as recomposed on their own.
@Suppress("UNCHECKED_CAST")
@Composable
fun primaryAction(sliderPositionProvider: e7.a_2, modifier: Modifier, showControls: Boolean, changed: Int, default: Int): Any {
    Lyrics({ sliderPositionProvider.invoke() as Long? }, modifier, showControls)
    return Unit
}

@Composable
fun secondaryAction(sliderPositionProvider: e7.a_2, modifier: Modifier, showControls: Boolean, changed: Int, default: Int): Any =
    primaryAction(sliderPositionProvider, modifier, showControls, changed, default)

// Picking lines to share: confirming (once their text is shared) ends the picking, as clearing
// does; both drop the lines.
@Suppress("UNCHECKED_CAST")
fun confirmSelection(selected: SnapshotStateList<*>, selecting: MutableState<*>): Any = clearSelection(selected, selecting)

@Suppress("UNCHECKED_CAST")
fun clearSelection(selected: SnapshotStateList<*>, selecting: MutableState<*>): Any {
    selected.clear()
    (selecting as MutableState<Boolean>).value = false
    return Unit
}

// The lyrics view's states, as first remembered: not picking lines, no line picked, no dialog,
// nothing to share, no progress shown.
fun initialSelectionMode(): MutableState<Boolean> = mutableStateOf(false)

fun initialSelectedLines(): SnapshotStateList<Int> = mutableStateListOf()

fun initialShowShareDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowImageDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowColorPicker(): MutableState<Boolean> = mutableStateOf(false)

fun initialShareText(): MutableState<String> = mutableStateOf("")

fun initialShowProgress(): MutableState<Boolean> = mutableStateOf(false)

// A sheet of the lyrics view opens while its state is true.
fun openSheet(state: MutableState<Boolean>): Any {
    state.value = true
    return Unit
}

fun closeSheet(state: MutableState<Boolean>): Any {
    state.value = false
    return Unit
}
