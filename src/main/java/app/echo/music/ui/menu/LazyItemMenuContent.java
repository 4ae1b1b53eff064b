/*
 * Supplies list item content for an album's songs. Invoked with a LazyItemScope, a Composer and a
 * boxed int, it renders the header for kind 0 or the song items for any other kind, passing the
 * captured state, player connection and dismiss callback each time.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;

public final class LazyItemMenuContent implements Function3<Object, Object, Object, Object> {
    // Selects which list item content invoke() renders.
    public final int kind;
    public final State state;
    public final PlayerConnection playerConnection;
    public final NoArgFunction onDismiss;

    /**
     * The dismiss callback comes before the player connection here, but invoke() passes the
     * connection first. Keep that order in mind if either helper signature changes.
     */
    public LazyItemMenuContent(int i, State state, NoArgFunction noArgFunction, PlayerConnection playerConnection) {
        this.kind = i;
        this.state = state;
        this.playerConnection = playerConnection;
        this.onDismiss = noArgFunction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return YouTubeAlbumMenuKt.albumSongsHeader(this.state, this.playerConnection, this.onDismiss, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return YouTubeAlbumMenuKt.albumSongsItems(this.state, this.playerConnection, this.onDismiss, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
