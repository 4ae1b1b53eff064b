/*
 * Fixed composable bodies that the lyrics view and the settings group call as static functions.
 * Each draws one fixed piece of text or shape from resources and the theme, and returns Unit as
 * Any so that it fits a generic function type.
 */
package app.echo.music.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belbedex.echo.music.ui.utils.runComposable
import echo.music.R

/** The lyrics view's fixed parts: the card dialog's title, the card's footer, the share dialog's title. */
object `ComposableSingletons$LyricsKt` {
    /**
     * Title of the dialog that shares lyrics as an image. Its 16dp bottom padding separates it
     * from the card preview below. The column scope is not used.
     */
    @JvmStatic
    @Composable
    fun lyricsColumnContent(scope: ColumnScope): Any {
        Text(stringResource(R.string.share_as_image), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(bottom = 16.dp))
        return Unit
    }

    /**
     * Shows the app's name in a small label at 70% white, a colour that does not change with the
     * theme.
     */
    @JvmStatic
    @Composable
    fun lyricsColumnFooter(scope: ColumnScope): Any {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.labelSmall, color = Color.White.copy(alpha = 0.7f))
        return Unit
    }

    // The share dialog's title.
    @JvmStatic
    fun lambda_1(composer: Composer, changed: Int): Any = runComposable(composer, changed) { Text(stringResource(R.string.share_lyrics)) }
}

/** The settings group's fixed parts: the badge on an item's icon. */
object `ComposableSingletons$Material3SettingsGroupKt` {
    /**
     * The badge is an 8dp circle in the theme's error colour.
     */
    @JvmStatic
    @Composable
    fun settingsGroupBoxContent(scope: BoxScope): Any {
        // align is an extension of BoxScope, so the given scope has to be brought in with with()
        // to place the dot in the top-end corner.
        Box(with(scope) { Modifier.align(Alignment.TopEnd) }.size(8.dp).background(MaterialTheme.colorScheme.error, CircleShape))
        return Unit
    }
}
