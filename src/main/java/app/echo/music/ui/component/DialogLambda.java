/*
 * Restart-style lambda for two dialog composables. Each instance captures every argument a dialog
 * needs, and invoke() replays that call with the Composer and int the runtime supplies. The
 * constructor used fixes kind, and with it the meaning of the shared slots. The casts in invoke()
 * therefore stay consistent only while fields are set through these constructors. Both branches
 * pass onDismiss, onHeader, footer, widthDp and heightDp unchanged. They differ in argument order
 * and in the types held by modifier, alignment and the two actions.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class DialogLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which DialogKt call invoke() makes.
    public final int kind;
    /**
     * Passed as the first argument in kind 0 and as the third in kind 1.
     */
    public final kotlin.jvm.functions.Function0<Object> onDismiss;
    public final Function3<Object, Object, Object, Object> onHeader;
    public final Function3<Object, Object, Object, Object> footer;
    /**
     * widthDp and heightDp reach DialogKt as plain ints in both branches, with no check or
     * conversion here.
     */
    public final int widthDp;
    public final int heightDp;
    /**
     * modifier and alignment are typed Object because kind 0 stores a Modifier and an
     * Alignment.Horizontal, while kind 1 stores a String and an kotlin.jvm.functions.Function0<Object>.
     */
    public final Object modifier;
    /**
     * These are declared as kotlin.Function so that either constructor can store its own action type. The
     * cast in invoke must match kind.
     */
    public final kotlin.Function leadingAction;
    public final kotlin.Function trailingAction;
    /**
     * Holds an Alignment.Horizontal for kind 0 and a third Function0 for kind 1.
     */
    public final Object alignment;

    /**
     * A String as the first argument selects kind 1, the titled dialog. Here the three actions are
     * all kotlin.jvm.functions.Function0<Object>.
     */
    public DialogLambda(String modifier, Function3<Object, Object, Object, Object> onHeader, kotlin.jvm.functions.Function0<Object> onDismiss, kotlin.jvm.functions.Function0<Object> leadingAction, kotlin.jvm.functions.Function0<Object> trailingAction, kotlin.jvm.functions.Function0<Object> alignment, Function3<Object, Object, Object, Object> footer, int widthDp, int heightDp) {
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
     * kotlin.jvm.functions.Function2<Object, Object, Object> values.
     */
    public DialogLambda(kotlin.jvm.functions.Function0<Object> onDismiss, Modifier modifier, kotlin.jvm.functions.Function2<Object, Object, Object> leadingAction, kotlin.jvm.functions.Function2<Object, Object, Object> trailingAction, Function3<Object, Object, Object, Object> onHeader, Alignment.Horizontal alignment, Function3<Object, Object, Object, Object> footer, int widthDp, int heightDp) {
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
        // The Composer and int are unpacked before the switch because both branches need them. A
        // non-Integer second argument therefore fails here, whatever kind is.
        int kind = this.kind;
        Composer composer = (Composer)arg1;
        int intValue = ((Integer)arg2).intValue();
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier)this.modifier;
                kotlin.jvm.functions.Function2<Object, Object, Object> leadingAction = (kotlin.jvm.functions.Function2<Object, Object, Object>)this.leadingAction;
                kotlin.jvm.functions.Function2<Object, Object, Object> trailingAction = (kotlin.jvm.functions.Function2<Object, Object, Object>)this.trailingAction;
                Alignment.Horizontal alignment = (Alignment.Horizontal)this.alignment;
                // Keeps the kind 0 constructor's order, except that onHeader moves after the two
                // actions, just before alignment.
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
                kotlin.jvm.functions.Function0<Object> leadingAction = (kotlin.jvm.functions.Function0<Object>)this.leadingAction;
                kotlin.jvm.functions.Function0<Object> trailingAction = (kotlin.jvm.functions.Function0<Object>)this.trailingAction;
                kotlin.jvm.functions.Function0<Object> alignment = (kotlin.jvm.functions.Function0<Object>)this.alignment;
                // Follows the kind 1 constructor order: the String, onHeader, onDismiss, then the
                // three Function0 actions, footer and the two sizes.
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
