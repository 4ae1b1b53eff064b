/*
 * Adapts a boolean flag into a four-argument AnimatedContent body. It renders the mini player
 * title for variant 0 and the subtitle for any other variant.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class MiniPlayerContent implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int variant;
    public final boolean enabled;

    public MiniPlayerContent(boolean z, int i) {
        this.variant = i;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                // obj is the AnimatedContentScope, obj2 the String target state, obj3 the
                // Composer, and obj4 a boxed Integer that must not be null.
                return MiniPlayerKt.miniPlayerTitle(this.enabled, (AnimatedContentScope) obj, (String) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MiniPlayerKt.miniPlayerSubtitle(this.enabled, (AnimatedContentScope) obj, (String) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
