/*
 * Wraps one MutableState into a two-argument callback taking a Composer and an Integer. Id 0
 * forwards to AlbumScreenKt.s and every other id to HistoryScreenKt.k. The Integer is unboxed
 * first, so a null second argument throws NullPointerException.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class StateComposableLambda implements Function2<Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final MutableState state;

    public StateComposableLambda(MutableState mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                return AlbumScreenKt.s(this.state, (Composer) composer, ((Integer) changed).intValue());
            default:
                return HistoryScreenKt.k(this.state, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
