/*
 * Wraps a ScrollableState as a no-argument function that reports, as a Boolean, whether the list
 * or grid is at the top, using the check that matches classId.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function0;

public final class ArtistListStateLambda implements Function0 {
    public final int classId;
    /**
     * Stored as the common ScrollableState supertype and downcast in invoke, so the concrete state
     * must match classId or a ClassCastException follows.
     */
    public final ScrollableState scrollableState;

    public ArtistListStateLambda(ScrollableState scrollableState, int i) {
        this.classId = i;
        this.scrollableState = scrollableState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            // 0 and 1 both expect a LazyListState but use different top checks; any other value,
            // for example 2, expects a LazyGridState.
            case 0:
                LazyListState state = (LazyListState) this.scrollableState;
                return Boolean.valueOf(ArtistItemsScreenKt$ArtistItemsScreen$1$1.isAtTop(state));
            case 1:
                LazyListState state2 = (LazyListState) this.scrollableState;
                return Boolean.valueOf(ArtistScreenKt.isArtistListAtTop(state2));
            default:
                LazyGridState state3 = (LazyGridState) this.scrollableState;
                return Boolean.valueOf(ArtistItemsScreenKt$ArtistItemsScreen$2$1.isAtTop(state3));
        }
    }
}
