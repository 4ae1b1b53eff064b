@file:JvmName("IntegrationScreenKt")

package belbedex.echo.music.ui.screens.settings.integrations

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.screens.settings.SettingsLambdaDispatcher
import belbedex.echo.music.ui.screens.settings.SettingsPage
import belbedex.echo.music.ui.utils.composable
import echo.music.R

// The integrations with other apps and services: the first commit has only this page's entry, and
// no integration behind it, so the page says there is none.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntegrationScreenEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    SettingsPage(stringResource(R.string.integrations), navController, scrollBehavior) {
        PreferenceEntry(
            title = SettingsLambdaDispatcher(24).composable(),
            description = stringResource(R.string.no_integrations),
            icon = SettingsLambdaDispatcher(25).composable(),
        )
    }
    return Unit
}
