/*
 * Holds a song list and a variant; when given a MusicDatabase, it passes both to one of two
 * SelectionSongsMenuKt functions and returns that call's result.
 */
package app.echo.music.ui.menu;

import app.echo.music.db.MusicDatabase;

import java.util.List;

public final class DatabaseAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final List songs;

    public DatabaseAction(List list, int i) {
        this.variant = i;
        this.songs = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = this.songs;
        // Variant 0 picks selectionDatabaseTransaction and any other value picks
        // selectionDatabaseUpdate. The argument must be a MusicDatabase or the cast throws.
        switch (this.variant) {
            case 0:
                return SelectionSongsMenuKt.selectionDatabaseTransaction(list, (MusicDatabase) obj);
            default:
                return SelectionSongsMenuKt.selectionDatabaseUpdate(list, (MusicDatabase) obj);
        }
    }
}
