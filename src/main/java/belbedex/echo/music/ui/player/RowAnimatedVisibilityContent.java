/*
 * Adapts a three-argument animated-visibility content lambda to either the ambient screen's row
 * content or the thumbnail overlay. Which constructor is used fixes the selector.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

public final class RowAnimatedVisibilityContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int selector;
    /**
     * One untyped field holds a RowScopeInstance for selector 0 or a PlayerConnection for selector
     * 1.
     */
    public final Object rowScope;
    public final State visibleState;

    /**
     * Sets selector 0, so invoke casts the stored object back to RowScope.
     */
    public RowAnimatedVisibilityContent(RowScopeInstance rowScope, State visibleState) {
        this.selector = 0;
        this.rowScope = rowScope;
        this.visibleState = visibleState;
    }

    /**
     * Sets selector 1. invoke casts the stored object to PlayerConnection and, unlike case 0,
     * passes the state ahead of it.
     */
    public RowAnimatedVisibilityContent(PlayerConnection connection, State visibleState) {
        this.selector = 1;
        this.visibleState = visibleState;
        this.rowScope = connection;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        int i = this.selector;
        Object target = this.rowScope;
        State state = this.visibleState;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changed;
        switch (i) {
            case 0:
                return AmbientModeScreenKt.ambientRowVisibilityContent((RowScope) target, state, animatedVisibilityScope, composer, intValue);
            default:
                return ThumbnailKt.thumbnailOverlayContent(state, (PlayerConnection) target, animatedVisibilityScope, composer, intValue);
        }
    }
}
