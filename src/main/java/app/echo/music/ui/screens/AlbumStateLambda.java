/*
 * Wraps a navigator and a MutableState into a no-argument callback that forwards both to
 * AlbumScreenKt: to e when id is 0, and to p for every other id. It returns whatever that function
 * returns.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import functions.NoArgFunction;

public final class AlbumStateLambda implements NoArgFunction {
    // Selects the function that invoke forwards to.
    public final int id;
    public final NavController navigator;
    public final MutableState state;

    public AlbumStateLambda(NavController navigator, MutableState mutableState, int id) {
        this.id = id;
        this.navigator = navigator;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AlbumScreenKt.e(this.navigator, this.state);
            default:
                return AlbumScreenKt.p(this.navigator, this.state);
        }
    }
}
