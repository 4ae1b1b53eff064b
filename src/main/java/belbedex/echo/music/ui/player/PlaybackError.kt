/*
 * Shows a card with an error heading, the exception's message and a retry label. A tap anywhere on
 * the card calls the retry lambda it was given. The tap detection sits on the card itself rather
 * than on a button.
 */
package belbedex.echo.music.ui.player

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.common.PlaybackException
import echo.music.R

// Why the song can't play; a tap tries again.
@Composable
fun PlaybackError(error: PlaybackException?, retry: () -> Unit, modifier: Modifier = Modifier) {
    // Clipping comes before the background so the colour follows the rounding. The tap modifier
    // comes before the padding, so taps on the padded edge also retry.
    Column(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.errorContainer)
            .retryOnTap(retry)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.error_playing), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.titleMedium)
        // A null error or a null message leaves this line empty.
        Text(error?.message.orEmpty(), color = MaterialTheme.colorScheme.onErrorContainer, textAlign = TextAlign.Center)
        Text(stringResource(R.string.retry), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Keyed on the retry lambda, so passing a new lambda restarts detection and the old one is never
 * called. The tap position is ignored.
 */
private fun Modifier.retryOnTap(retry: () -> Unit) =
    pointerInput(retry) { detectTapGestures(onTap = PlaybackErrorOffsetHandler(functions.NoArgFunction { retry() }, 0) as (Offset) -> Unit) }

/**
 * Holds a tap callback that ignores where the tap landed.
 */
object `PlaybackErrorKt$PlaybackError$1$1` {
    @JvmStatic
    fun onTap(retry: () -> Any?, offset: Any): Any {
        // Calls retry once for each tap.
        retry()
        return Unit
    }
}
