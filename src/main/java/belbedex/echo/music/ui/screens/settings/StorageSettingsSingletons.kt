/*
 * Supplies the storage page's fixed pieces: three icon and label pairs, for clearing all
 * downloads, the song cache and the image cache, and the storage label on its own. Each static
 * method takes a Composer and its changed flags from the caller. It runs a single settingIcon or
 * settingText call inside runComposable and returns Unit as Any. None of them reads or holds
 * state, so they can be called in any order and any number of times.
 */
package belbedex.echo.music.ui.screens.settings

import android.text.format.Formatter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import belbedex.echo.music.ui.utils.composable
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.media3.datasource.cache.SimpleCache
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.PreferenceGroupTitle
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import echo.music.LocalDownloadUtil
import echo.music.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The caches' icons and the ways to clear them.
object `ComposableSingletons$StorageSettingsKt` {
    /**
     * The download drawable, which matches the clear-all-downloads label that c draws.
     */
    @JvmStatic fun g(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingIcon(R.drawable.download) }
    @JvmStatic fun c(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.clear_all_downloads) }
    /**
     * The music note drawable, which matches the song cache label that d draws.
     */
    @JvmStatic fun e(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingIcon(R.drawable.music_note) }
    @JvmStatic fun d(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.clear_song_cache) }
    /**
     * The image drawable, which matches the image cache label that f draws.
     */
    @JvmStatic fun a(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingIcon(R.drawable.image) }
    @JvmStatic fun f(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.clear_image_cache) }
    /**
     * The storage string on its own; none of the icon methods here uses a storage drawable.
     */
    @JvmStatic fun i(composer: Composer, changed: Int): Any = runComposable(composer, changed) { settingText(R.string.storage) }
}
