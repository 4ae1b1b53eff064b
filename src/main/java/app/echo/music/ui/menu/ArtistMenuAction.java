/*
 * Packs a scope, a callback, a player connection, an artist and the database into one Function0
 * that runs one of two ArtistMenuKt entry points. Kind 0 routes to playArtist and any other value
 * to shuffleArtist. Both targets get the five values in the same order, and invoke hands back
 * their result unchanged.
 */
package app.echo.music.ui.menu;

import kotlin.jvm.functions.Function0;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.playback.PlayerConnection;
import kotlinx.coroutines.CoroutineScope;

public final class ArtistMenuAction implements Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final CoroutineScope scope;
    public final Function0<Object> onDownload;
    public final PlayerConnection playerConnection;
    public final Artist artist;
    /**
     * Named register but typed as the MusicDatabase; it is passed as the fifth argument to both
     * targets.
     */
    public final MusicDatabase register;

    public ArtistMenuAction(CoroutineScope scopeHolder, Function0<Object> noArgFunction, PlayerConnection playerConnection, Artist artist, MusicDatabase musicDatabase, int i) {
        this.kind = i;
        this.scope = scopeHolder;
        this.onDownload = noArgFunction;
        this.playerConnection = playerConnection;
        this.artist = artist;
        this.register = musicDatabase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope scopeHolder = this.scope;
        Function0<Object> noArgFunction = this.onDownload;
        PlayerConnection playerConnection = this.playerConnection;
        Artist artist = this.artist;
        MusicDatabase musicDatabase = this.register;
        // Only 0 is matched, so kind 1 or any other value, negative included, falls to
        // shuffleArtist.
        switch (this.kind) {
            case 0:
                return ArtistMenuKt.playArtist(scopeHolder, noArgFunction, playerConnection, artist, musicDatabase);
            default:
                return ArtistMenuKt.shuffleArtist(scopeHolder, noArgFunction, playerConnection, artist, musicDatabase);
        }
    }
}
