/*
 * Binds a DatabaseDao_Impl and one PlaylistEntity into a Kotlin Function1 that later receives a
 * SQLiteConnection. lambdaId chooses among three static playlistEntityCall methods, and the chosen
 * method's result is returned as is.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.PlaylistEntity;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class PlaylistEntityCall implements Function1<Object, Object> {
    public final int lambdaId;
    public final DatabaseDao_Impl dao;
    public final PlaylistEntity playlistEntity;

    public PlaylistEntityCall(DatabaseDao_Impl databaseDao_Impl, PlaylistEntity playlistEntity, int i) {
        this.lambdaId = i;
        this.dao = databaseDao_Impl;
        this.playlistEntity = playlistEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Fields are copied into locals before the switch, so each branch passes the same dao and
        // entity alongside the cast connection.
        int i = this.lambdaId;
        DatabaseDao_Impl databaseDao_Impl = this.dao;
        PlaylistEntity playlistEntity = this.playlistEntity;
        switch (i) {
            case 0:
                return DatabaseDao_Impl.playlistEntityCall0(databaseDao_Impl, playlistEntity, (SQLiteConnection) obj);
            case 1:
                return DatabaseDao_Impl.playlistEntityCall1(databaseDao_Impl, playlistEntity, (SQLiteConnection) obj);
            // Reached for lambdaId 2 and any other value outside 0 and 1, such as 9 or -1.
            default:
                return DatabaseDao_Impl.playlistEntityCall2(databaseDao_Impl, playlistEntity, (SQLiteConnection) obj);
        }
    }
}
