/*
 * Adapts a two-argument pointer callback for horizontal drags on the mini player. invoke casts the
 * first argument to a PointerInputChange and unboxes the second as the drag amount. It then hands
 * both, after the layout direction, playback connection, coroutine scope, height state and offset
 * animatable captured at construction, to the companion drag handler, and returns Unit.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.LayoutDirection;

import belbedex.echo.music.playback.PlayerConnection;

public final class MiniPlayerDragChangeHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int selector;
    public final Animatable offsetAnimatable;
    public final PlayerConnection connection;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableFloatState heightState;
    public final LayoutDirection layoutDirection;

    /**
     * Every captured value is final, so a new layout direction, connection or scope only takes
     * effect through a newly built instance.
     */
    public MiniPlayerDragChangeHandler(LayoutDirection layoutDirection, PlayerConnection connection, kotlinx.coroutines.CoroutineScope scope, MutableFloatState heightState, Animatable offsetAnimatable, int selector) {
        this.selector = selector;
        this.layoutDirection = layoutDirection;
        this.connection = connection;
        this.scope = scope;
        this.heightState = heightState;
        this.offsetAnimatable = offsetAnimatable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object change, Object dragAmount) {
        int i = this.selector;
        LayoutDirection layoutDirection = this.layoutDirection;
        PlayerConnection playerConnection = this.connection;
        kotlinx.coroutines.CoroutineScope scopeHolder = this.scope;
        MutableFloatState mutableFloatState = this.heightState;
        Animatable animatable = this.offsetAnimatable;
        PointerInputChange pointerInputChange = (PointerInputChange) change;
        // A null drag amount throws here on unboxing, and a change that is not a
        // PointerInputChange fails the cast above; either way the handler is never reached.
        float floatValue = (Float) dragAmount;
        switch (i) {
            case 0:
                // Selector 0 is the legacy layout's, every other value the new one's. Both layouts
                // take the one handler's steps, with the same seven arguments in the same order.
                LegacyMiniPlayerDragHandler.Companion.onHorizontalDrag(layoutDirection, playerConnection, scopeHolder, mutableFloatState, animatable, pointerInputChange, floatValue); return kotlin.Unit.INSTANCE;
            default:
                // Returns Unit whatever the handler does, so callers get no value back from a drag
                // step.
                LegacyMiniPlayerDragHandler.Companion.onHorizontalDrag(layoutDirection, playerConnection, scopeHolder, mutableFloatState, animatable, pointerInputChange, floatValue); return kotlin.Unit.INSTANCE;
        }
    }
}
