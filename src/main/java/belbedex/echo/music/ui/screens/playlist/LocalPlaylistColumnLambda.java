/*
 * Serves as AnimatedVisibility content with a ColumnScope receiver. It passes the captured state,
 * the scope, the Composer and the flags to LocalPlaylistScreenKt.Q for kind 0, or to c0 otherwise.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class LocalPlaylistColumnLambda implements Function3 {
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public LocalPlaylistColumnLambda(State stateRef, int kind) {
        this.kind = kind;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        int localKind = kind;
        // All three arguments are cast before the switch, so a wrong argument type fails the same
        // way whatever kind is set.
        ColumnScope $this$AnimatedVisibility = (ColumnScope) p1;
        Composer $composer = (Composer) p2;
        int $changed = (Integer) p3;
        switch (localKind) {
            case 0:
                return LocalPlaylistScreenKt.Q(stateRef, $this$AnimatedVisibility, $composer, $changed);
            default:
                return LocalPlaylistScreenKt.c0(stateRef, $this$AnimatedVisibility, $composer, $changed);
        }
    }
}
