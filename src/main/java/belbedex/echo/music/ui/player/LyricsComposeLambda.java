/*
 * Captures a time in milliseconds and a progress State. When invoked with a Composer and changed
 * flags, it passes them to one of four LyricsScreenKt content functions chosen by kind: line for
 * 0, word for 1, header for 2, and footer for every other value.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class LyricsComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final long timeMs;
    public final State progressState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.timedLineContent(this.timeMs, this.progressState, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return LyricsScreenKt.timedWordContent(this.timeMs, this.progressState, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return LyricsScreenKt.timedHeaderContent(this.timeMs, this.progressState, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LyricsScreenKt.timedFooterContent(this.timeMs, this.progressState, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * kind is the last parameter. The long time is stored unchanged, so any value, negatives
     * included, reaches the target exactly as given.
     */
    public LyricsComposeLambda(long timeMs, State progressState, int kind) {
        this.kind = kind;
        this.timeMs = timeMs;
        this.progressState = progressState;
    }
}
