/*
 * Holds two fixed composable bodies of the local search, the arrow icon and the full-width
 * no-results text, each returning Unit typed as Any.
 */
package belbedex.echo.music.ui.screens.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R

// The local search's fixed pieces: the arrow of a kind's heading, the text of no results.
object `ComposableSingletons$LocalSearchScreenKt` {
    @JvmStatic
    @Composable
    fun iconContent(): Any {
        // The arrow is decorative, so it has no content description.
        Icon(painterResource(R.drawable.navigate_next), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun listItemContent(scope: LazyItemScope): Any {
        // animateItem needs the LazyItemScope receiver, so the modifier is built inside
        // with(scope); the text then animates when its row appears or moves.
        Text(stringResource(R.string.no_results_found), modifier = with(scope) { Modifier.fillMaxWidth().padding(16.dp).animateItem() })
        return Unit
    }
}
