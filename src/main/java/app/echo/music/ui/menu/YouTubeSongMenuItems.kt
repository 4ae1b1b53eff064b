/*
 * Renders one artist entry of a lazy list. invoke is called with an item index, looks the artist
 * up in the captured list and wraps YouTubeSongMenuArtistContent in a rounded card, passing along
 * the navigation controller, the dialog flag and the dismiss callback the object was built with.
 */
package app.echo.music.ui.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import belbedex.echo.music.models.MediaMetadata

/** Draws the card for the artist at a given index of [items]. */
class YouTubeSongMenuItems(
    private val items: List<MediaMetadata.Artist>,
    private val navController: androidx.navigation.NavController,
    private val showSelectArtistDialog: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        // The index must lie within items; an out-of-range value throws IndexOutOfBoundsException
        // before anything is drawn.
        val artist = items[i]
        // The card spans the full width, inset 16dp at the sides and 6dp above and below, and is
        // filled with surfaceVariant at half alpha so the background shows through.
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            ),
        ) {
            YouTubeSongMenuArtistContent(
                navController = navController,
                artist = artist,
                showSelectArtistDialog = showSelectArtistDialog,
                onDismiss = onDismiss,
            )
        }
    }
}
