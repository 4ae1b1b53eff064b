package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import e7.f_2;

/**
 * Both kinds pass the same six values in the same order. Kind 0 goes to the dialog content and any
 * other value to the dialog layout, so switching targets needs only a different kind.
 */
public final class DialogButtonsContent implements e7.e_2 {
    public final int kind;
    public final f_2 content;
    public final String title;
    public final f_2 subtitleContent;
    public final e7.a_2 confirmAction;
    public final e7.a_2 dismissAction;
    public final e7.a_2 extraAction;

    public DialogButtonsContent(f_2 content, String title, f_2 subtitleContent, e7.a_2 confirmAction, e7.a_2 dismissAction, e7.a_2 extraAction, int kind) {
        this.kind = kind;
        this.content = content;
        this.title = title;
        this.subtitleContent = subtitleContent;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.extraAction = extraAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composerImpl = (Composer) p0;
                // The second argument must be a non-null Integer, because unboxing null throws.
                int changed = ((Integer) p1).intValue();
                return DialogKt.dialogContentRecompose(this.content, this.title, this.subtitleContent, this.confirmAction, this.dismissAction, this.extraAction, composerImpl, changed);
            default:
                Composer composerImpl2 = (Composer) p0;
                int changed2 = ((Integer) p1).intValue();
                return DialogKt.dialogLayoutRecompose(this.content, this.title, this.subtitleContent, this.confirmAction, this.dismissAction, this.extraAction, composerImpl2, changed2);
        }
    }
}
