/*
 * Lays out the About settings page inside SettingsPage. It shows a centred head, the version and
 * build rows, the services group and a libraries list kept folded until opened. It ends with an
 * entry to the supporter page. Link rows open their address through a UriHandler and are built by
 * aboutItemRecompose with the address as subtitle. A remembered flag decides whether the library
 * links are drawn, and their title's icon flips with it.
 */
@file:JvmName("AboutScreenKt")

package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.component.PreferenceGroupTitle
import belbedex.echo.music.ui.utils.scoped
import echo.music.BuildConfig
import echo.music.R

// The app: its name, version and build, the services it talks to and the libraries it is built
// with (each opened in the browser), and the way to support it.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreenEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    val uriHandler = LocalUriHandler.current
    // Starts false so the libraries list opens folded; remember keeps the choice across
    // recompositions.
    val showLibraries = remember { mutableStateOf(false) }
    SettingsPage(stringResource(R.string.about), navController, scrollBehavior) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) { `ComposableSingletons$AboutScreenKt`.aboutColumnContent(this) }
        PreferenceEntry(title = { Text(stringResource(R.string.version)) }, description = BuildConfig.VERSION_NAME)
        // Joins the version code and the build's architecture with a middle dot; e.g. code 42
        // gives "42 · " followed by the architecture.
        PreferenceEntry(title = { Text(stringResource(R.string.build)) }, description = "${BuildConfig.VERSION_CODE} · ${BuildConfig.ARCHITECTURE}")
        PreferenceGroupTitle(stringResource(R.string.services))
        Column(content = ColumnScopeComposableBinder(uriHandler, 0).scoped())
        // Gets the showLibraries flag from above, so the remembered choice reaches this column.
        Column(content = UriColumnScopeBinder(uriHandler, showLibraries, 0).scoped())
        // Opens the supporter page by its route "settings/supporter".
        PreferenceEntry(
            title = { Text(stringResource(R.string.support_the_app)) },
            icon = { Icon(painterResource(R.drawable.favorite), null) },
            onClick = { navController.navigate("settings/supporter") },
        )
    }
    return Unit
}

// The services the app talks to.
@Composable
fun uriColumnLambda1(uriHandler: UriHandler, scope: ColumnScope): Any {
    // Shows the music service and the lyrics service, each as a link row. The column scope is not
    // used.
    link(uriHandler, R.string.music_service, "https://music.youtube.com")
    link(uriHandler, R.string.lyrics_service, "https://lrclib.net")
    return Unit
}

// The libraries the app is built with.
@Composable
fun uriColumnLambda2(uriHandler: UriHandler, scope: ColumnScope): Any {
    // Lists the four libraries in this order: Compose, Media3, Ktor, ICU.
    link(uriHandler, R.string.library_compose, "https://developer.android.com/compose")
    link(uriHandler, R.string.library_media3, "https://developer.android.com/media/media3")
    link(uriHandler, R.string.library_ktor, "https://ktor.io")
    link(uriHandler, R.string.library_icu, "https://icu.unicode.org")
    return Unit
}

@Composable
private fun link(uriHandler: UriHandler, title: Int, url: String) {
    // The row shows the link icon, the resolved title and the address as subtitle, and a tap opens
    // the address. A null tint takes the theme default, alpha 1 draws the row fully opaque, and
    // the row is enabled.
    aboutItemRecompose(painterResource(R.drawable.link), stringResource(title), url, { uriHandler.openUri(url) }, null, 1f, true, 0, 0)
}

// The libraries' title, a tap shows or hides their links under it.
@Composable
fun uriStateColumnLambda(uriHandler: UriHandler, shown: MutableState<Boolean>, scope: ColumnScope): Any {
    // The icon reads the flag: expand_less while the links are shown, expand_more while hidden.
    PreferenceEntry(
        title = { Text(stringResource(R.string.libraries)) },
        icon = { Icon(painterResource(if (StateReaderThunk(shown, 0)() as Boolean) R.drawable.expand_less else R.drawable.expand_more), null) },
        onClick = StatePairReaderThunk(shown, shown, 0) as () -> Unit,
    )
    // The links are drawn only while the flag is true, right under the title in the same column.
    if (StateReaderThunk(shown, 1)() as Boolean) uriColumnLambda2(uriHandler, scope)
    return Unit
}

/** Flips the first flag to the opposite of the second (a list shown or hidden). */
fun statePairLambda(target: MutableState<Boolean>, source: MutableState<Boolean>): Any {
    // Called with the same state twice, this toggles it: true becomes false and false becomes
    // true.
    target.value = !source.value
    return Unit
}

/**
 * Returns the state's value untyped; the caller casts it, e.g. to Boolean.
 */
fun stateLambda1(state: MutableState<*>): Any? = state.value

fun stateLambda2(state: MutableState<*>): Any? = state.value

/** Keeps the donation way picked. */
fun cryptoTypeLambda(state: MutableState<CryptoType?>, type: CryptoType): Any {
    // Replaces any earlier pick.
    state.value = type
    return Unit
}

/** A row of the page: its icon (tinted), title and subtitle; a tap runs [onClick]. */
@Composable
fun aboutItemRecompose(icon: Painter, title: String, subtitle: String?, onClick: () -> Any?, tint: Any?, alpha: Float, enabled: Boolean, changed: Int, default: Int): Any {
    // graphicsLayer applies alpha to the whole row, so a value below 1 fades icon and text
    // together. A null tint falls back to onSurfaceVariant, and the result of onClick is dropped.
    PreferenceEntry(
        modifier = Modifier.graphicsLayer { this.alpha = alpha },
        title = { Text(title) },
        description = subtitle,
        icon = { Icon(icon, null, tint = tint as Color? ?: MaterialTheme.colorScheme.onSurfaceVariant) },
        onClick = { onClick() },
        isEnabled = enabled,
    )
    return Unit
}

/** The logo is drawn round. */
fun aboutLogoGraphicsLayer(scope: GraphicsLayerScope): Any {
    scope.shape = CircleShape
    // Setting the shape alone does not cut the drawing; clip must be true for the logo to be
    // cropped to the circle.
    scope.clip = true
    return Unit
}
