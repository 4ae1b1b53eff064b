package belbedex.echo.music.ui.player;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.SpringSpec;

/**
 * Drag-cancel action for the mini player. Selector 0 uses the legacy handler, and every other
 * value uses the new one. Both get scope, animatable and spring spec in that order.
 */
public final class MiniPlayerSpringAction implements functions.NoArgFunction {
    public final int selector;
    public final coroutine.ScopeHolder scope;
    public final Animatable offsetAnimatable;
    public final SpringSpec springSpec;

    public MiniPlayerSpringAction(coroutine.ScopeHolder scope, Animatable offsetAnimatable, SpringSpec springSpec, int selector) {
        this.selector = selector;
        this.scope = scope;
        this.offsetAnimatable = offsetAnimatable;
        this.springSpec = springSpec;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        coroutine.ScopeHolder scopeHolder = this.scope;
        Animatable animatable = this.offsetAnimatable;
        SpringSpec springSpec = this.springSpec;
        switch (this.selector) {
            case 0:
                return MiniPlayerKt$LegacyMiniPlayer$2$1$1.onDragCancel(scopeHolder, animatable, springSpec);
            default:
                return MiniPlayerKt$NewMiniPlayer$2$1$1.onDragCancel(scopeHolder, animatable, springSpec);
        }
    }
}
