package belbedex.echo.music.ui.screens.settings

import android.text.format.Formatter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import echo.music.LocalDownloadUtil
import echo.music.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// What the app keeps on the device: the downloaded songs, the songs cached while they played and
// the cached images, each with its size and a way to clear it.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettings(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val context = LocalContext.current
    val downloadUtil = LocalDownloadUtil.current
    val imageCache = remember(context) { SingletonImageLoader.get(context).diskCache }
    val coroutineScope = rememberCoroutineScope()
    // Counts the clearings, so that the sizes are read again after each.
    val cleared = remember { mutableIntStateOf(0) }
    val downloads by downloadUtil.downloads.collectAsState()
    val downloadSize = remember(downloads, cleared.intValue) { downloadUtil.downloadCache.cacheSpace }
    val playerCacheSize = remember(cleared.intValue) { downloadUtil.playerCache.cacheSpace }
    val imageCacheSize = remember(cleared.intValue) { imageCache?.size ?: 0L }

    SettingsPage(stringResource(R.string.storage), navController, scrollBehavior) {
        PreferenceGroupTitle(stringResource(R.string.downloaded_songs))
        PreferenceEntry(
            title = { Text(stringResource(R.string.size_used, Formatter.formatShortFileSize(context, downloadSize))) },
            icon = { Icon(painterResource(R.drawable.download), null) },
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.clear_all_downloads)) },
            onClick = { downloadUtil.downloadManager.removeAllDownloads() },
        )

        PreferenceGroupTitle(stringResource(R.string.song_cache))
        PreferenceEntry(
            title = { Text(stringResource(R.string.size_used, Formatter.formatShortFileSize(context, playerCacheSize))) },
            icon = { Icon(painterResource(R.drawable.music_note), null) },
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.clear_song_cache)) },
            onClick = { clearCache(coroutineScope, downloadUtil.playerCache) { cleared.intValue++ } },
        )

        PreferenceGroupTitle(stringResource(R.string.image_cache))
        PreferenceEntry(
            title = { Text(stringResource(R.string.size_used, Formatter.formatShortFileSize(context, imageCacheSize))) },
            icon = { Icon(painterResource(R.drawable.image), null) },
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.clear_image_cache)) },
            onClick = {
                coroutineScope.launch {
                    withContext(Dispatchers.IO) { imageCache?.clear() }
                    cleared.intValue++
                }
            },
        )
    }
}

/** Empties [cache] of every resource it holds, off the main thread, then runs [onCleared]. */
fun clearCache(coroutineScope: CoroutineScope, cache: SimpleCache, onCleared: () -> Unit) {
    coroutineScope.launch {
        withContext(Dispatchers.IO) { cache.keys.toList().forEach { cache.removeResource(it) } }
        onCleared()
    }
}
