@file:JvmName("StorageSettingsKt")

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

// What the app keeps on the device: the downloaded songs, the songs cached while they played and
// the cached images, each with its size and a way to clear it.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettingsEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    val context = LocalContext.current
    val downloadUtil = LocalDownloadUtil.current
    val downloadCache = downloadUtil.downloadCache
    val playerCache = downloadUtil.playerCache
    val imageCache = remember(context) { SingletonImageLoader.get(context).diskCache }
    val coroutineScope = rememberCoroutineScope()
    val downloads by downloadUtil.downloads.collectAsState()
    val downloadSize = remember { mutableStateOf(StorageSizeLongThunk(downloadCache, 2)() as Long) }
    val playerCacheSize = remember { mutableStateOf(StorageSizeLongThunk(playerCache, 3)() as Long) }
    val imageCacheSize = remember { mutableStateOf(imageCache?.size ?: 0L) }
    // The downloads' size is read again as they change; the song cache's as songs play.
    LaunchedEffect(downloads) { downloadSize.value = withContext(Dispatchers.IO) { StorageSizeLongThunk(downloadCache, 0)() as Long } }
    LaunchedEffect(playerCache) {
        while (true) {
            delay(1000)
            playerCacheSize.value = withContext(Dispatchers.IO) { StorageSizeLongThunk(playerCache, 1)() as Long }
        }
    }
    val playerCacheProgress = animateFloatAsState(playerCacheSize.value.toFloat() / PLAYER_CACHE_MAX_SIZE, label = "")
    val imageCacheProgress = animateFloatAsState(imageCacheSize.value.toFloat() / (imageCache?.maxSize ?: 1L), label = "")

    SettingsPage(stringResource(R.string.storage), navController, scrollBehavior, SettingsFunctionDispatcher(11) as (GraphicsLayerScope) -> Any) {
        PreferenceGroupTitle(stringResource(R.string.downloaded_songs))
        PreferenceEntry(
            title = { Text(stringResource(R.string.size_used, Formatter.formatShortFileSize(context, downloadSize.value))) },
            icon = SettingsLambdaDispatcher(11).composable(),
        )
        PreferenceEntry(
            title = SettingsLambdaDispatcher(12).composable(),
            onClick = {
                downloadUtil.downloadManager.removeAllDownloads()
                StorageSettingsThunk(coroutineScope, downloadCache, downloadSize, 1)()
            },
        )

        PreferenceGroupTitle(stringResource(R.string.song_cache))
        PreferenceEntry(
            title = { Text(stringResource(R.string.size_used, Formatter.formatShortFileSize(context, playerCacheSize.value))) },
            content = { cacheProgress(StorageSizeThunk(playerCacheProgress, 0)) },
            icon = SettingsLambdaDispatcher(13).composable(),
        )
        PreferenceEntry(
            title = SettingsLambdaDispatcher(14).composable(),
            onClick = StorageSettingsThunk(coroutineScope, playerCache, playerCacheSize, 0) as () -> Unit,
        )

        PreferenceGroupTitle(stringResource(R.string.image_cache))
        PreferenceEntry(
            title = { Text(stringResource(R.string.size_used, Formatter.formatShortFileSize(context, imageCacheSize.value))) },
            content = { cacheProgress(StorageSizeThunk(imageCacheProgress, 1)) },
            icon = SettingsLambdaDispatcher(15).composable(),
        )
        PreferenceEntry(
            title = SettingsLambdaDispatcher(16).composable(),
            onClick = SettingsActionThunk(coroutineScope, imageCache, imageCacheSize, 2) as () -> Unit,
        )
    }
    return Unit
}

// The page's other entries in the settings' list draw it too.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettingsSecondEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any = StorageSettingsEntry(navController, scrollBehavior, flags)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettingsThirdEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any = StorageSettingsEntry(navController, scrollBehavior, flags)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettingsFourthEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any = StorageSettingsEntry(navController, scrollBehavior, flags)

fun r(scope: GraphicsLayerScope): Any = o(scope)

// A cache's limit, in megabytes (-1: none), as its choices show it.
@Composable
fun intComposableLambda1(megabytes: Int?): Any {
    Text(if (megabytes == null || megabytes < 0) stringResource(R.string.unlimited) else "$megabytes MB")
    return Unit
}

@Composable
fun intComposableLambda2(megabytes: Int?): Any = intComposableLambda1(megabytes)

// The page's sizes as read.
@JvmName("stateLambda1")
fun storageState1(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda2")
fun storageState2(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda3")
fun storageState3(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda4")
fun storageState4(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda5")
fun storageState5(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda6")
fun storageState6(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda7")
fun storageState7(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda8")
fun storageState8(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda9")
fun storageState9(state: MutableState<*>): Any? = state.value


/** The share of its limit that a cache fills. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun cacheProgress(progress: () -> Any) {
    LinearProgressIndicator(progress = progress as () -> Float, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
}

/** The most the song cache holds (its evictor's limit). */
const val PLAYER_CACHE_MAX_SIZE = 1024 * 1024 * 1024L

/** Empties [cache] of every resource it holds, off the main thread, then runs [onCleared]. */
fun clearCache(coroutineScope: CoroutineScope, cache: SimpleCache, onCleared: () -> Unit) {
    coroutineScope.launch {
        withContext(Dispatchers.IO) { cache.keys.toList().forEach { cache.removeResource(it) } }
        onCleared()
    }
}

// Clearing a cache shows its size again: [h] is the song cache's, [w] the downloads' (what the
// download manager's removal leaves), [b] the images'.
fun h(scope: CoroutineScope, cache: SimpleCache, size: MutableState<Long>): Any {
    clearCache(scope, cache) { size.value = cache.cacheSpace }
    return Unit
}

fun w(scope: CoroutineScope, cache: SimpleCache, size: MutableState<Long>): Any = h(scope, cache, size)

fun b(scope: CoroutineScope, cache: DiskCache?, size: MutableState<Long>): Any = scope.launch {
    withContext(Dispatchers.IO) { cache?.clear() }
    size.value = cache?.size ?: 0L
}

// A cache's size in bytes: [i] the downloads' and [n] the song cache's as the page opens.
fun i(cache: SimpleCache): Long = cache.cacheSpace

fun n(cache: SimpleCache): Long = cache.cacheSpace

// The share of its limit a cache fills, as its progress bar shows it: [e] the song cache's, [a] the images'.
fun e(progress: State<Float>): Float = progress.value.coerceIn(0f, 1f)

fun a(progress: State<Float>): Float = progress.value.coerceIn(0f, 1f)

// The sizes read again while the page is open: the downloads' as they change, the song cache's as it fills.
object `StorageSettingsKt$StorageSettings$4$1` {
    @JvmStatic
    fun e(cache: SimpleCache): Long = cache.cacheSpace
}

object `StorageSettingsKt$StorageSettings$5$1` {
    @JvmStatic
    fun e(cache: SimpleCache): Long = cache.cacheSpace
}
