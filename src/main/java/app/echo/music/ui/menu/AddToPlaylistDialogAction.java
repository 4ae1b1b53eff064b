/*
 * Wraps one of two no-argument actions behind a single Function0, so a caller can hold either one
 * as the same type. The int passed last to the constructor picks the target: 0 calls
 * AddToPlaylistDialogKt.onAddToPlaylist, and any other value calls
 * AddToPlaylistDialogOnlineKt.onAddToOnlinePlaylist. Both targets receive the same six captured
 * values in the same order, and invoke returns whatever the target returns.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import app.echo.music.db.MusicDatabase;

public final class AddToPlaylistDialogAction implements Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function0<Object> onNavigateToPlaylist;
    public final MusicDatabase database;
    /**
     * invoke forwards the four MutableState fields in declaration order, this one first and
     * isThumbnailExpanded4 last. Swapping constructor arguments therefore changes which state each
     * target reads or writes.
     */
    public final MutableState isThumbnailExpanded;
    public final MutableState isThumbnailExpanded2;
    public final MutableState isThumbnailExpanded3;
    public final MutableState isThumbnailExpanded4;

    public AddToPlaylistDialogAction(Function0<Object> noArgFunction, MusicDatabase musicDatabase, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.onNavigateToPlaylist = noArgFunction;
        this.database = musicDatabase;
        this.isThumbnailExpanded = mutableState;
        this.isThumbnailExpanded2 = mutableState2;
        this.isThumbnailExpanded3 = mutableState3;
        this.isThumbnailExpanded4 = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        MutableState mutableState = this.isThumbnailExpanded3;
        MutableState mutableState2 = this.isThumbnailExpanded4;
        Function0<Object> noArgFunction = this.onNavigateToPlaylist;
        MusicDatabase musicDatabase = this.database;
        MutableState mutableState3 = this.isThumbnailExpanded;
        MutableState mutableState4 = this.isThumbnailExpanded2;
        // Only 0 is matched exactly, so kind 1, 5 or -1 all run the online branch.
        switch (kind) {
            case 0:
                return AddToPlaylistDialogKt.onAddToPlaylist(noArgFunction, musicDatabase, mutableState3, mutableState4, mutableState, mutableState2);
            default:
                return AddToPlaylistDialogOnlineKt.onAddToOnlinePlaylist(noArgFunction, musicDatabase, mutableState3, mutableState4, mutableState, mutableState2);
        }
    }
}
