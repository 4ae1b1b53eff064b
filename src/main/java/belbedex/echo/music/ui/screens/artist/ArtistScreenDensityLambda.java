/*
 * Wraps a stored integer as a one-argument function. classId 0 turns it into top padding and 1
 * into bottom padding against a Density; any other classId always throws.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class ArtistScreenDensityLambda implements Function1 {
    public final int classId;
    public final int value;

    /**
     * Unlike the other lambdas here, the first parameter is the value and the second is classId.
     */
    public ArtistScreenDensityLambda(int i, int i2) {
        this.classId = i2;
        this.value = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Density density = (Density) obj;
                return ArtistScreenKt.ArtistTopPadding(this.value, density);
            case 1:
                Density density2 = (Density) obj;
                return ArtistScreenKt.ArtistBottomPadding(this.value, density2);
            // The argument is unboxed as an Integer before the throw; for example, value 3
            // produces "Collection doesn't contain element at index 3."
            default:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.value + '.');
        }
    }
}
