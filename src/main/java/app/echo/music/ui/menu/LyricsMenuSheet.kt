@file:JvmName("LyricsMenuKt")

package app.echo.music.ui.menu

import echo.music.MenuDispatchLambda
import androidx.compose.material3.internal.o_2
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.ListDialog
import app.echo.music.ui.component.MenuEntrySupplier
import app.echo.music.ui.component.NewMenuItem
import app.echo.music.ui.component.lyricsText
import app.echo.music.ui.component.parseLyrics
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.rememberCoroutineScope
import belbedex.echo.music.lyrics.romanizeLyricsLine
import belbedex.echo.music.lyrics.LyricsTranslationHelper
import belbedex.echo.music.utils.dataStore
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.lyrics.LyricsHelper
import belbedex.echo.music.lyrics.LyricsResult
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.viewmodels.LyricsMenuViewModel
import echo.music.LocalDatabase
import echo.music.R
import functions.NoArgFunction

// The menu of the playing song's lyrics (opened from the lyrics view): edit them, search the
// lyrics service for them by title and artist and keep a result, or fetch them again.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LyricsMenu(
    lyricsProvider: () -> LyricsEntity?,
    mediaMetadataProvider: () -> MediaMetadata,
    onDismiss: () -> Unit,
    viewModel: LyricsMenuViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val showEditDialog = rememberSaveable { MenuEntrySupplier(14).invoke() as MutableState<Boolean> }
    val showSearchDialog = rememberSaveable { MenuEntrySupplier(15).invoke() as MutableState<Boolean> }
    val showSearchResults = rememberSaveable { MenuEntrySupplier(16).invoke() as MutableState<Boolean> }
    val showOffsetDialog = rememberSaveable { MenuEntrySupplier(17).invoke() as MutableState<Boolean> }
    val showTranslateDialog = rememberSaveable { MenuEntrySupplier(18).invoke() as MutableState<Boolean> }
    val showRomanization = rememberSaveable { MenuEntrySupplier(19).invoke() as MutableState<Boolean> }
    val results = viewModel.searchResults.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()

    if (showEditDialog.value) {
        val text = rememberSaveable {
            mutableStateOf(lyricsProvider()?.lyrics?.takeIf { it != LyricsHelper.LYRICS_NOT_FOUND }.orEmpty())
        }
        DefaultDialog(
            onDismiss = LyricsMenuAction(1) { hideLyricsEditDialog(showEditDialog) } as () -> Unit,
            icon = { `ComposableSingletons$LyricsMenuKt`.editLyricsIcon() },
            title = { `ComposableSingletons$LyricsMenuKt`.lyricsDialogTitle() },
            buttons = {
                TextButton(onClick = { hideLyricsEditDialog(showEditDialog) }) { `ComposableSingletons$LyricsMenuKt`.dismissButtonLabel(this) }
                TextButton(onClick = {
                    MenuActionSupplier(functions.NoArgFunction { mediaMetadataProvider() }, text, database, 2).invoke()
                    hideLyricsEditDialog(showEditDialog)
                    onDismiss()
                }) { `ComposableSingletons$LyricsMenuKt`.confirmButtonLabel(this) }
            },
        ) {
            TextField(value = text.value, onValueChange = { text.value = it }, modifier = Modifier.fillMaxWidth())
        }
    }

    if (showSearchDialog.value) {
        val mediaMetadata = mediaMetadataProvider()
        val title = remember { mutableStateOf(TextFieldValue(mediaMetadata.title)) }
        val artist = remember { mutableStateOf(TextFieldValue(mediaMetadata.artists.joinToString { it.name })) }
        DefaultDialog(
            onDismiss = LyricsMenuAction(1) { hideLyricsSearchDialog(showSearchDialog) } as () -> Unit,
            icon = { `ComposableSingletons$LyricsMenuKt`.searchLyricsIcon() },
            title = { `ComposableSingletons$LyricsMenuKt`.searchLyricsText() },
            buttons = {
                androidx.compose.foundation.layout.Row {
                    lyricsSearchActions(showSearchDialog, onDismiss, context, title.value, artist.value, viewModel, mediaMetadata, showSearchResults, isLoading, this)
                }
            },
        ) {
            TextField(value = title.value, onValueChange = { title.value = it }, label = { Text(stringResource(R.string.song_title)) }, singleLine = true, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
            TextField(value = artist.value, onValueChange = { artist.value = it }, label = { Text(stringResource(R.string.song_artists)) }, singleLine = true, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
        }
    }

    if (showSearchResults.value) {
        ListDialog(onDismiss = LyricsMenuAction(1) { hideLyricsResultDialog(showSearchResults) } as () -> Unit) {
            LazyListMenuContent(results, NoArgFunction { onDismiss() }, viewModel, database, mediaMetadataProvider(), showSearchResults, isLoading, context).invoke(this)
        }
    }

    if (showTranslateDialog.value) LyricsTranslateDialog(lyricsProvider, showTranslateDialog)
    if (showRomanization.value) LyricsRomanizationDialog(lyricsProvider, showRomanization)

    LazyColumn {
        MenuScopeBuilder(
            showEditDialog, functions.NoArgFunction { mediaMetadataProvider() }, viewModel, functions.NoArgFunction { lyricsProvider() }, functions.NoArgFunction { onDismiss() },
            showSearchDialog, functions.NoArgFunction { showTranslateDialog.value = true }, database, showOffsetDialog,
        ).invoke(this)
        item { NewMenuItem(R.drawable.language, stringResource(R.string.romanize_lyrics), { showRomanization.value = true }) }
    }
}

// The menu's lines: edit the lyrics, search them, fetch them again, their offset (its dialog) and their translation.
@Suppress("UNCHECKED_CAST")
fun lyricsMenuContent(
    showEditDialog: MutableState<*>,
    mediaMetadataProvider: () -> Any?,
    viewModel: LyricsMenuViewModel,
    lyricsProvider: () -> Any?,
    onDismiss: () -> Any?,
    showSearchDialog: MutableState<*>,
    showTranslateDialog: () -> Any?,
    database: MusicDatabase,
    showOffsetDialog: MutableState<*>,
    scope: LazyListScope,
): Any = with(scope) {
    item { `ComposableSingletons$LyricsMenuKt`.lyricsMenuItemContent(this) }
    item {
        ListItem(
            headlineContent = { `ComposableSingletons$LyricsMenuKt`.editLyricsText() },
            leadingContent = MenuComposableLambda(0).composable(),
            modifier = Modifier.clickable(onClick = LyricsMenuAction(0) { showLyricsEditDialog(showEditDialog as MutableState<Boolean>) } as () -> Unit),
        )
    }
    item {
        ListItem(
            headlineContent = { `ComposableSingletons$LyricsMenuKt`.searchLyricsText() },
            leadingContent = MenuComposableLambda(1).composable(),
            modifier = Modifier.clickable(onClick = LyricsMenuAction(0) { showLyricsSearchDialog(showSearchDialog as MutableState<Boolean>) } as () -> Unit),
        )
    }
    item {
        ListItem(
            headlineContent = { `ComposableSingletons$LyricsMenuKt`.refetchLyricsText() },
            leadingContent = MenuComposableLambda(2).composable(),
            modifier = Modifier.clickable(onClick = LyricsMenuAction(0, o_2(viewModel, functions.NoArgFunction { lyricsProvider() }, functions.NoArgFunction { mediaMetadataProvider() }, functions.NoArgFunction { onDismiss() }, 8)) as () -> Unit),
        )
    }
    item {
        if (showOffsetDialog.value == true) LyricsOffsetDialog({ lyricsProvider() as LyricsEntity? }, database, showOffsetDialog as MutableState<Boolean>) { onDismiss() }
        NewMenuItem(R.drawable.tune, stringResource(R.string.lyrics_offset), { (showOffsetDialog as MutableState<Boolean>).value = true })
    }
    item { NewMenuItem(R.drawable.translate, stringResource(R.string.translate_the_lyrics), { showTranslateDialog() }) }
    Unit
}

// The offset dialog: the timed lines' times moved by the milliseconds typed (a minus sign moves
// them earlier), kept as the song's lyrics.
@Composable
private fun LyricsOffsetDialog(lyricsProvider: () -> LyricsEntity?, database: MusicDatabase, state: MutableState<Boolean>, onDismiss: () -> Unit) {
    val offset = rememberSaveable { mutableStateOf("") }
    DefaultDialog(
        onDismiss = { state.value = false },
        title = { Text(stringResource(R.string.lyrics_offset)) },
        buttons = {
            TextButton(onClick = { state.value = false }) { `ComposableSingletons$LyricsMenuKt`.dismissButtonLabel(this) }
            TextButton(enabled = offset.value.toLongOrNull() != null, onClick = {
                lyricsProvider()?.let { database.query { upsert(LyricsEntity(it.id, shiftLyrics(it.lyrics, offset.value.toLong()))) } }
                state.value = false
                onDismiss()
            }) { `ComposableSingletons$LyricsMenuKt`.confirmButtonLabel(this) }
        },
    ) {
        TextField(value = offset.value, onValueChange = { offset.value = it }, label = { Text(stringResource(R.string.offset_ms)) }, singleLine = true, modifier = Modifier.fillMaxWidth())
    }
}

/** Timed [lyrics] with each line's time moved by [offset] ms (not before the start); lyrics without times as they are. */
fun shiftLyrics(lyrics: String, offset: Long): String {
    val entries = parseLyrics(lyrics)
    if (entries.all { it.time == 0L }) return lyrics
    return lyricsText(entries.map { it.copy(time = (it.time + offset).coerceAtLeast(0)) }, true)
}

// The translation dialog: the lines translated by the AI service of the AI settings into the
// language whose code is typed, or the service's error.
@Composable
private fun LyricsTranslateDialog(lyricsProvider: () -> LyricsEntity?, state: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val language = rememberSaveable { mutableStateOf(Locale.getDefault().language) }
    val result = remember { mutableStateOf("") }
    DefaultDialog(
        onDismiss = { state.value = false },
        title = { Text(stringResource(R.string.translate_the_lyrics)) },
        buttons = {
            TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.close)) }
            TextButton(enabled = language.value.isNotBlank(), onClick = {
                val lines = parseLyrics(lyricsProvider()?.lyrics.orEmpty()).map { it.text }
                scope.launch {
                    result.value = when (val status = LyricsTranslationHelper.translate(context, lines, language.value.trim())) {
                        is LyricsTranslationHelper.TranslationStatus.Success -> status.lines.joinToString("\n")
                        is LyricsTranslationHelper.TranslationStatus.Error -> status.message
                        else -> ""
                    }
                }
            }) { Text(stringResource(R.string.translate)) }
        },
    ) {
        TextField(value = language.value, onValueChange = { language.value = it }, label = { Text(stringResource(R.string.language_code)) }, singleLine = true, modifier = Modifier.fillMaxWidth())
        Text(result.value, modifier = Modifier.padding(top = 8.dp).heightIn(max = 300.dp).verticalScroll(rememberScrollState()))
    }
}

// The romanization dialog: each line in Latin letters, as the romanization settings romanize
// (a line they don't romanize as it is).
@Composable
private fun LyricsRomanizationDialog(lyricsProvider: () -> LyricsEntity?, state: MutableState<Boolean>) {
    val settings = LocalContext.current.dataStore.data.collectAsState(initial = null).value
    DefaultDialog(
        onDismiss = { state.value = false },
        title = { Text(stringResource(R.string.romanize_lyrics)) },
        buttons = { TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.close)) } },
    ) {
        val lines = parseLyrics(lyricsProvider()?.lyrics.orEmpty()).map { it.text }
        val text = if (settings == null) "" else lines.joinToString("\n") { romanizeLyricsLine(settings, it) ?: it }
        Text(text, modifier = Modifier.heightIn(max = 300.dp).verticalScroll(rememberScrollState()))
    }
}

// A menu entry tapped, a dialog cancelled: each runs its action.
fun onLyricsMenuAction(action: () -> Any?): Any? = action()

fun onLyricsMenuCancel(action: () -> Any?): Any? = action()

// The search dialog's "search online": the web is searched for the title and artist typed.
fun onLyricsMenuAction(onDismiss: () -> Any?, context: Context, showSearchDialog: MutableState<*>, title: TextFieldValue, artist: TextFieldValue): Any? {
    val query = "${artist.text} ${title.text} lyrics"
    context.startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    hideLyricsSearchDialog(showSearchDialog)
    return onDismiss()
}

// The lyrics view's button opening this menu.
@Composable
fun lyricsMenuButton(action: () -> Any?): Any {
    IconButton(onClick = { action() }) {
        Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.lyrics_menu))
    }
    return Unit
}

// The menu's dialogs, as first remembered: none shown.
// (named so in Java: SongMenu has a Kotlin function of that name in this package)
@JvmName("initialShowEditDialog")
fun initialShowLyricsEditDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowSearchDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowSearchResults(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowOffsetDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowTranslateDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowRomanization(): MutableState<Boolean> = mutableStateOf(false)

// A dialog shows while its state is true.
fun showLyricsEditDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideLyricsEditDialog(state: MutableState<*>): Any = setShown(state, false)

fun showLyricsSearchDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideLyricsSearchDialog(state: MutableState<*>): Any = setShown(state, false)

fun showLyricsResultDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideLyricsResultDialog(state: MutableState<*>): Any = setShown(state, false)

// The edited text stored as the song's lyrics.
fun saveLyrics(mediaMetadataProvider: () -> Any?, text: MutableState<*>, database: MusicDatabase): Any {
    val id = (mediaMetadataProvider() as MediaMetadata).id
    val lyrics = text.value as String
    database.query { upsert(LyricsEntity(id, lyrics)) }
    return Unit
}

// The search dialog's OK: unless a search is running, the service is asked for the title and
// artist typed, and the results show.
fun searchLyrics(
    viewModel: LyricsMenuViewModel,
    mediaMetadata: MediaMetadata,
    title: TextFieldValue,
    artist: TextFieldValue,
    context: Context,
    showSearchResults: MutableState<*>,
    isLoading: State<*>,
): Any {
    if (isLoading.value == true) return Unit
    viewModel.search(title.text, artist.text)
    return showLyricsResultDialog(showSearchResults)
}

// The search dialog's buttons: cancel, search the web for the lyrics, search the lyrics service.
@Composable
fun lyricsSearchActions(
    showSearchDialog: MutableState<*>,
    onDismiss: () -> Any?,
    context: Context,
    title: TextFieldValue,
    artist: TextFieldValue,
    viewModel: LyricsMenuViewModel,
    mediaMetadata: MediaMetadata,
    showSearchResults: MutableState<*>,
    isLoading: State<*>,
    scope: RowScope,
): Any {
    TextButton(onClick = { hideLyricsSearchDialog(showSearchDialog) }) { `ComposableSingletons$LyricsMenuKt`.dismissButtonLabel(this) }
    TextButton(onClick = MenuDispatchLambda(functions.NoArgFunction { onDismiss() }, context, showSearchDialog, title, artist, 2) as () -> Unit) { `ComposableSingletons$LyricsMenuKt`.actionButtonLabel(this) }
    TextButton(enabled = title.text.isNotBlank(), onClick = {
        searchLyrics(viewModel, mediaMetadata, title, artist, context, showSearchResults, isLoading)
        hideLyricsSearchDialog(showSearchDialog)
    }) { `ComposableSingletons$LyricsMenuKt`.confirmButtonLabel(this) }
    return Unit
}

// The results dialog: a progress while the service answers, then the songs found; one tapped
// becomes the playing song's lyrics.
@Suppress("UNCHECKED_CAST")
fun lyricsSearchResults(
    results: State<*>,
    onDismiss: () -> Any?,
    viewModel: LyricsMenuViewModel,
    database: MusicDatabase,
    mediaMetadata: MediaMetadata,
    showSearchResults: MutableState<*>,
    isLoading: State<*>,
    context: Context,
    scope: LazyListScope,
): Any {
    val found = results.value as List<LyricsResult>
    with(scope) {
        if (isLoading.value == true) {
            item { Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
        } else if (found.isEmpty()) {
            item { lyricsSearchItem(context, this) }
        }
        items(found) { result ->
            ListItem(
                headlineContent = { Text(result.title) },
                supportingContent = {
                    Text(
                        result.artist + " • " + "%d:%02d".format(result.duration / 60, result.duration % 60) + "\n" +
                            result.lyrics.lines().take(2).joinToString("\n"),
                        maxLines = 3,
                    )
                },
                modifier = Modifier.clickable {
                    database.query(MenuDispatchFunction(functions.NoArgFunction { mediaMetadata }, result.lyrics, 4) as MusicDatabase.() -> Unit)
                    hideLyricsResultDialog(showSearchResults)
                    onDismiss()
                },
            )
        }
    }
    return Unit
}

// Shown when the search found nothing.
@Composable
fun lyricsSearchItem(context: Context, scope: LazyItemScope): Any {
    Text(
        context.getString(R.string.no_results_found),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
    )
    return Unit
}

// The lyrics stored for a song: the text of a state, the text typed, a text picked.
fun lyricsEntityTransaction(song: SongEntity, text: MutableState<*>, database: MusicDatabase): Any {
    database.upsert(LyricsEntity(song.id, text.value.toString()))
    return Unit
}

fun handleLyricsText(mediaMetadataProvider: () -> Unit, text: String, database: MusicDatabase): Any {
    database.query(MenuDispatchFunction(mediaMetadataProvider, text, 4) as MusicDatabase.() -> Unit)
    return Unit
}

fun lyricsTextTransaction(mediaMetadataProvider: () -> Unit, text: String, database: MusicDatabase): Any {
    val mediaMetadata = (mediaMetadataProvider as () -> Any?)() as MediaMetadata
    database.upsert(LyricsEntity(mediaMetadata.id, text))
    return Unit
}

// A setting of the lyrics: its switch sets it and runs onChange.
@Composable
fun lyricsMenuContent(onChange: () -> Any?, database: MusicDatabase, setting: MutableState<*>): Any {
    androidx.compose.material3.Switch(
        checked = setting.value == true,
        onCheckedChange = MenuDeferredAction(functions.NoArgFunction { onChange() }, setting, database, 2) as (Boolean) -> Unit,
    )
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun updateLyricsSetting(onChange: () -> Any?, setting: MutableState<*>, database: MusicDatabase, value: Boolean): Any? {
    (setting as MutableState<Boolean>).value = value
    return onChange()
}

/** The lyrics menu's fixed parts: its entries' icons and titles, its header, the dialogs' buttons' labels. */
object `ComposableSingletons$LyricsMenuKt` {
    @JvmStatic
    @Composable
    fun editLyricsIcon(): Any {
        Icon(painterResource(R.drawable.edit), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun editLyricsText(): Any {
        Text(stringResource(R.string.edit_lyrics))
        return Unit
    }

    @JvmStatic
    @Composable
    fun searchLyricsIcon(): Any {
        Icon(painterResource(R.drawable.search), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun searchLyricsText(): Any {
        Text(stringResource(R.string.search_lyrics))
        return Unit
    }

    @JvmStatic
    @Composable
    fun refetchLyricsIcon(): Any {
        Icon(painterResource(R.drawable.replay), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun refetchLyricsText(): Any {
        Text(stringResource(R.string.refetch_lyrics))
        return Unit
    }

    @JvmStatic
    @Composable
    fun lyricsDialogTitle(): Any {
        Text(stringResource(R.string.lyrics))
        return Unit
    }

    @JvmStatic
    @Composable
    fun lyricsMenuItemContent(scope: LazyItemScope): Any {
        ListItem(headlineContent = { Text(stringResource(R.string.lyrics), style = MaterialTheme.typography.titleMedium) })
        HorizontalDivider()
        return Unit
    }

    @JvmStatic
    @Composable
    fun confirmButtonLabel(scope: RowScope): Any {
        Text(stringResource(android.R.string.ok))
        return Unit
    }

    @JvmStatic
    @Composable
    fun dismissButtonLabel(scope: RowScope): Any {
        Text(stringResource(android.R.string.cancel))
        return Unit
    }

    // The menu's entries' icons as the numbered members the given MenuComposableLambda calls.
    @JvmStatic @Composable fun `m201lambda5$lambda3`(): Any = editLyricsIcon()

    @JvmStatic @Composable fun `m203lambda7$lambda6`(): Any = searchLyricsIcon()

    @JvmStatic @Composable fun `m200lambda4$lambda1`(): Any = refetchLyricsIcon()

    @JvmStatic
    @Composable
    fun actionButtonLabel(scope: RowScope): Any {
        Text(stringResource(R.string.search_online))
        return Unit
    }
}

// Refetch: the song's lyrics are looked up again; the menu closes.
fun F(mediaMetadataProvider: () -> Any?, viewModel: LyricsMenuViewModel, lyricsProvider: () -> Any?, onDismiss: () -> Any?): Any {
    viewModel.refetchLyrics(mediaMetadataProvider() as MediaMetadata, lyricsProvider() as LyricsEntity?)
    onDismiss()
    return Unit
}
