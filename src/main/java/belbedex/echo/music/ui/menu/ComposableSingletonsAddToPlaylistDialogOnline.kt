/*
 * Keeps fixed composable lambdas for the online playlist-add dialog: a small padded note plus the
 * same duplicate warning and button labels as the local dialog's set. Each one reads its string
 * when composed. Keeping them in an object lets callers pass one shared instance instead of a
 * fresh lambda on each composition.
 */
package belbedex.echo.music.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import echo.music.R

object ComposableSingletonsAddToPlaylistDialogOnline {
    /**
     * The LazyItemScope receiver means this can only be called as item content inside a lazy list.
     * The 20 dp horizontal padding and 12 sp text set it apart as a note.
     */
    internal val syncedNoteText: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.playlist_add_local_to_synced_note),
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 12.sp
        )
    }

    internal val duplicatesOnlineText: @Composable () -> Unit = {
        Text(stringResource(R.string.duplicates))
    }

    internal val skipDuplicatesOnlineButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.skip_duplicates))
    }

    internal val addAnywayOnlineButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_anyway))
    }

    internal val cancelOnlineButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }
}
