/*
 * Wraps one MutableState into a no-argument function that returns the result of one of five static
 * calls chosen by id. Ids 0 and 1 go to AlbumScreenKt n and r, ids 2 and 3 go to HistoryScreenKt e
 * and m, and any other id goes to HistoryScreenKt.p.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;

public final class StateGetterLambda implements NoArgFunction {
    // Selects the function that invoke forwards to.
    public final int id;
    public final MutableState state;

    public StateGetterLambda(MutableState mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AlbumScreenKt.n(this.state);
            case 1:
                return AlbumScreenKt.r(this.state);
            case 2:
                return HistoryScreenKt.e(this.state);
            case 3:
                return HistoryScreenKt.m(this.state);
            default:
                return HistoryScreenKt.p(this.state);
        }
    }
}
