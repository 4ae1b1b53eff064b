/*
 * Captures a PlayerConnection, a callback and a State and, on invoke, passes them in that order to
 * one of two YouTube album menu helpers chosen by the variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

// Player callback of the YouTube album menu, chosen by variant.
public final class YouTubeAlbumMenuCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final PlayerConnection playerConnection;
    public final kotlin.jvm.functions.Function0<Object> action;
    public final State state;

    /**
     * Here the variant comes first, and the order of the other three parameters (state, callback,
     * connection) is the reverse of the order the helpers receive them in.
     */
    public YouTubeAlbumMenuCallback(int i, State state, kotlin.jvm.functions.Function0<Object> noArgFunction, PlayerConnection playerConnection) {
        this.variant = i;
        this.playerConnection = playerConnection;
        this.action = noArgFunction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects the first helper and any other value the second.
        switch (this.variant) {
            case 0:
                return YouTubeAlbumMenuKt.C(this.playerConnection, this.action, this.state);
            default:
                return YouTubeAlbumMenuKt.f(this.playerConnection, this.action, this.state);
        }
    }
}
