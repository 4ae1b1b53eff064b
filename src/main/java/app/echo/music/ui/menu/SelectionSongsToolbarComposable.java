/*
 * Supplies icon composables for the song-selection toolbar. One shared state is captured, and on
 * each invoke with a Composer and an int it is passed to the icon picked by variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class SelectionSongsToolbarComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState state;

    public SelectionSongsToolbarComposable(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 play, 1 shuffle, 2 queue, 3 playlist. Any other value draws the download icon, so an
        // out-of-range variant shows that icon rather than failing.
        switch (this.variant) {
            case 0:
                return SelectionSongsMenuKt.playSelectionIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SelectionSongsMenuKt.shuffleSelectionIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SelectionSongsMenuKt.queueSelectionIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SelectionSongsMenuKt.playlistSelectionIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SelectionSongsMenuKt.downloadSelectionIcon(this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
