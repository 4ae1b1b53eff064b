/*
 * Composes one song row inside a lazy list for the auto or top playlist screen. The variant is set
 * by which constructor runs, not by a parameter: the overload taking a MutableIntState builds
 * variant 0, and the one taking two MutableState objects builds variant 1. invoke receives the
 * item scope, Composer and Integer and forwards them after the seven stored values.
 */
package belbedex.echo.music.ui.screens.playlist;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

import kotlin.jvm.functions.Function3;

public final class PlaylistLazyItemContent implements Function3<Object, Object, Object, Object> {
    // Variant 0 holds a MutableIntState in state2, variant 1 a MutableState.
    public final int variant;
    public final State state;
    public final String name;
    public final int count;
    public final Context context;
    public final PlayerConnection playerConnection;
    public final MutableState state1;
    public final MutableState state2;

    /**
     * The MutableIntState goes into state2 and the following MutableState into state1, so the
     * positional order is swapped in storage.
     */
    public PlaylistLazyItemContent(State state, String str, int i10, Context context, PlayerConnection playerConnection, MutableIntState mutableIntState, MutableState mutableState) {
        this.variant = 0;
        this.state = state;
        this.name = str;
        this.count = i10;
        this.context = context;
        this.playerConnection = playerConnection;
        this.state2 = mutableIntState;
        this.state1 = mutableState;
    }

    /**
     * Here the two MutableState parameters keep their order: the first goes into state1, the
     * second into state2.
     */
    public PlaylistLazyItemContent(State state, String str, int i10, Context context, PlayerConnection playerConnection, MutableState mutableState, MutableState mutableState2) {
        this.variant = 1;
        this.state = state;
        this.name = str;
        this.count = i10;
        this.context = context;
        this.playerConnection = playerConnection;
        this.state1 = mutableState;
        this.state2 = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Casting state2 back recovers the MutableIntState, which is then passed before
                // state1. So for both variants the handler receives the sixth constructor argument
                // before the seventh.
                MutableIntState mutableIntState = (MutableIntState) this.state2;
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return AutoPlaylistScreenKt.autoPlaylistSongItem(this.state, this.name, this.count, this.context, this.playerConnection, mutableIntState, this.state1, lazyItemScope, composer, iIntValue);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return TopPlaylistScreenKt.topPlaylistSongItem(this.state, this.name, this.count, this.context, this.playerConnection, this.state1, this.state2, lazyItemScope2, composer2, iIntValue2);
        }
    }
}
