/*
 * Binds a PlayerConnection, a MutableState and a MutableFloatState into a no-argument action. Mode
 * 0 hands them to PlayerKt.updatePlayerOffset and any other mode to QueueKt.updateQueueOffset,
 * both in the order connection, state, float state.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerStateAction implements functions.NoArgFunction{
    public final int mode;
    
    public final PlayerConnection playerConnection;
    
    public final MutableState visibleState;
    
    /**
     * Both branches receive this same state object, not a snapshot of its float, so the called
     * function sees its current value.
     */
    public final MutableFloatState offsetState;
    public PlayerStateAction(PlayerConnection playerConnection,MutableState visibleState,MutableFloatState offsetState,int mode){
        this.mode=mode;
        this.playerConnection=playerConnection;
        this.visibleState=visibleState;
        this.offsetState=offsetState;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:{
                MutableState mutableState=visibleState;
                MutableFloatState mutableFloatState=offsetState;
                return PlayerKt.updatePlayerOffset(playerConnection,mutableState,mutableFloatState);
            }
            default:{
                MutableState mutableState=visibleState;
                MutableFloatState mutableFloatState2=offsetState;
                return QueueKt.updateQueueOffset(playerConnection,mutableState,mutableFloatState2);
            }
        }
    }
}
