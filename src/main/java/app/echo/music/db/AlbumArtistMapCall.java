/*
 * Wraps one DatabaseDao_Impl operation on a single AlbumArtistMap as a Kotlin one-argument
 * function, to be run later with a SQLiteConnection. The stored lambdaId picks which of two static
 * DatabaseDao_Impl methods invoke forwards to.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.AlbumArtistMap;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class AlbumArtistMapCall implements Function1<Object, Object> {
    public final int lambdaId;
    public final DatabaseDao_Impl dao;
    public final AlbumArtistMap albumArtistMap;

    public AlbumArtistMapCall(DatabaseDao_Impl databaseDao_Impl, AlbumArtistMap albumArtistMap, int i) {
        this.lambdaId = i;
        this.dao = databaseDao_Impl;
        this.albumArtistMap = albumArtistMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return DatabaseDao_Impl.albumArtistMapCall0(this.dao, this.albumArtistMap, (SQLiteConnection) obj);
            // Any lambdaId other than 0 lands here, so an unexpected id such as 5 still runs
            // albumArtistMapCall1.
            default:
                return DatabaseDao_Impl.albumArtistMapCall1(this.dao, this.albumArtistMap, (SQLiteConnection) obj);
        }
    }
}
