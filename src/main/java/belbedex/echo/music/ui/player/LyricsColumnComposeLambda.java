/*
 * Captures two States, a MediaMetadata and a MenuState. When invoked with a ColumnScope, a
 * Composer and changed flags, it forwards all seven values to LyricsScreenKt: lyricsMenuContent
 * for kind 0, lyricsOptionsContent otherwise. Both targets take the values in the same order, so
 * kind is the only difference between the two paths.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.MenuState;

public final class LyricsColumnComposeLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    public final State stateA;
    public final State stateB;
    public final MediaMetadata metadata;
    public final MenuState menuState;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.lyricsMenuContent(this.stateA, this.stateB, this.metadata, this.menuState, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LyricsScreenKt.lyricsOptionsContent(this.stateA, this.stateB, this.metadata, this.menuState, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * The first State becomes stateA and the second stateB, and both targets receive stateA ahead
     * of stateB; swapping the arguments swaps their roles in either target.
     */
    public LyricsColumnComposeLambda(int kind, State state, State state2, MediaMetadata mediaMetadata, MenuState menuState) {
        this.kind = kind;
        this.stateA = state;
        this.stateB = state2;
        this.metadata = mediaMetadata;
        this.menuState = menuState;
    }
}
