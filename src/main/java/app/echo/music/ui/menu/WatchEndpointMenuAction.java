/*
 * Builds play actions for YouTube artist and playlist menus. Each instance holds a player
 * connection, a watch endpoint and an action, and invoke passes the three, in that order, to the
 * handler picked by variant.
 */
package app.echo.music.ui.menu;

import com.echo.innertube.models.WatchEndpoint;

import functions.NoArgFunction;
import belbedex.echo.music.playback.PlayerConnection;

public final class WatchEndpointMenuAction implements NoArgFunction {
    public final int variant;
    public final PlayerConnection playerConnection;
    public final WatchEndpoint watchEndpoint;
    public final NoArgFunction action;

    public WatchEndpointMenuAction(PlayerConnection playerConnection, WatchEndpoint watchEndpoint, NoArgFunction noArgFunction, int i) {
        this.variant = i;
        this.playerConnection = playerConnection;
        this.watchEndpoint = watchEndpoint;
        this.action = noArgFunction;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Variants 0 and 1 play or shuffle an artist, 2 and 3 play or shuffle a playlist, and any
        // other value starts a playlist radio. All five handlers get the same endpoint, so the
        // endpoint must suit the handler the variant selects.
        switch (this.variant) {
            case 0:
                return YouTubeArtistMenuKt.onPlayArtist(this.playerConnection, this.watchEndpoint, this.action);
            case 1:
                return YouTubeArtistMenuKt.onShuffleArtist(this.playerConnection, this.watchEndpoint, this.action);
            case 2:
                return YouTubePlaylistMenuKt.onPlayPlaylist(this.playerConnection, this.watchEndpoint, this.action);
            case 3:
                return YouTubePlaylistMenuKt.onShufflePlaylist(this.playerConnection, this.watchEndpoint, this.action);
            default:
                return YouTubePlaylistMenuKt.onStartPlaylistRadio(this.playerConnection, this.watchEndpoint, this.action);
        }
    }
}
