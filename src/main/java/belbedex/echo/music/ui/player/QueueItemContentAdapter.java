/*
 * Adapts a three-argument composable lambda over one shared MutableState to queue item content,
 * queue visibility content or thumbnail visibility content, chosen by the selector. invoke returns
 * the chosen content function's result.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class QueueItemContentAdapter implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int selector;
    public final MutableState stateHolder;

    public QueueItemContentAdapter(MutableState stateHolder, int selector) {
        this.selector = selector;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int i = this.selector;
        MutableState mutableState = this.stateHolder;
        // Case 0 casts the scope to LazyItemScope and the other cases to AnimatedVisibilityScope,
        // so an instance must be placed in the matching kind of slot or the cast throws.
        switch (i) {
            case 0:
                return QueueKt.queueItemContent(mutableState, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return QueueKt.queueVisibilityContent(mutableState, (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
            default:
                return ThumbnailKt.thumbnailVisibilityContent(mutableState, (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
