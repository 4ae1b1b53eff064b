package app.echo.music.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import echo.music.R
import app.echo.music.constants.listThumbnailSize

@Composable
private fun AddToPlaylistLabel() {
    Text(text = stringResource(R.string.add_to_playlist))
}

@Composable
private fun RadioIcon() {
    // 28.dp is larger than the 24.dp Icon default. The radio, shuffle and play icons share this
    // size and the onSurfaceVariant tint, so change them together.
    Icon(
        painter = painterResource(R.drawable.radio),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

@Composable
private fun ShuffleIcon() {
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

@Composable
private fun PlayIcon() {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

@Composable
private fun AddToQueueLabel() {
    Text(text = stringResource(R.string.add_to_queue))
}

@Composable
private fun PlayNextLabel() {
    Text(text = stringResource(R.string.play_next))
}

@Composable
private fun QueueMusicIcon() {
    // A null contentDescription marks the icon as decorative, so screen readers skip it. Any
    // meaning has to come from text beside it.
    Icon(
        painter = painterResource(R.drawable.queue_music),
        contentDescription = null
    )
}

@Composable
private fun ShareIcon() {
    Icon(
        painter = painterResource(R.drawable.share),
        contentDescription = null,
    )
}

@Composable
private fun CloseIcon() {
    // Image, unlike Icon, applies no tint of its own, so the color filter is what makes this glyph
    // follow the theme's onBackground color. It is sized to listThumbnailSize rather than to an
    // icon size.
    Image(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        modifier = Modifier.size(listThumbnailSize),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
    )
}

@Composable
private fun PlaylistPlayIcon() {
    Icon(
        painter = painterResource(R.drawable.playlist_play),
        contentDescription = null
    )
}

@Composable
private fun PlaylistAddIcon() {
    Icon(
        painter = painterResource(R.drawable.playlist_add),
        contentDescription = null,
    )
}

@Composable
private fun PlaylistSelectLabel() {
    Text(text = stringResource(R.string.select))
}

@Composable
private fun PlaylistSelectAllIcon() {
    Icon(
        painter = painterResource(R.drawable.select_all),
        contentDescription = null
    )
}

@Composable
private fun PlaylistShareLabel() {
    Text(text = stringResource(R.string.share))
}

// Content of the dialog's cancel TextButton
@Composable
private fun RowScope.CancelButtonLabel() {
    // android.R.string.cancel is a platform string that the system already translates, so no app
    // resource is needed.
    Text(text = stringResource(android.R.string.cancel))
}

// Content of the dialog's confirm TextButton
@Composable
private fun RowScope.OkButtonLabel() {
    Text(text = stringResource(android.R.string.ok))
}

@Composable
private fun AlreadyInPlaylistLabel() {
    Text(text = stringResource(R.string.already_in_playlist))
}

@Composable
private fun RemoveDownloadLabel() {
    // The error color sets this removal label apart from the other plain labels.
    Text(
        text = stringResource(R.string.remove_download),
        color = MaterialTheme.colorScheme.error
    )
}

@Composable
private fun OfflineIcon() {
    Icon(
        painter = painterResource(R.drawable.offline),
        contentDescription = null
    )
}

@Composable
private fun DownloadingLabel() {
    Text(text = stringResource(R.string.downloading))
}

@Composable
private fun DownloadingIndicator() {
    // 24.dp matches the default Icon size, so the spinner takes the same space as the other icons
    // here. The 2.dp stroke keeps it thin at that size.
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp
    )
}

@Composable
private fun DownloadLabel() {
    Text(text = stringResource(R.string.action_download))
}

@Composable
private fun DownloadIcon() {
    Icon(
        painter = painterResource(R.drawable.download),
        contentDescription = null
    )
}
