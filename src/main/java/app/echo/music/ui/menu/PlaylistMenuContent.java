/*
 * Re-invokes a playlist menu function with the arguments captured at construction plus a Composer
 * and an Integer from each call. Mode 0 calls restartPlaylistMenu and any other mode calls
 * restartPlaylistMenuContent. Both receive the playlist, scope, callback, two flags, list and the
 * two stored ints in the same order.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;
import belbedex.echo.music.db.entities.Playlist;

import java.util.List;

public final class PlaylistMenuContent implements Function2<Object, Object, Object> {
    public final int mode;
    public final Playlist playlist;
    public final CoroutineScope scope;
    public final NoArgFunction callback;
    /**
     * Boxed flags, so a null can be stored and passed on; nothing in this class unboxes them.
     */
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final List list;
    /**
     * The stored ints are passed to both targets untouched. They are separate from the per-call
     * Integer that invoke receives as its second argument.
     */
    public final int changed;
    public final int defaults;

    public PlaylistMenuContent(Playlist playlist, CoroutineScope scopeHolder, NoArgFunction noArgFunction, Boolean bool, Boolean bool2, List list, int changed, int defaults, int mode) {
        this.mode = mode;
        this.playlist = playlist;
        this.scope = scopeHolder;
        this.callback = noArgFunction;
        this.firstFlag = bool;
        this.secondFlag = bool2;
        this.list = list;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer and the second is unboxed, so a null second
        // argument throws NullPointerException in either mode.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return PlaylistMenuKt.restartPlaylistMenu(this.playlist, this.scope, this.callback, this.firstFlag, this.secondFlag, this.list, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PlaylistMenuKt.restartPlaylistMenuContent(this.playlist, this.scope, this.callback, this.firstFlag, this.secondFlag, this.list, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
