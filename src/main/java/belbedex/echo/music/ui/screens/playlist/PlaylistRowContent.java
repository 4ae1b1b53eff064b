/*
 * Composes the top bar actions for the auto or top playlist screen, chosen by variant 0 or any
 * other value. A State, a Context and a MutableState are fixed at construction, and invoke adds
 * the RowScope, Composer and Integer it receives.
 */
package belbedex.echo.music.ui.screens.playlist;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class PlaylistRowContent implements Function3<Object, Object, Object, Object> {
    // Picks which screen's row content is composed.
    public final int variant;
    public final State playerState;
    public final Context context;
    public final MutableState menuState;

    /**
     * The State parameter comes last but is stored as playerState and passed first. The
     * MutableState stored as menuState is passed third.
     */
    public PlaylistRowContent(int i10, Context context, MutableState mutableState, State state) {
        this.variant = i10;
        this.playerState = state;
        this.context = context;
        this.menuState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // A null Integer throws NullPointerException on unboxing.
                int iIntValue = ((Integer) obj3).intValue();
                return AutoPlaylistScreenKt.autoPlaylistTopBarActions(this.playerState, this.context, this.menuState, rowScope, composer, iIntValue);
            default:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return TopPlaylistScreenKt.topPlaylistTopBarActions(this.playerState, this.context, this.menuState, rowScope2, composer2, iIntValue2);
        }
    }
}
