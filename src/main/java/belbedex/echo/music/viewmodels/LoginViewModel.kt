package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belbedex.echo.music.managers.AccountManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Stand-in sign-in: the online service's sign-in page and the cookies it sets can't be had, so
 * signing in sends a cookie made here (in the shape of the service's session cookies) and the
 * account is whatever the service answers for it.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val accountManager: AccountManager,
) : ViewModel() {
    val signingIn = MutableStateFlow(false)

    /** Why the last sign-in failed, if it did. */
    val error = MutableStateFlow<String?>(null)

    /** The sign-in runs in the job returned (none while one already runs). */
    fun signIn(onSignedIn: () -> Unit): Job? {
        if (signingIn.value) return null
        signingIn.value = true
        error.value = null
        return viewModelScope.launch {
            val session = UUID.randomUUID().toString().replace("-", "")
            accountManager.signIn("SAPISID=$session; __Secure-3PAPISID=$session")
                .onSuccess { onSignedIn() }
                .onFailure { error.value = it.message ?: it.toString() }
            signingIn.value = false
        }
    }
}
