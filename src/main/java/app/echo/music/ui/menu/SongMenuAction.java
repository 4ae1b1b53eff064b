package app.echo.music.ui.menu;

import function.NoArgFunction;
import belbedex.echo.music.db.entities.Song;

public final class SongMenuAction implements NoArgFunction {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Song song;

    public SongMenuAction(int i, Song song) {
        this.kind = i;
        this.song = song;
    }

    @Override // function.NoArgFunction
    public final Object invoke() {
        // Only kind 0 yields the title state; every other kind yields the artists state.
        if (this.kind != 0) {
            return SongMenuKt.songArtistsState(this.song);
        }
        return SongMenuKt.songTitleState(this.song);
    }
}
