/*
 * Builds the appearance settings page: each row reads and writes a remembered preference, grouped
 * under theme, navigation, player and lists. Enum choices use EnumListPreference with a label
 * function from this file, switches write booleans directly, and two rows open dialogs held by
 * boolean states. The swipe sensitivity is edited in a draft float state seeded from the stored
 * value. In its dialog, Cancel copies the stored value back, Reset loads DEFAULT_SWIPE_SENSITIVITY
 * into the draft, and only the confirm action is handed a writer for the preference. The small
 * functions below are the dialog contents, slider setters and state readers that the page's
 * helpers pass around.
 */
@file:JvmName("AppearanceSettingsKt")

package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.EnumListPreference
import app.echo.music.ui.component.PreferenceGroupTitle
import app.echo.music.ui.component.ActionPromptDialog
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.SwitchPreference
import app.echo.music.ui.component.confirmSliderValue
import belbedex.echo.music.constants.DarkModeKey
import belbedex.echo.music.constants.DefaultOpenTabKey
import belbedex.echo.music.constants.PlayerBackgroundStyle
import belbedex.echo.music.constants.PlayerBackgroundStyleKey
import belbedex.echo.music.constants.PlayerButtonsStyle
import belbedex.echo.music.constants.PlayerButtonsStyleKey
import belbedex.echo.music.constants.PureBlackKey
import belbedex.echo.music.constants.SlimNavBarKey
import belbedex.echo.music.constants.SliderStyle
import belbedex.echo.music.constants.SliderStyleKey
import belbedex.echo.music.constants.SwipeSensitivityKey
import belbedex.echo.music.constants.UseNewMiniPlayerDesignKey
import belbedex.echo.music.constants.swipeToRemoveSongKey
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import echo.music.R
import belbedex.echo.music.ui.screens.settings.ComposableSingletonsAppearanceSettings as Rows
import belbedex.echo.music.constants.GridItemSize
import belbedex.echo.music.constants.GridItemsSizeKey
import belbedex.echo.music.constants.LibraryFilter
import belbedex.echo.music.constants.LibraryFilterKey
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.screens.playlist.LazyValueProvider
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

// How the app looks: the theme, the bottom bar and the tab it opens on, the player, the lists.
// Defaults are those the readers of each setting use.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppearanceSettingsEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    // rememberEnumPreference keeps enums by constant name, so renaming an entry of DarkMode or
    // NavigationTab leaves values already stored under the old name matching no entry.
    val darkMode = rememberEnumPreference(DarkModeKey, DarkMode.AUTO)
    val pureBlack = rememberPreference(PureBlackKey, false)
    val defaultOpenTab = rememberEnumPreference(DefaultOpenTabKey, NavigationTab.HOME)
    val slimNavBar = rememberPreference(SlimNavBarKey, false)
    val backgroundStyle = rememberEnumPreference(PlayerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT)
    val buttonsStyle = rememberEnumPreference(PlayerButtonsStyleKey, PlayerButtonsStyle.DEFAULT)
    val sliderStyle = rememberEnumPreference(SliderStyleKey, SliderStyle.DEFAULT)
    val swipeSensitivity = rememberPreference(SwipeSensitivityKey, DEFAULT_SWIPE_SENSITIVITY)
    val newMiniPlayer = rememberPreference(UseNewMiniPlayerDesignKey, true)
    val swipeToRemove = rememberPreference(swipeToRemoveSongKey, true)
    val gridItemSize = rememberEnumPreference(GridItemsSizeKey, GridItemSize.BIG)
    val libraryFilter = rememberEnumPreference(LibraryFilterKey, LibraryFilter.LIBRARY)
    // These dialog flags come from LazyValueProvider and are cast to Boolean state. remember keeps
    // the same state across recompositions, so an open dialog stays open while the page redraws.
    val showSliderStyle = remember { LazyValueProvider(6)() as MutableState<Boolean> }
    val showSensitivity = remember { LazyValueProvider(5)() as MutableState<Boolean> }
    // The draft is re-created whenever the stored sensitivity changes, so after OK stores a value,
    // the slider starts again from it. Moving the slider changes only this draft.
    val sensitivity = remember(swipeSensitivity.value) { mutableFloatStateOf(swipeSensitivity.value) }

    // SettingsPage receives the title, the NavController and the scroll behavior; the rows below
    // form its content, in this order.
    SettingsPage(stringResource(R.string.appearance), navController, scrollBehavior, SettingsFunctionDispatcher(1) as (GraphicsLayerScope) -> Any) {
        PreferenceGroupTitle(stringResource(R.string.theme))
        EnumListPreference(
            title = { Text(stringResource(R.string.dark_theme)) },
            icon = { Icon(painterResource(R.drawable.dark_mode), null) },
            selectedValue = darkMode.value,
            valueText = { darkModeLabel(it) },
            onValueSelected = { darkMode.value = it },
        )
        SwitchPreference(
            title = { Text(stringResource(R.string.pure_black)) },
            icon = { Icon(painterResource(R.drawable.contrast), null) },
            checked = pureBlack.value,
            onCheckedChange = { pureBlack.value = it },
        )

        PreferenceGroupTitle(stringResource(R.string.navigation))
        EnumListPreference(
            title = ComposableSingletonDispatcher(13).composable(),
            icon = ComposableSingletonDispatcher(14).composable(),
            selectedValue = defaultOpenTab.value,
            valueText = { navigationTabLabel(it) },
            onValueSelected = { defaultOpenTab.value = it },
        )
        SwitchPreference(
            title = ComposableSingletonDispatcher(15).composable(),
            icon = ComposableSingletonDispatcher(16).composable(),
            checked = slimNavBar.value,
            onCheckedChange = { slimNavBar.value = it },
        )

        PreferenceGroupTitle(stringResource(R.string.player))
        EnumListPreference(
            title = ComposableSingletonDispatcher(17).composable(),
            icon = ComposableSingletonDispatcher(18).composable(),
            selectedValue = backgroundStyle.value,
            valueText = { playerBackgroundStyleLabel(it) },
            onValueSelected = { backgroundStyle.value = it },
        )
        // Any buttons style other than DEFAULT is labelled secondary_style.
        EnumListPreference(
            title = { Text(stringResource(R.string.player_buttons_style)) },
            icon = { Icon(painterResource(R.drawable.play), null) },
            selectedValue = buttonsStyle.value,
            valueText = { stringResource(if (it == PlayerButtonsStyle.DEFAULT) R.string.default_style else R.string.secondary_style) },
            onValueSelected = { buttonsStyle.value = it },
        )
        // Unlike the enum rows, the slider style opens this page's own dialog by setting
        // showSliderStyle.
        PreferenceEntry(
            title = ComposableSingletonDispatcher(19).composable(),
            description = sliderStyleLabel(sliderStyle.value),
            icon = ComposableSingletonDispatcher(20).composable(),
            onClick = { showSliderStyle.value = true },
        )
        SwitchPreference(
            title = { Text(stringResource(R.string.new_mini_player_design)) },
            icon = { Icon(painterResource(R.drawable.queue_music), null) },
            checked = newMiniPlayer.value,
            onCheckedChange = { newMiniPlayer.value = it },
        )
        // "%.2f" rounds to two decimals in the device locale: 0.7312 shows as 0.73, or as 0,73
        // where the comma is the decimal mark.
        PreferenceEntry(
            title = ComposableSingletonDispatcher(21).composable(),
            description = "%.2f".format(ContextStateThunk(sensitivity, 2)() as Float),
            icon = ComposableSingletonDispatcher(22).composable(),
            onClick = { showSensitivity.value = true },
        )

        PreferenceGroupTitle(stringResource(R.string.lists))
        SwitchPreference(
            title = ComposableSingletonDispatcher(23).composable(),
            icon = ComposableSingletonDispatcher(24).composable(),
            checked = swipeToRemove.value,
            onCheckedChange = { swipeToRemove.value = it },
        )
        EnumListPreference(
            title = ComposableSingletonDispatcher(25).composable(),
            icon = ComposableSingletonDispatcher(26).composable(),
            selectedValue = gridItemSize.value,
            valueText = { gridItemSizeLabel(it) },
            onValueSelected = { gridItemSize.value = it },
        )
        EnumListPreference(
            title = ComposableSingletonDispatcher(27).composable(),
            icon = ComposableSingletonDispatcher(28).composable(),
            selectedValue = libraryFilter.value,
            valueText = { libraryFilterLabel(it) },
            onValueSelected = { libraryFilter.value = it },
        )
    }

    // The slider style dialog's content gets the current style and a setter that casts the pick
    // back to SliderStyle before storing it.
    if (StateReaderThunk(showSliderStyle, 3)() as Boolean) {
        DefaultDialog(
            onDismiss = { showSliderStyle.value = false },
            title = ComposableSingletonDispatcher(19).composable(),
            buttons = AppearanceRowContent(showSliderStyle, 0).scoped(),
            content = SliderStyleContent(sliderStyle.value, { sliderStyle.value = it as SliderStyle }, showSliderStyle).scoped(),
        )
    }
    if (StateReaderThunk(showSensitivity, 4)() as Boolean) {
        // Cancel discards the draft by copying the stored value back, then closes. Reset puts
        // DEFAULT_SWIPE_SENSITIVITY into the draft and keeps the dialog open, so the default is
        // stored only if OK follows. The confirm thunk is the only action given a writer for
        // swipeSensitivity.
        ActionPromptDialog(
            titleBar = { ComposableSingletonDispatcher(21).composable()() },
            onDismiss = { showSensitivity.value = false },
            onConfirm = SettingsActionThunk({ value: Any? -> swipeSensitivity.value = value as Float }, sensitivity, showSensitivity, 0) as () -> Unit,
            onCancel = {
                sensitivity.floatValue = swipeSensitivity.value
                showSensitivity.value = false
            },
            onReset = { applySliderValue(DEFAULT_SWIPE_SENSITIVITY, sensitivity, showSensitivity) },
            content = ColumnScopeComposableBinder(sensitivity, 2).scoped(),
        )
    }
    return Unit
}

/** The swipe sensitivity the mini player takes where none is set. */
const val DEFAULT_SWIPE_SENSITIVITY = 0.73f

/**
 * when is used as an expression over the enum, so adding a DarkMode entry won't compile until it
 * has a label here; the same holds for the label functions below that use when.
 */
@Composable
private fun darkModeLabel(mode: DarkMode): String = stringResource(
    when (mode) {
        DarkMode.ON -> R.string.dark_theme_on
        DarkMode.OFF -> R.string.dark_theme_off
        DarkMode.AUTO -> R.string.dark_theme_follow_system
    },
)

@Composable
fun navigationTabLabel(tab: NavigationTab): String = stringResource(
    when (tab) {
        NavigationTab.HOME -> R.string.home
        NavigationTab.EXPLORE -> R.string.explore
        NavigationTab.LIBRARY -> R.string.library
    },
)

/**
 * A new PlayerBackgroundStyle entry needs a branch here before the page compiles.
 */
@Composable
fun playerBackgroundStyleLabel(style: PlayerBackgroundStyle): String = stringResource(
    when (style) {
        PlayerBackgroundStyle.DEFAULT -> R.string.follow_theme
        PlayerBackgroundStyle.GRADIENT -> R.string.gradient
        PlayerBackgroundStyle.BLUR -> R.string.blur
    },
)

/** A slider dialog's OK: the slider's value is kept and the dialog closes (as the settings' slider does it). */
fun e(onValueChange: (Any?) -> Any?, slider: MutableFloatState, showDialog: MutableState<Boolean>): Any =
    confirmSliderValue(onValueChange, slider, showDialog)

/**
 * Any slider style other than DEFAULT shows as slim.
 */
@Composable
fun sliderStyleLabel(style: SliderStyle): String = stringResource(if (style == SliderStyle.DEFAULT) R.string.default_style else R.string.slim_style)

/**
 * Any grid item size other than BIG shows as small.
 */
@Composable
fun gridItemSizeLabel(size: GridItemSize): String = stringResource(if (size == GridItemSize.BIG) R.string.grid_big else R.string.grid_small)

@Composable
fun lyricsPositionLabel(position: LyricsPosition): String = stringResource(
    when (position) {
        LyricsPosition.LEFT -> R.string.align_left
        LyricsPosition.CENTER -> R.string.align_center
        LyricsPosition.RIGHT -> R.string.align_right
    },
)

/**
 * Each LibraryFilter entry needs its own label here; this when has no else branch.
 */
@Composable
fun libraryFilterLabel(filter: LibraryFilter): String = stringResource(
    when (filter) {
        LibraryFilter.LIBRARY -> R.string.library
        LibraryFilter.PLAYLISTS -> R.string.playlists
        LibraryFilter.SONGS -> R.string.songs
        LibraryFilter.ALBUMS -> R.string.albums
        LibraryFilter.ARTISTS -> R.string.artists
    },
)

/** A dialog's Cancel: the dialog ([shown]) closes. */
@Composable
fun b(shown: MutableState<Boolean>, scope: RowScope): Any {
    // Cancel only closes the dialog; no setting changes.
    TextButton(onClick = { shown.value = false }, content = Rows.lambda_dialogCancel)
    return Unit
}

/** The slider styles to pick from, the one in use marked; a pick is kept and the dialog closes. */
@Composable
fun s(style: SliderStyle, onSelected: (Any?) -> Any?, shown: MutableState<Boolean>, scope: ColumnScope): Any {
    // Walks SliderStyle.entries in declaration order and marks the entry equal to style.
    // onSelected runs before the dialog closes, so the pick is handed on before the dialog leaves
    // composition.
    for (entry in SliderStyle.entries) {
        ChoiceRow(entry == style, {
            onSelected(entry)
            shown.value = false
        }) { Text(sliderStyleLabel(entry)) }
    }
    return Unit
}

/** The swipe sensitivity's slider, in its dialog. */
@Composable
fun floatStateColumnLambda(slider: MutableFloatState, scope: ColumnScope): Any {
    // Slider keeps its default 0 to 1 range, so the sensitivity can be set anywhere from 0.00 to
    // 1.00. The text above it shows the draft to two decimals.
    Text("%.2f".format(floatStateLambda(slider)), style = androidx.compose.material3.MaterialTheme.typography.bodyLarge)
    Slider(value = slider.floatValue, onValueChange = AppearanceSliderHandler(slider, 0) as (Float) -> Unit)
    return Unit
}

fun floatStateLambda(slider: MutableFloatState): Float = slider.floatValue

// A slider moved: its value is the one shown.
fun q(slider: MutableFloatState, value: Float): Any {
    // Every slider setter here ends in q, so a slider move changes only the draft's floatValue.
    slider.floatValue = value
    return Unit
}

/**
 * C, l and y are the same setter under other names.
 */
fun C(slider: MutableFloatState, value: Float): Any = q(slider, value)

fun l(slider: MutableFloatState, value: Float): Any = q(slider, value)

fun y(slider: MutableFloatState, value: Float): Any = q(slider, value)

// A slider dialog's Reset (the default is shown, the dialog stays) and its OK (the value is kept).
fun applySliderValue(value: Float, slider: MutableFloatState, shown: MutableState<Boolean>): Any = q(slider, value)

/**
 * Differs from applySliderValue only by closing the dialog; neither writes the stored preference,
 * only the draft.
 */
fun saveSliderValue(value: Float, slider: MutableFloatState, shown: MutableState<Boolean>): Any {
    q(slider, value)
    shown.value = false
    return Unit
}

// A choice handed on: the value of [state] to [onSelected].
fun n(onSelected: (Any?) -> Any?, state: MutableState<*>): Any? = onSelected(state.value)

/**
 * p and x behave like n: each reads the state's value at call time, passes it to onSelected and
 * returns what onSelected returns.
 */
fun p(onSelected: (Any?) -> Any?, state: MutableState<*>): Any? = onSelected(state.value)

fun x(onSelected: (Any?) -> Any?, state: MutableState<*>): Any? = onSelected(state.value)

// Whether a dialog of the page shows.
@JvmName("stateLambda1")
fun appearanceState1(state: MutableState<*>): Any? = state.value

/**
 * The JVM sees these readers as stateLambda1 to stateLambda4, and Kotlin callers as
 * appearanceState1 to appearanceState4; each one returns the state's current value.
 */
@JvmName("stateLambda2")
fun appearanceState2(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda3")
fun appearanceState3(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda4")
fun appearanceState4(state: MutableState<*>): Any? = state.value

/**
 * z only hands the layer scope on to o and returns o's result.
 */
fun z(scope: GraphicsLayerScope): Any = o(scope)

// The page's dialogs shown or not, at first not (LazyValueProvider makes them): the swipe
// sensitivity's, the slider style's.
fun createAppearanceDialogState(): MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)

/**
 * Each call makes a new state that starts false, so the two dialogs never share a flag.
 */
fun createAppearancePickerState(): MutableState<Boolean> = createAppearanceDialogState()
