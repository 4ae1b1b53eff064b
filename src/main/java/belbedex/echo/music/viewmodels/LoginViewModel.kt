package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import belbedex.echo.music.managers.AccountManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    val accountManager: AccountManager,
) : ViewModel()
