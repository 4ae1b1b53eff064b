/*
 * Binds an AudioManager, a Context and the player's bottom sheet state into a no-argument function
 * that forwards them to a player volume function. Selector 0 raises the volume and any other value
 * lowers it. The constructor takes the audio manager before the context, the reverse of the field
 * order.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;
import android.media.AudioManager;

import app.echo.music.ui.component.BottomSheetState;

// Volume callback bound to an audio manager and the player sheet.
public final class VolumeAction implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final Context context;
    public final AudioManager audioManager;
    public final BottomSheetState sheetState;

    public VolumeAction(AudioManager audioManager, Context context, BottomSheetState bottomSheetState, int i) {
        this.selector = i;
        this.audioManager = audioManager;
        this.context = context;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return PlayerKt.raiseVolume(this.audioManager, this.context, this.sheetState);
            default:
                return PlayerKt.lowerVolume(this.audioManager, this.context, this.sheetState);
        }
    }
}
