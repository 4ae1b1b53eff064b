/*
 * Draws one artist entry of a lazy list as a full-width rounded card with a half-transparent
 * surfaceVariant background, and hands its inner content to YouTubeAlbumMenuArtistContent. The
 * list and callbacks are fixed at construction; the list calls invoke with an index, which picks
 * the entity and passes on the shared dialog state and dismiss callback.
 */
package belbedex.echo.music.ui.menu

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
import belbedex.echo.music.db.entities.ArtistEntity

internal class YouTubeAlbumMenuArtistItem(
    private val items: List<*>,
    private val navController: androidx.navigation.NavController,
    private val showSelectArtistDialog: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items or the element there is not an ArtistEntity.
        val artist = items[index] as ArtistEntity
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
            shape = RoundedCornerShape(16.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                ),
        ) {
            // The dialog flag is the caller's own MutableState, so writing it here is seen by the
            // caller.
            YouTubeAlbumMenuArtistContent(
                navController = navController,
                entity = artist,
                showSelectArtistDialog = showSelectArtistDialog,
                onDismiss = onDismiss,
            )
        }
    }
}
