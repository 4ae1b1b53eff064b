package app.network

import app.network.f_2

import android.os.Bundle

import androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.unit.Density
import androidx.room.d0
import androidx.room.n0_2
import androidx.room.x0_2

import com.google.common.util.concurrent.u

import d6.r_2

import f5.b0
import f5.c0_2
import f5.s

import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.utils.`DataStoreKt$rememberPreference$1$1`
import belbedex.echo.music.utils.SyncUtils

import io.ktor.network.sockets.m_2
import io.ktor.utils.io.t_2

import j8.a1_2
import j8.r1
import j8.s1_2

import java.io.Closeable
import java.time.LocalDateTime
import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.m0_2

import okhttp3.ResponseBody

import q7.e0
import q7.i1_2
import q7.q0_2
import q7.x1_2

/**
 * One function object whose behavior is chosen by kind. Each branch casts target and arg0 to fixed
 * types, so a target paired with the wrong kind throws ClassCastException only when invoked.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * This constructor always selects kind 2. The caller argument is not stored.
     */
    constructor(target: a8.d_2, caller: a8.c_2) : this(target, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        return when (kind) {
            // Kind 0 installs one plugin. Its config block must already be stored under
            // plugin.key, or the !! below throws. ClientPluginRegistry.install stores the block
            // before creating this installer.
            0 -> {
                val plugin = target as b0
                val scope = arg0 as f_2
                val installed = scope.k.a(c0_2.a, a3.a_2(1)) as d6.e_2
                val config = scope.m.pluginConfigBlocks[plugin.key]!!
                val prepared = plugin.a(config as (Any?) -> Any?)
                plugin.c(prepared, scope)
                // The prepared instance is registered under the key only after plugin.c has run on
                // it, so a failure there leaves it unregistered.
                installed.f(plugin.key, prepared)
                Unit
            }
            1 -> {
                val closeable: Closeable = target as d5.c_2
                closeable.close()
                Unit
            }
            2 -> {
                (target as a8.d_2).F(null)
                Unit
            }
            3 -> ContextMenuGestures_androidKt.a(target as ContextMenuState, arg0 as Offset)
            4 -> LazyStaggeredGridIntervalContent.c(target as StaggeredGridItemSpan, arg0 as Int)
            5 -> LazyStaggeredGridState.c(target as LazyStaggeredGridState, arg0 as Float)
            6 -> SnapshotStateObserver.c(target as SnapshotStateObserver, arg0)
            7 -> PlatformFontVariationSettings_androidKt.a(target as Density, arg0 as FontVariation.Setting)
            8 -> {
                val delegate = target as d0
                delegate.h = arg0 as g2.b_2
                Unit
            }
            9 -> (target as n0_2).createOpenHelper(arg0 as androidx.room.b_2)
            10 -> {
                (target as DispatchLambda).invoke(androidx.room.a_2(arg0 as f2.c_2))
                Unit
            }
            11 -> {
                val query = target as x0_2
                val statement = arg0 as f2.c_2
                val argCount = query.i
                // Binds each argument according to its recorded binding type
                for (index in 1..argCount) {
                    when (query.h[index]) {
                        1 -> statement.g(index)
                        2 -> statement.d(index, query.d[index])
                        // This call takes the value first and the index second, unlike the other
                        // bind calls.
                        3 -> statement.f(query.e[index], index)
                        // Codes 4 and 5 require a stored value. A null throws
                        // IllegalArgumentException.
                        4 -> statement.t(index, requireNotNull(query.f[index]))
                        5 -> statement.e(index, requireNotNull(query.g[index]))
                    }
                }
                Unit
            }
            12 -> AnimationSearch.AnimateContentSizeSearch.a(
                target as AnimationSearch.AnimateContentSizeSearch,
                arg0 as Modifier.Element,
            )
            13 -> {
                (target as ResponseBody).close()
                Unit
            }
            14 -> {
                val registry = target as ClientPluginRegistry
                val validator = arg0 as s
                // The registry's expectSuccess is copied onto the validator before its handler is
                // added.
                validator.c = registry.expectSuccess
                validator.a.add(f5.i_2(2, null))
                Unit
            }
            15 -> {
                (target as i1_2).h0()
                Unit
            }
            16 -> {
                val job: i1_2 = target as x1_2
                val cause = arg0 as Throwable?
                val logger = f5.n0_2.a
                // A null cause means the engine job completed, so the request job is cancelled
                // without a cause. Otherwise the engine's error becomes the cancellation cause.
                if (cause != null) {
                    logger.h("Cancelling request because engine Job failed with error: $cause")
                    e0.j(job, "Engine failed", cause)
                } else {
                    logger.h("Cancelling request because engine Job completed")
                    job.h0()
                }
                Unit
            }
            17 -> {
                (target as q0_2).dispose()
                Unit
            }
            18 -> {
                val serializer = target as f8.c_2
                val builder = arg0 as h8.a_2
                h8.a_2.a(builder, "type", r1.b)
                // For a base class named Foo this yields "kotlinx.serialization.Polymorphic<Foo>".
                val name = "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.g_2).f() + ">"
                h8.a_2.a(builder, "value", n2.a_2.g(name, h8.j.b, emptyArray<h8.g_2>()))
                builder.b = emptyList()
                Unit
            }
            19 -> {
                val encoders = target as ArrayList<*>
                val response = arg0 as m5.b_2
                var content: t_2 = response.b()
                // Decoders run in list order, each on the previous one's output. An empty list
                // returns the body unchanged.
                for (item in encoders) {
                    val encoder: r_2 = item as d6.f_2
                    val logger = h5.g_2.a
                    // The log text, including the request URL, is built only when this check
                    // passes.
                    if (u.B(logger)) {
                        logger.h("Decoding response with " + encoder + " for " + response.X().c().url)
                    }
                    content = encoder.g(content, response.coroutineContext)
                }
                content
            }
            20 -> `DataStoreKt$rememberPreference$1$1`.updatePreference(
                target as `DataStoreKt$rememberPreference$1$1`,
                arg0,
            )
            21 -> SyncUtils.syncAlbum(arg0 as MusicDatabase, target as Album)
            22 -> SyncUtils.syncArtist(arg0 as MusicDatabase, target as Artist)
            23 -> SyncUtils.syncPlaylist(arg0 as MusicDatabase, target as Playlist)
            24 -> SyncUtils.withSyncTime(target as LocalDateTime, arg0 as SongEntity)
            25 -> {
                (target as m_2).s0()
                Unit
            }
            26 -> {
                target as a1_2
                val builder = arg0 as h8.a_2
                builder.b = emptyList()
                Unit
            }
            27 -> {
                val serializer = target as s1_2
                val builder = arg0 as h8.a_2
                h8.a_2.a(builder, "first", serializer.a.e())
                h8.a_2.a(builder, "second", serializer.b.e())
                h8.a_2.a(builder, "third", serializer.c.e())
                Unit
            }
            28 -> {
                target as m0_2
                val projection = arg0 as l7.t_2
                val variance = projection.a
                val type = projection.b
                // A null variance is a star projection. Otherwise ordinal 0 gives the bare type, 1
                // a "in" prefix and 2 an "out" prefix, e.g. ordinal 2 with String gives "out
                // String".
                if (variance == null) {
                    "*"
                } else {
                    val typeString = (type as? m0_2)?.c(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> typeString
                        1 -> "in $typeString"
                        2 -> "out $typeString"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                // Every kind not listed above lands here, including negative values.
                val ref = target as h0_2
                val key = arg0 as String
                val bundle = ref.c
                // True when there is no bundle or it lacks the key.
                bundle == null || !(bundle as Bundle).containsKey(key)
            }
        }
    }
}
