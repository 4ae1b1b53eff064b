/*
 * Holds the updater page's fixed labels and icons: the current-version string with the info
 * drawable, and the check-for-updates string with the update drawable. Each method runs one
 * settingText or settingIcon call through runComposable with the caller's Composer and changed
 * flags, and keeps no state.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.utils.composable
import echo.music.BuildConfig
import echo.music.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object `ComposableSingletons$UpdaterSettingsKt` {
    /**
     * Text only; the version number itself is not drawn here.
     */
    @JvmStatic fun a(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.current_version) }

    @JvmStatic fun b(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingIcon(R.drawable.info) }

    /**
     * The label alone; the check's progress and its result come from the entry's description, not
     * from here.
     */
    @JvmStatic fun c(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.check_for_updates) }

    @JvmStatic fun d(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingIcon(R.drawable.update) }
}
