/*
 * Builds a no-argument callback around a navigator and two MutableState objects and forwards them,
 * in that order, to one of five static functions across the history and playlist screen files. Id
 * 0 reaches HistoryScreenKt.w, 1 reaches AutoPlaylistScreenKt.G, 2 reaches CachePlaylistScreenKt.e
 * and 3 reaches OnlinePlaylistScreenKt.A.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.ui.screens.playlist.AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.TopPlaylistScreenKt;

import androidx.navigation.NavController;

import functions.NoArgFunction;

public final class PlaylistRouteLambda implements NoArgFunction {
    // Selects the function that invoke forwards to.
    public final int id;
    public final NavController navigator;
    public final MutableState firstState;
    public final MutableState secondState;

    public PlaylistRouteLambda(NavController navigator, MutableState mutableState, MutableState mutableState2, int id) {
        this.id = id;
        this.navigator = navigator;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HistoryScreenKt.w(this.navigator, this.firstState, this.secondState);
            case 1:
                return AutoPlaylistScreenKt.G(this.navigator, this.firstState, this.secondState);
            case 2:
                return CachePlaylistScreenKt.e(this.navigator, this.firstState, this.secondState);
            case 3:
                return OnlinePlaylistScreenKt.A(this.navigator, this.firstState, this.secondState);
            // Id 4 and any id not listed above, for example 12 or -1, reach TopPlaylistScreenKt.s,
            // so an unexpected id never throws here but quietly selects this target.
            default:
                return TopPlaylistScreenKt.s(this.navigator, this.firstState, this.secondState);
        }
    }
}
