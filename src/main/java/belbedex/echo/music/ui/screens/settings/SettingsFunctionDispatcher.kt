package belbedex.echo.music.ui.screens.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.echo.innertube.models.Run
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.ui.utils.ShowMediaInfoKt
import belbedex.echo.music.utils.SyncUtils
import kotlinx.serialization.json.JsonElement

/**
 * Merged one-argument lambda bodies; [kind] selects which one [invoke] runs.
 */
class SettingsFunctionDispatcher(val kind: Int) : e7.c_2 {

    override fun invoke(p1: Any?): Any? {
        // Each kind number picks one fixed body, so renumbering changes what callers run. Any kind
        // above 28 falls to the else branch and reads h from an l1.j.
        return when (kind) {
            0 -> AccountSettingsKt.k(p1 as String)
            1 -> AppearanceSettingsKt.z((p1 as GraphicsLayerScope))
            2 -> BackupAndRestoreKt.m((p1 as GraphicsLayerScope))
            3 -> ContentSettingsKt.r(p1 as String)
            4 -> ContentSettingsKt.n(p1 as String)
            5 -> ContentSettingsKt.B((p1 as GraphicsLayerScope))
            6 -> PlayerSettingsKt.b((p1 as GraphicsLayerScope))
            7 -> PrivacySettingsKt.k((p1 as GraphicsLayerScope))
            8 -> PrivacySettingsKt.h(p1 as MusicDatabase)
            9 -> PrivacySettingsKt.d(p1 as MusicDatabase)
            10 -> SettingsScreenKt.o((p1 as GraphicsLayerScope))
            11 -> StorageSettingsKt.r((p1 as GraphicsLayerScope))
            12 -> SupporterScreenKt.i((p1 as GraphicsLayerScope))
            13 -> UpdaterSettingsKt.b((p1 as GraphicsLayerScope))
            14 -> ShowMediaInfoKt.b(p1 as ArtistEntity)
            15 -> SyncUtils.k(p1 as SongEntity)
            16 -> SyncUtils.g(p1 as SongEntity)
            17 -> {
                // Describes the JSON element kinds of the serial descriptor.
                val builder = p1 as h8.a_2
                // The five elements are added in this fixed order, each with its own k3.b_2
                // argument.
                h8.a_2.a(builder, "JsonPrimitive", k8.m_2(k3.b_2(16)))
                h8.a_2.a(builder, "JsonNull", k8.m_2(k3.b_2(17)))
                h8.a_2.a(builder, "JsonLiteral", k8.m_2(k3.b_2(18)))
                h8.a_2.a(builder, "JsonObject", k8.m_2(k3.b_2(19)))
                h8.a_2.a(builder, "JsonArray", k8.m_2(k3.b_2(20)))
                // The builder is changed in place; the value returned is p6.a0_2.a, not the
                // builder.
                p6.a0_2.a
            }
            18 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value as JsonElement
                // The key goes through l8.e0.a, followed by ':' and then the element's string
                // form.
                buildString {
                    l8.e0.a(this, key)
                    append(':')
                    append(element)
                }
            }
            19 -> {
                // Unwraps one level only: a ContextWrapper yields its baseContext, and any other
                // Context yields null.
                val context = p1 as Context
                if (context is ContextWrapper) {
                    context.baseContext
                } else { null }
            }
            20 -> {
                val context = p1 as Context
                if (context is ContextWrapper) {
                    context.baseContext
                } else { null }
            }
            21 -> {
                p1 as h1.c_2
                l1.o_2()
            }
            22 -> {
                val context = p1 as Context
                val wrapper = if (context is ContextWrapper) context else null
                wrapper?.baseContext
            }
            23 -> {
                val context = p1 as Context
                // Yields the context itself when it is an Activity, otherwise null; it never
                // unwraps.
                context as? Activity
            }
            24 -> ((p1 as l1.w).e)
            25 -> {
                val destination = p1 as l1.w
                // Only l1.y destinations resolve through graph.a(graph.c); every other destination
                // yields null.
                if (destination is l1.y) {
                    val graph = destination.h
                    graph.a(graph.c)
                } else null
            }

            26 -> {
                val run = p1 as Run
                run.text
            }

            27 -> {
                val run = p1 as Run
                run.text
            }
            28 -> {
                val owner = p1 as h1.c_2
                m1.a_2(androidx.lifecycle.p0_2.b(owner))
            }
            else -> (p1 as l1.j).h
        }
    }
}
