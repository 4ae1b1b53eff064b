/*
 * Runs one of many fixed one-argument bodies, chosen by the kind set at construction, so each
 * instance acts as a single function. Each branch casts the argument to the type it expects and
 * returns the result. Nothing is kept between calls.
 */
package belbedex.echo.music.ui.screens.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.echo.innertube.models.Run
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.ui.utils.b
import belbedex.echo.music.utils.SyncUtils

/**
 * Merged one-argument lambda bodies; [kind] selects which one [invoke] runs.
 */
class SettingsFunctionDispatcher(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Each kind number picks one fixed body, so renumbering changes what callers run. Any kind
        // above 26 falls to the else branch and reads a run's text.
        return when (kind) {
            // Kinds 0 and 7 both call k, and kinds 6 and 14 both call b, but with different
            // argument types, so the cast decides which overload runs. A null or wrongly typed
            // argument throws at the cast.
            0 -> k(p1 as String)
            1 -> z((p1 as GraphicsLayerScope))
            2 -> m((p1 as GraphicsLayerScope))
            3 -> r(p1 as String)
            4 -> n(p1 as String)
            5 -> B((p1 as GraphicsLayerScope))
            6 -> b((p1 as GraphicsLayerScope))
            7 -> k((p1 as GraphicsLayerScope))
            8 -> h(p1 as MusicDatabase)
            9 -> d(p1 as MusicDatabase)
            10 -> o((p1 as GraphicsLayerScope))
            11 -> r((p1 as GraphicsLayerScope))
            12 -> i((p1 as GraphicsLayerScope))
            13 -> updaterLayer((p1 as GraphicsLayerScope))
            14 -> b(p1 as ArtistEntity)
            15 -> SyncUtils.k(p1 as SongEntity)
            16 -> SyncUtils.g(p1 as SongEntity)
            // Kinds 19, 20 and 22 give the same result: the base context of a ContextWrapper, or
            // null for any other Context. An Activity is itself a ContextWrapper, so passing one
            // returns its base, not the Activity.
            19 -> {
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
            22 -> {
                val context = p1 as Context
                val wrapper = if (context is ContextWrapper) context else null
                wrapper?.baseContext
            }
            // This returns the context unchanged only when it is an Activity, and null otherwise,
            // with no unwrapping.
            23 -> {
                val context = p1 as Context
                context as? Activity
            }
            26 -> {
                val run = p1 as Run
                run.text
            }

            else -> {
                // Kinds 17, 18, 21, 24 and 25 and all negative kinds also land here, so the
                // argument must be a Run for those too.
                val run = p1 as Run
                run.text
            }
        }
    }
}
