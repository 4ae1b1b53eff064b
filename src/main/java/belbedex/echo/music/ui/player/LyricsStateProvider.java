/*
 * Reads from a captured State each time it is invoked, passing it to one of four LyricsScreenKt
 * accessors: currentStateValue, currentStateText, currentStateEnabled, or currentStateVisible for
 * kind 3, anything above it, and any negative value.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.State;

public final class LyricsStateProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final State state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.currentStateValue(this.state);
            case 1:
                return LyricsScreenKt.currentStateText(this.state);
            case 2:
                return LyricsScreenKt.currentStateEnabled(this.state);
            default:
                return LyricsScreenKt.currentStateVisible(this.state);
        }
    }

    public LyricsStateProvider(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
