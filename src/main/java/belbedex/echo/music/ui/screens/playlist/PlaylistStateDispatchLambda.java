/*
 * Dispatches a Composer call carrying one captured state to seven functions across four screen
 * files. Kinds 0 to 5 each have a branch, and every other value takes the default branch.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class PlaylistStateDispatchLambda implements Function2 {
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public PlaylistStateDispatchLambda(State stateRef, int kind) {
        this.kind = kind;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Kinds 0 to 5 cast stateRef to MutableState. An instance built with a read-only
                // State and one of these kinds throws ClassCastException on invocation.
                return AutoPlaylistScreenKt.e((MutableState) stateRef, (Composer) p1, (Integer) p2);
            case 1:
                return CachePlaylistScreenKt.c((MutableState) stateRef, (Composer) p1, (Integer) p2);
            case 2:
                return LocalPlaylistScreenKt.f0((MutableState) stateRef, (Composer) p1, (Integer) p2);
            case 3:
                return LocalPlaylistScreenKt.M((MutableState) stateRef, (Composer) p1, (Integer) p2);
            case 4:
                return OnlinePlaylistScreenKt.e((MutableState) stateRef, (Composer) p1, (Integer) p2);
            case 5:
                return TopPlaylistScreenKt.y((MutableState) stateRef, (Composer) p1, (Integer) p2);
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                // The default branch passes stateRef uncast, so only this path accepts a plain
                // State.
                return OnlinePlaylistScreenKt.k(stateRef, $composer, $changed);
            }
        }
    }
}
