/*
 * Bundles six captured values and a selector into one function object whose single argument is
 * most often a lazy list or grid scope, so screen-item builders can be passed where a
 * one-parameter function is expected. Three typed constructors fix the selector at 5, 1 and 4 and
 * spread their arguments over the fields, while the general constructor takes the selector
 * explicitly. invoke casts the fields back and forwards them, together with the argument, to the
 * chosen builder.
 */
package app.echo.music.ui.menu

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import browse.BrowseItem
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import belbedex.echo.music.ui.screens.artist.artistAlbumsScreenItems
import belbedex.echo.music.ui.screens.settings.accountSettingsItems
import app.echo.music.ui.screens.loginScreenItems
import app.echo.music.ui.screens.statsScreenItems
import app.echo.music.ui.screens.youTubeBrowseScreenItems
import belbedex.echo.music.viewmodels.LoginViewModel
import innertube.serializers.ArtistItem
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** Holds six captured values and runs the callback chosen by [selector] with them. */
class ScopeDispatchFunction : (Any?) -> Any? {
    /**
     * Fixed at construction; it alone decides which builder invoke calls and how f1 to f6 are
     * cast.
     */
    val selector: Int
    /**
     * f1 to f6 are untyped slots whose meaning depends on the selector, and the constructors do
     * not all fill them in the same order.
     */
    val f1: Any?
    val f2: Any?
    val f3: Any?
    val f4: Any?
    val f5: Any?
    val f6: Any?

    constructor(
        backStackEntry: State<*>,
        navController: NavController,
        menuState: MenuState,
        appScope: CoroutineScope,
        scrollToTop: State<*>,
        topInset: State<*>
    ) {
        // Selector 5 reads f1 to f6 in plain order, so these assignments line up with the
        // artistAlbumsScreenItems parameters.
        this.selector = 5
        this.f1 = backStackEntry
        this.f2 = navController
        this.f3 = menuState
        this.f4 = appScope
        this.f5 = scrollToTop
        this.f6 = topInset
    }

    constructor(
        artist: ArtistItem,
        context: Context,
        onDismiss: () -> Unit,
        playerConnection: PlayerConnection,
        database: MusicDatabase,
        likedSongs: State<*>
    ) {
        // Fields are filled out of parameter order because branch 1 reads them as f1, f6, f5, f3,
        // f2, f4, and that read order gives back artist, context, onDismiss, playerConnection,
        // database, likedSongs, which is the constructor's own order.
        this.selector = 1
        this.f1 = artist
        this.f2 = database
        this.f3 = playerConnection
        this.f4 = likedSongs
        this.f5 = onDismiss
        this.f6 = context
    }

    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        selector: Int
    ) {
        // The second argument goes to f4 and the third to f2, matching how branches 0, 2, 3 and
        // the else branch read f1, f4, f2, f3, f5, f6. For example, new ScopeDispatchFunction(a,
        // b, c, d, e, f, 0) makes artistMenuItems receive a, b, c, d, e, f in that order.
        this.selector = selector
        this.f1 = p0
        this.f4 = p1
        this.f2 = p2
        this.f3 = p3
        this.f5 = p4
        this.f6 = p5
    }

    constructor(
        item: BrowseItem,
        likedSongIds: State<*>,
        playerConnection: PlayerConnection,
        appleMusicQueries: State<*>,
        menuState: MenuState,
        navController: NavController
    ) {
        // Branch 4 reads f1, f4, f3, f2, f5, f6, so this spread hands youTubeBrowseScreenItems the
        // constructor arguments in their given order.
        this.selector = 4
        this.f1 = item
        this.f4 = likedSongIds
        this.f3 = playerConnection
        this.f2 = appleMusicQueries
        this.f5 = menuState
        this.f6 = navController
    }

    override fun invoke(p1: Any?): Any? {
        // Selectors 0 to 5 have their own branches; every other value runs the account settings
        // branch.
        when (selector) {
            0 -> {
                return artistMenuItems(
                    f1 as Artist,
                    f4 as CoroutineScope,
                    f2 as MusicDatabase,
                    f3 as PlayerConnection,
                    f5 as () -> Unit,
                    f6 as Context,
                    p1 as LazyListScope
                )
            }
            1 -> {
                return youTubeArtistMenuItems(
                    f1 as ArtistItem,
                    f6 as Context,
                    f5 as () -> Unit,
                    f3 as PlayerConnection,
                    f2 as MusicDatabase,
                    f4 as State<*>,
                    p1 as LazyListScope,
                )
            }
            2 -> {
                // Unlike the other branches, the argument here is a Context rather than a list or
                // grid scope.
                return loginScreenItems(
                    f1 as Ref.ObjectRef<*>,
                    f4 as CoroutineScope,
                    f2 as MutableState<*>,
                    f3 as MutableState<*>,
                    f5 as LoginViewModel,
                    f6 as NavController,
                    p1 as Context
                )
            }
            3 -> {
                return statsScreenItems(
                    f1 as State<*>,
                    f4 as HapticFeedback,
                    f2 as MenuState,
                    f3 as NavController,
                    f5 as State<*>,
                    f6 as State<*>,
                    p1 as LazyListScope
                )
            }
            4 -> {
                return youTubeBrowseScreenItems(
                    f1 as BrowseItem,
                    f4 as State<*>,
                    f3 as PlayerConnection,
                    f2 as State<*>,
                    f5 as MenuState,
                    f6 as NavController,
                    p1 as LazyGridScope
                )
            }
            5 -> {
                return artistAlbumsScreenItems(
                    f1 as State<*>,
                    f2 as NavController,
                    f3 as MenuState,
                    f4 as CoroutineScope,
                    f5 as State<*>,
                    f6 as State<*>,
                    p1 as LazyGridScope
                )
            }
            else -> {
                // This branch expects all six fields to hold String callbacks and the argument to
                // be a String.
                return accountSettingsItems(
                    f1 as (String) -> Unit,
                    f4 as (String) -> Unit,
                    f2 as (String) -> Unit,
                    f3 as (String) -> Unit,
                    f5 as (String) -> Unit,
                    f6 as (String) -> Unit,
                    p1 as String
                )
            }
        }
    }
}
