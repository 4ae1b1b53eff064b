/*
 * Captures seven values and replays them when invoked with no arguments. Mode 0 calls
 * AddToPlaylistDialogOnlineKt.addToSelectedPlaylists, and any other mode calls
 * LyricsMenuKt.searchLyrics. Slots stay untyped until invoke casts them, so the types a caller
 * stores in first to seventh must match the chosen mode, or the cast throws ClassCastException.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlinx.coroutines.CoroutineScope;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel;

public final class MenuDeferredCall implements NoArgFunction {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public MenuDeferredCall(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Both targets read the slots in order, first to seventh. In mode 0 the database sits in
        // seventh, whereas the lyrics path expects a Context in fifth and a State in seventh.
        switch (this.mode) {
            case 0:
                return AddToPlaylistDialogOnlineKt.addToSelectedPlaylists((CoroutineScope) this.first, (NoArgFunction) this.second, (SnapshotStateList) this.third, (Function1<Object, Object>) this.fourth, (Function1<Object, Object>) this.fifth, (SnapshotStateMap) this.sixth, (MusicDatabase) this.seventh);
            default:
                return LyricsMenuKt.searchLyrics((LyricsMenuViewModel) this.first, (MediaMetadata) this.second, (TextFieldValue) this.third, (TextFieldValue) this.fourth, (Context) this.fifth, (MutableState) this.sixth, (State) this.seventh);
        }
    }
}
