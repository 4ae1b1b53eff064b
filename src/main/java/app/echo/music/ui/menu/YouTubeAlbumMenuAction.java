/*
 * Binds a callback, a State, a PlayerConnection and an album item into one no-argument callback.
 * It passes all four, in that order, to one of two YouTube album menu helpers picked by the
 * variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

// Click action of the YouTube album menu, chosen by variant.
public final class YouTubeAlbumMenuAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function0<Object> action;
    public final State state;
    public final PlayerConnection playerConnection;
    public final innertube.serializers.AlbumItem album;

    public YouTubeAlbumMenuAction(kotlin.jvm.functions.Function0<Object> noArgFunction, State state, PlayerConnection playerConnection, innertube.serializers.AlbumItem albumItem, int i) {
        this.variant = i;
        this.action = noArgFunction;
        this.state = state;
        this.playerConnection = playerConnection;
        this.album = albumItem;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Variant 0 picks the first helper; any other value, 1 included, picks the second. The
        // captured objects are passed on as stored, with no null check here.
        switch (variant) {
            case 0:
                return YouTubeAlbumMenuKt.G(this.action, this.state, this.playerConnection, this.album);
            default:
                return YouTubeAlbumMenuKt.u(this.action, this.state, this.playerConnection, this.album);
        }
    }
}
