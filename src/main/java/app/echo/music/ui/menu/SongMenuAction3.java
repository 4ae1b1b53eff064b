/*
 * Turns a context and a song into a no-argument callback. It calls SongMenuKt.shareSong in mode 0,
 * copySongLink in mode 1 and openSong in any other mode.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import functions.NoArgFunction;
import belbedex.echo.music.db.entities.Song;

public final class SongMenuAction3 implements NoArgFunction {
    public final int mode;
    public final Song song;
    public final Context context;

    public SongMenuAction3(Context context, Song song, int mode) {
        this.mode = mode;
        this.context = context;
        this.song = song;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SongMenuKt.shareSong(this.context, this.song);
            case 1:
                return SongMenuKt.copySongLink(this.context, this.song);
            default:
                Song song = this.song;
                return SongMenuKt.openSong(this.context, song);
        }
    }

    /**
     * Shorthand for mode 2, the openSong path. It takes the same parameters in the same order as
     * the three-argument constructor, minus the mode.
     */
    public SongMenuAction3(Context context, Song song) {
        this.mode = 2;
        this.song = song;
        this.context = context;
    }
}
