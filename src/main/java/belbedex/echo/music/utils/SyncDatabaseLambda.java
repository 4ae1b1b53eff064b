/*
 * Captures a Song and a SongItem and, once handed a MusicDatabase, passes both to SyncUtils to
 * either update or insert that song. The database arrives only when the instance is called, so one
 * instance can run against whichever database the caller supplies.
 */
package belbedex.echo.music.utils;

import innertube.serializers.SongItem;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Song;

import kotlin.jvm.functions.Function1;

// One class for several lambdas; $id$ selects which body runs
public final class SyncDatabaseLambda implements Function1<Object, Object> {
    public final int $id$;
    public final Song $song;
    public final SongItem $provider;

    public SyncDatabaseLambda(Song song, SongItem songItem, int i) {
        this.$id$ = i;
        this.$song = song;
        this.$provider = songItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.$id$) {
            case 0:
                result = SyncUtils.updateSongFromItem(this.$song, this.$provider, (MusicDatabase) obj);
                return result;
            default:
                // Any id other than 0 inserts, and the SyncUtils result is returned unchanged.
                result = SyncUtils.insertSongFromItem(this.$song, this.$provider, (MusicDatabase) obj);
                return result;
        }
    }
}
