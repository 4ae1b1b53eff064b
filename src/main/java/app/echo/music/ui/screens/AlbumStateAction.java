/*
 * Bundles a player connection, an album with its songs and a Compose State into a no-argument
 * function. Its invoke forwards all three to one of two album screen functions. The int passed
 * last to the constructor is fixed for the object's life and picks the target on every call.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.State;

import belbedex.echo.music.db.entities.AlbumWithSongs;
import belbedex.echo.music.playback.PlayerConnection;

// Playback action for an album on the album screen.
public final class AlbumStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final AlbumWithSongs albumWithSongs;
    public final PlayerConnection playerConnection;
    public final State state;

    public AlbumStateAction(PlayerConnection playerConnection, AlbumWithSongs albumWithSongs, State state, int i) {
        this.selector = i;
        this.playerConnection = playerConnection;
        this.albumWithSongs = albumWithSongs;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selector 0 plays the album. Every other value, negatives included, falls to
        // shuffleAlbum, so a new action needs its own case ahead of default.
        switch (this.selector) {
            case 0:
                return AlbumScreenKt.playAlbum(this.playerConnection, this.albumWithSongs, this.state);
            default:
                return AlbumScreenKt.shuffleAlbum(this.playerConnection, this.albumWithSongs, this.state);
        }
    }
}
