/*
 * Holds fixed pieces of Compose UI (menu labels, icons, a heading, a spacer and a progress
 * spinner) as stored composable lambdas, so each is built once and can be passed by reference into
 * slot parameters. None of them takes arguments or holds state. What they draw depends only on the
 * current theme and resources, so they render the same wherever they are placed. The receiver type
 * of each value sets where it fits: a plain slot, a lazy-list item (LazyItemScope) or a row
 * (RowScope).
 */
package belbedex.echo.music.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import echo.music.R
import belbedex.echo.music.constants.listThumbnailSize

// Shared composable content used by the YouTube album menu.
internal object `ComposableSingletons$YouTubeAlbumMenuKt` {

    /**
     * Resolved through stringResource during composition, so the label follows the device locale
     * and updates on configuration change.
     */
    internal val `lambda$-2003344102`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.already_in_playlist))
    }

    /**
     * Image does not tint on its own, so a ColorFilter applies onBackground to keep the close
     * glyph visible against the background in both light and dark schemes.
     */
    internal val `lambda$-635422690`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            modifier = Modifier.size(listThumbnailSize),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
    }

    /**
     * Has a LazyItemScope receiver so it can be placed directly as a lazy-list item. Bold is
     * applied through a copy of titleLarge, so the rest of that theme style is kept.
     */
    internal val `lambda$824941171`: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Select Artist", modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp), style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
    }

    /**
     * Placed as its own lazy-list item to add an 8dp vertical gap. It takes no width and draws
     * nothing.
     */
    internal val `lambda$-1743453462`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(
                8.dp
            )
        )
    }

    // Intentionally empty row content.
    internal val `lambda$-1391651632`: @Composable RowScope.() -> Unit = {
    }

    /**
     * The play, shuffle and share icons all use 28dp and the onSurfaceVariant tint so they match
     * as a set. A change to one should be made to all three.
     */
    internal val `lambda$-504227009`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.play), contentDescription = null, modifier = Modifier.size(28.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val `lambda$-1923551040`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.shuffle), contentDescription = null, modifier = Modifier.size(28.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val `lambda$952092225`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.share), contentDescription = null, modifier = Modifier.size(28.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val `lambda$-206200223`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.play_next))
    }

    /**
     * These menu icons pass no tint, so Icon falls back to the content color provided by the
     * container that hosts them.
     */
    internal val `lambda$741587301`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.playlist_play), contentDescription = null)
    }

    internal val `lambda$-196429662`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.add_to_queue))
    }

    internal val `lambda$751357862`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.queue_music),
            contentDescription = null
        )
    }

    internal val `lambda$-186659101`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.add_to_playlist))
    }

    internal val `lambda$761128423`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.playlist_add),
            contentDescription = null
        )
    }

    /**
     * The error color marks this as a destructive entry. The matching offline icon is untinted, so
     * only the text takes that color.
     */
    internal val `lambda$-2101086820`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.remove_download), color = MaterialTheme.colorScheme.error)
    }

    internal val `lambda$1843635872`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.offline),
            contentDescription = null
        )
    }

    internal val `lambda$-269184699`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.downloading))
    }

    /**
     * Sized at 24dp, the standard Material icon size, with a thinner 2dp stroke so it can occupy
     * an icon slot while a download is in progress.
     */
    internal val `lambda$-1846800055`: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
    }

    internal val `lambda$-578294939`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.action_download))
    }

    internal val `lambda$-265810583`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.download),
            contentDescription = null
        )
    }

    internal val `lambda$-1331576101`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.view_artist))
    }

    internal val `lambda$1081549911`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.artist),
            contentDescription = null
        )
    }
}
