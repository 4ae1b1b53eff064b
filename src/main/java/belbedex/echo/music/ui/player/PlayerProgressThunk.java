/*
 * Captures a MutableState, an ExoPlayer and a MutableLongState. On a no-argument invoke, it
 * forwards all three, in that order, to one of six LyricsScreenKt handlers picked by kind. The
 * handlers are seek backward, seek forward, play or pause, skip previous, skip next, and seek
 * finished for 5 and every other value. Every handler receives the same three references, so
 * instances of different kinds built from the same values act on the same player and states.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerProgressThunk implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final MutableState positionState;
    public final ExoPlayer player;
    public final MutableLongState positionMs;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.onSeekBackward(this.positionState, this.player, this.positionMs);
            case 1:
                return LyricsScreenKt.onSeekForward(this.positionState, this.player, this.positionMs);
            case 2:
                return LyricsScreenKt.onPlayPause(this.positionState, this.player, this.positionMs);
            case 3:
                return LyricsScreenKt.onSkipPrevious(this.positionState, this.player, this.positionMs);
            case 4:
                return LyricsScreenKt.onSkipNext(this.positionState, this.player, this.positionMs);
            default:
                return LyricsScreenKt.onSeekFinished(this.positionState, this.player, this.positionMs);
        }
    }

    /**
     * kind comes last, after the three values that every branch shares.
     */
    public PlayerProgressThunk(MutableState mutableState, ExoPlayer exoPlayer, MutableLongState mutableLongState, int kind) {
        this.kind = kind;
        this.positionState = mutableState;
        this.player = exoPlayer;
        this.positionMs = mutableLongState;
    }
}
