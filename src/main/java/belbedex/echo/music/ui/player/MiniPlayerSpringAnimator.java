/*
 * Runs the mini player's drag-end step as a no-argument action. invoke passes ten captured values
 * to the companion drag-end handler and returns Unit: the offset animatable, the maximum offset,
 * the playback connection, a coroutine scope, a time counter, the drag height, the expanded flag,
 * the visible and threshold states and a spring spec. The state values are held as references, so
 * the handler receives the holders themselves rather than snapshots of their values at
 * construction.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

public final class MiniPlayerSpringAnimator implements functions.NoArgFunction {
    public final int selector;
    public final Animatable offsetAnimatable;
    /**
     * A plain final int, fixed when the action is built; a different limit needs a new instance.
     */
    public final int maxOffset;
    public final PlayerConnection connection;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableLongState timeState;
    public final MutableFloatState dragHeight;
    public final MutableState expandedState;
    public final State visibleState;
    public final State thresholdState;
    public final SpringSpec springSpec;

    /**
     * Parameters follow the handler's argument order exactly, with the selector appended at the
     * end. Keep the two aligned whenever either one changes, because several neighbouring
     * parameters share the same type and a swap could still compile.
     */
    public MiniPlayerSpringAnimator(Animatable offsetAnimatable, int maxOffset, PlayerConnection connection, kotlinx.coroutines.CoroutineScope scope, MutableLongState timeState, MutableFloatState dragHeight, MutableState expandedState, State visibleState, State thresholdState, SpringSpec springSpec, int selector) {
        this.selector = selector;
        this.offsetAnimatable = offsetAnimatable;
        this.maxOffset = maxOffset;
        this.connection = connection;
        this.scope = scope;
        this.timeState = timeState;
        this.dragHeight = dragHeight;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
        this.thresholdState = thresholdState;
        this.springSpec = springSpec;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        int i = this.selector;
        // The locals are read in a different order from the call below, but the call restores the
        // constructor's order, with the visible state ahead of the threshold state.
        State state = this.thresholdState;
        SpringSpec springSpec = this.springSpec;
        Animatable animatable = this.offsetAnimatable;
        int i2 = this.maxOffset;
        PlayerConnection playerConnection = this.connection;
        kotlinx.coroutines.CoroutineScope scopeHolder = this.scope;
        MutableLongState mutableLongState = this.timeState;
        MutableFloatState mutableFloatState = this.dragHeight;
        MutableState mutableState = this.expandedState;
        State state2 = this.visibleState;
        // Selector 0 is the legacy layout's, every other value the new one's; both take the one handler's steps.
        switch (i) {
            case 0:
                // Returns Unit regardless of what the handler does with the animation.
                LegacyMiniPlayerDragHandler.Companion.onDragEnd(animatable, i2, playerConnection, scopeHolder, mutableLongState, mutableFloatState, mutableState, state2, state, springSpec); return kotlin.Unit.INSTANCE;
            default:
                LegacyMiniPlayerDragHandler.Companion.onDragEnd(animatable, i2, playerConnection, scopeHolder, mutableLongState, mutableFloatState, mutableState, state2, state, springSpec); return kotlin.Unit.INSTANCE;
        }
    }
}
