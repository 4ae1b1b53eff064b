/*
 * Holds a player connection, a SongItem and a dismiss callback, and on invoke hands all three to
 * YouTubeSongMenuKt: kind 0 to playSongNext and any other kind to addSongToQueue.
 */
package app.echo.music.ui.menu;

import kotlin.jvm.functions.Function0;
import belbedex.echo.music.playback.PlayerConnection;
import innertube.serializers.SongItem;

public final class YouTubeSongMenuStateAction implements Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final PlayerConnection connection;
    public final SongItem songItem;
    public final Function0<Object> onDismiss;

    /**
     * invoke returns whatever the chosen target returns, and does no other work before or after
     * the call.
     */
    public YouTubeSongMenuStateAction(PlayerConnection playerConnection, SongItem songItem, Function0<Object> noArgFunction, int i) {
        this.kind = i;
        this.connection = playerConnection;
        this.songItem = songItem;
        this.onDismiss = noArgFunction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YouTubeSongMenuKt.playSongNext(this.connection, this.songItem, this.onDismiss);
            default:
                return YouTubeSongMenuKt.addSongToQueue(this.connection, this.songItem, this.onDismiss);
        }
    }
}
