/*
 * Adapts two MainActivity content calls to the three-argument Function3 interface. The first
 * argument is a layout or animation scope, the second is the Composer, and the third is an Integer
 * that is unboxed to int. The constructor that is called fixes kind, and invoke() branches on it,
 * passing along the captured activity and both flags.
 */
package echo.music;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class BoxConstraintsLambda implements Function3<Object, Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final boolean enabled;
    public final MainActivity activity;
    public final boolean expanded;

    /**
     * Kind 0: enabled and expanded are later passed in this same order to
     * boxWithConstraintsContent.
     */
    public BoxConstraintsLambda(MainActivity mainActivity, boolean useCapped, boolean hasExpandedPlayerPadding) {this.kind = 0; this.activity = mainActivity; this.enabled = useCapped; this.expanded = hasExpandedPlayerPadding; }
    /**
     * Kind 1 takes the flag first and the activity second, and invoke() keeps that order when it
     * calls animatedVisibilityContent.
     */
    public BoxConstraintsLambda(boolean hasMiniPlayer, MainActivity mainActivity, boolean app) {this.kind = 1; this.enabled = hasMiniPlayer; this.activity = mainActivity; this.expanded = app; }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws NullPointerException if obj3 is null.
                int integer = (Integer) obj3;
                return MainActivity.boxWithConstraintsContent(this.activity, this.enabled, this.expanded, boxWithConstraintsScope, composer, integer);
            default:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int integer2 = (Integer) obj3;
                return MainActivity.animatedVisibilityContent(this.enabled, this.activity, this.expanded, animatedVisibilityScope, composer2, integer2);
        }
    }
}
