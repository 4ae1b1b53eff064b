/*
 * Passes the same two mutable states, in fixed order, to one of five no-argument screen functions.
 * Kinds 0 to 3 pick AutoPlaylistScreenKt, CachePlaylistScreenKt, LocalPlaylistScreenKt and
 * OnlinePlaylistScreenKt in that order, and any other value picks TopPlaylistScreenKt.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PlaylistStatePairLambda implements Function0 {
    public final MutableState stateA;
    public final MutableState stateB;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    /**
     * stateA always goes first and stateB second, so swapping them at construction swaps them in
     * every target call.
     */
    public PlaylistStatePairLambda(MutableState stateA, MutableState stateB, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return AutoPlaylistScreenKt.w(stateA, stateB);
            case 1:
                return CachePlaylistScreenKt.j(stateA, stateB);
            case 2:
                return LocalPlaylistScreenKt.k0(stateA, stateB);
            case 3:
                return OnlinePlaylistScreenKt.d(stateA, stateB);
            default:
                return TopPlaylistScreenKt.v(stateA, stateB);
        }
    }
}
