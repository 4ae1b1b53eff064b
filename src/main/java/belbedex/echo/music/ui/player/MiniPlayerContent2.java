/*
 * Captures two long values, a Modifier, a boolean and two int flag values, and exposes them as a
 * two-argument function taking a Composer and an Integer. Each invoke forwards all six captured
 * values in a fixed order, then the cast arguments, to one of five mini player functions: content,
 * title, progress, controls or layout.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Composable callback shared by several mini player parts; the selector picks the target.
public final class MiniPlayerContent2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int selector;
    public final Modifier modifier;
    public final boolean flag;
    public final int changedFlags;
    public final int defaultFlags;
    public final long firstValue;
    public final long secondValue;

    /**
     * Argument order differs from field order, with the two longs first and the selector last. For
     * example, new MiniPlayerContent2(a, b, m, true, c, d, 2) routes to the progress function with
     * firstValue a and secondValue b.
     */
    public MiniPlayerContent2(long j, long j2, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.selector = i3;
        this.firstValue = j;
        this.secondValue = j2;
        this.modifier = modifier;
        this.flag = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 to 3 are matched explicitly, and 4 and any other value fall to the layout
        // function. The longs are passed as primitives, while obj2 must be a non-null Integer.
        switch (this.selector) {
            case 0:
                return MiniPlayerKt.miniPlayerContentRestart(this.firstValue, this.secondValue, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MiniPlayerKt.miniPlayerTitleRestart(this.firstValue, this.secondValue, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MiniPlayerKt.miniPlayerProgressRestart(this.firstValue, this.secondValue, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return MiniPlayerKt.miniPlayerControlsRestart(this.firstValue, this.secondValue, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MiniPlayerKt.miniPlayerLayoutRestart(this.firstValue, this.secondValue, this.modifier, this.flag, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
