/*
 * Holds the privacy page's fixed texts and icons as static, parameterless composables. They follow
 * page order: the listen history heading, its pause switch title and icon, its clear entry title
 * and icon, then the same five for search history, and last the two confirmation questions.
 * Headings go through settingGroup, titles and questions through settingText, and icons through
 * settingIcon.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.constants.PauseListenHistoryKey
import belbedex.echo.music.constants.PauseSearchHistoryKey
import belbedex.echo.music.utils.rememberPreference
import app.echo.music.ui.component.SwitchPreference
import androidx.compose.ui.graphics.GraphicsLayerScope
import echo.music.LocalDatabase
import app.echo.music.ui.component.PreferenceEntry
import echo.music.R

// The page's sections, settings and questions.
object `ComposableSingletons$PrivacySettingsKt` {
    @JvmStatic @Composable fun lambda1(): Any = settingGroup(R.string.listen_history)
    @JvmStatic @Composable fun lambda2(): Any = settingText(R.string.pause_listen_history)
    /**
     * Both pause switches use the same pause icon. The clear entries differ: delete for plays and
     * history for searches.
     */
    @JvmStatic @Composable fun lambda3(): Any = settingIcon(R.drawable.pause)
    @JvmStatic @Composable fun lambda4(): Any = settingText(R.string.clear_listen_history)
    @JvmStatic @Composable fun lambda5(): Any = settingIcon(R.drawable.delete)
    @JvmStatic @Composable fun lambda6(): Any = settingGroup(R.string.search_history)
    @JvmStatic @Composable fun lambda7(): Any = settingText(R.string.pause_search_history)
    @JvmStatic @Composable fun lambda8(): Any = settingIcon(R.drawable.pause)
    @JvmStatic @Composable fun lambda9(): Any = settingText(R.string.clear_search_history)
    @JvmStatic @Composable fun lambda10(): Any = settingIcon(R.drawable.history)
    /**
     * Questions shown in the clear confirmations, plays first and then searches.
     */
    @JvmStatic @Composable fun lambda11(): Any = settingText(R.string.clear_listen_history_confirm)
    @JvmStatic @Composable fun lambda12(): Any = settingText(R.string.clear_search_history_confirm)
}
