/*
 * Two-argument function that serves either as a horizontal drag handler or as composable content,
 * depending on mode. In mode 0 the arguments are a PointerInputChange and a Float amount,
 * forwarded with the captured PlayerConnection and state, which must then be a MutableState. Any
 * other mode treats them as Composer and flag and renders PlayerKt.playerStateContent.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputChange;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>{
    public final int mode;
    
    public final Object source;
    
    public final State playerState;
    public PlayerComposeLambda(Object source,State playerState,int mode){
        this.mode=mode;
        this.source=source;
        this.playerState=playerState;
    }
    @Override
    public final Object invoke(Object first,Object second){
        switch(mode){
            case 0:
                return AmbientModeScreenKt$AmbientModeScreen$5$1.onHorizontalDrag((PlayerConnection)source,(MutableState)playerState,(PointerInputChange)first,(Float)second);
            default:{
                State state=(State)source;
                Composer composer=(Composer)first;
                int changed=((Integer)second).intValue();
                return PlayerKt.playerStateContent(state,playerState,composer,changed);
            }
        }
    }
}
