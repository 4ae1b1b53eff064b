/*
 * Shows the current song's lyrics in the player and lets the user follow, seek, pick, edit,
 * translate and share them. Text from the database or LyricsHelper goes through parseLyrics into
 * LyricsEntry lines, gains romanization and translation, and is drawn by lyricsBoxContent, which
 * uses currentLineIndex on the slider or playback position to highlight and scroll. Lyrics keeps
 * the view's state in remembered MutableStates and hands them to the body, the picking bar and the
 * dialogs, which write back into the same states. Edits are saved through lyricsText and upsert,
 * which makes the database flow emit and the lines recompute. Sharing runs from the selection to
 * the share dialog, then either to a text intent, or to the card dialog, drawLyricsCard on the IO
 * dispatcher, a PNG in the cache and an image intent.
 */
@file:JvmName("LyricsKt")

package app.echo.music.ui.component

import android.content.Intent
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.d_2
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.FileProvider
import app.echo.music.ui.menu.LoadingScreen
import app.echo.music.ui.menu.LyricsMenu
import app.echo.music.ui.menu.LyricsPlayerComposable
import belbedex.echo.music.constants.LyricsTextPositionKey
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.di.LyricsHelperEntryPoint
import belbedex.echo.music.lyrics.LyricsHelper
import belbedex.echo.music.lyrics.LyricsTranslationHelper
import belbedex.echo.music.lyrics.LyricsTranslationHelper.TranslationStatus
import belbedex.echo.music.lyrics.romanizeLyricsLine
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.player.artistNames
import belbedex.echo.music.ui.screens.settings.LyricsPosition
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.runComposable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.dataStore
import belbedex.echo.music.utils.rememberEnumPreference
import dagger.hilt.android.EntryPointAccessors
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * A line of lyrics: where it starts (ms; 0 for lyrics that are not timed) and its text; the text
 * in Latin letters where the romanization settings ask for it, and its translation once translated.
 */
data class LyricsEntry(val time: Long, val text: String, val romanized: String? = null, val translation: String? = null)

/**
 * A timed LRC line: minutes of one to three digits, two-digit seconds, an optional fraction after
 * '.' or ':', then the text. Tags such as [ar:...] fail the digit groups, so they are not timed
 * lines.
 */
private val LrcLine = Regex("""^\[(\d{1,3}):(\d{2})(?:[.:](\d{1,3}))?](.*)$""")

/** Timed (LRC) lyrics as their lines in order of time; lyrics without times as plain lines. */
fun parseLyrics(lyrics: String): List<LyricsEntry> {
    /**
     * Blank lines are dropped before anything else, so they never become entries in either form.
     */
    val lines = lyrics.lines().filter { it.isNotBlank() }
    val timed = lines.mapNotNull { line ->
        LrcLine.matchEntire(line.trim())?.destructured?.let { (minutes, seconds, fraction, text) ->
            val millis = fraction.padEnd(3, '0').take(3).ifEmpty { "0" }.toLong()
            // [01:02.5]Hello gives 60 000 + 2 000 + 500 = 62 500 ms with the text "Hello".
            LyricsEntry(minutes.toLong() * 60_000 + seconds.toLong() * 1000 + millis, text.trim())
        }
    }
    /**
     * If any line is timed, the untimed lines are left out. sortedBy is stable, so lines with the
     * same time keep their order. Otherwise every non-blank line becomes an entry at time 0.
     */
    return if (timed.isNotEmpty()) timed.sortedBy { it.time } else lines.map { LyricsEntry(0, it.trim()) }
}

/** The line playing at [position]: the last that started, -1 before the first. */
fun currentLineIndex(entries: List<LyricsEntry>, position: Long): Int = entries.indexOfLast { it.time <= position }

/** Lines back as lyrics text, timed ones each with its time as parseLyrics reads it. */
fun lyricsText(entries: List<LyricsEntry>, isSynced: Boolean): String = entries.joinToString("\n") {
    // 62 500 ms prints as [01:02.500]Hello, which parseLyrics reads back as 62 500. Minutes of 100
    // or more print with three digits, which its pattern still accepts. Romanization and
    // translation are not written.
    if (isSynced) "[%02d:%02d.%03d]%s".format(it.time / 60_000, it.time / 1000 % 60, it.time % 1000, it.text) else it.text
}

// The lyrics text position setting, as the lyrics view holds it.
class `LyricsKt$Lyrics$$inlined$rememberEnumPreference$2`<T>(state: MutableState<T>) : MutableState<T> by state

// The current song's lyrics in the player. They come from the database, else from the lyrics
// service (LyricsHelper), which stores them there. Timed lines follow the song: the line playing
// is highlighted and kept in view (until the list is scrolled by hand); a tap on a line seeks to
// it. A long press starts picking lines: to share them (as text, or drawn on a card), or to edit
// the one picked.
@Suppress("UNCHECKED_CAST")
@Composable
fun Lyrics(sliderPositionProvider: () -> Long?, modifier: Modifier = Modifier, showControls: Boolean = true) {
    // Without a player connection, or later without metadata, the view draws nothing.
    val playerConnection = LocalPlayerConnection.current ?: return
    val database = LocalDatabase.current
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val metadata = mediaMetadata ?: return
    // Keyed on the song id, so a new song gets a new query. The value is null until the flow
    // emits, and that null is what shows the loading screen.
    val lyricsEntity by remember(metadata.id) { database.lyrics(metadata.id) }.collectAsState(null)
    LaunchedEffect(metadata.id) {
        // Reads the stored row once, and the service is asked only when there is none. The upsert
        // makes the flow above emit, so the lines show without any further step.
        if (database.lyrics(metadata.id).first() == null) {
            val helper: LyricsHelper = EntryPointAccessors.fromApplication(context, LyricsHelperEntryPoint::class.java).lyricsHelper()
            // A service out of reach stores nothing: they are asked again when the lyrics show next.
            val lyrics = helper.getLyrics(metadata) ?: return@LaunchedEffect
            database.query { upsert(LyricsEntity(metadata.id, lyrics)) }
        }
    }
    val lyrics = lyricsEntity?.lyrics
    val settings by context.dataStore.data.collectAsState(null)
    // A new song or new lyrics reset the translation to Idle, so an old translation is never
    // paired with other lines.
    val translation = remember(metadata.id, lyrics) { mutableStateOf<TranslationStatus>(TranslationStatus.Idle) }
    val entries = remember(lyrics, settings, translation.value) {
        val translated = (translation.value as? TranslationStatus.Success)?.lines
        // The LYRICS_NOT_FOUND marker, like text with no non-blank line, gives no entries and so
        // shows the not-found text. Translated lines are matched by position: line i takes
        // translation i, and lines past the end of a shorter translation get none. Romanization
        // stays null until the settings have loaded.
        lyrics?.takeIf { it != LyricsHelper.LYRICS_NOT_FOUND }?.let(::parseLyrics).orEmpty().mapIndexed { index, entry ->
            entry.copy(romanized = settings?.let { romanizeLyricsLine(it, entry.text) }, translation = translated?.getOrNull(index))
        }
    }
    // Lyrics count as timed only if some line starts after 0 ms, so lyrics whose timed lines all
    // sit at 00:00.000 are treated as plain.
    val isSynced = entries.any { it.time > 0 }
    val playbackPosition = playerConnection.position.collectAsState()
    val currentPosition = remember { mutableLongStateOf(0L) }
    // Written on each recomposition: the slider's position while the provider gives one, otherwise
    // the player's position.
    currentPosition.longValue = sliderPositionProvider() ?: playbackPosition.value
    // Screens under 600 dp high use 20 sp lines instead of 24 sp, and a 240 dp card instead of 300
    // dp.
    val isCompact = configuration.screenHeightDp < 600
    val lazyListState = rememberLazyListState()
    val lyricsPosition = `LyricsKt$Lyrics$$inlined$rememberEnumPreference$2`(rememberEnumPreference(LyricsTextPositionKey, LyricsPosition.CENTER))
    // The picking state and the edit states are keyed on the song id, so a new song starts with
    // nothing picked or edited. The dialog flags and the share text are not keyed.
    val selecting = rememberSaveable(metadata.id) { initialSelectionMode() }
    val selected = remember(metadata.id) { initialSelectedLines() }
    val showShareDialog = rememberSaveable { initialShowShareDialog() }
    val showImageDialog = rememberSaveable { initialShowImageDialog() }
    val shareText = rememberSaveable { initialShareText() }
    val showProgress = remember { initialShowProgress() }
    val isEditing = remember(metadata.id) { mutableStateOf(false) }
    val editedLine = remember(metadata.id) { mutableStateOf<Int?>(null) }
    val editedText = remember(metadata.id) { mutableStateOf("") }
    val scrolledByHand = remember(metadata.id) { mutableStateOf(false) }
    // derivedStateOf lets readers recompose only when scrolling starts or stops, not on every
    // frame of it.
    val isScrolling = remember(lazyListState) { derivedStateOf { lazyListState.isScrollInProgress } }
    // Starts at the first swatch of stateColumnContent, so that swatch shows as chosen.
    val cardColor = remember { mutableStateOf(Color(0xFF37474F)) }
    val scope = rememberCoroutineScope()

    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The order matters: null lyrics mean they are still loading, and only loaded lyrics can
        // turn out to be empty.
        when {
            lyrics == null -> LoadingScreen(R.string.lyrics_loading)
            entries.isEmpty() -> Text(stringResource(R.string.lyrics_not_found), color = MaterialTheme.colorScheme.onSurfaceVariant)
            else -> BoxWithConstraints(
                Modifier.fillMaxSize(),
                content = LyricsLambda(
                    metadata.id, lazyListState, remember { mutableStateOf<LyricsEntry?>(null) }, remember { mutableIntStateOf(-1) }, lyricsPosition,
                    entries, isSynced, showShareDialog, playerConnection, scope, currentPosition, metadata.duration * 1000L, playbackPosition,
                    isEditing, editedText, remember { mutableStateOf(false) }, editedLine, remember { mutableStateOf<Int?>(null) },
                    remember(isCompact) { mutableStateOf(if (isCompact) 20.sp else 24.sp) }, remember { mutableStateOf(true) },
                    remember { mutableStateOf(Color.Unspecified) }, scrolledByHand, remember { mutableStateOf(0f) }, remember { mutableIntStateOf(-1) },
                    selected, selecting, isScrolling, remember { mutableStateOf(null) }, remember { mutableStateOf(false) }, remember { mutableStateOf(null) },
                    context, configuration, isCompact, density,
                ).scoped(),
            )
        }
        if (selecting.value && showControls) {
            Row(Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(pluralStringResource(R.plurals.n_selected, selected.size, selected.size), modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
                // Edit is offered only when exactly one line is picked. Its index and text are
                // copied into the edit states and editing turns on, so the field opens on that
                // line.
                if (selected.size == 1) {
                    TextButton(onClick = {
                        editedLine.value = selected.first()
                        editedText.value = entries[selected.first()].text
                        isEditing.value = true
                        LyricsStateSupplier(selected, selecting, 1).invoke()
                    }) { Text(stringResource(R.string.edit)) }
                }
                // Share is disabled while nothing is picked, so metadataSelectionAction always has
                // lines to join.
                TextButton(enabled = selected.isNotEmpty(), onClick = NoArgLambdaRouter(selected, metadata, entries, shareText, showShareDialog, selecting) as () -> Unit) {
                    Text(stringResource(R.string.share))
                }
                TextButton(onClick = LyricsStateSupplier(selected, selecting, 1) as () -> Unit) { Text(stringResource(R.string.close)) }
            }
        }
        // The lyrics menu (edit, search, fetch again) and the translation of the lines into the
        // device's language, while no lines are being picked or edited.
        if (!selecting.value && !isEditing.value && showControls) {
            Row(Modifier.align(Alignment.TopEnd), verticalAlignment = Alignment.CenterVertically) {
                if (entries.isNotEmpty()) {
                    // Disabled while a request runs, so only one request is in flight from here at
                    // a time. The status is set before the launch and replaced by the result. The
                    // original line texts are sent, not the romanized ones, so Success lines line
                    // up by index with the entries.
                    TextButton(enabled = translation.value != TranslationStatus.Translating, onClick = {
                        translation.value = TranslationStatus.Translating
                        scope.launch { translation.value = LyricsTranslationHelper.translate(context, entries.map { it.text }, Locale.getDefault().language) }
                    }) { Text(stringResource(R.string.translate)) }
                }
                // The menu gets lambdas rather than values, so it reads the lyrics and metadata
                // that are current when it runs.
                val openMenu = functions.NoArgFunction { menuState.show { LyricsMenu({ lyricsEntity }, { metadata }, menuState::dismiss) } }
                (LyricsPlayerComposable(0, openMenu) as (Any?, Any?) -> Any?).composable()()
            }
        }
        (translation.value as? TranslationStatus.Error)?.let { error ->
            Column(Modifier.align(Alignment.BottomCenter).padding(16.dp), content = ColumnContentDispatcher(error, 4).scoped())
        }
    }
    if (showShareDialog.value) {
        // Choosing the image closes this dialog before opening the card dialog, so the two never
        // show together. shareText stays set for the card.
        DefaultDialog(onDismiss = { showShareDialog.value = false }, title = d_2(21).composable()) {
            TextButton(onClick = {
                shareLyricsText(context, shareText.value, metadata)
                showShareDialog.value = false
            }) { Text(stringResource(R.string.share_as_text)) }
            TextButton(onClick = {
                showShareDialog.value = false
                showImageDialog.value = true
            }) { Text(stringResource(R.string.share_as_image)) }
        }
    }
    if (showImageDialog.value) {
        // The card takes the picked text, title and artists as they are now. cardColor is
        // remembered without a key, so the last colour picked is offered again the next time the
        // dialog opens.
        Dialog(
            onDismissRequest = { showImageDialog.value = false },
            content = LyricsContentComposable(
                scope, showImageDialog, showProgress, configuration, isCompact, context,
                shareText.value, metadata.title, metadata.artistNames(), density, cardColor,
            ).composable(),
        )
    }
}

fun shareLyricsText(context: Context, text: String, metadata: MediaMetadata) {
    // The shared text is the lines, then a blank line, then "title – artists".
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$text\n\n${metadata.title} – ${metadata.artistNames()}")
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an activity. The
    // chooser has no title.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

// The lyrics view's body (the given LyricsLambda hands it the view's states): the lines, in the
// lyrics text position setting's alignment, the one playing highlighted and scrolled to; the line
// being edited as a text field, with save and cancel; a button back to the line playing once the
// list was scrolled by hand.
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun lyricsBoxContent(
    mediaId: String, lazyListState: LazyListState, currentLine: MutableState<*>, currentLineIndex: MutableIntState,
    lyricsPreference: MutableState<*>, lines: List<*>, isSynced: Boolean, isScreenOpened: MutableState<*>,
    playerConnection: PlayerConnection, songRepository: CoroutineScope, currentPosition: MutableLongState, durationMs: Long,
    playbackPosition: State<*>, isEditing: MutableState<*>, textState: MutableState<*>, scrollRequest: MutableState<*>,
    selectedLine: MutableState<*>, hoveredLine: MutableState<*>, fontSize: MutableState<*>, wordWrap: MutableState<*>,
    highlightColor: MutableState<*>, isDragging: MutableState<*>, dragOffset: MutableState<*>, lastScrollIndex: MutableIntState,
    selectedWords: SnapshotStateList<*>, showMenu: MutableState<*>, isScrolling: State<*>, sleepTimerEnd: MutableState<*>,
    isPlaying: MutableState<*>, queueState: MutableState<*>, context: Context, configuration: Configuration, isCompact: Boolean,
    density: Density, scope: BoxWithConstraintsScope, composer: Composer, changed: Int,
): Any = runComposable(composer, changed) {
    // The states arrive untyped, and these casts fix the types the body relies on. showMenu is the
    // picking flag, selectedWords holds the picked line indices, isDragging is the
    // scrolled-by-hand flag, and selectedLine is the edited line's index.
    val entries = lines as List<LyricsEntry>
    val selecting = showMenu as MutableState<Boolean>
    val selected = selectedWords as SnapshotStateList<Int>
    val editing = isEditing as MutableState<Boolean>
    val edited = selectedLine as MutableState<Int?>
    val scrolledByHand = isDragging as MutableState<Boolean>
    val playing = if (isSynced) app.echo.music.ui.component.currentLineIndex(entries, currentPosition.longValue) else -1
    currentLineIndex.intValue = playing
    (currentLine as MutableState<LyricsEntry?>).value = entries.getOrNull(playing)
    val align = when ((lyricsPreference as MutableState<LyricsPosition>).value) {
        LyricsPosition.LEFT -> TextAlign.Start
        LyricsPosition.CENTER -> TextAlign.Center
        LyricsPosition.RIGHT -> TextAlign.End
    }
    // An unspecified colour falls back to the theme's primary colour.
    val highlight = (highlightColor as MutableState<Color>).value.takeOrElse { MaterialTheme.colorScheme.primary }
    // A negative scroll offset places the item that far below the top, so the playing line sits a
    // third of the way down. For example, 600 dp at density 2 gives 400 px.
    val offset = with(density) { (scope.maxHeight / 3).roundToPx() }
    // A drag of the list by hand stops following the song.
    LaunchedEffect(lazyListState) {
        // Only drag interactions set the flag. animateScrollToItem does not emit them, so the
        // view's own scrolling never stops the following.
        lazyListState.interactionSource.interactions.collect { if (it is DragInteraction.Start) scrolledByHand.value = true }
    }
    // Runs again whenever the playing line or the flag changes, so clearing the flag scrolls back
    // at once. It is skipped while editing so the field stays where it is.
    LaunchedEffect(playing, scrolledByHand.value) {
        if (playing >= 0 && !scrolledByHand.value && !editing.value) {
            lazyListState.animateScrollToItem(playing, -offset)
            lastScrollIndex.intValue = playing
        }
    }
    LazyColumn(
        state = lazyListState,
        contentPadding = PaddingValues(vertical = 48.dp),
        modifier = Modifier.fillMaxSize().testTag("lyrics"),
    ) {
        // Each key combines the row's place and its line's time, so keys stay unique even when
        // lines repeat their text or time.
        itemsIndexed(entries, key = d_2(23) as (Int, LyricsEntry) -> Any) { index, entry ->
            if (editing.value && edited.value == index) {
                ScopeLambdaRouter(textState, 1).scoped<LazyItemScope>()(this)
                return@itemsIndexed
            }
            Text(
                // beneath the line, its romanization and its translation
                text = buildAnnotatedString {
                    append(entry.text)
                    // The romanization comes first, then the translation, each on its own line in
                    // a smaller, normal-weight, muted style.
                    listOfNotNull(entry.romanized, entry.translation).forEach {
                        append("\n")
                        withStyle(SpanStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = MaterialTheme.colorScheme.onSurfaceVariant)) { append(it) }
                    }
                },
                fontSize = (fontSize as MutableState<TextUnit>).value,
                fontWeight = FontWeight.Bold,
                color = when {
                    // The playing line's highlight wins over a picked line's colour. In timed
                    // lyrics, other lines are dimmed to half alpha unless picked; plain lyrics
                    // show every line at full colour.
                    index == playing -> highlight
                    !isSynced || index in selected -> MaterialTheme.colorScheme.onSurface
                    else -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                },
                textAlign = align,
                maxLines = if ((wordWrap as MutableState<Boolean>).value) Int.MAX_VALUE else 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (index in selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                    .combinedClickable(
                        onClick = {
                            when {
                                // While picking, a tap toggles the line; remove takes the element,
                                // not a position. Otherwise a tap on timed lyrics seeks to the
                                // line and resumes following, and plain lyrics ignore the tap. A
                                // long press starts picking and adds the line only once.
                                selecting.value -> if (index in selected) selected.remove(index) else selected.add(index)
                                isSynced -> {
                                    playerConnection.seekTo(entry.time)
                                    scrolledByHand.value = false
                                }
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
    // Cancel drops the typed text without saving it. The field's state is left for the next edit
    // to overwrite.
    if (editing.value) {
        Row(with(scope) { Modifier.align(Alignment.TopEnd) }.padding(horizontal = 8.dp)) {
            TextButton(onClick = { editing.value = false }) { Text(stringResource(android.R.string.cancel)) }
            TextButton(onClick = {
                val index = edited.value
                if (index != null && index in entries.indices) {
                    val changedLines = entries.toMutableList().also { it[index] = it[index].copy(text = (textState as MutableState<String>).value) }
                    // The stored text is rebuilt from the parsed lines only, so blank lines are
                    // not written back, and neither are untimed lines in timed lyrics. The upsert
                    // makes the database flow emit and the lines recompute.
                    val text = lyricsText(changedLines, isSynced)
                    playerConnection.database.query { upsert(LyricsEntity(mediaId, text)) }
                }
                editing.value = false
            }) { Text(stringResource(android.R.string.ok)) }
        }
    }
    // Shown only for timed lyrics that were scrolled by hand, and not while picking.
    if (isSynced && scrolledByHand.value && !selecting.value) {
        TextButton(
            onClick = {
                songRepository.launch { if (playing >= 0) lazyListState.animateScrollToItem(playing, -offset) }
                scrolledByHand.value = false
            },
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) },
        ) { Text(stringResource(R.string.back_to_current_line)) }
    }
}

// The translation's error: what the AI service answered.
@Composable
fun translationErrorContent(error: LyricsTranslationHelper.TranslationStatus.Error, scope: ColumnScope): Any {
    // A fixed heading sits over the message, both in the error colour.
    Text(stringResource(R.string.translation_failed), color = MaterialTheme.colorScheme.error)
    Text(error.message, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
    return Unit
}

// The line being edited: a field over its text.
@Suppress("UNCHECKED_CAST")
@Composable
fun stateLazyItemContent(state: MutableState<*>, scope: LazyItemScope): Any {
    // Each keystroke goes straight into the shared text state; nothing is saved until OK in
    // lyricsBoxContent.
    OutlinedTextField(
        value = (state as MutableState<String>).value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
    )
    return Unit
}

// The colours the lyrics card can take; a tap on one picks it.
@Suppress("UNCHECKED_CAST")
@Composable
fun stateColumnContent(state: MutableState<*>, scope: ColumnScope): Any {
    // Two swatches come from the theme, so they change with it, and a remembered colour that no
    // longer matches any swatch leaves none of them enlarged. The chosen swatch is drawn at 36 dp
    // and the others at 28 dp. Each swatch is described by its place, 1 to 5.
    val colors = listOf(Color(0xFF37474F), MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary, Color(0xFF6A1B9A), Color(0xFFC62828))
    Row(Modifier.padding(vertical = 12.dp)) {
        colors.forEachIndexed { index, color ->
            Box(
                Modifier
                    .padding(horizontal = 6.dp)
                    .size(if ((state as MutableState<Color>).value == color) 36.dp else 28.dp)
                    .background(color, CircleShape)
                    .semantics { contentDescription = "${index + 1}" }
                    .clickable { state.value = color },
            )
        }
    }
    return Unit
}

// Share of the lines picked: their text is kept for the share dialog, which opens; the picking
// ends.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun metadataSelectionAction(
    selected: SnapshotStateList<*>,
    mediaMetadata: MediaMetadata,
    lines: List<*>,
    shareText: MutableState<*>,
    showShareDialog: MutableState<*>,
    selecting: MutableState<*>,
): Any {
    (shareText as MutableState<String>).value = (selected as List<Int>).sorted().joinToString("\n") { (lines[it] as LyricsEntry).text }
    (showShareDialog as MutableState<Boolean>).value = true
    // The text was joined from the sorted indices, so lines picked as 5 then 2 are shared as 2
    // then 5, in lyric order. The picking is cleared only after the text is taken, because the
    // join reads the picked indices.
    return clearSelection(selected, selecting)
}

// The lyrics as recomposed on their own.
@Suppress("UNCHECKED_CAST")
@Composable
fun primaryAction(sliderPositionProvider: () -> Any?, modifier: Modifier, showControls: Boolean, changed: Int, default: Int): Any {
    // The provider's value is cast back to Long?; a null value lets Lyrics fall back to the
    // player's position.
    Lyrics({ sliderPositionProvider.invoke() as Long? }, modifier, showControls)
    return Unit
}

/**
 * Passes every argument straight to primaryAction.
 */
@Composable
fun secondaryAction(sliderPositionProvider: () -> Any?, modifier: Modifier, showControls: Boolean, changed: Int, default: Int): Any =
    primaryAction(sliderPositionProvider, modifier, showControls, changed, default)

// Picking lines to share: confirming (once their text is shared) ends the picking, as clearing
// does; both drop the lines.
@Suppress("UNCHECKED_CAST")
fun confirmSelection(selected: SnapshotStateList<*>, selecting: MutableState<*>): Any = clearSelection(selected, selecting)

@Suppress("UNCHECKED_CAST")
fun clearSelection(selected: SnapshotStateList<*>, selecting: MutableState<*>): Any {
    // Empties the picked lines and leaves picking mode; calling it again changes nothing further.
    selected.clear()
    (selecting as MutableState<Boolean>).value = false
    return Unit
}

// The lyrics view's states, as first remembered: not picking lines, no line picked, no dialog,
// nothing to share, no progress shown.
fun initialSelectionMode(): MutableState<Boolean> = mutableStateOf(false)

/**
 * A snapshot list, so adding or removing a picked line recomposes the rows that read it.
 */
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

// The lyrics card dialog: the card as it will be shared, its colours, and share (the card drawn
// as an image goes out through the share sheet) or cancel.
fun lyricsContent(
    color: State<*>, lyricsText: String, title: String, artists: String, context: Context, scope: CoroutineScope,
    configuration: Configuration, isCompact: Boolean, density: Density, showDialog: MutableState<*>, showProgress: MutableState<*>,
    composer: Composer, changed: Int,
): Any = runComposable(composer, changed) {
    // The dialog's surface takes AlertDialogDefaults' shape and container colour.
    Surface(shape = AlertDialogDefaults.shape, color = AlertDialogDefaults.containerColor) {
        Column(
            Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = LyricsContentLambda(scope, showDialog, showProgress, configuration, isCompact, context, lyricsText, title, artists, density, color).scoped(),
        )
    }
}

@Suppress("UNCHECKED_CAST")
fun lyricsColumnContent(
    color: State<*>, lyricsText: String, title: String, artists: String, context: Context, scope: CoroutineScope,
    configuration: Configuration, isCompact: Boolean, density: Density, showDialog: MutableState<*>, showProgress: MutableState<*>,
    column: ColumnScope, composer: Composer, changed: Int,
): Any = runComposable(composer, changed) {
    `ComposableSingletons$LyricsKt`.lyricsColumnContent(column)
    // The preview is square: 240 dp on compact screens and 300 dp otherwise.
    LyricsImageCard(lyricsText, title, artists, (color as State<Color>).value, Modifier.size(if (isCompact) 240.dp else 300.dp))
    // The picker gets the same colour state as the preview, so a tap on a swatch recolours the
    // card at once.
    ScopeLambdaRouter(color as MutableState<*>, 0).scoped<ColumnScope>()(column)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The spinner shows while lyricsContextAction draws and saves the image.
        if ((showProgress as State<Boolean>).value) CircularProgressIndicator(Modifier.size(24.dp))
        TextButton(onClick = { (showDialog as MutableState<Boolean>).value = false }) { Text(stringResource(android.R.string.cancel)) }
        // Drawing and PNG compression run on the IO dispatcher, off the main thread, and the
        // dialog stays open meanwhile.
        TextButton(onClick = {
            val share = NoArgLambdaRouter(context, lyricsText, title, artists, color, showProgress)
            scope.launch(Dispatchers.IO) { share.invoke() }
        }) { Text(stringResource(R.string.share)) }
    }
}

// The card drawn as an image, saved in the cache and handed to the share sheet.
@Suppress("UNCHECKED_CAST")
fun lyricsContextAction(context: Context, lyricsText: String, title: String, artists: String, color: State<*>, showProgress: MutableState<*>): Any {
    (showProgress as MutableState<Boolean>).value = true
    // One fixed file is overwritten on each share; the lyrics folder is created if it is missing.
    val file = File(context.cacheDir, "lyrics/lyrics.png").apply { parentFile?.mkdirs() }
    // The bitmap takes the chosen colour as ARGB. The quality of 100 is ignored for PNG, which is
    // lossless.
    file.outputStream().use { drawLyricsCard(context, lyricsText, title, artists, (color.value as Color).toArgb()).compress(Bitmap.CompressFormat.PNG, 100, it) }
    // getUriForFile returns a content URI only when this authority belongs to a declared
    // FileProvider whose paths cover the cache folder; otherwise it throws.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
    // The read grant lets the receiving app open the URI.
    val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    // Cleared once the chooser has been started, not when the share itself ends.
    showProgress.value = false
    return Unit
}

// The key of a line in the lyrics list: its place and its time.
fun lambda_22(index: Int, entry: LyricsEntry): Any = "$index-${entry.time}"
