/*
 * Holds ready-made composable lambdas for a song menu. Each property is created once, when the
 * object is first accessed, so callers get the same lambda instance on every recomposition instead
 * of a new one. The string and drawable lookups run inside the lambdas. They are resolved each
 * time the content is composed, so they follow the current locale and theme rather than values
 * fixed at initialization. Most entries take no receiver and fit plain content slots. The RowScope
 * and LazyItemScope ones can only be invoked inside a row or a lazy list item.
 */
package belbedex.echo.music.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import echo.music.R
import belbedex.echo.music.constants.listThumbnailSize

// Shared texts and icons used by the song menu.
internal object ComposableSingletonsSongMenu {


    val editSongText: @Composable () -> Unit = {
        Text(stringResource(R.string.edit_song))
    }


    /**
     * A null content description makes accessibility services skip the icon, so the meaning comes
     * from a nearby text lambda. The same holds for every icon in this object.
     */
    val editIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.edit), null)
    }


    val alreadyInPlaylistText: @Composable () -> Unit = {
        Text(stringResource(R.string.already_in_playlist))
    }


    /**
     * Image draws the drawable in its own colors, so the tint is applied through a ColorFilter
     * using onBackground. The size comes from listThumbnailSize, which makes it match list
     * thumbnails.
     */
    val closeImage: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.close), null,
            Modifier.size(listThumbnailSize),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
    }


    /**
     * The LazyItemScope receiver means this is passed as a lazy list item's content. The title is
     * a fixed literal rather than a string resource, so it reads the same in every language.
     */
    val selectArtistHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Select Artist",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        )
    }


    /**
     * Adds an 8 dp vertical gap as its own lazy list item.
     */
    val selectArtistSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }


    val songListItemContent: @Composable RowScope.() -> Unit = {
    }


    val queueMusicIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.queue_music), null)
    }


    val downloadIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.download), null)
    }


    val actionDownloadText: @Composable () -> Unit = {
        Text(stringResource(R.string.action_download))
    }


    val offlineIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.offline), null)
    }


    /**
     * Drawn in the theme's error color, unlike the other labels here, which use the default text
     * color.
     */
    val removeDownloadText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.remove_download),
            color = MaterialTheme.colorScheme.error
        )
    }


    val downloadingText: @Composable () -> Unit = {
        Text(stringResource(R.string.downloading))
    }


    /**
     * No progress value is passed, so the indicator spins indefinitely, at 24 dp with a 2 dp
     * stroke.
     */
    val downloadProgress: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
    }


    /**
     * Arguments are positional: painter, content description, modifier, tint. This 28 dp
     * onSurfaceVariant style is shared with shareIcon and largeEditIcon, while the other icons
     * keep Icon's default size and tint.
     */
    val playlistAddIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.playlist_add), null, Modifier.size(28.dp),
            MaterialTheme.colorScheme.onSurfaceVariant
        )
    }


    val shareIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.share), null, Modifier.size(28.dp),
            MaterialTheme.colorScheme.onSurfaceVariant
        )
    }


    val playlistPlayIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.playlist_play), null)
    }


    val playNextText: @Composable () -> Unit = {
        Text(stringResource(R.string.play_next))
    }


    val addToQueueText: @Composable () -> Unit = {
        Text(stringResource(R.string.add_to_queue))
    }


    /**
     * Uses the same drawable as editIcon, only larger and tinted.
     */
    val largeEditIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.edit), null, Modifier.size(28.dp), MaterialTheme.colorScheme.onSurfaceVariant)
    }


    val removeFromCacheText: @Composable () -> Unit = {
        Text(stringResource(R.string.remove_from_cache))
    }


    /**
     * removeFromCacheIcon, removeFromPlaylistIcon and removeFromHistoryIcon draw the same delete
     * drawable. Because they are separate properties, each one can be changed without affecting
     * the others.
     */
    val removeFromCacheIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.delete), null)
    }


    val artistIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.artist), null)
    }


    val viewArtistText: @Composable () -> Unit = {
        Text(stringResource(R.string.view_artist))
    }


    val removeFromPlaylistText: @Composable () -> Unit = {
        Text(stringResource(R.string.remove_from_playlist))
    }


    val removeFromPlaylistIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.delete), null)
    }


    val removeFromHistoryIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.delete), null)
    }


    val removeFromHistoryText: @Composable () -> Unit = {
        Text(stringResource(R.string.remove_from_history))
    }


    val albumIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.album), null)
    }


    val viewAlbumText: @Composable () -> Unit = {
        Text(stringResource(R.string.view_album))
    }


    val detailsText: @Composable () -> Unit = {
        Text(stringResource(R.string.details))
    }


    val refetchText: @Composable () -> Unit = {
        Text(stringResource(R.string.refetch))
    }


    val infoIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.info), null)
    }
}
