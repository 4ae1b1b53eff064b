/*
 * Captures two functions, a Modifier, a flag and two ints. When invoked with a Composer and
 * changed flags, it passes them to ThumbnailKt.thumbnailContent for kind 0 or
 * thumbnailPagerContent otherwise. Both targets take the same values in the same order.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ThumbnailComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<Object> content;
    public final int countA;
    public final int countB;
    public final boolean flag;
    public final int kind;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0<Object> trailing;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // The two functions are passed through, not called here, and countA goes before
                // countB. Swapping the two int arguments at construction swaps them at the target.
                return ThumbnailKt.thumbnailContent(this.content, this.modifier, this.flag, this.trailing, this.countA, this.countB, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ThumbnailKt.thumbnailPagerContent(this.content, this.modifier, this.flag, this.trailing, this.countA, this.countB, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * kind is the last of seven parameters, and each value is stored without checks.
     */
    public ThumbnailComposeLambda(kotlin.jvm.functions.Function0<Object> content, Modifier modifier, boolean flag, kotlin.jvm.functions.Function0<Object> trailing, int countA, int countB, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.flag = flag;
        this.trailing = trailing;
        this.countA = countA;
        this.countB = countB;
    }
}
