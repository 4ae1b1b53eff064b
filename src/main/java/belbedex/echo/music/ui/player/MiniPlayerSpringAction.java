package belbedex.echo.music.ui.player;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.SpringSpec;

/**
 * Drag-cancel action for the mini player. Selector 0 is the legacy layout's, every other value the
 * new one's; both take the one handler's steps, with scope, animatable and spring spec in that order.
 */
public final class MiniPlayerSpringAction implements functions.NoArgFunction {
    public final int selector;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Animatable offsetAnimatable;
    public final SpringSpec springSpec;

    public MiniPlayerSpringAction(kotlinx.coroutines.CoroutineScope scope, Animatable offsetAnimatable, SpringSpec springSpec, int selector) {
        this.selector = selector;
        this.scope = scope;
        this.offsetAnimatable = offsetAnimatable;
        this.springSpec = springSpec;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        kotlinx.coroutines.CoroutineScope scopeHolder = this.scope;
        Animatable animatable = this.offsetAnimatable;
        SpringSpec springSpec = this.springSpec;
        switch (this.selector) {
            case 0:
                LegacyMiniPlayerDragHandler.Companion.snapBackOffset(scopeHolder, animatable, springSpec); return kotlin.Unit.INSTANCE;
            default:
                LegacyMiniPlayerDragHandler.Companion.snapBackOffset(scopeHolder, animatable, springSpec); return kotlin.Unit.INSTANCE;
        }
    }
}
