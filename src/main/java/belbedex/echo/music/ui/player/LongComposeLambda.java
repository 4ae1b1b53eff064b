/*
 * Composable two-argument function carrying one long and a mode. Invoking it casts the first
 * argument to Composer and unboxes the second to int. It passes both, after the long, to one of
 * four LyricsScreenKt contents or, for any other mode, to PlayerKt.playerIconContent.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;

public final class LongComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>{
    public final int mode;
    
    public final long durationMillis;
    public LongComposeLambda(long durationMillis,int mode){
        this.mode=mode;
        this.durationMillis=durationMillis;
    }
    @Override
    public final Object invoke(Object first,Object second){
        Composer composer=(Composer)first;
        // Unboxing happens before the switch, so a null flag fails whatever the mode.
        int changed=((Integer)second).intValue();
        switch(mode){
            case 0:return LyricsScreenKt.lyricsIconContent(durationMillis,composer,changed);
            case 1:return LyricsScreenKt.lyricsTextContent(durationMillis,composer,changed);
            case 2:return LyricsScreenKt.lyricsLabelContent(durationMillis,composer,changed);
            case 3:return LyricsScreenKt.lyricsButtonContent(durationMillis,composer,changed);
            default:return PlayerKt.playerIconContent(durationMillis,composer,changed);
        }
    }
}
