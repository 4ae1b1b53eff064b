/*
 * Holds a click action, a NavController and a string so that DialogKt can draw a button later.
 * Which of the two constructors built the instance decides whether dialogButtonRecompose or
 * dialogTextButtonRecompose runs.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

public final class ButtonContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function0<Object> onClick;
    public final androidx.navigation.NavController navigator;
    public final String text;

    /**
     * Takes the same three values as the other constructor in a different order, and this order
     * sets kind 0. Swapping the first two arguments therefore changes which routine runs.
     */
    public ButtonContent(androidx.navigation.NavController navigator, kotlin.jvm.functions.Function0<Object> onClick, String str) {
        this.kind = 0;
        this.navigator = navigator;
        this.onClick = onClick;
        this.text = str;
    }

    public ButtonContent(kotlin.jvm.functions.Function0<Object> onClick, androidx.navigation.NavController navigator, String str) {
        this.kind = 1;
        this.onClick = onClick;
        this.navigator = navigator;
        this.text = str;
    }

    /**
     * Both branches pass onClick, navigator and text in one fixed order, whatever order the
     * constructor used.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return DialogKt.dialogButtonRecompose(this.onClick, this.navigator, this.text, (Composer) p0, ((Integer) p1).intValue());
            default:
                return DialogKt.dialogTextButtonRecompose(this.onClick, this.navigator, this.text, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
