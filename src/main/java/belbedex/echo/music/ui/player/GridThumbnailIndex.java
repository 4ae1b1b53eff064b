/*
 * Exposes a LazyGridState as a no-argument function returning a boxed Integer index. Selector 0
 * asks the thumbnail code for the first visible index and any other value for the last visible
 * one. Each invoke calls into the state again, so the result follows scrolling.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.lazy.grid.LazyGridState;

// Reads an index from the thumbnail grid state.
public final class GridThumbnailIndex implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final LazyGridState state;

    public GridThumbnailIndex(LazyGridState lazyGridState, int i) {
        this.selector = i;
        this.state = lazyGridState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Integer.valueOf(ThumbnailKt.firstVisibleIndex(this.state));
            default:
                return Integer.valueOf(ThumbnailKt.lastVisibleIndex(this.state));
        }
    }
}
