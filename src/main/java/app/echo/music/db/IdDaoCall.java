/*
 * Captures a row id and a DatabaseDao_Impl as a Kotlin Function1. invoke casts its argument to
 * SQLiteConnection and runs idDaoCall0 for lambdaId 0, or idDaoCall1 for any other value.
 */
package app.echo.music.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class IdDaoCall implements Function1<Object, Object> {
    public final int lambdaId;
    /**
     * Passed first, ahead of the dao, to both target methods.
     */
    public final long id;
    public final DatabaseDao_Impl dao;

    public IdDaoCall(long j, DatabaseDao_Impl databaseDao_Impl, int i) {
        this.lambdaId = i;
        this.id = j;
        this.dao = databaseDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return DatabaseDao_Impl.idDaoCall0(this.id, this.dao, (SQLiteConnection) obj);
            default:
                return DatabaseDao_Impl.idDaoCall1(this.id, this.dao, (SQLiteConnection) obj);
        }
    }
}
