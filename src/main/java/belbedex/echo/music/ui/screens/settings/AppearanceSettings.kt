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
import app.echo.music.ui.component.SliderPreference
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

// How the app looks: the theme, the bottom bar and the tab it opens on, the player, the lists.
// Defaults are those the readers of each setting use.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppearanceSettings(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val darkMode = rememberEnumPreference(DarkModeKey, DarkMode.AUTO)
    val pureBlack = rememberPreference(PureBlackKey, false)
    val defaultOpenTab = rememberEnumPreference(DefaultOpenTabKey, NavigationTab.HOME)
    val slimNavBar = rememberPreference(SlimNavBarKey, false)
    val backgroundStyle = rememberEnumPreference(PlayerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT)
    val buttonsStyle = rememberEnumPreference(PlayerButtonsStyleKey, PlayerButtonsStyle.DEFAULT)
    val sliderStyle = rememberEnumPreference(SliderStyleKey, SliderStyle.DEFAULT)
    val swipeSensitivity = rememberPreference(SwipeSensitivityKey, 0.73f)
    val newMiniPlayer = rememberPreference(UseNewMiniPlayerDesignKey, true)
    val swipeToRemove = rememberPreference(swipeToRemoveSongKey, true)

    SettingsPage(stringResource(R.string.appearance), navController, scrollBehavior) {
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
            title = Rows.lambda_defaultOpenTabText,
            icon = Rows.lambda_tabIcon,
            selectedValue = defaultOpenTab.value,
            valueText = { navigationTabLabel(it) },
            onValueSelected = { defaultOpenTab.value = it },
        )
        SwitchPreference(
            title = Rows.lambda_slimNavbarText,
            icon = Rows.lambda_slimNavbarIcon,
            checked = slimNavBar.value,
            onCheckedChange = { slimNavBar.value = it },
        )

        PreferenceGroupTitle(stringResource(R.string.player))
        EnumListPreference(
            title = Rows.lambda_playerBackgroundStyleText,
            icon = Rows.lambda_gradientIcon,
            selectedValue = backgroundStyle.value,
            valueText = { playerBackgroundStyleLabel(it) },
            onValueSelected = { backgroundStyle.value = it },
        )
        EnumListPreference(
            title = { Text(stringResource(R.string.player_buttons_style)) },
            icon = { Icon(painterResource(R.drawable.play), null) },
            selectedValue = buttonsStyle.value,
            valueText = { stringResource(if (it == PlayerButtonsStyle.DEFAULT) R.string.default_style else R.string.secondary_style) },
            onValueSelected = { buttonsStyle.value = it },
        )
        EnumListPreference(
            title = Rows.lambda_playerSliderStyleText,
            icon = Rows.lambda_slidersIcon,
            selectedValue = sliderStyle.value,
            valueText = { stringResource(if (it == SliderStyle.DEFAULT) R.string.default_style else R.string.slim_style) },
            onValueSelected = { sliderStyle.value = it },
        )
        SwitchPreference(
            title = { Text(stringResource(R.string.new_mini_player_design)) },
            icon = { Icon(painterResource(R.drawable.queue_music), null) },
            checked = newMiniPlayer.value,
            onCheckedChange = { newMiniPlayer.value = it },
        )
        SliderPreference(
            title = Rows.lambda_swipeSensitivityText,
            icon = Rows.lambda_tuneIcon,
            value = swipeSensitivity.value,
            defaultValue = 0.73f,
            onValueChange = { swipeSensitivity.value = it },
        )

        PreferenceGroupTitle(stringResource(R.string.lists))
        SwitchPreference(
            title = Rows.lambda_swipeSongToRemoveText,
            icon = Rows.lambda_swipeRemoveIcon,
            checked = swipeToRemove.value,
            onCheckedChange = { swipeToRemove.value = it },
        )
    }
}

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
