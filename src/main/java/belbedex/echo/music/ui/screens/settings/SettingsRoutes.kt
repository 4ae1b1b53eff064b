/*
 * Registers every settings destination on the given NavGraphBuilder and returns Unit typed as Any.
 * Most pages go through the local page helper, which pairs a route string with a kind number.
 * Settings, backup and restore, and account are built directly with their own composables. Each
 * destination creates a fresh pinned scroll behavior when it is composed.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import belbedex.echo.music.ui.utils.composable
import app.echo.music.ui.screens.itemRoute
import app.echo.music.ui.screens.topBarRoute

// The routes of the settings and their pages, the sign-in page and the account's library. The
// pages of SettingsPageContent's list are drawn through it, by their kind there.
@OptIn(ExperimentalMaterial3Api::class)
fun settingsRoutes(navController: NavHostController, builder: NavGraphBuilder): Any {
    // Each call adds one destination: it builds a SettingsPageContent with flags 0 and the given
    // kind number, and the route string alone decides which kind is shown.
    fun page(route: String, kind: Int) = builder.composable(route) {
        // composable() yields a composable lambda, and the trailing () invokes it right away
        // inside the destination's content, so the page is drawn as part of the route.
        SettingsPageContent(navController, TopAppBarDefaults.pinnedScrollBehavior(), 0, kind).composable()()
    }
    // The root "settings" route must stay registered, because SettingsScreen is reached here and
    // every route below is a child path of it.
    builder.composable("settings") { SettingsScreen(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    page("settings/about", 0)
    page("settings/ai", 1)
    page("settings/appearance", 2)
    page("settings/content", 3)
    page("settings/player", 4)
    page("settings/privacy", 5)
    page("settings/romanization", 6)
    page("settings/storage", 7)
    page("settings/supporter", 11)
    page("settings/updater", 12)
    page("settings/integrations", 13)
    // Backup and restore has its own screen rather than a kind number, so navigating to
    // "settings/backup_restore" lands here and not in SettingsPageContent.
    builder.composable("settings/backup_restore") { BackupAndRestore(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.composable("settings/account") { AccountSettings(navController, TopAppBarDefaults.pinnedScrollBehavior()) }
    builder.topBarRoute(navController, "login", 12)
    builder.itemRoute(navController, "account", 9)
    // The builder is changed in place, so the return value carries nothing but Unit.
    return Unit
}
