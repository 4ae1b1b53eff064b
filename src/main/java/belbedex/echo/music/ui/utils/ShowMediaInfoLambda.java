/*
 * Adapts a two-argument call into one of two text-rendering calls in ShowMediaInfoKt, passing the
 * stored text and value ahead of the Composer and integer given by the caller.
 */
package belbedex.echo.music.ui.utils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// One class for several lambdas; $id$ selects which body runs
public final class ShowMediaInfoLambda implements Function2<Object, Object, Object> {
    public final int $id$;
    public final String text;
    public final int value;

    public ShowMediaInfoLambda(String str, int i, int i2) {
        this.$id$ = i2;
        this.text = str;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$) {
            case 0:
                return ShowMediaInfoKt.recomposeTextItem(this.text, this.value, (Composer) obj, ((Integer) obj2).intValue());
            // Any $id$ other than 0 reaches recomposeTextSection, negative ones included; a null
            // second argument fails on unboxing.
            default:
                return ShowMediaInfoKt.recomposeTextSection(this.text, this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
