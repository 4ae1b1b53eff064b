/*
 * Captures a MenuState, two States and a MediaMetadata and, on a no-argument invoke, passes them
 * to LyricsScreenKt.onMenuClick for kind 0 or onMoreClick otherwise.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.State;

import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.MenuState;

public final class LyricsStateThunk implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final State stateB;
    public final MediaMetadata metadata;
    public final MenuState menuState;
    public final State stateA;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.onMenuClick(this.menuState, this.stateA, this.stateB, this.metadata);
            default:
                return LyricsScreenKt.onMoreClick(this.menuState, this.stateA, this.stateB, this.metadata);
        }
    }

    /**
     * Arguments arrive as state, state2, metadata, menuState, but both targets receive menuState
     * first, then the first State, the second State and the metadata. The order of fields inside
     * the instance does not affect this.
     */
    public LyricsStateThunk(int kind, State state, State state2, MediaMetadata mediaMetadata, MenuState menuState) {
        this.kind = kind;
        this.menuState = menuState;
        this.stateA = state;
        this.stateB = state2;
        this.metadata = mediaMetadata;
    }
}
