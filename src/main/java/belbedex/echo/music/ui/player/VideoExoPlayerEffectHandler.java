/*
 * Binds an ExoPlayer to one of two one-argument callbacks: with selector 0, the release-player
 * disposable effect; with any other selector, a factory that builds a player view from a Context.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;

public final class VideoExoPlayerEffectHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final ExoPlayer exoPlayer;

    public VideoExoPlayerEffectHandler(ExoPlayer exoPlayer, int selector) {
        this.selector = selector;
        this.exoPlayer = exoPlayer;
    }

    @Override
    public final Object invoke(Object arg) {
        ExoPlayer exoPlayer = this.exoPlayer;
        switch (this.selector) {
            case 0:
                return VideoPlayerScreenKt.releasePlayerEffect(exoPlayer, (DisposableEffectScope) arg);
            default:
                // Any selector other than 0 expects a Context argument.
                return VideoPlayerScreenKt.createPlayerView(exoPlayer, (Context) arg);
        }
    }
}
