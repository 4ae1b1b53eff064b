@file:JvmName("ImportPlaylistDialogKt")

package app.echo.music.ui.menu

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.TextFieldDialog
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.ui.utils.composable
import echo.music.LocalDatabase
import echo.music.R
import innertube.serializers.HomeGridItem
import innertube.serializers.SongItem
import java.util.UUID

// Imports a playlist of the online service into the library as a playlist of its own, under the name
// typed (the playlist's by default), with its songs.
@Composable
fun ImportPlaylistDialog(playlist: HomeGridItem, songs: List<SongItem>, onDismiss: () -> Unit) {
    val database = LocalDatabase.current
    TextFieldDialog(
        icon = ComposableSingletonsDispatcher(22).composable(),
        title = ComposableSingletonsDispatcher(21).composable(),
        initialTextFieldValue = TextFieldValue(playlist.title),
        onDismiss = onDismiss,
        onDone = { name ->
            val entity = PlaylistEntity(id = "LP" + UUID.randomUUID().toString().replace("-", ""), name = name, thumbnailUrl = playlist.thumbnail)
            database.transaction {
                MusicDatabaseAction2(entity, 3).invoke(this)
                songs.forEachIndexed { index, song ->
                    insert(song.toMediaMetadata())
                    insert(PlaylistSongMap(playlistId = entity.id, songId = song.id, position = index))
                }
            }
        },
    )
}

fun savePlaylistEntity(playlist: PlaylistEntity, database: MusicDatabase): Any {
    database.insert(playlist)
    return Unit
}

/** The dialog's title and icon. */
object `ComposableSingletons$ImportPlaylistDialogKt` {
    @JvmStatic
    @Composable
    fun importTitle(): Any {
        Text(stringResource(R.string.import_playlist))
        return Unit
    }

    @JvmStatic
    @Composable
    fun importIcon(): Any {
        Icon(painterResource(R.drawable.playlist_add), contentDescription = null)
        return Unit
    }
}
