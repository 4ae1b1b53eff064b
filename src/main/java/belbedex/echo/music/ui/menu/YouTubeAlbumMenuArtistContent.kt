package belbedex.echo.music.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import belbedex.echo.music.db.entities.ArtistEntity

// A row of the choice of an artist: a click closes the choice and the menu and opens the artist.
@Composable
internal fun YouTubeAlbumMenuArtistContent(
    navController: NavController,
    entity: ArtistEntity,
    showSelectArtistDialog: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(entity.name) },
        modifier = Modifier.clickable {
            showSelectArtistDialog.value = false
            onDismiss()
            navController.navigate("artist/${entity.id}")
        },
    )
}
