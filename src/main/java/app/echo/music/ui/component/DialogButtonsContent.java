/*
 * Carries a dialog's content slot, title, subtitle slot and three actions into a two-argument
 * composable function. On invoke it takes the Composer and a change Integer. It then passes all
 * six stored values, unchanged and in constructor order, to DialogKt.dialogContentRecompose for
 * kind 0 or to dialogLayoutRecompose for any other kind.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class DialogButtonsContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * content and subtitleContent are three-argument composable slots that this class stores
     * without calling.
     */
    public final Function3<Object, Object, Object, Object> content;
    public final String title;
    public final Function3<Object, Object, Object, Object> subtitleContent;
    /**
     * confirmAction, dismissAction and extraAction are held only to be forwarded, and none is
     * invoked here.
     */
    public final kotlin.jvm.functions.Function0<Object> confirmAction;
    public final kotlin.jvm.functions.Function0<Object> dismissAction;
    public final kotlin.jvm.functions.Function0<Object> extraAction;

    public DialogButtonsContent(Function3<Object, Object, Object, Object> content, String title, Function3<Object, Object, Object, Object> subtitleContent, kotlin.jvm.functions.Function0<Object> confirmAction, kotlin.jvm.functions.Function0<Object> dismissAction, kotlin.jvm.functions.Function0<Object> extraAction, int kind) {
        this.kind = kind;
        this.content = content;
        this.title = title;
        this.subtitleContent = subtitleContent;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.extraAction = extraAction;
    }

    /**
     * A null p1 makes the Integer unboxing throw NullPointerException before either routine runs.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composerImpl = (Composer) p0;
                int changed = ((Integer) p1).intValue();
                return DialogKt.dialogContentRecompose(this.content, this.title, this.subtitleContent, this.confirmAction, this.dismissAction, this.extraAction, composerImpl, changed);
            // Reached for every kind except 0, so any non-zero value selects the layout routine.
            default:
                Composer composerImpl2 = (Composer) p0;
                int changed2 = ((Integer) p1).intValue();
                return DialogKt.dialogLayoutRecompose(this.content, this.title, this.subtitleContent, this.confirmAction, this.dismissAction, this.extraAction, composerImpl2, changed2);
        }
    }
}
