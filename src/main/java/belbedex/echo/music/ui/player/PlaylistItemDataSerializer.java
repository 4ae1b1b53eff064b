/*
 * Holds one untyped target and a mode. Mode 0 casts it to MutableFloatState and returns
 * QueueKt.readQueueOffset of it, and any other mode casts it to VideoPlayerActivity and calls
 * finishVideoPlayer.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableFloatState;

public final class PlaylistItemDataSerializer implements functions.NoArgFunction{
    public final int mode;
    
    public final Object target;
    public PlaylistItemDataSerializer(Object target,int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object invoke(){
        switch(mode){
            case 0:return QueueKt.readQueueOffset((MutableFloatState)target);
            default:return VideoPlayerActivity.finishVideoPlayer((VideoPlayerActivity)target);
        }
    }
}
