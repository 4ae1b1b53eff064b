/*
 * On invoke, returns one of two values derived from a captured song: kind 0 gives
 * SongMenuKt.songTitleState and every other kind gives songArtistsState.
 */
package app.echo.music.ui.menu;

import kotlin.jvm.functions.Function0;
import belbedex.echo.music.db.entities.Song;

public final class SongMenuAction implements Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Song song;

    public SongMenuAction(int i, Song song) {
        this.kind = i;
        this.song = song;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because the test is for nonzero, 1, -1 or any other value goes to the artists branch.
        if (this.kind != 0) {
            return SongMenuKt.songArtistsState(this.song);
        }
        return SongMenuKt.songTitleState(this.song);
    }
}
