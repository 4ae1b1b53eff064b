/*
 * Holds a SongEntity and, when passed a MusicDatabase, hands both to a function on a nested class
 * of the online add-to-playlist dialog for variant 0, or to a song menu helper for any other
 * variant.
 */
package app.echo.music.ui.menu;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.SongEntity;

// Database operation on a song, chosen by variant.
public final class SongMenuDatabaseAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final SongEntity song;

    public SongMenuDatabaseAction(SongEntity songEntity, int i) {
        this.variant = i;
        this.song = songEntity;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        // The database is cast before the switch, so a non-database argument fails whichever
        // variant is set.
        MusicDatabase musicDatabase = (MusicDatabase) p1;
        switch (variant) {
            case 0:
                return AddToPlaylistDialogOnlineKt$AddToPlaylistDialogOnline$2$1$3$1$1$1$1$2$1$2.e(this.song, musicDatabase);
            default:
                return SongMenuKt.x(this.song, musicDatabase);
        }
    }
}
