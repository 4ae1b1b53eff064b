/*
 * Binds a SongItem to one of three database callbacks. Invoking it with a MusicDatabase passes the
 * captured item and that database to the target chosen by id.
 */
package app.echo.music.ui.menu;

import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import innertube.serializers.SongItem;

public final class YouTubeSongMenuDatabaseAction implements Function1<Object, Object> {
    public final int id;
    public final SongItem item;

    public YouTubeSongMenuDatabaseAction(SongItem songItem, int i) {
        this.id = i;
        this.item = songItem;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.id;
        // An argument that is not a MusicDatabase fails this cast.
        MusicDatabase database = (MusicDatabase) arg;
        SongItem item = this.item;
        return switch (id) {
            case 0 -> YouTubeSongMenuKt$YouTubeSongMenu$2$1.m544invoke$lambda0(item, database);
            case 1 -> YouTubeSongMenuKt.m548invoke$lambda10$lambda6$lambda4$lambda3$lambda1(item, database);
            // Ids 2 and above, and negative ids, reach this third target.
            default -> YouTubeSongMenuKt.m549invoke$lambda10$lambda6$lambda5$lambda3$lambda2(item, database);
        };
    }
}
