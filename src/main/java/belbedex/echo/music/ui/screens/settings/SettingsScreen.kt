package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.Material3SettingsGroup
import app.echo.music.ui.component.Material3SettingsItem
import belbedex.echo.music.viewmodels.AccountSettingsViewModel
import echo.music.R

// The settings: the account, then one entry for each page of settings.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: AccountSettingsViewModel = hiltViewModel(),
) {
    val account by viewModel.activeAccount.collectAsState()
    SettingsPage(stringResource(R.string.settings), navController, scrollBehavior) {
        Material3SettingsGroup(
            items = listOf(
                entry(R.drawable.account, R.string.account, navController, "settings/account", account?.name ?: stringResource(R.string.not_signed_in)),
            ),
        )
        Material3SettingsGroup(
            items = listOf(
                entry(R.drawable.palette, R.string.appearance, navController, "settings/appearance"),
                entry(R.drawable.play, R.string.player_and_audio, navController, "settings/player"),
                entry(R.drawable.language, R.string.content, navController, "settings/content"),
                entry(R.drawable.storage, R.string.storage, navController, "settings/storage"),
                entry(R.drawable.security, R.string.privacy, navController, "settings/privacy"),
                entry(R.drawable.backup, R.string.backup_restore, navController, "settings/backup_restore"),
                entry(R.drawable.info, R.string.about, navController, "settings/about"),
            ),
        )
    }
}

@Composable
private fun entry(icon: Int, title: Int, navController: NavController, route: String, description: String? = null) =
    Material3SettingsItem(
        icon = painterResource(icon),
        title = { Text(stringResource(title)) },
        description = if (description != null) ({ Text(description) }) else null,
        onClick = { navController.navigate(route) },
    )

/** A page of settings: its title and the way back on top, its settings in a column under them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsPage(
    title: String,
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            content()
        }
    }
}
