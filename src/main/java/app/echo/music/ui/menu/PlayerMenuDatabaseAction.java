/*
 * Binds a MediaMetadata to one of two database callbacks. Invoking it with a MusicDatabase calls
 * the target chosen by id with the captured metadata and that database.
 */
package app.echo.music.ui.menu;

import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.models.MediaMetadata;

public final class PlayerMenuDatabaseAction implements Function1<Object, Object> {
    public final int id;
    public final MediaMetadata metadata;

    public PlayerMenuDatabaseAction(MediaMetadata mediaMetadata, int i) {
        this.id = i;
        this.metadata = mediaMetadata;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.id;
        // Anything that is not a MusicDatabase fails this cast.
        MusicDatabase database = (MusicDatabase) arg;
        MediaMetadata metadata = this.metadata;
        return switch (id) {
            case 0 -> PlayerMenuKt$PlayerMenu$2$1.m252invoke$lambda0(metadata, database);
            // Every id other than 0 reaches this second target.
            default -> PlayerMenuKt.m258invoke$lambda10$lambda3$lambda2(metadata, database);
        };
    }
}
