/*
 * Captures a time value, an enabled flag and a MutableState. When invoked with a material3
 * SliderState, a Composer and changed flags, it forwards them to a slider part: the LyricsScreenKt
 * track for kind 0, the LyricsScreenKt thumb for kind 1, and the PlayerKt track otherwise.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SliderComposeLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final boolean enabled;
    public final int kind;
    public final MutableState valueState;
    public final long valueMs;

    @Override
    public final Object invoke(Object sliderState, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // All three targets take valueMs, enabled, valueState, sliderState in that order,
                // so the captured values need no rearranging between kinds.
                return LyricsScreenKt.sliderTrackContent(this.valueMs, this.enabled, this.valueState, (SliderState) sliderState, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return LyricsScreenKt.sliderThumbContent(this.valueMs, this.enabled, this.valueState, (SliderState) sliderState, (Composer) composer, ((Integer) changed).intValue());
            default:
                return PlayerKt.sliderTrackContent(this.valueMs, this.enabled, this.valueState, (SliderState) sliderState, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    public SliderComposeLambda(long valueMs, boolean enabled, MutableState mutableState, int kind) {
        this.kind = kind;
        this.valueMs = valueMs;
        this.enabled = enabled;
        this.valueState = mutableState;
    }
}
