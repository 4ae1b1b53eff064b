package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
        ConfirmDialog(clearListenHistory, stringResource(R.string.clear_listen_history_confirm)) { database.query { clearEvents() } }
    }
    if (clearSearchHistory.value) {
        ConfirmDialog(clearSearchHistory, stringResource(R.string.clear_search_history_confirm)) { database.query { clearSearchHistory() } }
    }
}

// Asks [question]; OK runs [onConfirm]. Either way the dialog [shown] closes.
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ConfirmDialog(shown: MutableState<Boolean>, question: String, onConfirm: () -> Unit) {
    DefaultDialog(
        onDismiss = { shown.value = false },
        buttons = {
            TextButton(onClick = { shown.value = false }) { Text(stringResource(android.R.string.cancel)) }
            TextButton(
                onClick = {
                    onConfirm()
                    shown.value = false
                },
            ) { Text(stringResource(android.R.string.ok)) }
        },
    ) {
        Text(question)
    }
}
