/*
 * Captures a Modifier and a Function1. When invoked with a Composer and a boxed int, it passes all
 * four to one of two DialogKt composables: kind 0 selects modifierContent and every other value
 * selects modifierBody.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DialogModifierLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which DialogKt call invoke() makes.
    public final int kind;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1<Object, Object> content;

    /**
     * The parameter order is kind, content, modifier, while both DialogKt calls take modifier
     * before content.
     */
    public DialogModifierLambda(int kind, kotlin.jvm.functions.Function1<Object, Object> content, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer)arg1;
        int intValue = ((Integer)arg2).intValue();
        switch (kind) {
            case 0:
                return DialogKt.modifierContent(this.modifier, this.content, composer, intValue);
            default:
                return DialogKt.modifierBody(this.modifier, this.content, composer, intValue);
        }
    }
}
