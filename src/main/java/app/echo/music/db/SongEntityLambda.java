/*
 * Captures a DatabaseDao_Impl, a SongEntity and a kind code. invoke casts its argument to an
 * androidx SQLiteConnection and passes the DAO, the entity and the connection to insertSongBlock,
 * updateSongBlock, upsertSongBlock or deleteSongBlock. Every call on one instance uses the same
 * song object.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.SongEntity;

public final class SongEntityLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DatabaseDao_Impl databaseDao;
    public final int kind;
    public final SongEntity songEntity;

    public SongEntityLambda(DatabaseDao_Impl databaseDao_Impl, SongEntity songEntity, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
        this.songEntity = songEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 select insert, update and upsert. Every other value, including 3, 8 or -1,
        // reaches deleteSongBlock instead of failing.
        switch (this.kind) {
            case 0:
                SongEntity songEntity = this.songEntity;
                return DatabaseDao_Impl.insertSongBlock(this.databaseDao, songEntity, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                SongEntity songEntity2 = this.songEntity;
                return DatabaseDao_Impl.updateSongBlock(this.databaseDao, songEntity2, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                SongEntity songEntity3 = this.songEntity;
                return DatabaseDao_Impl.upsertSongBlock(this.databaseDao, songEntity3, (androidx.sqlite.SQLiteConnection) obj);
            default:
                SongEntity songEntity4 = this.songEntity;
                return DatabaseDao_Impl.deleteSongBlock(this.databaseDao, songEntity4, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
