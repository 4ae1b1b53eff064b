/*
 * Packs a menu-row callback for lazy lists. An instance holds an action, a player connection and a
 * state, and its three-argument invoke forwards them, together with the item scope, Composer and
 * int it receives, to one of three top-level row functions picked by variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;
import belbedex.echo.music.playback.PlayerConnection;

public final class AlbumPlaylistLazyItem implements Function3<Object, Object, Object, Object> {
    /**
     * Picks the row: 0 plays an album next, 1 adds an album to the queue, and any other value adds
     * a playlist to the queue.
     */
    public final int variant;
    public final NoArgFunction action;
    public final PlayerConnection playerConnection;
    public final MutableState state;

    public AlbumPlaylistLazyItem(NoArgFunction noArgFunction, PlayerConnection playerConnection, MutableState mutableState, int i) {
        this.variant = i;
        this.action = noArgFunction;
        this.playerConnection = playerConnection;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // obj must be a LazyItemScope, obj2 a Composer and obj3 a non-null Integer, or the
                // cast or the unboxing throws.
                return AlbumMenuKt.albumPlayNextItem(this.action, this.playerConnection, this.state, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return AlbumMenuKt.albumAddToQueueItem(this.action, this.playerConnection, this.state, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PlaylistMenuKt.playlistAddToQueueItem(this.action, this.playerConnection, this.state, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
