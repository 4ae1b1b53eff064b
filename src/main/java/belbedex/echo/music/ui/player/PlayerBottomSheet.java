/*
 * Stores a bottom sheet state, a NavController, a Modifier, a flag and two ints. On invoke it
 * passes them, with a Composer and an int, to either playerSheetContent or playerSheetRestart in
 * PlayerKt.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.echo.music.ui.component.BottomSheetState;

public final class PlayerBottomSheet implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Holds a NavController, which is passed second to both targets.
     */
    public final androidx.navigation.NavController collapsedBackgroundColor;
    public final int contentColor;
    public final boolean isFinite;
    public final Modifier modifier;
    /**
     * Holds an int, passed last before the Composer.
     */
    public final int onDismiss;
    public final BottomSheetState state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return PlayerKt.playerSheetContent(this.state, this.collapsedBackgroundColor, this.modifier, this.isFinite, this.contentColor, this.onDismiss, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PlayerKt.playerSheetRestart(this.state, this.collapsedBackgroundColor, this.modifier, this.isFinite, this.contentColor, this.onDismiss, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The parameter order is state, NavController, modifier, flag, then i into contentColor, i2
     * into onDismiss, and i3 as the variant. Swapping i and i2 would silently swap the two int
     * arguments the target receives.
     */
    public PlayerBottomSheet(BottomSheetState bottomSheetState, androidx.navigation.NavController menuStateHolder, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.state = bottomSheetState;
        this.collapsedBackgroundColor = menuStateHolder;
        this.modifier = modifier;
        this.isFinite = z;
        this.contentColor = i;
        this.onDismiss = i2;
    }
}
