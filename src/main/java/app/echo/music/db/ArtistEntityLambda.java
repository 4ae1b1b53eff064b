/*
 * Captures a DatabaseDao_Impl, an ArtistEntity and a kind code. invoke casts its argument to an
 * androidx SQLiteConnection and forwards the DAO, the entity and the connection to
 * insertArtistBlock, updateArtistBlock or deleteArtistBlock. Because the entity is bound at
 * construction, every call on one instance uses the same artist object.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.ArtistEntity;

public final class ArtistEntityLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ArtistEntity artistEntity;
    public final DatabaseDao_Impl databaseDao;
    public final int kind;

    public ArtistEntityLambda(DatabaseDao_Impl databaseDao_Impl, ArtistEntity artistEntity, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
        this.artistEntity = artistEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 are explicit. All other values, including negatives, fall to
        // deleteArtistBlock. A non-connection argument throws ClassCastException before any block
        // is reached.
        switch (this.kind) {
            case 0:
                ArtistEntity artistEntity = this.artistEntity;
                return DatabaseDao_Impl.insertArtistBlock(this.databaseDao, artistEntity, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                ArtistEntity artistEntity2 = this.artistEntity;
                return DatabaseDao_Impl.updateArtistBlock(this.databaseDao, artistEntity2, (androidx.sqlite.SQLiteConnection) obj);
            default:
                ArtistEntity artistEntity3 = this.artistEntity;
                return DatabaseDao_Impl.deleteArtistBlock(this.databaseDao, artistEntity3, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
