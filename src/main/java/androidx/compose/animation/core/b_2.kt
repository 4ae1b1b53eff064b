/*
 * Lets one class stand in for many no-argument callbacks across the screens. Each instance holds
 * two captured values and a kind, and invoke casts the captures to the types the chosen helper
 * needs, then calls it. The captures are fixed when the instance is built, so each run passes the
 * same captured objects. A capture of the wrong type is not caught at construction and fails only
 * when invoked.
 */
package androidx.compose.animation.core

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import functions.NoArgFunction
import echo.music.MainActivity
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.models.SimilarRecommendation
import app.echo.music.ui.screens.albumAction
import app.echo.music.ui.screens.historyHelper
import app.echo.music.ui.screens.homeMenu
import app.echo.music.ui.screens.homeRecommendation
import app.echo.music.ui.screens.homeState
import app.echo.music.ui.screens.moodAndGenresHelper
import belbedex.echo.music.ui.screens.artist.artistAlbumsHelper
import belbedex.echo.music.ui.screens.artist.artistContext
import belbedex.echo.music.ui.screens.artist.artistHelper
import belbedex.echo.music.ui.screens.search.localSearchHelper
import belbedex.echo.music.ui.screens.search.onlineSearchHelper
import belbedex.echo.music.ui.utils.scrollHelper
import belbedex.echo.music.viewmodels.ArtistViewModel
import belbedex.echo.music.viewmodels.HomeViewModel
import belbedex.echo.music.viewmodels.LocalFilter
import belbedex.echo.music.viewmodels.LocalSearchViewModel
import belbedex.echo.music.viewmodels.OnlineSearchViewModel
import androidx.navigation.NavController
import belbedex.echo.music.viewmodels.BackupRestoreViewModel
import innertube.pages.MoodAndGenres

/**
 * Packs two captured values and a kind tag into one no-argument function. Kinds 9 to 21 pick fixed
 * bodies. Any other kind runs the scroll body (kind 22), so a wrong capture shows up as a cast
 * exception, never as a missing branch.
 */
@Suppress("UNCHECKED_CAST")
class b_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : NoArgFunction {
    /**
     * Casts happen only inside the chosen branch, so only the two captures that kind uses must
     * have the right types; the result is whatever the helper returns, typed as Any?.
     */
    override fun invoke(): Any? =
        when (kind) {
            9 -> MainActivity.handleBackupRestore(
                first as BackupRestoreViewModel,
                second as Context,
            )

            10 -> MainActivity.handleHomeState(
                first as HomeViewModel,
                second as MutableState<Boolean>,
            )

            11 -> albumAction(
                first as MusicDatabase,
                second as AlbumWithSongs,
            )

            12 -> historyHelper(
                first as MutableState<Set<String>>,
                second as MutableState<Boolean>,
            )

            // Kind 13 expects a String first; because the cast target is non-null, a null first
            // capture throws here.
            13 -> homeMenu(
                first as String,
                second as NavController,
            )

            14 -> homeState(
                first as HomeViewModel,
                second as State<Float>,
            )

            15 -> homeRecommendation(
                first as SimilarRecommendation,
                second as NavController,
            )

            16 -> moodAndGenresHelper(
                first as NavController,
                second as MoodAndGenres.Item,
            )

            // Kinds 17 and 18 cast the first capture into a local before casting the second, so a
            // bad first capture fails before the second is checked. The helper takes them in
            // reverse order: the state goes first, then the list or database.
            17 -> {
                // The list is cast only to List<*>, so its element type is not checked here.
                val albums = first as List<*>
                artistAlbumsHelper(
                    second as MutableState<String?>,
                    albums,
                )
            }

            18 -> {
                val database = first as MusicDatabase
                artistHelper(
                    second as State<Boolean>,
                    database,
                )
            }

            19 -> artistContext(
                first as ArtistViewModel,
                second as Context,
            )

            20 -> localSearchHelper(
                first as LocalSearchViewModel,
                second as LocalFilter,
            )

            // Kind 21 takes the state as its first capture and the view model second, which is the
            // reverse of the order kind 20 uses.
            21 -> onlineSearchHelper(
                first as State<String>,
                second as OnlineSearchViewModel,
            )

            else -> scrollHelper(
                first as ScrollState,
                second as MutableState<Float>,
            )
        }
}
