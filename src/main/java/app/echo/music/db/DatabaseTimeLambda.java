/*
 * Captures a long, a nullable Long, two ints and an Object payload. invoke forwards these with the
 * connection argument to mostPlayedArtistsBlock, mostPlayedAlbumsBlock or playCountInRangeBlock.
 * The two constructors fill the payload with different types, and invoke casts it according to
 * kind, so the constructor used and the kind must agree.
 */
package app.echo.music.db;

public final class DatabaseTimeLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final long longValue;
    public final int firstInt;
    public final int secondInt;
    // Holds the DAO for kinds 0 and 1, a Long for kind 2.
    public final Object payload;
    // The period's end for kinds 0 and 1 (null: until now).
    public final Long endValue;

    /**
     * Use this constructor only with kind 0 or 1. Any other kind sends the stored DAO into the
     * default branch's Long cast, which throws ClassCastException unless the DAO is null.
     */
    public DatabaseTimeLambda(long j, Long end, int i, int i2, DatabaseDao_Impl databaseDao_Impl, int i3) {
        this.kind = i3;
        this.longValue = j;
        this.endValue = end;
        this.firstInt = i;
        this.secondInt = i2;
        this.payload = databaseDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DatabaseDao_Impl databaseDao_Impl = (DatabaseDao_Impl) this.payload;
                return DatabaseDao_Impl.mostPlayedArtistsBlock(this.longValue, this.endValue, this.firstInt, this.secondInt, databaseDao_Impl, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                DatabaseDao_Impl databaseDao_Impl2 = (DatabaseDao_Impl) this.payload;
                return DatabaseDao_Impl.mostPlayedAlbumsBlock(this.longValue, this.endValue, this.firstInt, this.secondInt, databaseDao_Impl2, (androidx.sqlite.SQLiteConnection) obj);
            default:
                // In this branch the payload Long takes the place of endValue in the argument
                // list, and no DAO is passed.
                Long boxedLong = (Long) this.payload;
                int i = this.secondInt;
                return DatabaseDao_Impl.playCountInRangeBlock(this.longValue, boxedLong, this.firstInt, i, (androidx.sqlite.SQLiteConnection) obj);
        }
    }

    /**
     * This constructor always sets kind 2. endValue stays null because the default branch reads
     * its Long from the payload instead.
     */
    public DatabaseTimeLambda(long j, int i, int i2, Long l) {
        this.kind = 2;
        this.longValue = j;
        this.endValue = null;
        this.payload = l;
        this.firstInt = i;
        this.secondInt = i2;
    }
}
