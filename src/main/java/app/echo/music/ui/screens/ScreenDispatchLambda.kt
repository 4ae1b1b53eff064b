package app.echo.music.ui.screens

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.media3.common.m_2
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.ui.screens.artist.artistScreenDatabaseAction
import belbedex.echo.music.utils.SyncUtils
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref
import l3.g_2
import okhttp3.internal.cache.DiskLruCache

/**
 * One function object whose branch is picked by selector. first, second and the argument are cast
 * per branch, so a mismatched type throws ClassCastException. Any selector above 10 runs the last
 * branch.
 */
class ScreenDispatchLambda(
    val first: Any?,
    val second: Any?,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (selector) {
            0 -> { val state = first as l3.t_2; val serializer = second as e7.f_2; val scope = argument as LazyListScope; homeScreenListContent(state, serializer, scope) }
            1 -> { val value = first as g_2; val snapshot = second as State<*>; val item = argument as MusicDatabase; artistScreenDatabaseAction(item, value, snapshot) }
            2 -> { val artist = first as Artist; val result = second as i3.e_2; val value = argument as MusicDatabase; SyncUtils.syncArtistTransaction(artist, result, value) }
            // The host falls back to the socket's host name when value.g.c.c is null.
            3 -> { val value = first as io.ktor.client.engine.cio.n_2; val socket = second as io.ktor.network.sockets.i_2; val request = argument as w5.c0_2; q6.q_2.T0(value.g.c.a, request.a); request.b = value.g.c.b; request.c = value.g.c.c ?: socket.a.hostName; Unit }
            // counter receives the byte count of one read, which is -1 once the channel has
            // reached end of stream.
            4 -> { val counter = first as Ref.IntRef; val channel = second as ReadableByteChannel; val buffer = argument as ByteBuffer; counter.element = channel.read(buffer); Unit }
            5 -> {
                val wrapper = first as l1.w; val context = second as l1.n_2; val value = argument as l1.e0; val cursor = value.a; cursor.b = 0; cursor.c = 0
                val state = context.b
                if (wrapper is l1.y) {
                    // Pop up only when no destination of the hierarchy is the current destination's parent
                    val iterator = y2.g_2.i0(wrapper).iterator(); var inHierarchy = false
                    // Stops at the first hierarchy item equal to the current screen's e. state.g()
                    // is read again for each item.
                    while (iterator.hasNext()) { val item = iterator.next() as l1.w; val screen = state.g(); if (item == screen?.e) { inHierarchy = true; break } }
                    if (!inHierarchy) { value.d = a.a_2.V(state.h()).d.b; val popUpTo = l1.k0_2(); popUpTo.a = true; value.e = popUpTo.a }
                }
                Unit
            }
            6 -> { val host = first as State<*>; val provider = second as m1.i_2; val value = argument as DisposableEffectScope; m1.o_2(host, provider, 1) }
            // The observer moves only when owner changes, so repeated calls with the same owner
            // never register it twice.
            7 -> { val value = first as l1.b0; val owner = second as androidx.lifecycle.x; val scope = argument as DisposableEffectScope; val item = value.b; val observer = item.r; if (owner != item.n) { val current = item.n; if (current != null) current.lifecycle?.b(observer); item.n = owner; owner.lifecycle.a(observer) }; m1.z() }
            8 -> { val cache = first as DiskLruCache; val editor = second as DiskLruCache.Editor; val value = argument as IOException; DiskLruCache.Editor.a(cache, editor, value) }
            9 -> { val value = first as r7.c_2; val task = second as m_2; val performer = argument as Throwable; value.c.removeCallbacks(task); Unit }
            10 -> { val value = first as w5.z; val channel = second as io.ktor.utils.io.k0_2; val exception = argument as Throwable; q7.e0.C(value, q7.a0_2("cio-tls-closer"), null, a2.e_2(value, channel, null, 17), 2); Unit }
            else -> { val value = first as f8.a_2; val lifecycle = second as e2.d_2; val fragment = argument as Bundle; androidx.compose.runtime.saveable.serialization.a(value, lifecycle, fragment) }
        }
}
