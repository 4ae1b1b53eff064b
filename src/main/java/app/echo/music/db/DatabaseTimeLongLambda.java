/*
 * Captures a long, a nullable Long, two ints and a DatabaseDao_Impl. On invoke it forwards them in
 * that order, with the connection argument last, to mostPlayedSongsBlock for kind 0,
 * mostPlayedSongStatsBlock for kind 1 or recentlyPlayedSongsBlock for any other kind. Every branch
 * uses the same argument layout, so there is no type-dependent cast beyond the connection.
 */
package app.echo.music.db;

public final class DatabaseTimeLongLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DatabaseDao_Impl databaseDao;
    public final Long boxedLong;
    public final int kind;
    public final int firstInt;
    public final int secondInt;
    public final long longValue;

    /**
     * The parameters follow invoke's call order up to the DAO, and kind comes last. The connection
     * is only added when the function is called.
     */
    public DatabaseTimeLongLambda(long j, Long l, int i, int i2, DatabaseDao_Impl databaseDao_Impl, int i3) {
        this.kind = i3;
        this.longValue = j;
        this.boxedLong = l;
        this.firstInt = i;
        this.secondInt = i2;
        this.databaseDao = databaseDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 2, 5 or -1 all reach recentlyPlayedSongsBlock. A null argument passes the cast and
        // is forwarded as null.
        switch (this.kind) {
            case 0:
                Long l = this.boxedLong;
                int i = this.firstInt;
                int i2 = this.secondInt;
                DatabaseDao_Impl databaseDao_Impl = this.databaseDao;
                return DatabaseDao_Impl.mostPlayedSongsBlock(this.longValue, l, i, i2, databaseDao_Impl, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                Long l2 = this.boxedLong;
                int i3 = this.firstInt;
                int i4 = this.secondInt;
                DatabaseDao_Impl databaseDao_Impl2 = this.databaseDao;
                return DatabaseDao_Impl.mostPlayedSongStatsBlock(this.longValue, l2, i3, i4, databaseDao_Impl2, (androidx.sqlite.SQLiteConnection) obj);
            default:
                Long l3 = this.boxedLong;
                int i5 = this.firstInt;
                int i6 = this.secondInt;
                DatabaseDao_Impl databaseDao_Impl3 = this.databaseDao;
                return DatabaseDao_Impl.recentlyPlayedSongsBlock(this.longValue, l3, i5, i6, databaseDao_Impl3, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
