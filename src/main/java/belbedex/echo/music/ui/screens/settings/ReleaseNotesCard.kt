/*
 * Shows the release notes card: a fixed heading and, when the state holds a release, its name and
 * its non-blank note lines. The card reads release on every recomposition, so setting the state to
 * a release or to null updates it.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R

// A newer release's card: its title, then its notes, a line each.

@Composable
fun ReleaseNotesCard(release: MutableState<Release?>) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        androidx.compose.foundation.layout.Column(Modifier.padding(16.dp)) {
            releaseNotesCardContent(R.string.release_notes)
            releaseNotesContent(release, this)
        }
    }
}

@Composable
fun releaseNotesCardContent(title: Int): Any {
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
    return Unit
}

@Composable
fun releaseNotesContent(release: MutableState<Release?>, scope: ColumnScope): Any {
    // With no release, only the heading remains.
    val shown = release.value ?: return Unit
    // An empty name falls back to the version string.
    Text(shown.name.ifEmpty { shown.version }, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(vertical = 8.dp))
    // lines() splits on any line break and blank lines are dropped. Notes of "A", an empty line
    // and "B" therefore produce two texts.
    for (line in shown.notes.lines().filter { it.isNotBlank() }) {
        Text(line, style = MaterialTheme.typography.bodyMedium)
    }
    return Unit
}
