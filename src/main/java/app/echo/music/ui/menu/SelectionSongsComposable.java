/*
 * Captures two song lists, two actions and two int flags so that a selection menu can be composed
 * again later. Invoke receives a Composer and an int and forwards everything to the menu or to its
 * content, depending on variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

import java.util.List;

public final class SelectionSongsComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final List songs;
    public final NoArgFunction primaryAction;
    public final NoArgFunction secondaryAction;
    public final List otherSongs;
    /**
     * Passed through untouched together with defaults; neither value is read or changed here.
     */
    public final int changed;
    public final int defaults;

    public SelectionSongsComposable(List list, NoArgFunction noArgFunction, NoArgFunction noArgFunction2, List list2, int i, int i2, int i3) {
        this.variant = i3;
        this.songs = list;
        this.primaryAction = noArgFunction;
        this.secondaryAction = noArgFunction2;
        this.otherSongs = list2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 recomposes the whole selection menu; any other value recomposes only its content.
        switch (this.variant) {
            case 0:
                return SelectionSongsMenuKt.recomposeSelectionMenu(this.songs, this.primaryAction, this.secondaryAction, this.otherSongs, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SelectionSongsMenuKt.recomposeSelectionMenuContent(this.songs, this.primaryAction, this.secondaryAction, this.otherSongs, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
