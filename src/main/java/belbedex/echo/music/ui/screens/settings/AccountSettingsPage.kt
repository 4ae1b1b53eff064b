@file:JvmName("AccountSettingsKt")

package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import belbedex.echo.music.ui.utils.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import belbedex.echo.music.db.entities.AccountEntity
import app.echo.music.ui.component.AccountSwitcherDialog
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.viewmodels.AccountSettingsViewModel
import echo.music.R

// The account of the online service: who is signed in, switching to another signed-in account or
// adding one, syncing the library with the account's, the account's library, signing out; signing
// in when no one is.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSettings(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: AccountSettingsViewModel = hiltViewModel(),
) {
    val account by viewModel.activeAccount.collectAsState()
    val accounts by viewModel.accounts.collectAsState()
    val syncing by viewModel.syncing.collectAsState()
    val showSwitcher = remember { mutableStateOf(false) }

    SettingsPage(stringResource(R.string.account), navController, scrollBehavior) {
        val current = account
        if (current == null) {
            PreferenceEntry(
                title = ComposableSingletonDispatcher(0).composable(),
                description = stringResource(R.string.not_signed_in),
                icon = { `ComposableSingletons$AccountSettingsKt`.loginIcon() },
                onClick = NestedStateThunk(functions.NoArgFunction {}, navController, showSwitcher, 1) as () -> Unit,
            )
        } else {
            SignedIn(current, navController, viewModel, syncing, showSwitcher, accounts)
        }
    }
}

@Composable
private fun SignedIn(
    current: AccountEntity,
    navController: NavController,
    viewModel: AccountSettingsViewModel,
    syncing: Boolean,
    showSwitcher: MutableState<Boolean>,
    accounts: List<AccountEntity>,
) {
    val coroutineScope = rememberCoroutineScope()
    PreferenceEntry(
        title = { Text(current.name) },
        description = current.email.ifEmpty { k(current.channelHandle) },
        icon = { `ComposableSingletons$AccountSettingsKt`.accountIcon() },
        onClick = { showSwitcher.value = true },
    )
    PreferenceEntry(
        title = ComposableSingletonDispatcher(2).composable(),
        icon = { Icon(painterResource(R.drawable.library_music), null) },
        onClick = NestedStateThunk(functions.NoArgFunction {}, navController, showSwitcher, 0) as () -> Unit,
    )
    PreferenceEntry(
        title = { Text(stringResource(if (syncing) R.string.syncing else R.string.sync_library)) },
        icon = { Icon(painterResource(R.drawable.sync), null) },
        onClick = { viewModel.sync() },
        isEnabled = !syncing,
    )
    PreferenceEntry(
        title = ComposableSingletonDispatcher(1).composable(),
        icon = { `ComposableSingletons$AccountSettingsKt`.logoutIcon() },
        onClick = { viewModel.signOut() },
        isEnabled = !syncing,
    )
    if (StateReaderThunk(showSwitcher, 2)() as Boolean) {
        val select = SettingsSwitchHandler(coroutineScope, viewModel, showSwitcher)
        AccountSwitcherDialog(
            accounts = accounts,
            activeAccountId = current.id,
            onAccountSelected = { select(it.id) },
            onAddAccount = ContextActionThunk(functions.NoArgFunction { showSwitcher.value = false }, navController, 0) as () -> Unit,
            onDismiss = { showSwitcher.value = false },
        )
    }
}

/** Leaves the dialog ([onDismiss]) for the sign-in page (adding an account). */
fun navigationLambda(onDismiss: () -> Any?, navController: NavController): Any {
    onDismiss()
    navController.navigate("login")
    return Unit
}

// The switcher closes ([shown]), [action] runs, then the account's library ([navigationStateLambda1])
// or the sign-in page ([navigationStateLambda2]) opens.
fun navigationStateLambda1(action: () -> Any?, navController: NavController, shown: MutableState<Boolean>): Any {
    shown.value = false
    action()
    navController.navigate("account")
    return Unit
}

fun navigationStateLambda2(action: () -> Any?, navController: NavController, shown: MutableState<Boolean>): Any {
    shown.value = false
    action()
    navController.navigate("login")
    return Unit
}

/** The account of id [accountId] becomes the active one (its library then syncs); the switcher closes. */
fun a(scope: CoroutineScope, viewModel: AccountSettingsViewModel, shown: MutableState<Boolean>, accountId: String): Any {
    scope.launch { viewModel.accounts.value.firstOrNull { it.id == accountId }?.let(viewModel::switchAccount) }
    shown.value = false
    return Unit
}

/** A channel handle as it is shown, with its @. */
fun k(handle: String): String = if (handle.isEmpty() || handle.startsWith("@")) handle else "@$handle"

fun callbackBooleanLambda(onChange: (Any?) -> Any?, value: Boolean?): Any? = onChange(value)

@JvmName("stateLambda")
fun accountState(state: MutableState<*>): Any? = state.value

/** The account's line of a dialog: [title] (the account) and its icon ([icon]); a tap closes the dialog ([onDismiss]) and opens the account settings. */
@Composable
fun accountSettingsItem(navController: NavController, onDismiss: () -> Any?, title: String, icon: Int): Any {
    PreferenceEntry(
        title = { Text(title) },
        icon = { Icon(painterResource(icon), null) },
        onClick = {
            onDismiss()
            navController.navigate("settings/account")
        },
    )
    return Unit
}

/** A choice of the account page's dialog: [value] goes into [state] and the dialog ([shown]) closes. */
fun updateAccountState(value: Boolean, state: MutableState<Boolean>, shown: MutableState<Boolean>): Any {
    state.value = value
    shown.value = false
    return Unit
}

/** Syncs the library with the account unless a sync runs ([syncing]); when it is done a toast says so and [onSynced] is told. */
fun onAccountSettingsAction(scope: CoroutineScope, syncing: State<*>, viewModel: AccountSettingsViewModel, context: Context, onSynced: (Any?) -> Any?): Any {
    if (syncing.value == true) return Unit
    scope.launch {
        viewModel.syncUtils.syncAll()
        Toast.makeText(context, R.string.library_synced, Toast.LENGTH_SHORT).show()
        onSynced(Unit)
    }
    return Unit
}

/** Hands [value] to each of the account's six fields' setters (an empty one clears them all). */
fun accountSettingsItems(
    onFirst: (String) -> Unit,
    onSecond: (String) -> Unit,
    onThird: (String) -> Unit,
    onFourth: (String) -> Unit,
    onFifth: (String) -> Unit,
    onSixth: (String) -> Unit,
    value: String,
): Any {
    listOf(onFirst, onSecond, onThird, onFourth, onFifth, onSixth).forEach { it(value) }
    return Unit
}
