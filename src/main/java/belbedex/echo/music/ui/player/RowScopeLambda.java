/*
 * Row content function carrying one long. It casts its arguments to RowScope, Composer and int,
 * then calls QueueKt.queueRowContent in mode 0 or QueueKt.queueRowTrailingContent otherwise,
 * passing the long first.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class RowScopeLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object>{
    public final int mode;
    
    public final long colorValue;
    public RowScopeLambda(long colorValue,int mode){
        this.mode=mode;
        this.colorValue=colorValue;
    }
    @Override
    public final Object invoke(Object first,Object second,Object third){
        RowScope rowScope=(RowScope)first;
        Composer composer=(Composer)second;
        // All casting and unboxing happen before the mode switch, so bad arguments fail whatever
        // the mode.
        int changed=((Integer)third).intValue();
        switch(mode){
            case 0:return QueueKt.queueRowContent(colorValue,rowScope,composer,changed);
            default:return QueueKt.queueRowTrailingContent(colorValue,rowScope,composer,changed);
        }
    }
}
