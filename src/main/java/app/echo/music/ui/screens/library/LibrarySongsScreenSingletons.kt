/*
 * Holds fixed composables of the songs list as static functions, each drawing one Text or Icon
 * from resources and returning Unit. The chip's close icon carries no content description, while
 * the sort and shuffle icons carry their own strings.
 */
package app.echo.music.ui.screens.library

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import echo.music.R

// The songs list's fixed pieces: its chip's title and close icon, the sort and shuffle icons, the
// text of an empty list.
object `ComposableSingletons$LibrarySongsScreenKt` {
    @JvmStatic
    @Composable
    fun songsTitle(): Any {
        Text(stringResource(R.string.songs))
        return Unit
    }

    @JvmStatic
    @Composable
    fun songsCloseIcon(): Any {
        Icon(painterResource(R.drawable.close), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun songsSortIcon(): Any {
        Icon(painterResource(R.drawable.sort), contentDescription = stringResource(R.string.sort))
        return Unit
    }

    @JvmStatic
    @Composable
    fun songsShuffleIcon(): Any {
        Icon(painterResource(R.drawable.shuffle), contentDescription = stringResource(R.string.shuffle))
        return Unit
    }

    /**
     * Drawn by b's empty item when the wrapped song list is empty.
     */
    @JvmStatic
    @Composable
    fun songsEmptyText(): Any {
        Text(stringResource(R.string.library_song_empty))
        return Unit
    }
}
