/*
 * Wraps a no-argument content callback so it can be passed where an animated-visibility content
 * lambda is expected, forwarding the scope, Composer and changed flags to an ItemsKt overlay
 * function selected by the variant.
 */
package app.echo.music.ui.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AnimatedContentItemAdapter implements Function3<Object, Object, Object, Object> {
    public final Function0<Object> content;
    public final int variant;

    public AnimatedContentItemAdapter(int variant, Function0<Object> content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing happens before the switch, so a null changed argument throws
        // NullPointerException whichever variant is stored.
        int intValue = (Integer) changedArg;
        Function0<Object> content = this.content;
        // 0 selects the list overlay; any other value selects the grid overlay.
        switch (variant) {
            case 0:
                return ItemsKt.overlayContent(content, animatedVisibilityScope, composer, intValue);
            default:
                return ItemsKt.gridOverlayContent(content, animatedVisibilityScope, composer, intValue);
        }
    }
}
