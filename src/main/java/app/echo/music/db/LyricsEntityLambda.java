/*
 * Binds a DatabaseDao_Impl and a LyricsEntity. invoke casts its argument to an androidx
 * SQLiteConnection and passes the DAO, the entity and the connection to insertLyricsBlock for kind
 * 0 or deleteLyricsBlock for any other kind.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.LyricsEntity;

public final class LyricsEntityLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DatabaseDao_Impl databaseDao;
    public final LyricsEntity lyricsEntity;
    public final int kind;

    public LyricsEntityLambda(DatabaseDao_Impl databaseDao_Impl, LyricsEntity lyricsEntity, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
        this.lyricsEntity = lyricsEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every code other than 0, such as 1 or -1, reaches deleteLyricsBlock. Both branches use
        // the entity captured at construction.
        switch (this.kind) {
            case 0:
                LyricsEntity lyricsEntity = this.lyricsEntity;
                return DatabaseDao_Impl.insertLyricsBlock(this.databaseDao, lyricsEntity, (androidx.sqlite.SQLiteConnection) obj);
            default:
                LyricsEntity lyricsEntity2 = this.lyricsEntity;
                return DatabaseDao_Impl.deleteLyricsBlock(this.databaseDao, lyricsEntity2, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
