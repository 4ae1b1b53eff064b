/*
 * Captures a start time and an end time in milliseconds plus a State. When invoked with a Composer
 * and changed flags, it passes them in start, end, state order to timeRangeContent for kind 0, or
 * timeRangeLabelContent otherwise.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class LyricsTimeComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long endMs;
    public final int kind;
    public final long startMs;
    public final State timeState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.timeRangeContent(this.startMs, this.endMs, this.timeState, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LyricsScreenKt.timeRangeLabelContent(this.startMs, this.endMs, this.timeState, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Nothing checks that startMs is at most endMs; both values reach the target exactly as given.
     */
    public LyricsTimeComposeLambda(long startMs, long endMs, State state, int kind) {
        this.kind = kind;
        this.startMs = startMs;
        this.endMs = endMs;
        this.timeState = state;
    }
}
