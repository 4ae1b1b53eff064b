/*
 * Binds a PlayerConnection and a WatchEndpoint into a no-argument action. classId 0 plays the
 * endpoint through onPlayEndpoint, and any other value shuffles it through onShuffleEndpoint.
 */
package belbedex.echo.music.ui.screens.artist;

import com.echo.innertube.models.WatchEndpoint;

import belbedex.echo.music.playback.PlayerConnection;
import kotlin.jvm.functions.Function0;

public final class ArtistPlaybackLambda implements Function0 {
    public final int classId;
    public final PlayerConnection playerConnection;
    public final WatchEndpoint watchEndpoint;

    /**
     * Both references are kept as given, so every run of the action targets the connection and
     * endpoint captured here.
     */
    public ArtistPlaybackLambda(PlayerConnection playerConnection, WatchEndpoint watchEndpoint, int i) {
        this.classId = i;
        this.playerConnection = playerConnection;
        this.watchEndpoint = watchEndpoint;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                PlayerConnection playerConnection = this.playerConnection;
                return ArtistScreenKt.onPlayEndpoint(playerConnection, this.watchEndpoint);
            default:
                PlayerConnection playerConnection2 = this.playerConnection;
                return ArtistScreenKt.onShuffleEndpoint(playerConnection2, this.watchEndpoint);
        }
    }
}
