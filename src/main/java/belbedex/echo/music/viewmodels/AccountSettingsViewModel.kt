/*
 * The three actions share one syncing flag, which is true while any of them runs, not only a sync.
 * A switch or sign-out is dropped while a sync runs, and the reverse. Both account flows are
 * collected from construction.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belbedex.echo.music.db.entities.AccountEntity
import belbedex.echo.music.managers.AccountManager
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The signed-in account, the others to switch to, signing out and syncing the library with the account. */
@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    val syncUtils: SyncUtils,
    val accountManager: AccountManager,
) : ViewModel() {
    /**
     * Starts as null and stays collected until the view model is cleared, so screens read a
     * current value.
     */
    val activeAccount: StateFlow<AccountEntity?> =
        accountManager.activeAccount.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val accounts: StateFlow<List<AccountEntity>> =
        accountManager.accounts.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether a sync runs. */
    val syncing = MutableStateFlow(false)

    fun sync() = launchAction { syncUtils.syncAll() }

    fun switchAccount(account: AccountEntity) = launchAction { accountManager.switchAccount(account) }

    fun signOut() = launchAction { accountManager.signOut() }

    private fun launchAction(block: suspend () -> Unit) {
        // Checked and set on the caller's thread with no lock. A call made while an action runs is
        // dropped, not queued.
        if (syncing.value) return
        syncing.value = true
        viewModelScope.launch {
            try {
                block()
            } finally {
                // Done in finally, so a failed or cancelled action still clears the flag.
                syncing.value = false
            }
        }
    }
}
