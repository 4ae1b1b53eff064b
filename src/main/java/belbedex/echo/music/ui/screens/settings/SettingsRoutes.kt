package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.echo.music.ui.screens.itemRoute
import app.echo.music.ui.screens.topBarRoute

// The routes of the settings and their pages, the sign-in page and the account's library.
@OptIn(ExperimentalMaterial3Api::class)
fun settingsRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    builder.composable("settings") { SettingsScreen(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/appearance") { AppearanceSettings(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/player") { PlayerSettings(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/content") { ContentSettings(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/storage") { StorageSettings(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/privacy") { PrivacySettings(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/backup_restore") { BackupAndRestore(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/account") { AccountSettings(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/about") { AboutScreen(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.topBarRoute(navController, "login", 12)
    builder.itemRoute(navController, "account", 9)
    return Unit
}
