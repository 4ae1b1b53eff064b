/*
 * Holds a DatabaseDao_Impl and one PlaylistSongMap so that an operation on that mapping can run
 * once a SQLiteConnection is passed to invoke. lambdaId 0 and 1 pick the first two static methods,
 * and any other value picks playlistSongMapCall2.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.PlaylistSongMap;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class PlaylistSongMapCall implements Function1<Object, Object> {
    public final int lambdaId;
    public final DatabaseDao_Impl dao;
    public final PlaylistSongMap playlistSongMap;

    public PlaylistSongMapCall(DatabaseDao_Impl databaseDao_Impl, PlaylistSongMap playlistSongMap, int i) {
        this.lambdaId = i;
        this.dao = databaseDao_Impl;
        this.playlistSongMap = playlistSongMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return DatabaseDao_Impl.playlistSongMapCall0(this.dao, this.playlistSongMap, (SQLiteConnection) obj);
            case 1:
                return DatabaseDao_Impl.playlistSongMapCall1(this.dao, this.playlistSongMap, (SQLiteConnection) obj);
            // A lambdaId of 2, 3 or -4 all end up here.
            default:
                return DatabaseDao_Impl.playlistSongMapCall2(this.dao, this.playlistSongMap, (SQLiteConnection) obj);
        }
    }
}
