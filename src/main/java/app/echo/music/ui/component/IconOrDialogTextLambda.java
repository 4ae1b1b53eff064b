/*
 * Routes one of four composable bodies through a Function2 that receives a Composer and an int.
 * Kinds 0 to 2 treat the stored object as an Icon and pass it to one of three Icon content
 * functions. Any other kind treats it as a String and passes it to DialogKt.dialogText; every case
 * also passes the stored value.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IconOrDialogTextLambda implements Function2<Object, Object, Object> {
    /**
     * This field is typed Object because it holds either an Icon or a String, depending on kind.
     * If the type does not match the chosen kind, invoke throws ClassCastException.
     */
    public final Object icon;
    // 0-2: icon bodies, otherwise dialog text.
    public final int kind;
    public final int value;

    public IconOrDialogTextLambda(Object icon, int value, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Icon iconItem = (Icon) this.icon;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return Icon.iconContent(iconItem, this.value, composer, intValue);
            }
            case 1: {
                Icon iconItem2 = (Icon) this.icon;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return Icon.iconButtonContent(iconItem2, this.value, composer2, intValue2);
            }
            case 2: {
                Icon iconItem3 = (Icon) this.icon;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return Icon.iconImageContent(iconItem3, this.value, composer3, intValue3);
            }
            default: {
                // In this case the icon field carries the dialog's text, not an Icon.
                String text = (String) this.icon;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return DialogKt.dialogText(text, this.value, composer4, intValue4);
            }
        }
    }
}
