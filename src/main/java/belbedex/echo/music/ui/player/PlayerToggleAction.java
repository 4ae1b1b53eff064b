/*
 * Binds a boolean, a PlayerConnection and a MutableState into a no-argument action. Mode 0 passes
 * them to QueueKt.toggleQueueShuffle and any other mode to QueueKt.toggleQueueLock.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerToggleAction implements functions.NoArgFunction{
    public final int mode;
    
    /**
     * Fixed when the action is built, so invoke passes the value from that moment.
     */
    public final boolean enabled;
    
    public final PlayerConnection playerConnection;
    
    public final MutableState stateHolder;
    public PlayerToggleAction(boolean enabled,PlayerConnection playerConnection,MutableState stateHolder,int mode){
        this.mode=mode;
        this.enabled=enabled;
        this.playerConnection=playerConnection;
        this.stateHolder=stateHolder;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:return QueueKt.toggleQueueShuffle(enabled,playerConnection,stateHolder);
            default:return QueueKt.toggleQueueLock(enabled,playerConnection,stateHolder);
        }
    }
}
