/*
 * Packages an album menu action as a no-argument callback. A constructor captures the dismiss
 * callback, album, player connection and a mutable state, and invoke() later passes all four to
 * either AlbumMenuKt.playAlbum or AlbumMenuKt.shuffleAlbum, depending on kind.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.playback.PlayerConnection;

import functions.NoArgFunction;

public final class AlbumMenuAction implements NoArgFunction {
    // Selects which album callback invoke() forwards to; set by the constructor used.
    public final int kind;
    public final NoArgFunction onDismiss;
    public final Album album;
    public final PlayerConnection playerConnection;
    public final MutableState state;

    /**
     * Putting the album before the connection sets kind 1, so invoke() runs shuffleAlbum. Only the
     * order of those two parameters separates this overload from the one below.
     */
    public AlbumMenuAction(NoArgFunction noArgFunction, Album album, PlayerConnection playerConnection, MutableState mutableState) {
        this.kind = 1;
        this.onDismiss = noArgFunction;
        this.album = album;
        this.playerConnection = playerConnection;
        this.state = mutableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AlbumMenuKt.playAlbum(this.onDismiss, this.album, this.playerConnection, this.state);
            // Any kind other than 0 ends here, and the constructors only ever set 0 or 1.
            default:
                return AlbumMenuKt.shuffleAlbum(this.onDismiss, this.album, this.playerConnection, this.state);
        }
    }

    /**
     * Putting the connection before the album sets kind 0, which invoke() sends to playAlbum.
     */
    public AlbumMenuAction(NoArgFunction noArgFunction, PlayerConnection playerConnection, Album album, MutableState mutableState) {
        this.kind = 0;
        this.onDismiss = noArgFunction;
        this.playerConnection = playerConnection;
        this.album = album;
        this.state = mutableState;
    }
}
