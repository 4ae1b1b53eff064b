package app.echo.music.ui.menu;

import function.NoArgFunction;
import belbedex.echo.music.playback.PlayerConnection;
import innertube.serializers.SongItem;

public final class YouTubeSongMenuStateAction implements NoArgFunction {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final PlayerConnection connection;
    public final SongItem songItem;
    public final NoArgFunction onDismiss;

    public YouTubeSongMenuStateAction(PlayerConnection playerConnection, SongItem songItem, NoArgFunction noArgFunction, int i) {
        this.kind = i;
        this.connection = playerConnection;
        this.songItem = songItem;
        this.onDismiss = noArgFunction;
    }

    @Override // function.NoArgFunction
    public final Object invoke() {
        // Kind 0 plays the song next and any other kind adds it to the queue. Both also receive
        // onDismiss.
        switch (this.kind) {
            case 0:
                return YouTubeSongMenuKt.playSongNext(this.connection, this.songItem, this.onDismiss);
            default:
                return YouTubeSongMenuKt.addSongToQueue(this.connection, this.songItem, this.onDismiss);
        }
    }
}
