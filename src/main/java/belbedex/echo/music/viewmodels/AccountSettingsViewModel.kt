package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import belbedex.echo.music.managers.AccountManager
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    val syncUtils: SyncUtils,
    val accountManager: AccountManager,
) : ViewModel()
