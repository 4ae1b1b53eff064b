/*
 * Shows the cryptocurrency donation choices and acts on the one picked. columnContentLambda lists
 * every CryptoType with a Cancel button, and j wraps a column of content in a dialog. For a chosen
 * type, c shows its address with a copy button and g shows a QR code from paymentQrCode, or a
 * notice instead. An empty address is the shared "no address" case: c disables copying, and
 * paymentQrCode returns null so g falls back to the notice. contextCryptoTypeLambda does the copy
 * itself.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.echo.music.ui.component.PreferenceEntry
import app.echo.music.ui.menu.MenuContentDispatcher
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import echo.music.R

// Donating in a cryptocurrency: picking one, its address (copied to the clipboard) and the QR code
// of its payment link.

/** The currencies to pick from, in a dialog; [onDismiss] closes it, [onSelect] takes the one picked. */
@Composable
fun j(onDismiss: () -> Any?, onSelect: (Any?) -> Any?): Any {
    // A tap outside the dialog or the back gesture only calls onDismiss, and the dialog stays on
    // screen until the caller stops calling j.
    Dialog(onDismissRequest = { onDismiss() }) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(vertical = 16.dp), content = ScopedContentBinder(functions.NoArgFunction { onDismiss() }, { onSelect(it) }).scoped())
        }
    }
    return Unit
}

/**
 * Body of the picker: a title, one entry per CryptoType in declaration order, then Cancel. Each
 * entry's click handler is built from onSelect and that entry's type.
 */
@Composable
fun columnContentLambda(onDismiss: () -> Any?, onSelect: (Any?) -> Any?, scope: ColumnScope): Any {
    Text(stringResource(R.string.donate_crypto), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
    for (type in CryptoType.entries) {
        PreferenceEntry(title = { Text(stringResource(type.title)) }, onClick = ContextActionThunk(onSelect, type, 3) as () -> Unit)
    }
    TextButton(onClick = { onDismiss() }, modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(android.R.string.cancel)) }
    return Unit
}

/**
 * Passes the picked currency to onSelect and returns whatever onSelect returns.
 */
fun callbackCryptoTypeLambda(onSelect: (Any?) -> Any?, type: CryptoType): Any? = onSelect(type)

/** Copies the currency's address to the clipboard. */
fun contextCryptoTypeLambda(context: Context, type: CryptoType): Any {
    val clipboard = context.getSystemService(ClipboardManager::class.java)!!
    // The clip's label is the currency's display name and its text is the bare address, without
    // the scheme prefix that the QR payload carries.
    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(type.title), type.address))
    Toast.makeText(context, R.string.address_copied, Toast.LENGTH_SHORT).show()
    return Unit
}

/** The currency picked: its address (or that this build has none) and a way to copy it. */
@Composable
fun c(type: CryptoType, scope: ColumnScope): Any {
    val context = LocalContext.current
    Text(stringResource(type.title), style = MaterialTheme.typography.titleLarge)
    // ifEmpty swaps in the no-address notice only for an empty address; any other address is shown
    // as is.
    Text(type.address.ifEmpty { stringResource(R.string.no_donation_address) }, style = MaterialTheme.typography.bodyMedium)
    Row {
        // enabled ties the button to a non-empty address, so this button never puts an empty
        // address on the clipboard.
        TextButton(onClick = ContextActionThunk(context, type, 4) as () -> Unit, enabled = type.address.isNotEmpty()) {
            Text(stringResource(R.string.copy_address))
        }
    }
    return Unit
}

/** The QR code of the currency's payment link, where it has an address. */
@Composable
fun g(type: CryptoType, scope: ColumnScope): Any {
    // paymentQrCode runs again on each call of g, and a null result means the address is empty.
    val bitmap = paymentQrCode(type)
    if (bitmap != null) {
        MenuContentDispatcher(bitmap, type, LocalContext.current, {}, 1).composable()()
    } else {
        Text(stringResource(R.string.no_donation_address))
    }
    return Unit
}

/**
 * QR view for a currency: the code drawn at 240dp, a copy button that is not tied to the address,
 * and Close, which calls onDismiss.
 */
@Composable
fun cryptoQrCodeContent(qrCode: ImageBitmap, type: CryptoType, context: Context, onDismiss: () -> Any?): Any {
    Image(qrCode, contentDescription = stringResource(R.string.qr_code), modifier = Modifier.size(240.dp))
    Row {
        TextButton(onClick = ContextActionThunk(context, type, 4) as () -> Unit) { Text(stringResource(R.string.copy_address)) }
        TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.close)) }
    }
    return Unit
}

/** The QR code of [type]'s payment link (scheme:address), or null where there is no address. */
fun paymentQrCode(type: CryptoType, size: Int = 480): ImageBitmap? {
    // An empty address returns null before any encoding, and callers read null as "no address".
    if (type.address.isEmpty()) return null
    // The payload is the scheme, a colon and the address, so for BITCOIN it begins with
    // "bitcoin:".
    val matrix = QRCodeWriter().encode("${type.scheme}:${type.address}", BarcodeFormat.QR_CODE, size, size)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    // Copies the matrix one pixel at a time, with set bits drawn black and clear bits white. At
    // the default size of 480 this makes 230,400 setPixel calls.
    for (x in 0 until size) for (y in 0 until size) bitmap.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
    return bitmap.asImageBitmap()
}
