/*
 * Keeps a duration, a playing flag and one shared object so that either an animated playing
 * indicator or a queue row can be drawn later. The constructor used fixes kind and what state
 * holds: a Modifier for kind 0, a MutableLongState for kind 1. invoke casts state back and
 * forwards it with the scope, the Composer and the change Integer.
 */
package app.echo.music.ui.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.ui.player.QueueKt;

public final class PlayingIndicatorContent implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final long duration;
    public final boolean isPlaying;
    /**
     * Typed as Object because it holds a Modifier in kind 0 and a MutableLongState in kind 1.
     */
    public final Object state;

    /**
     * Takes modifier, isPlaying, duration, while the kind-1 constructor takes duration first, so
     * both orders are in use.
     */
    public PlayingIndicatorContent(Modifier modifier, boolean isPlaying, long duration) {
        this.kind = 0;
        this.state = modifier;
        this.isPlaying = isPlaying;
        this.duration = duration;
    }

    public PlayingIndicatorContent(long duration, boolean isPlaying, MutableLongState longState) {
        this.kind = 1;
        this.duration = duration;
        this.isPlaying = isPlaying;
        this.state = longState;
    }

    /**
     * p0 must be an AnimatedVisibilityScope for kind 0 and a RowScope otherwise.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p0;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return PlayingIndicatorKt.animatedIndicatorContent((Modifier) this.state, this.isPlaying, this.duration, animatedVisibilityScope, composer, intValue);
            // Forwards duration, isPlaying, state, the reverse of kind 0's order.
            default:
                RowScope rowScope = (RowScope) p0;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return QueueKt.queueRowContent(this.duration, this.isPlaying, (MutableLongState) this.state, rowScope, composer2, intValue2);
        }
    }
}
