/*
 * Captures a PlayerConnection and two State objects as a no-argument action. classId 0 runs
 * ArtistActions for the artist screen, and any other value runs ArtistSongsActions for the songs
 * screen; both get the same three values in the same order.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;
import kotlin.jvm.functions.Function0;

public final class ArtistStatesLambda implements Function0 {
    public final int classId;
    public final PlayerConnection playerConnection;
    public final State state;
    public final State songsState;

    /**
     * state is taken before songsState, and invoke forwards them in that same order, so the
     * caller's argument order decides which State each target receives.
     */
    public ArtistStatesLambda(PlayerConnection playerConnection, State state, State songsState, int i) {
        this.classId = i;
        this.playerConnection = playerConnection;
        this.state = state;
        this.songsState = songsState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                PlayerConnection playerConnection = this.playerConnection;
                State state = this.state;
                State songsState = this.songsState;
                return ArtistScreenKt.ArtistActions(playerConnection, state, songsState);
            default:
                PlayerConnection playerConnection2 = this.playerConnection;
                State state2 = this.state;
                State songsState2 = this.songsState;
                return ArtistSongsScreenKt.ArtistSongsActions(playerConnection2, state2, songsState2);
        }
    }
}
