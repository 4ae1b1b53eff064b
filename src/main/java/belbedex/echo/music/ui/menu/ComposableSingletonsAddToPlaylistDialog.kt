/*
 * Keeps fixed composable lambdas for a playlist-add dialog's duplicate warning and its button
 * labels. Each one resolves its string resource when composed, so the text follows the current
 * locale.
 */
package belbedex.echo.music.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import echo.music.R

object ComposableSingletonsAddToPlaylistDialog {
    internal val duplicatesText: @Composable () -> Unit = {
        Text(stringResource(R.string.duplicates))
    }

    internal val skipDuplicatesButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.skip_duplicates))
    }

    internal val addAnywayButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_anyway))
    }

    /**
     * Uses the platform's own cancel string instead of an app resource.
     */
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }
}
