/*
 * Binds a DatabaseDao_Impl and a SongAlbumMap. invoke casts its argument to an androidx
 * SQLiteConnection and passes the DAO, the map and the connection to insertSongAlbumMapBlock for
 * kind 0 or to deleteSongAlbumMapBlock otherwise.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.SongAlbumMap;

public final class SongAlbumMapLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DatabaseDao_Impl databaseDao;
    public final int kind;
    public final SongAlbumMap songAlbumMap;

    public SongAlbumMapLambda(DatabaseDao_Impl databaseDao_Impl, SongAlbumMap songAlbumMap, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
        this.songAlbumMap = songAlbumMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 inserts. Any other code, such as 1, 3 or -1, reaches
        // deleteSongAlbumMapBlock, and a non-connection argument throws ClassCastException first.
        switch (this.kind) {
            case 0:
                SongAlbumMap songAlbumMap = this.songAlbumMap;
                return DatabaseDao_Impl.insertSongAlbumMapBlock(this.databaseDao, songAlbumMap, (androidx.sqlite.SQLiteConnection) obj);
            default:
                SongAlbumMap songAlbumMap2 = this.songAlbumMap;
                return DatabaseDao_Impl.deleteSongAlbumMapBlock(this.databaseDao, songAlbumMap2, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
