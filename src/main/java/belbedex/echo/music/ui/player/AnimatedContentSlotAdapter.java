/*
 * Adapts a four-argument content lambda to a mini player title or subtitle slot. invoke casts the
 * scope, the displayed string, the composer and the change flags, then hands them, with the one
 * state captured at construction, to the content function chosen by the selector.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class AnimatedContentSlotAdapter implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int selector;
    public final MutableState state;

    public AnimatedContentSlotAdapter(MutableState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object text, Object composerArg, Object changed) {
        int i = this.selector;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scope;
        String str = (String) text;
        Composer composer = (Composer) composerArg;
        // Unboxing throws if the change flags arrive null, and a text argument that is not a
        // String fails its cast above; both happen before either content function runs.
        int intValue = (Integer) changed;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return MiniPlayerKt.miniPlayerTitleContent(mutableState, animatedContentScope, str, composer, intValue);
            default:
                return MiniPlayerKt.miniPlayerSubtitleContent(mutableState, animatedContentScope, str, composer, intValue);
        }
    }
}
