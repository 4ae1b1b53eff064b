package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import e7.f_2;

public final class DialogLambda implements e7.e_2 {
    // Selects which DialogKt call invoke() makes.
    public final int kind;
    public final e7.a_2 onDismiss;
    public final f_2 onHeader;
    public final f_2 footer;
    public final int widthDp;
    public final int heightDp;
    /**
     * modifier and alignment are typed Object because kind 0 stores a Modifier and an
     * Alignment.Horizontal, while kind 1 stores a String and an e7.a_2.
     */
    public final Object modifier;
    /**
     * These are declared as kotlin.Function so that either constructor can store its own action type. The
     * cast in invoke must match kind.
     */
    public final kotlin.Function leadingAction;
    public final kotlin.Function trailingAction;
    public final Object alignment;

    /**
     * A String as the first argument selects kind 1, the titled dialog. Here the three actions are
     * all e7.a_2.
     */
    public DialogLambda(String modifier, f_2 onHeader, e7.a_2 onDismiss, e7.a_2 leadingAction, e7.a_2 trailingAction, e7.a_2 alignment, f_2 footer, int widthDp, int heightDp) {
        this.kind = 1;
        this.modifier = modifier;
        this.onHeader = onHeader;
        this.onDismiss = onDismiss;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.alignment = alignment;
        this.footer = footer;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * A Modifier as the second argument selects kind 0. Here leadingAction and trailingAction hold
     * e7.e_2 values.
     */
    public DialogLambda(e7.a_2 onDismiss, Modifier modifier, e7.e_2 leadingAction, e7.e_2 trailingAction, f_2 onHeader, Alignment.Horizontal alignment, f_2 footer, int widthDp, int heightDp) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.onHeader = onHeader;
        this.alignment = alignment;
        this.footer = footer;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The Composer and Integer are unpacked before the switch, so a bad arg2 throws for either
        // kind.
        int kind = this.kind;
        Composer composer = (Composer)arg1;
        int intValue = ((Integer)arg2).intValue();
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier)this.modifier;
                e7.e_2 leadingAction = (e7.e_2)this.leadingAction;
                e7.e_2 trailingAction = (e7.e_2)this.trailingAction;
                Alignment.Horizontal alignment = (Alignment.Horizontal)this.alignment;
                return DialogKt.restartDialog(
                        this.onDismiss,
                        modifier,
                        leadingAction,
                        trailingAction,
                        this.onHeader,
                        alignment,
                        this.footer,
                        this.widthDp,
                        this.heightDp,
                        composer,
                        intValue
                );
            }
            default: {
                String modifier = (String)this.modifier;
                e7.a_2 leadingAction = (e7.a_2)this.leadingAction;
                e7.a_2 trailingAction = (e7.a_2)this.trailingAction;
                e7.a_2 alignment = (e7.a_2)this.alignment;
                // The argument order differs from kind 0: the String comes first and onDismiss
                // third.
                return DialogKt.restartTitledDialog(
                        modifier,
                        this.onHeader,
                        this.onDismiss,
                        leadingAction,
                        trailingAction,
                        alignment,
                        this.footer,
                        this.widthDp,
                        this.heightDp,
                        composer,
                        intValue
                );
            }
        }
    }
}
