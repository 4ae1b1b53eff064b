/*
 * Draws the main settings screen and holds the shared pieces that the settings pages use.
 * SettingsScreen reads the active account from its view model and checks once for a newer release,
 * which it keeps in remembered state. It lays out three groups of entries inside SettingsPage, a
 * Scaffold with a top bar and a scrolling, clipped column. The update flow works through shared
 * MutableStates: onSettingsAction sets checking, fills release and resets shown, and
 * settingsGroupContent reads those same states to enable its button and show the release row and
 * its notes. The one-letter functions navigate to one settings route each.
 */
@file:JvmName("SettingsScreenKt")

package belbedex.echo.music.ui.screens.settings

import echo.music.MenuDispatchLambda
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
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
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.Material3SettingsGroup
import app.echo.music.ui.component.Material3SettingsItem
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.AccountSettingsViewModel
import echo.music.R

// The settings: the account, then one entry for each page of settings; a newer release, where
// the release server has one, on top.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: AccountSettingsViewModel = hiltViewModel(),
) {
    // The context is passed to ContextStateThunk for the app-info item at the bottom.
    val context = LocalContext.current
    // Delegated from the view model's flow, so the account row recomposes whenever the active
    // account changes; a null account shows the not-signed-in text.
    val account by viewModel.activeAccount.collectAsState()
    // Starts as null, so the update row stays hidden until a check finds a release.
    val latestRelease = remember { mutableStateOf<Release?>(null) }
    // Starts as true, so a release that is found shows at once; the row's close button sets it to
    // false, hiding the row while the release stays stored.
    val showRelease = remember { mutableStateOf(true) }
    // Keyed on Unit, so the check runs once when the screen enters composition and is not repeated
    // on recomposition; it is cancelled if the screen leaves first.
    LaunchedEffect(Unit) { latestRelease.value = newerRelease() }

    // Passes its own layer block in place of SettingsPage's default ::o.
    SettingsPage(stringResource(R.string.settings), navController, scrollBehavior, SettingsFunctionDispatcher(10) as (GraphicsLayerScope) -> Any) {
        // Both conditions must hold: after the row is closed, latestRelease still holds the
        // release, so it takes the shown flag to keep the row hidden.
        AnimatedVisibility(visible = StateReaderThunk(showRelease, 18)() as Boolean && latestRelease.value != null) {
            // The row's text and close button come from SettingsAnimatedRowContent, which is given
            // the same two states, so closing the row feeds back into the visibility check above.
            PreferenceEntry(
                title = RomanizationComposables(29).composable(),
                content = { androidx.compose.foundation.layout.Row(content = SettingsAnimatedRowContent(latestRelease, showRelease, 1).scoped()) },
                icon = { Icon(painterResource(R.drawable.update), null) },
                onClick = SettingsSourceThunk(navController, 10) as () -> Unit,
            )
        }
        // The account group has one item, and it navigates straight to the account route
        // registered by settingsRoutes.
        Material3SettingsGroup(
            items = listOf(
                Material3SettingsItem(
                    icon = painterResource(R.drawable.account),
                    title = SettingsLambdaDispatcher(10).composable(),
                    description = { Text(account?.name ?: stringResource(R.string.not_signed_in)) },
                    onClick = { navController.navigate("settings/account") },
                ),
            ),
        )
        // For each entry, the second argument picks the title given to SettingsLambdaDispatcher
        // and the last picks the route given to SettingsSourceThunk; for example,
        // entry(R.drawable.palette, 0, navController, 2) uses title 0 and route 2.
        Material3SettingsGroup(
            items = listOf(
                entry(R.drawable.palette, 0, navController, 2),
                entry(R.drawable.play, 1, navController, 3),
                entry(R.drawable.language, 2, navController, 4),
                entry(R.drawable.translate, 3, navController, 5),
                entry(R.drawable.storage, 4, navController, 6),
                entry(R.drawable.security, 5, navController, 7),
                entry(R.drawable.backup, 6, navController, 8),
            ),
        )
        // The last item does not open a settings route; it leaves the app for the system's page
        // about it.
        Material3SettingsGroup(
            items = listOf(
                entry(R.drawable.link, 7, navController, 9),
                entry(R.drawable.update, 8, navController, 10),
                entry(R.drawable.info, 9, navController, 11),
                Material3SettingsItem(
                    icon = painterResource(R.drawable.settings),
                    title = { Text(stringResource(R.string.app_info)) },
                    onClick = ContextStateThunk(context, 1) as () -> Unit,
                ),
            ),
        )
    }
}

// An entry: its icon, its title (the screen's singleton [title]) and the way to its page ([route]).
@Composable
private fun entry(icon: Int, title: Int, navController: NavController, route: Int) =
    Material3SettingsItem(
        icon = painterResource(icon),
        title = SettingsLambdaDispatcher(title).composable(),
        onClick = SettingsSourceThunk(navController, route) as () -> Unit,
    )

// The ways from the settings to their pages.
fun i(navController: NavController): Any = navController.navigate("settings/appearance")

/**
 * Like its neighbours, it returns navigate's Unit typed as Any; the route must match one
 * registered in settingsRoutes, because navigate throws for an unknown route.
 */
fun g(navController: NavController): Any = navController.navigate("settings/player")

fun p(navController: NavController): Any = navController.navigate("settings/content")

fun d(navController: NavController): Any = navController.navigate("settings/ai")

fun n(navController: NavController): Any = navController.navigate("settings/storage")

fun h(navController: NavController): Any = navController.navigate("settings/privacy")

/**
 * This route is registered directly in settingsRoutes rather than through a page kind.
 */
fun j(navController: NavController): Any = navController.navigate("settings/backup_restore")

fun l(navController: NavController): Any = navController.navigate("settings/integrations")

fun q(navController: NavController): Any = navController.navigate("settings/updater")

fun a(navController: NavController): Any = navController.navigate("settings/about")

/** The app's page among the system's settings (its permissions, storage and defaults). */
fun contextLambda(context: Context): Any {
    // The "package" scheme with the app's own package name selects this app's details page;
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and starting an
    // activity from a non-Activity context without that flag throws.
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
    return Unit
}

// The newer release's row: its version, and a button that puts the row away for now.
@Composable
fun f(release: MutableState<Release?>, shown: MutableState<Boolean>, scope: RowScope): Any {
    with(scope) {
        // weight(1f) gives the text all the width the button does not use, pushing the button to
        // the row's end; a null release shows an empty version.
        Text(stringResource(R.string.new_version_available, release.value?.version ?: ""), Modifier.weight(1f))
        // Only the shown flag changes: the release stays stored, so a later check that resets
        // shown brings the row back.
        IconButton(onClick = { shown.value = false }) { Icon(painterResource(R.drawable.close), stringResource(R.string.close)) }
    }
    return Unit
}

/**
 * Returns the state's value untyped; a read during composition subscribes the caller to later
 * changes.
 */
fun stateLambda(state: MutableState<*>): Any? = state.value

/** The settings pages' content is clipped to the page, under its top bar. */
fun o(scope: GraphicsLayerScope): Any {
    // With clip on, the layer's drawing is cut to its bounds, so content scrolled up does not draw
    // over the top bar.
    scope.clip = true
    return Unit
}


/** A page of settings: its title and the way back on top, its settings in a column under them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsPage(
    title: String,
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    layer: (GraphicsLayerScope) -> Any = ::o,
    content: @Composable () -> Unit,
) {
    // The nested scroll connection and the TopAppBar below must share one scrollBehavior, so that
    // scrolling the column drives the bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        // The back arrow calls navigateUp, which returns to the destination below
                        // on the back stack.
                        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).graphicsLayer { layer(this) }.verticalScroll(rememberScrollState())) {
            // In the Column above, the Scaffold's padding is applied before the layer and the
            // scroll, so clipping covers the area under the top bar and the content scrolls inside
            // it; content is not a ColumnScope lambda, but its children still stack vertically.
            content()
        }
    }
}

// A text, an icon or a section's title of the settings pages (their singletons draw these).
@Composable
fun settingText(text: Int): Any {
    // The string is resolved during composition, so it follows the current locale; the function
    // returns Unit typed as Any so that the singletons can return it.
    Text(stringResource(text))
    return Unit
}

@Composable
fun settingIcon(icon: Int, description: Int? = null): Any {
    // Without a description id, the content description is null and the icon is treated as
    // decorative.
    Icon(painterResource(icon), description?.let { stringResource(it) })
    return Unit
}

@Composable
fun settingGroup(text: Int): Any {
    // Draws the string as a section header among the page's entries.
    app.echo.music.ui.component.PreferenceGroupTitle(stringResource(text))
    return Unit
}

/** One choice of a dialog's list: its radio button ([selected]), then [content]; a tap picks it. */
@Composable
fun ChoiceRow(selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    // clickable comes before padding, so the tap target includes the vertical padding and the
    // whole row's width.
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // With onClick set to null, the radio button takes no taps itself, and the row's single
        // click handler picks the choice.
        androidx.compose.material3.RadioButton(selected = selected, onClick = null)
        androidx.compose.foundation.layout.Box(Modifier.padding(start = 16.dp)) { content() }
    }
}

/** Asks the release server for a newer release: [checking] while it asks, the answer into [release] and its row shown ([shown]); a toast says when this is the latest version. */
fun onSettingsAction(context: Context, scope: CoroutineScope, checking: MutableState<Boolean>, release: MutableState<Release?>, shown: MutableState<Boolean>): Any {
    // Set before the coroutine starts, so the check button is disabled at once and a second tap
    // cannot start another check.
    checking.value = true
    scope.launch {
        // A null result means the server has nothing newer than this version.
        release.value = newerRelease()
        // Reset to true so that a row the user closed earlier shows again for the new result.
        shown.value = true
        checking.value = false
        // The toast appears only for a null result; a found release is shown by its row instead.
        if (release.value == null) Toast.makeText(context, R.string.up_to_date, Toast.LENGTH_SHORT).show()
    }
    return Unit
}

/** The settings' group of updates under [title]: checking for a newer release, then its row; a tap on the row shows its notes ([notes]). */
@Composable
fun settingsGroupContent(
    title: String,
    context: Context,
    scope: CoroutineScope,
    checking: MutableState<Boolean>,
    release: MutableState<Release?>,
    shown: MutableState<Boolean>,
    notes: MutableState<Boolean>,
    column: ColumnScope,
): Any {
    app.echo.music.ui.component.PreferenceGroupTitle(title)
    // The button is passed the same checking, release and shown states that onSettingsAction
    // writes, and it is disabled while checking is true.
    PreferenceEntry(
        title = { Text(stringResource(R.string.check_for_updates)) },
        icon = { Icon(painterResource(R.drawable.update), null) },
        onClick = MenuDispatchLambda(context, scope, checking, release, shown as Any, 12) as () -> Unit,
        isEnabled = !checking.value,
    )
    // The row needs both a result and the shown flag; closing it through f's button hides the
    // notes card as well.
    if (shown.value && release.value != null) {
        // A tap anywhere on the row toggles the notes, while the close button inside f only clears
        // shown.
        androidx.compose.foundation.layout.Row(Modifier.clickable { notes.value = !notes.value }) { f(release, shown, this) }
        // The notes card appears under the row only while notes is true.
        if (notes.value) ReleaseNotesCard(release)
    }
    return Unit
}
