/*
 * Holds the history page's argument-free composables in one object, so the screen's functions call
 * them statically rather than building new lambdas on each composition. Each icon pairs a drawable
 * with a string resource as its content description, which screen readers announce.
 */
package app.echo.music.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import echo.music.R

// The history page's fixed pieces: its bar's back, search and close icons and title, the text of
// an empty history.
object `ComposableSingletons$HistoryScreenKt` {
    @JvmStatic
    @Composable
    fun historyBackIconContent(): Any {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
        return Unit
    }

    @JvmStatic
    @Composable
    fun historyTitleContent(): Any {
        Text(stringResource(R.string.history))
        return Unit
    }

    @JvmStatic
    @Composable
    fun historySearchIconContent(): Any {
        Icon(painterResource(R.drawable.search), contentDescription = stringResource(R.string.search))
        return Unit
    }

    @JvmStatic
    @Composable
    fun historyCloseIconContent(): Any {
        Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.close))
        return Unit
    }

    @JvmStatic
    @Composable
    fun historyEmptyContent(): Any {
        // Drawn by both the account branch and the local branch of the history list when there is
        // nothing to show.
        Text(stringResource(R.string.history_empty))
        return Unit
    }
}
