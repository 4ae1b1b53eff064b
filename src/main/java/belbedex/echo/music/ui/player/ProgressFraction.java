/*
 * Given two longs, returns a boxed Float from MiniPlayerKt: progressFraction for variant 0 and
 * secondaryProgressFraction otherwise.
 */
package belbedex.echo.music.ui.player;

public final class ProgressFraction implements functions.NoArgFunction {
    public final int variant;
    public final long colorA;
    public final long colorB;

    public ProgressFraction(long j, long j2, int i) {
        this.variant = i;
        this.colorA = j;
        this.colorB = j2;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // colorA is passed first and colorB second in both branches. Float.valueOf boxes
                // the primitive result to fit the Object return type.
                return Float.valueOf(MiniPlayerKt.progressFraction(this.colorA, this.colorB));
            default:
                return Float.valueOf(MiniPlayerKt.secondaryProgressFraction(this.colorA, this.colorB));
        }
    }
}
