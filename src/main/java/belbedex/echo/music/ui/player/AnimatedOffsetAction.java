/*
 * Turns one Animatable into a function of Density that returns the result of either animatedOffset
 * or animatedSwipeOffset from MiniPlayerKt.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.Density;

public final class AnimatedOffsetAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final Animatable animatable;

    public AnimatedOffsetAction(Animatable animatable, int i) {
        this.variant = i;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches read the same Animatable, and only the MiniPlayerKt function differs. The
        // argument must be a Density or the cast throws.
        Animatable animatable = this.animatable;
        switch (this.variant) {
            case 0:
                return MiniPlayerKt.animatedOffset(animatable, (Density) obj);
            default:
                return MiniPlayerKt.animatedSwipeOffset(animatable, (Density) obj);
        }
    }
}
