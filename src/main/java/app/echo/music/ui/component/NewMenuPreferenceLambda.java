/*
 * Bundles a label, a modifier and two int values into a Function2 that takes a Composer and an
 * int. Kind 0 renders them through NewMenuComponentsKt.newMenuTitle, and any other kind renders
 * them through PreferenceKt.preferenceTitle, with identical arguments.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class NewMenuPreferenceLambda implements Function2<Object, Object, Object> {
    public final int flagsA;
    public final int flagsB;
    public final String label;
    // 0: new menu title, otherwise preference title.
    public final int kind;
    public final Modifier modifier;

    /**
     * The constructor order differs from the call order in invoke. Here flagsA, flagsB and kind
     * come first, while both targets take label and modifier first. Because the three leading
     * parameters are all ints, a misordered call still compiles.
     */
    public NewMenuPreferenceLambda(int flagsA, int flagsB, int kind, Modifier modifier, String label) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return NewMenuComponentsKt.newMenuTitle(this.label, this.modifier, this.flagsA, this.flagsB, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PreferenceKt.preferenceTitle(this.label, this.modifier, this.flagsA, this.flagsB, composer2, intValue2);
            }
        }
    }
}
