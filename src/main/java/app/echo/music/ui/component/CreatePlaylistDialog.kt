package app.echo.music.ui.component

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.d_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.echo.music.db.MusicDatabase
import app.innertube.createPlaylistAction
import belbedex.echo.music.db.entities.PlaylistEntity
import echo.music.LocalDatabase
import echo.music.R
import java.time.LocalDateTime
import echo.music.MainActivityDialogLambda
import belbedex.echo.music.ui.utils.composable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Asks for a new playlist's name and creates it in the library; where syncing is allowed and
// chosen, it is created in the online account too and keeps that playlist's id.
@Composable
fun CreatePlaylistDialog(
    onDismiss: () -> Unit,
    initialTextFieldValue: String? = null,
    allowSyncing: Boolean = true,
) {
    val database = LocalDatabase.current
    val context = LocalContext.current
    val syncedPlaylist = remember { mutableStateOf(false) }
    TextFieldDialog(
        icon = d_2(16).composable(),
        title = d_2(17).composable(),
        initialTextFieldValue = TextFieldValue(initialTextFieldValue ?: ""),
        onDismiss = onDismiss,
        onDone = { name -> createPlaylist(database, name, syncedPlaylist.value) },
        extraContent = MainActivityDialogLambda(context, syncedPlaylist.value, syncedPlaylist, allowSyncing).composable(),
    )
}

// runs in a scope of its own: the dialog's, cancelled as it closes right after OK, at times dropped the insert
private fun createPlaylist(database: MusicDatabase, name: String, synced: Boolean) {
    CoroutineScope(Dispatchers.IO).launch {
        val browseId = if (synced) runCatching { createPlaylistAction(name) }.getOrNull() else null
        database.query(IconTextLambdaRouter(name, browseId, 0) as MusicDatabase.() -> Unit)
    }
}

// The choice to also create the playlist online, where syncing is allowed.
@Composable
fun createPlaylistDialogContent(synced: Boolean, context: Context, allowSyncing: Boolean, syncedState: MutableState<Boolean>): Any {
    if (allowSyncing) {
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.sync_playlist), style = MaterialTheme.typography.bodyLarge)
                Text(
                    context.getString(R.string.sync_playlist_description),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Switch(checked = synced, onCheckedChange = { syncedState.value = it })
        }
    }
    return Unit
}

object `CreatePlaylistDialogKt$CreatePlaylistDialog$1$1$1` {
    // A new editable playlist: local, or the online one browseId names.
    @JvmStatic
    fun insertPlaylist(name: String, browseId: String?, database: MusicDatabase): Any {
        database.insert(
            PlaylistEntity(
                id = "LP" + UUID.randomUUID().toString().replace("-", ""),
                name = name,
                browseId = browseId,
                bookmarkedAt = LocalDateTime.now(),
                isEditable = true,
                isLocal = browseId == null,
            ),
        )
        return Unit
    }
}
