/*
 * Wraps a context and a sheet state as a no-argument action. By selector it runs the player's
 * expand action (0) or its collapse action (any other value), and returns that action's result.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;

import app.echo.music.ui.component.BottomSheetState;

public final class PlayerBottomSheetAction implements functions.NoArgFunction {
    public final int selector;
    public final BottomSheetState sheetState;
    public final Context context;

    /**
     * The context comes first in both the constructor and the forwarded call, ahead of the sheet
     * state.
     */
    public PlayerBottomSheetAction(Context context, BottomSheetState sheetState, int selector) {
        this.selector = selector;
        this.context = context;
        this.sheetState = sheetState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        int i = this.selector;
        Context context = this.context;
        BottomSheetState bottomSheetState = this.sheetState;
        switch (i) {
            case 0:
                return PlayerKt.expandSheetAction(context, bottomSheetState);
            default:
                return PlayerKt.collapseSheetAction(context, bottomSheetState);
        }
    }
}
