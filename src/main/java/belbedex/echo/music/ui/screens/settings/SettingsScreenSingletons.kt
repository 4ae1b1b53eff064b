/*
 * Gives the main settings screen's entry titles as static functions in the composer-passing form.
 * Each function takes the Composer and the changed flags and forwards both, unchanged, to
 * runComposable together with a block that draws one string resource through settingText. Every
 * function returns runComposable's result typed as Any. Only string resources are drawn here, and
 * no icons are.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.Material3SettingsGroup
import app.echo.music.ui.component.Material3SettingsItem
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.AccountSettingsViewModel
import echo.music.R

// The titles of the settings' entries, and the icon of a newer release's row.
object `ComposableSingletons$SettingsScreenKt` {
    /**
     * The appearance title; the functions after it differ only in which string resource they draw.
     */
    @JvmStatic fun f(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.appearance) }

    /**
     * The player and audio title.
     */
    @JvmStatic fun a(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.player_and_audio) }

    @JvmStatic fun m(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.content) }

    /**
     * The AI settings title.
     */
    @JvmStatic fun d(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.ai_settings) }

    @JvmStatic fun h(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.storage) }

    /**
     * The privacy title.
     */
    @JvmStatic fun k(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.privacy) }

    /**
     * The title for backup and restore, whose route has its own screen.
     */
    @JvmStatic fun g(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.backup_restore) }

    /**
     * The integrations title.
     */
    @JvmStatic fun e(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.integrations) }

    /**
     * The updater title.
     */
    @JvmStatic fun b(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.updater) }

    @JvmStatic fun j(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.about) }

    /**
     * The account title, drawn the same way as the settings groups' titles.
     */
    @JvmStatic fun l(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.account) }

    /**
     * Draws the update-available string as text through settingText, like the others, rather than
     * as an icon.
     */
    @JvmStatic fun lambda1(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.update_available) }
}
