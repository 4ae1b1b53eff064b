/*
 * Draws a column that fills the width with 24 dp padding: a 64 dp icon above centred body text,
 * both in the surface-variant colour of the theme.
 */
package app.echo.music.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// What a list shows when it has nothing: an icon over a line of text.
@Composable
fun EmptyPlaceholder(icon: Int, text: String, modifier: Modifier = Modifier) {
    // spacedBy with CenterVertically puts 12 dp between the icon and the text and also centres the
    // pair when the column is given more height than they need.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    ) {
        // contentDescription is null, so accessibility services skip the icon and the text alone
        // describes the empty state.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
