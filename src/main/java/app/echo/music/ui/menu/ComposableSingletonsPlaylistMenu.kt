package app.echo.music.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R

/**
 * Each lambda is held in a val of a singleton object, so every read returns the same instance. A
 * composable receiving one of these sees an unchanged parameter across recompositions.
 */
internal object `ComposableSingletons$PlaylistMenuKt` {
    internal val `lambda$1197778054`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.edit), contentDescription = null)
    }
    internal val `lambda$1899712647`: @Composable () -> Unit = {
        Text(stringResource(R.string.edit_playlist))
    }
    /**
     * The RowScope receiver fits Row-scoped content slots such as a Material button's content. The
     * platform cancel and ok strings come already localized by the system.
     */
    internal val `lambda$-629804535`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }
    internal val `lambda$-621006798`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }
    internal val `lambda$1855259176`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }
    internal val `lambda$1864056913`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }
    /**
     * Setting 28.dp overrides Icon's default 24.dp, so these three icons are drawn larger than the
     * list icons below. The onSurfaceVariant tint replaces the LocalContentColor default.
     */
    internal val `lambda$-409748734`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.play),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    internal val `lambda$-881746143`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.shuffle),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    internal val `lambda$-1353743552`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.share),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    internal val `lambda$-776472621`: @Composable () -> Unit = {
        Text(stringResource(R.string.start_radio))
    }
    internal val `lambda$-2063864105`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.radio), contentDescription = null)
    }
    internal val `lambda$-8889568`: @Composable () -> Unit = {
        Text(stringResource(R.string.play_next))
    }
    internal val `lambda$2018429596`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.playlist_play), contentDescription = null)
    }
    internal val `lambda$-1046006145`: @Composable () -> Unit = {
        Text(stringResource(R.string.add_to_queue))
    }
    internal val `lambda$981313019`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.queue_music), contentDescription = null)
    }
    internal val `lambda$461588604`: @Composable () -> Unit = {
        Text(stringResource(R.string.edit))
    }
    internal val `lambda$-610239496`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.edit), contentDescription = null)
    }
    /**
     * The error color sets this label apart from the neutral entries around it.
     */
    internal val `lambda$-458511955`: @Composable () -> Unit = {
        Text(stringResource(R.string.remove_download), color = MaterialTheme.colorScheme.error)
    }
    /**
     * A null contentDescription makes accessibility services skip the icon, so any spoken label
     * has to come from the accompanying text.
     */
    internal val `lambda$-361032663`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.offline), contentDescription = null)
    }
    internal val `lambda$-268173340`: @Composable () -> Unit = {
        Text(stringResource(R.string.downloading))
    }
    /**
     * At 24.dp this matches Icon's default size, so swapping it in for an icon keeps the same
     * footprint. Its 2.dp stroke is thinner than the 4.dp default.
     */
    internal val `lambda$-1079854240`: @Composable () -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
    internal val `lambda$2038251972`: @Composable () -> Unit = {
        Text(stringResource(R.string.action_download))
    }
    internal val `lambda$-1747117248`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.download), contentDescription = null)
    }
    internal val `lambda$-2090820476`: @Composable () -> Unit = {
        Text(stringResource(R.string.delete))
    }
    internal val `lambda$-1325473536`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.delete), contentDescription = null)
    }
    internal val `lambda$-1124600132`: @Composable () -> Unit = {
        Text(stringResource(R.string.share))
    }
    internal val `lambda$-1357235008`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.share), contentDescription = null)
    }
}
