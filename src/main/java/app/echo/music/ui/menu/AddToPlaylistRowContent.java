/*
 * Adapts a three-argument Compose call into one of two button-row builders, chosen by a mode fixed
 * at construction. The callback, the database and the four state holders are captured once. They
 * are passed unchanged, in the same order, to whichever builder runs. The row scope, composer and
 * Integer come from each call.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;
import app.echo.music.db.MusicDatabase;

public final class AddToPlaylistRowContent implements Function3<Object, Object, Object, Object> {
    public final int mode;
    public final NoArgFunction callback;
    public final MusicDatabase database;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    /**
     * Each parameter maps onto one field. Both builders receive the four states by position, first
     * to fourth, so swapping them here would swap them in the builder without any compile error.
     */
    public AddToPlaylistRowContent(NoArgFunction noArgFunction, MusicDatabase musicDatabase, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int mode) {
        this.mode = mode;
        this.callback = noArgFunction;
        this.database = musicDatabase;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Mode 0 calls addToPlaylistButtons, and any other value, not only 1, calls the online
        // variant. The three arguments are cast, so anything other than a RowScope, Composer and
        // Integer throws ClassCastException. A null third argument throws NullPointerException on
        // unboxing.
        switch (this.mode) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return AddToPlaylistDialogKt.addToPlaylistButtons(this.callback, this.database, this.firstState, this.secondState, this.thirdState, this.fourthState, rowScope, composer, intValue);
            default:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return AddToPlaylistDialogOnlineKt.onlinePlaylistButtons(this.callback, this.database, this.firstState, this.secondState, this.thirdState, this.fourthState, rowScope2, composer2, intValue2);
        }
    }
}
