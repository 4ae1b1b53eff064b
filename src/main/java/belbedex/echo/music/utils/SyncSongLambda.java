/*
 * Holds one Song and, once a MusicDatabase is passed in, applies one of four SyncUtils database
 * operations to it: update, like, unlike or remove. Which operation runs is fixed when the
 * instance is built.
 */
package belbedex.echo.music.utils;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Song;

import kotlin.jvm.functions.Function1;

// One class for several lambdas; $id$ selects which body runs
public final class SyncSongLambda implements Function1<Object, Object> {
    public final int $id$;
    public final Song $song;

    /**
     * Unlike the similar classes, this constructor takes the selector first.
     */
    public SyncSongLambda(int i, Song song) {
        this.$id$ = i;
        this.$song = song;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.$id$) {
            case 0:
                result = SyncUtils.updateSongInDatabase(this.$song, (MusicDatabase) obj);
                return result;
            case 1:
                result = SyncUtils.likeSongInDatabase(this.$song, (MusicDatabase) obj);
                return result;
            case 2:
                result = SyncUtils.unlikeSongInDatabase(this.$song, (MusicDatabase) obj);
                return result;
            // Every id outside 0 to 2 reaches removal, negative ones included.
            default:
                result = SyncUtils.removeSongFromDatabase(this.$song, (MusicDatabase) obj);
                return result;
        }
    }
}
