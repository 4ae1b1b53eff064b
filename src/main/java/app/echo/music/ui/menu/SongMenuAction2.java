/*
 * Wraps a no-argument click handler that calls either onPlayNextClick or onAddToQueueClick. Both
 * receive the same captured callback, player connection and song.
 */
package app.echo.music.ui.menu;

import functions.NoArgFunction;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.playback.PlayerConnection;

public final class SongMenuAction2 implements NoArgFunction {
    public final int id;
    public final NoArgFunction action;
    public final PlayerConnection playerConnection;
    public final Song song;

    public SongMenuAction2(NoArgFunction function0, PlayerConnection playerConnection, Song song, int i) {
        this.id = i;
        this.action = function0;
        this.playerConnection = playerConnection;
        this.song = song;
    }

    @Override
    public final Object invoke() {
        NoArgFunction function0 = this.action;
        PlayerConnection playerConnection = this.playerConnection;
        Song song = this.song;
        switch (this.id) {
            case 0:
                return SongMenuKt.onPlayNextClick(function0, playerConnection, song);
            // Any id other than 0, for example 1 or -1, adds the song to the queue instead of
            // playing it next.
            default:
                return SongMenuKt.onAddToQueueClick(function0, playerConnection, song);
        }
    }
}
