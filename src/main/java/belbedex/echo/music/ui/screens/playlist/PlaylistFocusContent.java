/*
 * Composes the search field for the auto or top playlist screen as a two-argument content
 * function. The song list, focus requester, title and three MutableState objects are fixed at
 * construction. The Composer and Integer arrive at call time and are appended after them.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

public final class PlaylistFocusContent implements Function2<Object, Object, Object> {
    // Picks which screen's focused content is composed.
    public final int variant;
    public final SnapshotStateList songs;
    public final FocusRequester focusRequester;
    public final String title;
    public final MutableState state;
    public final MutableState state1;
    public final MutableState state2;

    /**
     * The three MutableState parameters land in state, state1 and state2 in order, and invoke
     * passes them on in that same order.
     */
    public PlaylistFocusContent(SnapshotStateList snapshotStateList, FocusRequester focusRequester, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i10) {
        this.variant = i10;
        this.songs = snapshotStateList;
        this.focusRequester = focusRequester;
        this.title = str;
        this.state = mutableState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer is unboxed here, so null throws NullPointerException. Any variant
                // other than 0 composes the top screen's field.
                int iIntValue = ((Integer) obj2).intValue();
                return AutoPlaylistScreenKt.autoPlaylistSearchField(this.songs, this.focusRequester, this.title, this.state, this.state1, this.state2, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return TopPlaylistScreenKt.topPlaylistSearchField(this.songs, this.focusRequester, this.title, this.state, this.state1, this.state2, composer2, iIntValue2);
        }
    }
}
