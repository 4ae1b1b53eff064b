package belbedex.echo.music.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R

// The bar over a page of the online service that tells it can't be reached: the device is
// offline, or the service didn't answer; it says whether what shows is what was loaded before or
// the library's copy, and shows when the page is loading again.
object ConnectivityStatusBarKt {
    @JvmStatic
    @Composable
    fun a(
        isOffline: Boolean,
        fetchFailed: Boolean,
        isRefreshing: State<*>,
        songs: State<*>,
        page: State<*>,
        savedCopy: State<*>,
        scope: AnimatedVisibilityScope,
    ): Any {
        val shown = when {
            page.value != null && (songs.value as? List<*>).orEmpty().isNotEmpty() -> R.string.showing_loaded_before
            savedCopy.value != null -> R.string.library_has_copy
            else -> null
        }
        Surface(color = MaterialTheme.colorScheme.errorContainer, contentColor = MaterialTheme.colorScheme.onErrorContainer) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isRefreshing.value == true) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                Text(
                    listOfNotNull(
                        stringResource(if (isOffline || !fetchFailed) R.string.offline else R.string.service_unreachable),
                        shown?.let { stringResource(it) },
                    ).joinToString(" · "),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        return Unit
    }
}
