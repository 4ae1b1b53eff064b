package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
                title = { Text(stringResource(R.string.action_login)) },
                description = stringResource(R.string.not_signed_in),
                icon = { Icon(painterResource(R.drawable.login), null) },
                onClick = { navController.navigate("login") },
            )
        } else {
            SignedIn(current, navController, viewModel, syncing, showSwitcher.value, { showSwitcher.value = it }, accounts)
        }
    }
}

@Composable
private fun SignedIn(
    current: AccountEntity,
    navController: NavController,
    viewModel: AccountSettingsViewModel,
    syncing: Boolean,
    switcherShown: Boolean,
    showSwitcher: (Boolean) -> Unit,
    accounts: List<AccountEntity>,
) {
    PreferenceEntry(
        title = { Text(current.name) },
        description = current.email.ifEmpty { current.channelHandle },
        icon = { Icon(painterResource(R.drawable.account), null) },
        onClick = { showSwitcher(true) },
    )
    PreferenceEntry(
        title = { Text(stringResource(R.string.account_library)) },
        icon = { Icon(painterResource(R.drawable.library_music), null) },
        onClick = { navController.navigate("account") },
    )
    PreferenceEntry(
        title = { Text(stringResource(if (syncing) R.string.syncing else R.string.sync_library)) },
        icon = { Icon(painterResource(R.drawable.sync), null) },
        onClick = { viewModel.sync() },
        isEnabled = !syncing,
    )
    PreferenceEntry(
        title = { Text(stringResource(R.string.action_logout)) },
        icon = { Icon(painterResource(R.drawable.logout), null) },
        onClick = { viewModel.signOut() },
        isEnabled = !syncing,
    )
    if (switcherShown) {
        AccountSwitcherDialog(
            accounts = accounts,
            activeAccountId = current.id,
            onAccountSelected = { viewModel.switchAccount(it) },
            onAddAccount = {
                showSwitcher(false)
                navController.navigate("login")
            },
            onDismiss = { showSwitcher(false) },
        )
    }
}
