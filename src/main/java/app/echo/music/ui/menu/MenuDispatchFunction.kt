/*
 * Packs one of thirteen menu callbacks into a single one-argument function object. The constructor
 * captures two values, and invoke combines them with the runtime argument and forwards all three
 * to the transaction or builder picked by selector. The casts fix what each slot must hold, so a
 * caller has to pair a selector with values of matching types or the call fails with a
 * ClassCastException.
 */
package app.echo.music.ui.menu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongEntity
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.SongItem

/** Holds two captured values and runs the menu callback chosen by [selector] with them. */
class MenuDispatchFunction(
    val target: Any?,
    val extra: Any?,
    val selector: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Selectors 0 through 11 each have a branch; any other value, negative or above 11, falls
        // through to the playlist branch at the end.
        when (selector) {
            0 -> {
                // In most branches the runtime argument is the database, so the captured pair
                // supplies the entity plus the UI object that goes with it.
                return AlbumMenuItemHandler.albumTransaction(
                    target as Album,
                    extra as NavController,
                    p1 as MusicDatabase
                )
            }
            1 -> {
                return SongMenuItemHandler.songTransaction(target as Song, extra as SongItem, p1 as MusicDatabase)
            }
            2 -> {
                return lyricsEntityTransaction(
                    target as SongEntity, extra as MutableState<*>, p1 as MusicDatabase
                )
            }
            3 -> {
                // Here the database arrives as the captured target and the text as the argument,
                // the reverse of branch 4, which captures the text and receives the database.
                return handleLyricsText(
                    extra as () -> Unit, p1 as String, target as MusicDatabase
                )
            }
            4 -> {
                return lyricsTextTransaction(
                    target as () -> Unit, extra as String, p1 as MusicDatabase
                )
            }
            5 -> {
                // Branches 5 and 6 take the new number as the argument and pair it with a captured
                // callback and the float or int state that the number is meant for.
                return updateFloatState(
                    target as () -> Unit, extra as MutableFloatState, p1 as Float,
                )
            }
            6 -> {
                return updateIntState(
                    target as () -> Unit,
                    extra as MutableIntState,
                    p1 as Int,
                )
            }
            7 -> {
                return playlistTransaction(
                    target as Playlist, extra as String, p1 as MusicDatabase,
                )
            }
            8 -> {
                // The database is passed first here, so argument order follows the callee's
                // parameters rather than the target, extra, argument order of the slots.
                return songsStateTransaction(
                    p1 as MusicDatabase,
                    target as List<*>,
                    extra as MutableState<*>
                )
            }
            9 -> {
                return songsRefTransaction(
                    target as List<*>,
                    extra as kotlin.jvm.internal.Ref.IntRef,
                    p1 as MusicDatabase,
                )
            }
            10 -> {
                // Branch 10 expects a LazyListScope as the argument instead of a database and
                // hands it on to songMenuItems.
                return songMenuItems(
                    target as Song,
                    extra as MutableState<*>,
                    p1 as LazyListScope,
                )
            }
            11 -> {
                return youTubeArtistTransaction(
                    target as ArtistItem,
                    extra as State<*>,
                    p1 as MusicDatabase,
                )
            }
            else -> {
                return youTubePlaylistTransaction(
                    target as HomeGridItem,
                    extra as State<*>,
                    p1 as MusicDatabase,
                )
            }
        }
    }
}
