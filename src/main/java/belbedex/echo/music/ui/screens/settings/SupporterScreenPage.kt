/*
 * Builds the support page: a heading with a heart and a description, then one entry that opens a
 * currency picker. Three remembered states drive it: the picked CryptoType, whether the picker is
 * open and whether the QR code shows. e sets the type, closes the picker and hides the QR code. A
 * non-null type opens a dialog with the type's details, a QR code button and, where the address is
 * not empty, a button that opens a payment link through the platform's UriHandler. Dismissing the
 * dialog clears the pick, and that closes it.
 */
@file:JvmName("SupporterScreenKt")

package belbedex.echo.music.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import echo.music.R

// Supporting the app: a donation in a cryptocurrency, picked from a list; the picked one's
// address, its QR code and its payment link. The maker's addresses are not in this build.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupporterScreenEntry(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, flags: Int): Any {
    val uriHandler = LocalUriHandler.current
    // Null means nothing is picked and no dialog shows; the dialog's own dismissal sets it back to
    // null.
    val selected = remember { mutableStateOf<CryptoType?>(null) }
    val showPicker = remember { mutableStateOf(false) }
    val showQrCode = remember { mutableStateOf(false) }
    SettingsPage(stringResource(R.string.support_the_app), navController, scrollBehavior, SettingsFunctionDispatcher(12) as (GraphicsLayerScope) -> Any) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = ScopedContentBinder(painterResource(R.drawable.favorite), MaterialTheme.colorScheme.primary, 2).scoped(),
        )
        PreferenceEntry(
            title = SettingsLambdaDispatcher(18).composable(),
            icon = SettingsLambdaDispatcher(19).composable(),
            onClick = { showPicker.value = true },
        )
    }
    // Dismissing the picker only clears showPicker; selected and showQrCode keep whatever they
    // held.
    if (showPicker.value) {
        SettingsComposableDispatcher({ showPicker.value = false }, SettingsSwitchHandler(selected, showPicker, showQrCode, 1), 1).composable()()
    }
    // The value is read once into a local, so the smart cast to non-null holds for the whole
    // dialog body.
    val type = selected.value
    if (type != null) {
        DefaultDialog(onDismiss = { selected.value = null }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, content = CryptoSupportContent(type, 0).scoped())
            // The button is disabled while the address is empty, so the QR code can only be asked
            // for when there is an address to show.
            TextButton(onClick = StatePairReaderThunk(showQrCode, showQrCode, 1) as () -> Unit, enabled = type.address.isNotEmpty()) {
                Text(stringResource(R.string.qr_code))
            }
            // e sets showQrCode back to false, so after e runs the QR code stays hidden until the
            // button above is pressed.
            if (showQrCode.value) Column(horizontalAlignment = Alignment.CenterHorizontally, content = CryptoSupportContent(type, 1).scoped())
            Column(content = UriColumnScopeBinder(uriHandler, selected, 1).scoped())
        }
    }
    return Unit
}

// The page's head: a heart in the theme's colour, and what the page is for.
@Composable
fun painterColumnLambda(painter: Painter, tint: Any?, scope: ColumnScope): Any {
    // tint arrives as Any?. A Color is used as it is and null falls back to the theme's primary
    // colour, while any other type throws on the cast.
    Icon(painter, null, Modifier.size(48.dp), tint = tint as Color? ?: MaterialTheme.colorScheme.primary)
    Text(stringResource(R.string.support_the_app_description), style = MaterialTheme.typography.bodyMedium)
    return Unit
}

/** The currency picked: its details show, the picker closes, the QR code waits for its button. */
fun e(selected: MutableState<CryptoType?>, showPicker: MutableState<Boolean>, showQrCode: MutableState<Boolean>, type: CryptoType): Any {
    // Because showQrCode is reset here, switching currency never carries the previous currency's
    // QR code into the new dialog.
    selected.value = type
    showPicker.value = false
    showQrCode.value = false
    return Unit
}

// The picked currency's payment link, opened in a wallet app.
@JvmName("uriStateColumnLambda")
@Composable
fun supporterUriColumn(uriHandler: UriHandler, selected: MutableState<CryptoType?>, scope: ColumnScope): Any {
    val type = SupporterStateReaderThunk(selected)
    // No button is drawn for an empty address, since the link would then have nothing after the
    // scheme.
    if (type != null && type.address.isNotEmpty()) {
        // The link is the scheme, a colon and the address: a type with scheme "abc" and address
        // "123" opens "abc:123".
        TextButton(onClick = { uriHandler.openUri("${type.scheme}:${type.address}") }) { Text(stringResource(R.string.open_in_wallet)) }
    }
    return Unit
}

/**
 * The thunk's result is cast to CryptoType?, so it must give a CryptoType or null; anything else
 * throws ClassCastException.
 */
@Suppress("FunctionName")
private fun SupporterStateReaderThunk(selected: MutableState<CryptoType?>) = StateReaderThunk(selected, 28)() as CryptoType?

@JvmName("stateLambda1")
fun supporterState1(state: MutableState<*>): Any? = state.value

/**
 * Same body as supporterState1 under another JVM name; both return the value untyped, so callers
 * must cast it.
 */
@JvmName("stateLambda2")
fun supporterState2(state: MutableState<*>): Any? = state.value

/** Shows or hides the QR code: the first flag becomes the opposite of the second. */
@JvmName("statePairLambda")
fun supporterStatePair(target: MutableState<Boolean>, source: MutableState<Boolean>): Any = statePairLambda(target, source)

/**
 * Hands the scope to o and returns its result unchanged.
 */
fun i(scope: GraphicsLayerScope): Any = o(scope)
