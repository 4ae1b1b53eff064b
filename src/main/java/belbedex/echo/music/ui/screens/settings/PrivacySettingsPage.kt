/*
 * Builds the privacy settings page for listen history and search history, and runs the confirmed
 * clears against the database. Two stored switches pause each history, and both are off by
 * default. Two local flags open a confirmation dialog when a clear entry is tapped. ConfirmDialog
 * shows a question over a row of buttons, and m and n build that row through confirmButtons. o and
 * f pass a clear to database.query and then lower the flag. h and d are the clears themselves:
 * clearEvents removes the plays and clearSearchHistory removes the searches.
 */
@file:JvmName("PrivacySettingsKt")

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
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.constants.PauseListenHistoryKey
import belbedex.echo.music.constants.PauseSearchHistoryKey
import belbedex.echo.music.utils.rememberPreference
import app.echo.music.ui.component.SwitchPreference
import androidx.compose.ui.graphics.GraphicsLayerScope
import echo.music.LocalDatabase
import app.echo.music.ui.component.PreferenceEntry
import echo.music.R

// What the app remembers of the listening: the plays and the searches, each cleared after a
// confirmation.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacySettingsEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    // The database comes from the composition local, so the page works on whatever instance the
    // tree above provides.
    val database = LocalDatabase.current
    val pauseListenHistory = rememberPreference(PauseListenHistoryKey, false)
    val pauseSearchHistory = rememberPreference(PauseSearchHistoryKey, false)
    // Local dialog flags. The clear entries set them to true; dismissing, Cancel, o or f set them
    // back to false.
    val clearListenHistory = remember { mutableStateOf(false) }
    val clearSearchHistory = remember { mutableStateOf(false) }

    SettingsPage(stringResource(R.string.privacy), navController, scrollBehavior, SettingsFunctionDispatcher(7) as (GraphicsLayerScope) -> Any) {
        PlayerPrivacyComposables(25).composable()()
        SwitchPreference(
            title = PlayerPrivacyComposables(26).composable(),
            icon = PlayerPrivacyComposables(27).composable(),
            checked = StateReaderThunk(pauseListenHistory, 12)() as Boolean,
            onCheckedChange = { pauseListenHistory.value = it },
        )
        PreferenceEntry(
            title = PlayerPrivacyComposables(28).composable(),
            icon = PlayerPrivacyComposables(29).composable(),
            onClick = { clearListenHistory.value = true },
        )
        RomanizationComposables(0).composable()()
        SwitchPreference(
            title = RomanizationComposables(1).composable(),
            icon = RomanizationComposables(2).composable(),
            checked = StateReaderThunk(pauseSearchHistory, 13)() as Boolean,
            onCheckedChange = { pauseSearchHistory.value = it },
        )
        PreferenceEntry(
            title = RomanizationComposables(3).composable(),
            icon = RomanizationComposables(4).composable(),
            onClick = { clearSearchHistory.value = true },
        )
    }

    // Each confirmation is composed only while its own flag is true, and each entry raises only
    // its own flag.
    if (StateReaderThunk(clearListenHistory, 14)() as Boolean) {
        // The question and the buttons differ for each history, while the dialog and its dismiss
        // handling are shared.
        ConfirmDialog(clearListenHistory, RomanizationComposables(5), PrivacyRowContent(database, clearListenHistory, 0))
    }
    if (StateReaderThunk(clearSearchHistory, 15)() as Boolean) {
        ConfirmDialog(clearSearchHistory, RomanizationComposables(6), PrivacyRowContent(database, clearSearchHistory, 1))
    }
    return Unit
}

// Asks [question] over [buttons]; dismissing the dialog closes it ([shown]).
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ConfirmDialog(shown: MutableState<Boolean>, question: (Any?, Any?) -> Any?, buttons: (Any?, Any?, Any?) -> Any?) {
    // Dismissing the dialog only lowers the flag and leaves the history untouched.
    DefaultDialog(onDismiss = { shown.value = false }, buttons = buttons.scoped()) {
        question.composable()()
    }
}

// The confirmation's buttons: Cancel closes the dialog, OK clears first ([m] the plays, [n] the searches).
@Composable
fun m(database: MusicDatabase, shown: MutableState<Boolean>, scope: RowScope): Any {
    // Builds the buttons for the plays' confirmation. It differs from n only in passing 0 rather
    // than 1 to PrivacySettingsThunk.
    confirmButtons(shown, PrivacySettingsThunk(database, shown, 0))
    return Unit
}

@Composable
fun n(database: MusicDatabase, shown: MutableState<Boolean>, scope: RowScope): Any {
    confirmButtons(shown, PrivacySettingsThunk(database, shown, 1))
    return Unit
}

/**
 * Cancel only closes the dialog. OK calls onConfirm and leaves closing to it, so the dialog stays
 * open if onConfirm does not lower shown.
 */
@Composable
private fun confirmButtons(shown: MutableState<Boolean>, onConfirm: () -> Any?) {
    TextButton(onClick = { shown.value = false }) { Text(stringResource(android.R.string.cancel)) }
    TextButton(onClick = { onConfirm() }) { Text(stringResource(android.R.string.ok)) }
}

// Clearing, then closing the confirmation: [o] the listen history, [f] the search history.
fun o(database: MusicDatabase, shown: MutableState<Boolean>): Any {
    // The clear runs inside database.query, and the dialog closes once query returns.
    database.query(SettingsFunctionDispatcher(8) as MusicDatabase.() -> Unit)
    shown.value = false
    return Unit
}

fun f(database: MusicDatabase, shown: MutableState<Boolean>): Any {
    database.query(SettingsFunctionDispatcher(9) as MusicDatabase.() -> Unit)
    shown.value = false
    return Unit
}

// What clearing runs in the database: [h] the plays, [d] the searches.
fun h(database: MusicDatabase): Any {
    // Removes the recorded plays. The pause preference is separate and keeps its value.
    database.clearEvents()
    return Unit
}

fun d(database: MusicDatabase): Any {
    database.clearSearchHistory()
    return Unit
}

fun k(scope: GraphicsLayerScope): Any = o(scope)

// Whether the plays or the searches are kept, and whether a confirmation shows.
@JvmName("stateLambda1")
fun privacyState1(state: MutableState<*>): Any? = state.value

/**
 * Each of these returns the state's current value unchanged. Read during composition, that read
 * subscribes the caller to later changes.
 */
@JvmName("stateLambda2")
fun privacyState2(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda3")
fun privacyState3(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda4")
fun privacyState4(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda5")
fun privacyState5(state: MutableState<*>): Any? = state.value

@JvmName("stateLambda6")
fun privacyState6(state: MutableState<*>): Any? = state.value
