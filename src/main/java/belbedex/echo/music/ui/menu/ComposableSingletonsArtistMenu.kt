/*
 * Keeps fixed composable lambdas for an artist menu: two empty RowScope slots and three 28 dp
 * icons for play, shuffle and share. Each icon passes null as its content description, so
 * accessibility services treat it as decorative. Each is tinted with the theme's onSurfaceVariant
 * colour, so it follows the active colour scheme.
 */
package belbedex.echo.music.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import echo.music.R

public object ComposableSingletonsArtistMenu {
    /**
     * Empty lambdas fill slots that need content but should draw nothing.
     */
    internal val artistListItemLeadingEmpty: @Composable RowScope.() -> Unit = {}

    internal val artistListItemEmpty: @Composable RowScope.() -> Unit = {}

    internal val playIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.play),
            null,
            Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    internal val shuffleIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.shuffle),
            null,
            Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.share),
            null,
            Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
