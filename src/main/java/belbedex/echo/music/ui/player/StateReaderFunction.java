/*
 * Binds one MutableState into a no-argument action. The action hands the state to one of seventeen
 * functions in AmbientModeScreenKt, LyricsScreenKt, PlayerKt, QueueKt or VideoPlayerActivity,
 * chosen by mode, and returns that call's result.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableState;

public final class StateReaderFunction implements functions.NoArgFunction{
    public final int mode;
    
    public final MutableState state;
    public StateReaderFunction(MutableState state,int mode){
        this.mode=mode;
        this.state=state;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            // Modes 0 and 1 go to AmbientModeScreenKt$AmbientModeScreen$5$1, and modes 2 and 3 go
            // to AmbientModeScreenKt itself.
            case 0:return AmbientModeScreenKt$AmbientModeScreen$5$1.resetTotalDragOnEnd(state);
            case 1:return AmbientModeScreenKt$AmbientModeScreen$5$1.resetTotalDragOnStart(state);
            case 2:return AmbientModeScreenKt.showDropdownMenu(state);
            case 3:return AmbientModeScreenKt.hideDropdownMenu(state);
            case 4:return LyricsScreenKt.showLyricsMenu(state);
            case 5:return LyricsScreenKt.hideLyricsMenu(state);
            case 6:return PlayerKt.showPlayerMenu(state);
            case 7:return PlayerKt.hidePlayerMenu(state);
            case 8:return PlayerKt.showPlayerDialog(state);
            case 9:return PlayerKt.hidePlayerDialog(state);
            case 10:return QueueKt.showQueueMenu(state);
            case 11:return QueueKt.hideQueueMenu(state);
            case 12:return QueueKt.showQueueDialog(state);
            case 13:return QueueKt.hideQueueDialog(state);
            case 14:return QueueKt.toggleQueueState(state);
            case 15:return VideoPlayerActivity.showVideoControls(state);
            // Mode 16 and any number outside 0 to 15 reach VideoPlayerActivity.hideVideoControls.
            default:return VideoPlayerActivity.hideVideoControls(state);
        }
    }
}
