/*
 * Adapts a Composer and an Integer change value into a call on HistoryScreenKt.n for id 0,
 * LocalPlaylistScreenKt.Z for id 1, or OnlinePlaylistScreenKt.q for any other id. Each call also
 * gets three captured MutableState objects and a navigator, passed in the order first state,
 * second state, navigator, third state.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

public final class PlaylistStateLambda implements Function2<Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final MutableState firstState;
    public final MutableState secondState;
    public final NavController navigator;
    public final MutableState thirdState;

    /**
     * Constructor order differs from call order: the navigator comes last here but third in the
     * forwarded call, between the second and third states.
     */
    public PlaylistStateLambda(int id, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, NavController navigator) {
        this.id = id;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.navigator = navigator;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                // The change value is unboxed with intValue, so a null second argument throws
                // NullPointerException before the target runs.
                return HistoryScreenKt.n(this.firstState, this.secondState, this.navigator, this.thirdState, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return LocalPlaylistScreenKt.Z(this.firstState, this.secondState, this.navigator, this.thirdState, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OnlinePlaylistScreenKt.q(this.firstState, this.secondState, this.navigator, this.thirdState, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
