/*
 * Forwards a callback, a player connection and a song to one of two SongMenuKt list item builders:
 * kind 0 to playNextItem and any other kind to addToQueueItem. Both branches cast the first call
 * argument to LazyItemScope, so the caller must pass that scope whatever the kind. There is no
 * ColumnScope variant here.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.playback.PlayerConnection;

public final class SongMenuItemContent implements Function3<Object, Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function0<Object> onAction;
    public final PlayerConnection playerConnection;
    public final Song song;

    public SongMenuItemContent(Function0<Object> noArgFunction, PlayerConnection playerConnection, Song song, int i) {
        this.kind = i;
        this.onAction = noArgFunction;
        this.playerConnection = playerConnection;
        this.song = song;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                // The cast scope goes fourth, after the three captured values, and the Composer
                // and unboxed int follow in the order invoke received them.
                LazyItemScope it = (LazyItemScope) obj;
                return SongMenuKt.playNextItem(this.onAction, this.playerConnection, this.song, it, (Composer) obj2, ((Integer) obj3).intValue());
            }
            default: {
                LazyItemScope it = (LazyItemScope) obj;
                return SongMenuKt.addToQueueItem(this.onAction, this.playerConnection, this.song, it, (Composer) obj2, ((Integer) obj3).intValue());
            }
        }
    }
}
