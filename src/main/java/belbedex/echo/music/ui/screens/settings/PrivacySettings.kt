package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.ui.utils.scoped
import echo.music.LocalDatabase
import app.echo.music.ui.component.PreferenceEntry
import echo.music.R

// What the app remembers of the listening: the plays and the searches, each cleared after a
// confirmation.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacySettings(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val database = LocalDatabase.current
    val clearListenHistory = remember { mutableStateOf(false) }
    val clearSearchHistory = remember { mutableStateOf(false) }

    SettingsPage(stringResource(R.string.privacy), navController, scrollBehavior) {
        PreferenceEntry(
            title = { Text(stringResource(R.string.clear_listen_history)) },
            icon = { Icon(painterResource(R.drawable.delete), null) },
            onClick = { clearListenHistory.value = true },
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.clear_search_history)) },
            icon = { Icon(painterResource(R.drawable.history), null) },
            onClick = { clearSearchHistory.value = true },
        )
    }

    if (clearListenHistory.value) {
        ConfirmDialog(clearListenHistory, stringResource(R.string.clear_listen_history_confirm), PrivacyRowContent(database, clearListenHistory, 0))
    }
    if (clearSearchHistory.value) {
        ConfirmDialog(clearSearchHistory, stringResource(R.string.clear_search_history_confirm), PrivacyRowContent(database, clearSearchHistory, 1))
    }
}

// Asks [question] over [buttons]; dismissing the dialog closes it ([shown]).
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ConfirmDialog(shown: MutableState<Boolean>, question: String, buttons: (Any?, Any?, Any?) -> Any?) {
    DefaultDialog(onDismiss = { shown.value = false }, buttons = buttons.scoped()) {
        Text(question)
    }
}

// The confirmation's buttons: Cancel closes the dialog, OK clears first ([m] the plays, [n] the searches).
@Composable
fun m(database: MusicDatabase, shown: MutableState<Boolean>, scope: RowScope): Any {
    confirmButtons(shown, PrivacySettingsThunk(database, shown, 0))
    return Unit
}

@Composable
fun n(database: MusicDatabase, shown: MutableState<Boolean>, scope: RowScope): Any {
    confirmButtons(shown, PrivacySettingsThunk(database, shown, 1))
    return Unit
}

@Composable
private fun confirmButtons(shown: MutableState<Boolean>, onConfirm: () -> Any?) {
    TextButton(onClick = { shown.value = false }) { Text(stringResource(android.R.string.cancel)) }
    TextButton(onClick = { onConfirm() }) { Text(stringResource(android.R.string.ok)) }
}

// Clearing, then closing the confirmation: [o] the listen history, [f] the search history.
fun o(database: MusicDatabase, shown: MutableState<Boolean>): Any {
    database.query { clearEvents() }
    shown.value = false
    return Unit
}

fun f(database: MusicDatabase, shown: MutableState<Boolean>): Any {
    database.query { clearSearchHistory() }
    shown.value = false
    return Unit
}
