/*
 * Groups the appearance page's title and icon rows under short static names. Each member is a
 * Composable that calls the matching member of Rows, the alias imported for
 * ComposableSingletonsAppearanceSettings, and hands back its value unchanged as Any. Keeping this
 * object's shape and member names lets callers reach those rows without naming Rows, so a rename
 * on either side has to be made on both.
 */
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

// The page's titles and icons, the given ones (ComposableSingletonsAppearanceSettings).
object `ComposableSingletons$AppearanceSettingsKt` {
    @JvmStatic @Composable fun f(): Any = Rows.lambda_defaultOpenTabText()
    @JvmStatic @Composable fun t(): Any = Rows.lambda_tabIcon()
    @JvmStatic @Composable fun s(): Any = Rows.lambda_slimNavbarText()
    @JvmStatic @Composable fun x(): Any = Rows.lambda_slimNavbarIcon()
    /**
     * Members mostly pair up in declaration order, a text and then its icon: f with t, s with x, a
     * with q, b with u, w with m, n with g, B with z, and G with p.
     */
    @JvmStatic @Composable fun a(): Any = Rows.lambda_playerBackgroundStyleText()
    @JvmStatic @Composable fun q(): Any = Rows.lambda_gradientIcon()
    @JvmStatic @Composable fun b(): Any = Rows.lambda_playerSliderStyleText()
    @JvmStatic @Composable fun u(): Any = Rows.lambda_slidersIcon()
    @JvmStatic @Composable fun w(): Any = Rows.lambda_swipeSensitivityText()
    @JvmStatic @Composable fun m(): Any = Rows.lambda_tuneIcon()
    @JvmStatic @Composable fun n(): Any = Rows.lambda_swipeSongToRemoveText()
    @JvmStatic @Composable fun g(): Any = Rows.lambda_swipeRemoveIcon()
    /**
     * Kotlin names are case-sensitive, so B and G are separate members from b and g; renaming
     * either to lowercase would clash with the existing one.
     */
    @JvmStatic @Composable fun B(): Any = Rows.lambda_gridCellSizeText()
    @JvmStatic @Composable fun z(): Any = Rows.lambda_gridViewIcon()
    @JvmStatic @Composable fun G(): Any = Rows.lambda_defaultLibChipsText()
    @JvmStatic @Composable fun p(): Any = Rows.lambda_navBarIcon()
    /**
     * C has no icon partner; it returns the page title's text row.
     */
    @JvmStatic @Composable fun C(): Any = Rows.lambda_appearanceTitleText()
}
