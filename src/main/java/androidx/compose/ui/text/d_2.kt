package androidx.compose.ui.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.room.q0_2
import function.BinaryFunction
import belbedex.echo.music.`ComposableSingletons$MainActivityKt`
import belbedex.echo.music.extensions.ListExtKt
import belbedex.echo.music.lyrics.LyricsEntry
import belbedex.echo.music.ui.component.`ComposableSingletons$BottomSheetMenuKt`
import belbedex.echo.music.ui.component.`ComposableSingletons$CreatePlaylistDialogKt`
import belbedex.echo.music.ui.component.`ComposableSingletons$LibraryKt`
import belbedex.echo.music.ui.component.`ComposableSingletons$LyricsKt`
import belbedex.echo.music.ui.component.`ComposableSingletons$SearchBarKt`
import app.echo.music.ui.component.LyricsKt
import belbedex.echo.music.ui.menu.`ComposableSingletons$AddToPlaylistDialogKt`
import belbedex.echo.music.ui.menu.`ComposableSingletons$AddToPlaylistDialogOnlineKt`
import belbedex.echo.music.ui.menu.`ComposableSingletons$AlbumMenuKt`
import modules.DefaultModule
import reflect.ClassReference
import serialization.TypeArgumentLookup
import shared.CommonOps

/**
 * Dispatches a two-argument call by the fixed index c. Each branch casts its arguments to its own
 * expected types, so a wrong pairing throws ClassCastException. Any c outside 0..28, including
 * negatives, reaches the last branch.
 */
class d_2(@JvmField val c: Int) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (c) {
            0 -> SaversKt.e(first as SaverScope, second as UrlAnnotation)
            1 -> SaversKt.n(first as SaverScope, second as ParagraphStyle)
            2 -> SaversKt.G(first as SaverScope, second as SpanStyle)
            3 -> SaversKt.L(first as SaverScope, second as TextLinkStyles)
            4 -> Savers_androidKt.d(first as SaverScope, second as PlatformParagraphStyle)
            5 -> Savers_androidKt.b(first as SaverScope, second as LineBreak)
            6 -> Savers_androidKt.f(first as SaverScope, second as TextMotion)
            7 -> TextFieldValue.a(first as SaverScope, second as TextFieldValue)
            8 -> {
                val clazz = first as ClassReference
                val outerTypes = second as List<*>
                // The !! throws NullPointerException if q0_2.Z returns null, rather than passing
                // null on to q0_2.O.
                val typeSerializers = q0_2.Z(DefaultModule.instance, outerTypes, true)!!
                // Differs from branch 9 only in the second TypeArgumentLookup argument and in
                // returning the result unwrapped.
                q0_2.O(clazz, typeSerializers, TypeArgumentLookup(outerTypes, 0))
            }
            9 -> {
                val clazz = first as ClassReference
                val outerTypes = second as List<*>
                val typeSerializers = q0_2.Z(DefaultModule.instance, outerTypes, true)!!
                val kSerializer = q0_2.O(clazz, typeSerializers, TypeArgumentLookup(outerTypes, 1))
                // A null from q0_2.O stays null. Only a found serializer is wrapped by
                // CommonOps.nullableOf.
                if (kSerializer != null) {
                    CommonOps.nullableOf(kSerializer)
                } else {
                    null
                }
            }
            // Indices map to lambdas by this table only. The lambda numbers do not follow the
            // index order.
            10 -> `ComposableSingletons$MainActivityKt`.lambda_2(first as Composer, second as Int)
            11 -> `ComposableSingletons$MainActivityKt`.lambda_1(first as Composer, second as Int)
            12 -> `ComposableSingletons$MainActivityKt`.lambda_4(first as Composer, second as Int)
            13 -> `ComposableSingletons$MainActivityKt`.lambda_3(first as Composer, second as Int)
            // Both arguments are passed without casts, so any types reach ListExtKt.lambda_2.
            14 -> ListExtKt.lambda_2(first, second)
            15 -> `ComposableSingletons$BottomSheetMenuKt`.lambda_2(first as Composer, second as Int)
            16 -> `ComposableSingletons$CreatePlaylistDialogKt`.lambda_1(first as Composer, second as Int)
            17 -> `ComposableSingletons$CreatePlaylistDialogKt`.lambda_2(first as Composer, second as Int)
            18 -> `ComposableSingletons$LibraryKt`.lambda_1(first as Composer, second as Int)
            19 -> `ComposableSingletons$LibraryKt`.lambda_2(first as Composer, second as Int)
            20 -> `ComposableSingletons$LibraryKt`.lambda_3(first as Composer, second as Int)
            21 -> `ComposableSingletons$LyricsKt`.lambda_1(first as Composer, second as Int)
            22 -> `ComposableSingletons$SearchBarKt`.lambda_1(first as Composer, second as Int)
            // Unlike the neighbouring branches, the arguments here are (Int, LyricsEntry), not
            // (Composer, Int).
            23 -> LyricsKt.lambda_22(first as Int, second as LyricsEntry)
            24 -> `ComposableSingletons$AddToPlaylistDialogKt`.lambda_4(first as Composer, second as Int)
            25 -> `ComposableSingletons$AddToPlaylistDialogOnlineKt`.lambda_3(first as Composer, second as Int)
            26 -> `ComposableSingletons$AlbumMenuKt`.lambda_18(first as Composer, second as Int)
            27 -> `ComposableSingletons$AlbumMenuKt`.lambda_4(first as Composer, second as Int)
            28 -> `ComposableSingletons$AlbumMenuKt`.lambda_12(first as Composer, second as Int)
            else -> `ComposableSingletons$AlbumMenuKt`.lambda_6(first as Composer, second as Int)
        }
    }
}
