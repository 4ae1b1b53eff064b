/*
 * Follows the same recomposition pattern for the selection list. It stores two song lists, two
 * actions and a changed flag, and its Composer-and-int invoke re-enters either the list or the
 * list content.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

import java.util.List;

public final class SelectionSongsListComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final List songs;
    public final List otherSongs;
    public final NoArgFunction primaryAction;
    public final NoArgFunction secondaryAction;
    /**
     * Forwarded as is, before the Composer; the int given to invoke is passed after it as a
     * separate value.
     */
    public final int changed;

    public SelectionSongsListComposable(List list, List list2, NoArgFunction noArgFunction, NoArgFunction noArgFunction2, int i, int i2) {
        this.variant = i2;
        this.songs = list;
        this.otherSongs = list2;
        this.primaryAction = noArgFunction;
        this.secondaryAction = noArgFunction2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 selects the list, and any other value selects the list content.
        switch (this.variant) {
            case 0:
                return SelectionSongsMenuKt.recomposeSelectionList(this.songs, this.otherSongs, this.primaryAction, this.secondaryAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SelectionSongsMenuKt.recomposeSelectionListContent(this.songs, this.otherSongs, this.primaryAction, this.secondaryAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
