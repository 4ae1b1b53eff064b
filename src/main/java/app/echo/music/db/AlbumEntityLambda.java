/*
 * Captures a DatabaseDao_Impl, an AlbumEntity and a kind code. invoke casts its argument to an
 * androidx SQLiteConnection and passes the DAO, the entity and the connection to insertAlbumBlock,
 * updateAlbumBlock or deleteAlbumBlock. The entity is bound once, so repeated calls always act on
 * that same album object.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.AlbumEntity;

public final class AlbumEntityLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final AlbumEntity albumEntity;
    public final DatabaseDao_Impl databaseDao;
    public final int kind;

    public AlbumEntityLambda(DatabaseDao_Impl databaseDao_Impl, AlbumEntity albumEntity, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
        this.albumEntity = albumEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 inserts and kind 1 updates. Any other code, such as 2, 9 or -1, reaches
        // deleteAlbumBlock instead of throwing. A null argument passes the cast and is forwarded
        // as null.
        switch (this.kind) {
            case 0:
                AlbumEntity albumEntity = this.albumEntity;
                return DatabaseDao_Impl.insertAlbumBlock(this.databaseDao, albumEntity, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                AlbumEntity albumEntity2 = this.albumEntity;
                return DatabaseDao_Impl.updateAlbumBlock(this.databaseDao, albumEntity2, (androidx.sqlite.SQLiteConnection) obj);
            default:
                AlbumEntity albumEntity3 = this.albumEntity;
                return DatabaseDao_Impl.deleteAlbumBlock(this.databaseDao, albumEntity3, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
