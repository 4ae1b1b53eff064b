/*
 * Turns one captured boolean into a three-argument function over a scope, a Composer and an
 * Integer. Selector 0 passes the flag to mini player content inside an AnimatedVisibilityScope.
 * Any other value passes it to player box content inside a BoxScope, so the first argument must
 * match the chosen scope type.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

// Scoped content that depends on a single flag.
public final class PlayerVisibilityContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int selector;
    public final boolean flag;

    public PlayerVisibilityContent(boolean z, int i) {
        this.selector = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                return MiniPlayerKt.animatedVisibilityContent(this.flag, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PlayerKt.boxContent(this.flag, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
