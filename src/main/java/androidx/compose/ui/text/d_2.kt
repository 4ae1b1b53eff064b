/*
 * Routes each call to one of many two-argument functions, chosen by an index c fixed at
 * construction, so one Function2 class covers all of them. A caller builds d_2 with an index and
 * later invokes it with two arguments. invoke hands both arguments to the target picked by c and
 * returns that target's result unchanged. Most targets take a Composer and an Int; index 14 passes
 * both arguments untyped, and index 23 takes an Int followed by a LyricsEntry.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.Composer
import belbedex.echo.music.`ComposableSingletons$MainActivityKt`
import belbedex.echo.music.extensions.ListExtKt
import app.echo.music.ui.component.LyricsEntry
import belbedex.echo.music.ui.component.`ComposableSingletons$BottomSheetMenuKt`
import belbedex.echo.music.ui.component.`ComposableSingletons$CreatePlaylistDialogKt`
import belbedex.echo.music.ui.component.`ComposableSingletons$LibraryKt`
import app.echo.music.ui.component.`ComposableSingletons$LyricsKt`
import belbedex.echo.music.ui.component.`ComposableSingletons$SearchBarKt`
import app.echo.music.ui.component.lambda_22
import app.echo.music.ui.menu.`ComposableSingletons$AddToPlaylistDialogKt`
import app.echo.music.ui.menu.`ComposableSingletons$AddToPlaylistDialogOnlineKt`
import app.echo.music.ui.menu.`ComposableSingletons$AlbumMenuKt`

/**
 * Dispatches a two-argument call by the fixed index c. Each branch casts its arguments to its own
 * expected types, so a wrong pairing throws ClassCastException. Any c outside 10..28, including
 * negatives, reaches the last branch.
 */
class d_2(@JvmField val c: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // c is read on every call but never reassigned, so a given instance always routes to the
        // same target.
        return when (c) {
            10 -> `ComposableSingletons$MainActivityKt`.lambda_2(first as Composer, second as Int)
            11 -> `ComposableSingletons$MainActivityKt`.lambda_1(first as Composer, second as Int)
            12 -> `ComposableSingletons$MainActivityKt`.lambda_4(first as Composer, second as Int)
            13 -> `ComposableSingletons$MainActivityKt`.lambda_3(first as Composer, second as Int)
            // This is the only branch without casts: both arguments pass through as Any?, so no
            // type check happens here before ListExtKt.lambda_2 runs.
            14 -> ListExtKt.lambda_2(first, second)
            15 -> `ComposableSingletons$BottomSheetMenuKt`.lambda_2(first as Composer, second as Int)
            16 -> `ComposableSingletons$CreatePlaylistDialogKt`.lambda_1(first as Composer, second as Int)
            17 -> `ComposableSingletons$CreatePlaylistDialogKt`.lambda_2(first as Composer, second as Int)
            18 -> `ComposableSingletons$LibraryKt`.lambda_1(first as Composer, second as Int)
            19 -> `ComposableSingletons$LibraryKt`.lambda_2(first as Composer, second as Int)
            20 -> `ComposableSingletons$LibraryKt`.lambda_3(first as Composer, second as Int)
            21 -> `ComposableSingletons$LyricsKt`.lambda_1(first as Composer, second as Int)
            22 -> `ComposableSingletons$SearchBarKt`.lambda_1(first as Composer, second as Int)
            // The argument order is reversed here, with the Int first and the LyricsEntry second;
            // for example, invoke(3, entry) casts 3 to Int and entry to LyricsEntry.
            23 -> lambda_22(first as Int, second as LyricsEntry)
            24 -> `ComposableSingletons$AddToPlaylistDialogKt`.lambda_4(first as Composer, second as Int)
            25 -> `ComposableSingletons$AddToPlaylistDialogOnlineKt`.lambda_3(first as Composer, second as Int)
            26 -> `ComposableSingletons$AlbumMenuKt`.lambda_18(first as Composer, second as Int)
            27 -> `ComposableSingletons$AlbumMenuKt`.lambda_4(first as Composer, second as Int)
            // 28 is the highest explicit case, so an instance built with 9 or 29 falls to the else
            // branch below.
            28 -> `ComposableSingletons$AlbumMenuKt`.lambda_12(first as Composer, second as Int)
            else -> `ComposableSingletons$AlbumMenuKt`.lambda_6(first as Composer, second as Int)
        }
    }
}
