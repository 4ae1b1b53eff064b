/*
 * Holds two flags, a long colour value, two ints and one Object so that either the playing
 * indicator or the app theme can be recomposed later. The constructor picks kind. Kind 0 stores a
 * Modifier in content for PlayingIndicatorKt.playingIndicatorRecompose, and kind 1 stores a
 * content slot for ThemeKt.themeRecompose. invoke appends the Composer and the change Integer.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import belbedex.echo.music.ui.theme.ThemeKt;

public final class ThemeAwareContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Object content;
    public final boolean isActive;
    public final boolean isEnabled;
    /**
     * Passed through as a raw long in both kinds, and nothing here reads its value.
     */
    public final long color;
    public final int index;
    public final int count;

    /**
     * The only constructor that sets kind 0, so content is a Modifier exactly when kind is 0.
     */
    public ThemeAwareContent(Modifier modifier, boolean isActive, boolean isEnabled, long color, int index, int count) {
        this.kind = 0;
        this.content = modifier;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.color = color;
        this.index = index;
        this.count = count;
    }

    /**
     * Kind 1 stores the lambda in content, and any kind other than 0 casts it back as kotlin.jvm.functions.Function2<Object, Object, Object>.
     */
    public ThemeAwareContent(boolean isActive, boolean isEnabled, long color, kotlin.jvm.functions.Function2<Object, Object, Object> function, int index, int count) {
        this.kind = 1;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.color = color;
        this.content = function;
        this.index = index;
        this.count = count;
    }

    /**
     * Both branches forward isActive, isEnabled, color, index and count in the same relative
     * order. Only the position of content changes: first for kind 0, fourth otherwise.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composerImpl = (Composer) p0;
                int changed = ((Integer) p1).intValue();
                return PlayingIndicatorKt.playingIndicatorRecompose((Modifier) this.content, this.isActive, this.isEnabled, this.color, this.index, this.count, composerImpl, changed);
            default:
                Composer composerImpl2 = (Composer) p0;
                int changed2 = ((Integer) p1).intValue();
                return ThemeKt.themeRecompose(this.isActive, this.isEnabled, this.color, (kotlin.jvm.functions.Function2<Object, Object, Object>) this.content, this.index, this.count, composerImpl2, changed2);
        }
    }
}
