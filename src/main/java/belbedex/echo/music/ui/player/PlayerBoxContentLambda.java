/*
 * Captures a color, two states and an alpha so a three-argument Box content lambda can draw the
 * player background. invoke forwards them in that order, then adds the cast scope and composer and
 * the unboxed change flags.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class PlayerBoxContentLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final float alpha;
    public final MutableState alphaState;
    public final long color;
    public final MutableState visibleState;

    /**
     * visibleState is filled from a rememberEnumPreference-typed argument, so that type must be
     * assignable to MutableState. The color and alpha are copied at construction and never change
     * afterwards.
     */
    public PlayerBoxContentLambda(long color, PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$2 visibleState, MutableState alphaState, float alpha) {
        this.color = color;
        this.visibleState = visibleState;
        this.alphaState = alphaState;
        this.alpha = alpha;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        return PlayerKt.playerBackgroundContent(this.color, this.visibleState, this.alphaState, this.alpha, (BoxScope) scope, (Composer) composer, (Integer) changed);
    }
}
