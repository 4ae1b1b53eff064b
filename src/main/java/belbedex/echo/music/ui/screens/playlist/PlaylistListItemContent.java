/*
 * Captures two values as untyped Objects and, on each invoke, casts them to the types the chosen
 * list item body needs, then adds the caller's LazyItemScope, Composer and Integer flag. Which
 * types are expected depends entirely on caseIndex, so a mismatch shows up only as a
 * ClassCastException at invoke time, never at construction.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel;
import belbedex.echo.music.viewmodels.TopPlaylistViewModel;

import java.util.List;

public final class PlaylistListItemContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which screen's lambda body invoke() runs.
    public final int caseIndex;
    /**
     * Holds a List for 0, an OnlinePlaylistViewModel for 1 and a State otherwise.
     */
    public final Object first;
    /**
     * Holds a PlayerConnection for 0, a State for 1 and a TopPlaylistViewModel otherwise.
     */
    public final Object second;

    public PlaylistListItemContent(final Object first, final Object second, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (caseIndex) {
            case 0:
                return CachePlaylistScreenKt.songsListItem(
                    (List) first,
                    (PlayerConnection) second,
                    (LazyItemScope) arg1,
                    (Composer) arg2,
                    (Integer) arg3
                );
            case 1:
                // The view model comes first and the state second here. The default branch
                // reverses this order, so the two cannot share captured values as is.
                return OnlinePlaylistScreenKt.stateListItem(
                    (OnlinePlaylistViewModel) first,
                    (State) second,
                    (LazyItemScope) arg1,
                    (Composer) arg2,
                    (Integer) arg3
                );
            // Any index other than 0 or 1 selects the top playlist item, expecting first to be a
            // State and second a TopPlaylistViewModel.
            default:
                return TopPlaylistScreenKt.stateListItem(
                    (State) first,
                    (TopPlaylistViewModel) second,
                    (LazyItemScope) arg1,
                    (Composer) arg2,
                    (Integer) arg3
                );
        }
    }
}
