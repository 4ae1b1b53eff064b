/*
 * Binds an ExoPlayer and a mode into a no-argument action that forwards the player to one of six
 * LyricsScreenKt functions and returns that call's result.
 */
package belbedex.echo.music.ui.player;

import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerAction implements functions.NoArgFunction{
    public final int mode;
    
    public final ExoPlayer player;
    public ExoPlayerAction(ExoPlayer player,int mode){
        this.mode=mode;
        this.player=player;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:return LyricsScreenKt.lyricsSeekBack(player);
            case 1:return LyricsScreenKt.lyricsSeekForward(player);
            case 2:return LyricsScreenKt.lyricsTogglePlayback(player);
            case 3:return LyricsScreenKt.lyricsSkipPrevious(player);
            case 4:return LyricsScreenKt.lyricsSkipNext(player);
            // Mode 5 and any other number outside 0 to 4 end here.
            default:return LyricsScreenKt.lyricsReadPosition(player);
        }
    }
}
