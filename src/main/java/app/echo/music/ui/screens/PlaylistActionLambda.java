/*
 * Gives three screen files a no-argument action over a navigator and three MutableState objects.
 * Id 0 calls HistoryScreenKt.g, id 1 calls LocalPlaylistScreenKt.E, and any other id calls
 * OnlinePlaylistScreenKt.s, returning that call's result as is.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;

import androidx.navigation.NavController;

import functions.NoArgFunction;

public final class PlaylistActionLambda implements NoArgFunction {
    // Selects the function that invoke forwards to.
    public final int id;
    public final NavController navigator;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * The navigator is the last constructor argument but the first one every target receives; the
     * three states keep their relative order from constructor to call.
     */
    public PlaylistActionLambda(int id, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, NavController navigator) {
        this.id = id;
        this.navigator = navigator;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HistoryScreenKt.g(this.navigator, this.firstState, this.secondState, this.thirdState);
            case 1:
                return LocalPlaylistScreenKt.E(this.navigator, this.firstState, this.secondState, this.thirdState);
            default:
                return OnlinePlaylistScreenKt.s(this.navigator, this.firstState, this.secondState, this.thirdState);
        }
    }
}
