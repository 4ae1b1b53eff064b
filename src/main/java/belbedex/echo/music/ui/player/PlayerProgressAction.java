/*
 * Binds a MutableState, a PlayerConnection and a MutableLongState into a no-argument action. It
 * passes all three, in that order, to one of three PlayerKt functions chosen by mode:
 * finishPlayerSeek for 0, seekPlayerBackward for 1 and seekPlayerForward for any other number.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerProgressAction implements functions.NoArgFunction{
    public final int mode;
    
    public final MutableState visibleState;
    
    public final PlayerConnection playerConnection;
    
    /**
     * The stored reference is the caller's own state object, so any write the called functions
     * make to it is seen by every other holder of that state.
     */
    public final MutableLongState positionState;
    public PlayerProgressAction(MutableState visibleState,PlayerConnection playerConnection,MutableLongState positionState,int mode){
        this.mode=mode;
        this.visibleState=visibleState;
        this.playerConnection=playerConnection;
        this.positionState=positionState;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:{
                PlayerConnection playerConnection=this.playerConnection;
                MutableLongState mutableLongState=positionState;
                return PlayerKt.finishPlayerSeek(visibleState,playerConnection,mutableLongState);
            }
            case 1:{
                PlayerConnection playerConnection2=this.playerConnection;
                MutableLongState mutableLongState2=positionState;
                return PlayerKt.seekPlayerBackward(visibleState,playerConnection2,mutableLongState2);
            }
            default:{
                PlayerConnection playerConnection3=this.playerConnection;
                MutableLongState mutableLongState3=positionState;
                return PlayerKt.seekPlayerForward(visibleState,playerConnection3,mutableLongState3);
            }
        }
    }
}
