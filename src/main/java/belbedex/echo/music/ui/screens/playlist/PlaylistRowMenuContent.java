/*
 * Composes the selection-mode actions row for one of five playlist screens. A SnapshotStateList of
 * songs, a MenuState and two MutableState objects are fixed when built. invoke casts its three
 * arguments to RowScope, Composer and Integer and forwards them after the four stored values, so
 * every screen's builder takes the same parameter list.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.echo.music.ui.component.MenuState;

import kotlin.jvm.functions.Function3;

public final class PlaylistRowMenuContent implements Function3<Object, Object, Object, Object> {
    // Picks which screen's selection actions are composed.
    public final int variant;
    /**
     * The list reference is stored as given, so the composed actions read the same list object the
     * caller holds.
     */
    public final SnapshotStateList songs;
    public final MenuState menuState;
    public final MutableState state;
    public final MutableState state1;

    /**
     * Variant is the last parameter: 0 auto, 1 cache, 2 local, 3 online, and any other value,
     * including negatives, the top screen.
     */
    public PlaylistRowMenuContent(SnapshotStateList snapshotStateList, MenuState menuState, MutableState mutableState, MutableState mutableState2, int i10) {
        this.variant = i10;
        this.songs = snapshotStateList;
        this.menuState = menuState;
        this.state = mutableState;
        this.state1 = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // Each branch repeats the same three casts. A wrong argument type throws
                // ClassCastException, and a null Integer throws NullPointerException, before the
                // builder runs.
                int iIntValue = ((Integer) obj3).intValue();
                return AutoPlaylistScreenKt.autoPlaylistSelectionActions(this.songs, this.menuState, this.state, this.state1, rowScope, composer, iIntValue);
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return CachePlaylistScreenKt.cachePlaylistSelectionActions(this.songs, this.menuState, this.state, this.state1, rowScope2, composer2, iIntValue2);
            case 2:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                return LocalPlaylistScreenKt.localPlaylistSelectionActions(this.songs, this.menuState, this.state, this.state1, rowScope3, composer3, iIntValue3);
            case 3:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = ((Integer) obj3).intValue();
                return OnlinePlaylistScreenKt.onlinePlaylistSelectionActions(this.songs, this.menuState, this.state, this.state1, rowScope4, composer4, iIntValue4);
            default:
                RowScope rowScope5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                return TopPlaylistScreenKt.topPlaylistSelectionActions(this.songs, this.menuState, this.state, this.state1, rowScope5, composer5, iIntValue5);
        }
    }
}
