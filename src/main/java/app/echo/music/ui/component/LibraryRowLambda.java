/*
 * Supplies three scoped composables for a playlist through one Function3. The captured menu state,
 * playlist and coroutine scope go to LibraryKt together with the scope, Composer and int given to
 * invoke(). kind 0 expects arg1 to be a RowScope and passes the menu state first. Kinds 1 and
 * above expect a ColumnScope and pass the playlist first.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Playlist;

public final class LibraryRowLambda implements Function3<Object, Object, Object, Object> {
    // Selects which LibraryKt call invoke() makes.
    public final int kind;
    public final Playlist playlist;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final MenuState menuState;

    /**
     * This three-argument constructor always builds kind 0, the row variant.
     */
    public LibraryRowLambda(MenuState menuState, Playlist playlist, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = 0;
        this.menuState = menuState;
        this.playlist = playlist;
        this.coroutineScope = coroutineScope;
    }

    /**
     * Takes kind explicitly. Passing 0 gives the same row behavior as the other constructor, while
     * 1 and any other value select the column variants.
     */
    public LibraryRowLambda(int kind, Playlist playlist, MenuState menuState, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = kind;
        this.playlist = playlist;
        this.coroutineScope = coroutineScope;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                // Each case declares its own differently named locals because the unbraced case
                // labels share one scope, and reusing a name would not compile.
                RowScope scope = (RowScope)arg1;
                Composer composer = (Composer)arg2;
                int intValue = ((Integer)arg3).intValue();
                return LibraryKt.playlistRowActions(this.menuState, this.playlist, this.coroutineScope, scope, composer, intValue);
            case 1:
                ColumnScope scope1 = (ColumnScope)arg1;
                Composer composer1 = (Composer)arg2;
                int intValue1 = ((Integer)arg3).intValue();
                return LibraryKt.playlistColumnContent(this.playlist, this.coroutineScope, this.menuState, scope1, composer1, intValue1);
            default:
                ColumnScope scope2 = (ColumnScope)arg1;
                Composer composer2 = (Composer)arg2;
                int intValue2 = ((Integer)arg3).intValue();
                return LibraryKt.playlistColumnBody(this.playlist, this.coroutineScope, this.menuState, scope2, composer2, intValue2);
        }
    }
}
