/*
 * Takes a MusicDatabase as its one argument and passes it with the captured state to
 * LocalPlaylistScreenKt. Kind 0 calls s0 and any other kind calls o0.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;

import kotlin.jvm.functions.Function1;

public final class DatabaseStateLambda implements Function1 {
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public DatabaseStateLambda(State stateRef, int kind) {
        this.kind = kind;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // p1 must be a MusicDatabase; any other type throws ClassCastException.
                return LocalPlaylistScreenKt.s0(stateRef, (MusicDatabase) p1);
            default:
                return LocalPlaylistScreenKt.o0(stateRef, (MusicDatabase) p1);
        }
    }
}
