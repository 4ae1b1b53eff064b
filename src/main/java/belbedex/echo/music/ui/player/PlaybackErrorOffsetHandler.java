/*
 * Binds a single captured object to one of three one-argument callbacks: a tap on the playback
 * error view, an error from the queue, or the video activity's disposable effect. The target is
 * untyped and is cast per selector, so the selector must match what was captured.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlaybackErrorOffsetHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final Object target;

    public PlaybackErrorOffsetHandler(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return PlaybackErrorKt$PlaybackError$1$1.onTap((functions.NoArgFunction) obj2, (Offset) arg);
            case 1:
                // Case 1 expects a Throwable argument and a PlayerConnection target.
                return QueueKt.onQueueError((PlayerConnection) obj2, (Throwable) arg);
            default:
                return VideoPlayerActivity.activityEffect((VideoPlayerActivity) obj2, (DisposableEffectScope) arg);
        }
    }
}
