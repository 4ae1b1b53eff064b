/*
 * Binds one MutableState to one of six composables across the ambient mode, mini player, player,
 * queue and video screens. invoke unpacks the Composer and the int once, before choosing a target.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class StateComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState state;

    public StateComposable(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Because the casts happen before the switch, a wrong argument type throws for every
        // variant, not only the one chosen.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return AmbientModeScreenKt.AlbumArtToggleIcon(mutableState, composer, intValue);
            case 1:
                return MiniPlayerKt.miniPlayerStateContent(mutableState, composer, intValue);
            case 2:
                return MiniPlayerKt.miniPlayerStateIcon(mutableState, composer, intValue);
            case 3:
                return PlayerKt.playerStateContent(mutableState, composer, intValue);
            case 4:
                return QueueKt.queueStateContent(mutableState, composer, intValue);
            // Any variant above 4 or below 0 renders videoStateContent.
            default:
                return VideoPlayerActivity.videoStateContent(mutableState, composer, intValue);
        }
    }
}
