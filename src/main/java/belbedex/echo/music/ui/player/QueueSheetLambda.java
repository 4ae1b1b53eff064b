/*
 * Captures every argument of a queue composable so it can be run again later with only a Composer
 * and a flag. Mode 0 forwards the fourteen captured values, in declaration order, to
 * QueueKt.restartQueue, and any other mode forwards them to QueueKt.restartQueueContent. Both
 * append the composer and unboxed flag.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.echo.music.ui.component.BottomSheetState;
import androidx.navigation.NavController;

public final class QueueSheetLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>{
    public final int mode;
    
    public final BottomSheetState sheetState;
    
    public final BottomSheetState secondSheetState;
    
    public final NavController layoutState;
    
    public final Modifier modifier;
    
    /**
     * The five long fields travel as raw longs in the order background, content, border, icon,
     * highlight, and since all share one type, swapping two at a call site still compiles.
     */
    public final long backgroundColor;
    
    public final long contentColor;
    
    public final long borderColor;
    
    public final long iconColor;
    
    public final long highlightColor;
    
    public final functions.NoArgFunction onDismiss;
    
    public final boolean expanded;
    
    public final int widthDp;
    
    public final int heightDp;
    
    public final int paddingDp;
    public QueueSheetLambda(BottomSheetState sheetState,BottomSheetState secondSheetState,NavController layoutState,Modifier modifier,long backgroundColor,long contentColor,long borderColor,long iconColor,long highlightColor,functions.NoArgFunction onDismiss,boolean expanded,int widthDp,int heightDp,int paddingDp,int mode){
        this.mode=mode;
        this.sheetState=sheetState;
        this.secondSheetState=secondSheetState;
        this.layoutState=layoutState;
        this.modifier=modifier;
        this.backgroundColor=backgroundColor;
        this.contentColor=contentColor;
        this.borderColor=borderColor;
        this.iconColor=iconColor;
        this.highlightColor=highlightColor;
        this.onDismiss=onDismiss;
        this.expanded=expanded;
        this.widthDp=widthDp;
        this.heightDp=heightDp;
        this.paddingDp=paddingDp;
    }
    @Override
    public final Object invoke(Object first,Object second){
        // The cast to Composer happens before the switch, so a non-Composer throws
        // ClassCastException whatever the mode, while the flag is unboxed inside each branch.
        Composer composer=(Composer)first;
        switch(mode){
            case 0:{
                int changed=((Integer)second).intValue();
                return QueueKt.restartQueue(sheetState,secondSheetState,layoutState,modifier,backgroundColor,contentColor,borderColor,iconColor,highlightColor,onDismiss,expanded,widthDp,heightDp,paddingDp,composer,changed);
            }
            default:{
                int changed=((Integer)second).intValue();
                return QueueKt.restartQueueContent(sheetState,secondSheetState,layoutState,modifier,backgroundColor,contentColor,borderColor,iconColor,highlightColor,onDismiss,expanded,widthDp,heightDp,paddingDp,composer,changed);
            }
        }
    }
}
