/*
 * Binds a PlayerConnection and a State into a no-argument action. By mode, it calls one of six
 * functions in LyricsScreenKt, MiniPlayerKt or PlayerKt with both values and returns the result.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerConnectionAction implements functions.NoArgFunction{
    public final int mode;
    
    public final PlayerConnection playerConnection;
    
    public final State stateValue;
    public PlayerConnectionAction(PlayerConnection playerConnection,State stateValue,int mode){
        this.mode=mode;
        this.playerConnection=playerConnection;
        this.stateValue=stateValue;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:return LyricsScreenKt.lyricsPlayPause(playerConnection,stateValue);
            case 1:return LyricsScreenKt.lyricsSeekToLine(playerConnection,stateValue);
            case 2:return MiniPlayerKt.miniPlayerPlayPause(playerConnection,stateValue);
            case 3:return MiniPlayerKt.miniPlayerSkipNext(playerConnection,stateValue);
            case 4:return PlayerKt.togglePlayerPlayPause(playerConnection,stateValue);
            // Mode 5 and every number outside 0 to 4 reach PlayerKt.togglePlayerRepeat.
            default:return PlayerKt.togglePlayerRepeat(playerConnection,stateValue);
        }
    }
}
