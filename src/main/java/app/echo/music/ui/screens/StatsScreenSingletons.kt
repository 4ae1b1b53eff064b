/*
 * Holds the statistics bar's back icon as static composables: an arrow whose description is the
 * localized back text, drawn inside statsNavigationIcon's button; the second member forwards to
 * the first.
 */
package app.echo.music.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import echo.music.R

// The statistics page's fixed pieces: the back icon of its bar.
object `ComposableSingletons$StatsScreenKt` {
    @JvmStatic
    @Composable
    fun statsBackIcon(): Any {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
        return Unit
    }

    @JvmStatic
    @Composable
    fun statsBackIconContent(): Any = statsBackIcon()
}
