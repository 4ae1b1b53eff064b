/*
 * Wraps one BottomSheetState and a mode number into a no-argument action. Invoking it forwards the
 * sheet to one of twelve sheet functions in PlayerKt or QueueKt, picked by mode, and returns
 * whatever that call returns.
 */
package belbedex.echo.music.ui.player;

import app.echo.music.ui.component.BottomSheetState;

public final class BottomSheetAction implements functions.NoArgFunction{
    public final int mode;
    
    public final BottomSheetState sheetState;
    public BottomSheetAction(BottomSheetState sheetState,int mode){
        this.mode=mode;
        this.sheetState=sheetState;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:return PlayerKt.expandPlayerSheet(sheetState);
            case 1:return PlayerKt.collapsePlayerSheet(sheetState);
            case 2:return PlayerKt.dismissPlayerSheet(sheetState);
            case 3:return PlayerKt.expandQueueFromPlayer(sheetState);
            case 4:return PlayerKt.collapseQueueFromPlayer(sheetState);
            case 5:return PlayerKt.togglePlayerSheet(sheetState);
            case 6:return PlayerKt.hidePlayerSheet(sheetState);
            case 7:return PlayerKt.showPlayerSheet(sheetState);
            case 8:return PlayerKt.resetPlayerSheet(sheetState);
            case 9:return QueueKt.expandQueueSheet(sheetState);
            case 10:return QueueKt.collapseQueueSheet(sheetState);
            // Any mode other than 0 through 10, negative ones included, falls here, so an
            // out-of-range mode still acts on the sheet through QueueKt.dismissQueueSheet instead
            // of failing.
            default:return QueueKt.dismissQueueSheet(sheetState);
        }
    }
}
