/*
 * Adapts a captured action into a two-argument composable callback that takes a Composer and an
 * int. Variant 0 draws the lyrics menu button and any other value draws the player menu button,
 * and each is given the action.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

public final class LyricsPlayerComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final NoArgFunction action;

    public LyricsPlayerComposable(int i, NoArgFunction noArgFunction) {
        this.variant = i;
        this.action = noArgFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return LyricsMenuKt.lyricsMenuButton(this.action, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PlayerMenuKt.playerMenuButton(this.action, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
