/*
 * Holds the account settings page's fixed texts and icons as static composables, each handing one
 * string or drawable resource to settingText or settingIcon. buttonRowContent composes the sign-in
 * icon and then its text as one button's content.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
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

// The page's texts and icons: signing in and out, the account's library, the account.
object `ComposableSingletons$AccountSettingsKt` {
    /**
     * f and buttonRowContent both read action_login, so changing that string changes both the
     * entry's text and the button's.
     */
    @JvmStatic @Composable fun f(): Any = settingText(R.string.action_login)

    @JvmStatic @Composable fun d(): Any = settingText(R.string.action_logout)

    @JvmStatic @Composable fun c(): Any = settingText(R.string.account_library)

    /**
     * These icons pass no description resource, unlike the back arrow of the AI page, which passes
     * R.string.back.
     */
    @JvmStatic @Composable fun accountIcon(): Any = settingIcon(R.drawable.account)

    @JvmStatic @Composable fun loginIcon(): Any = settingIcon(R.drawable.login)

    @JvmStatic @Composable fun logoutIcon(): Any = settingIcon(R.drawable.logout)

    /** A button's icon and text: signing in. */
    @JvmStatic
    @Composable
    fun buttonRowContent(scope: RowScope): Any {
        // The icon is composed first, so in the row it sits before the sign-in text; Unit is
        // returned to fit the Any result the other singletons share.
        loginIcon()
        settingText(R.string.action_login)
        return Unit
    }
}
