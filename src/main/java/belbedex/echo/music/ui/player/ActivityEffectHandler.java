/*
 * Adapts a one-argument callback to one of three activity effects chosen by the selector fixed at
 * construction. invoke casts its argument to a DisposableEffectScope and passes it, with the
 * stored activity, to that effect.
 */
package belbedex.echo.music.ui.player;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectScope;

public final class ActivityEffectHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final Activity activity;

    public ActivityEffectHandler(Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope) {
        Activity activity = this.activity;
        switch (this.selector) {
            case 0:
                return AmbientModeScreenKt.ambientActivityEffect(activity, (DisposableEffectScope) scope);
            case 1:
                return LyricsScreenKt.lyricsActivityEffect(activity, (DisposableEffectScope) scope);
            // Any selector other than 0 or 1, negative values included, lands on the video effect.
            default:
                return VideoPlayerScreenKt.videoActivityEffect(activity, (DisposableEffectScope) scope);
        }
    }
}
