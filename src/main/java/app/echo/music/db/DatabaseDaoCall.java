/*
 * Packages a DatabaseDao_Impl with a numeric selector as a Kotlin Function1, so one class can
 * stand for twenty connection-level operations. The caller builds it with the dao and an id and
 * hands it to whatever runs work on a SQLiteConnection. invoke then casts its argument to that
 * connection, forwards both to the matching static databaseDaoCallN method and returns that
 * method's result unchanged.
 */
package app.echo.music.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class DatabaseDaoCall implements Function1<Object, Object> {
    /**
     * Fixed at construction. Values 0 through 18 select the method with the same suffix, and every
     * other value selects databaseDaoCall19.
     */
    public final int lambdaId;
    public final DatabaseDao_Impl dao;

    public DatabaseDaoCall(DatabaseDao_Impl databaseDao_Impl, int i) {
        this.lambdaId = i;
        this.dao = databaseDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the argument to SQLiteConnection, so passing any other object throws
        // ClassCastException before the DAO method is reached.
        switch (this.lambdaId) {
            case 0:
                return DatabaseDao_Impl.databaseDaoCall0(this.dao, (SQLiteConnection) obj);
            case 1:
                return DatabaseDao_Impl.databaseDaoCall1(this.dao, (SQLiteConnection) obj);
            case 2:
                return DatabaseDao_Impl.databaseDaoCall2(this.dao, (SQLiteConnection) obj);
            case 3:
                return DatabaseDao_Impl.databaseDaoCall3(this.dao, (SQLiteConnection) obj);
            case 4:
                return DatabaseDao_Impl.databaseDaoCall4(this.dao, (SQLiteConnection) obj);
            case 5:
                return DatabaseDao_Impl.databaseDaoCall5(this.dao, (SQLiteConnection) obj);
            case 6:
                return DatabaseDao_Impl.databaseDaoCall6(this.dao, (SQLiteConnection) obj);
            case 7:
                return DatabaseDao_Impl.databaseDaoCall7(this.dao, (SQLiteConnection) obj);
            case 8:
                return DatabaseDao_Impl.databaseDaoCall8(this.dao, (SQLiteConnection) obj);
            case 9:
                return DatabaseDao_Impl.databaseDaoCall9(this.dao, (SQLiteConnection) obj);
            case 10:
                return DatabaseDao_Impl.databaseDaoCall10(this.dao, (SQLiteConnection) obj);
            case 11:
                return DatabaseDao_Impl.databaseDaoCall11(this.dao, (SQLiteConnection) obj);
            case 12:
                return DatabaseDao_Impl.databaseDaoCall12(this.dao, (SQLiteConnection) obj);
            case 13:
                return DatabaseDao_Impl.databaseDaoCall13(this.dao, (SQLiteConnection) obj);
            case 14:
                return DatabaseDao_Impl.databaseDaoCall14(this.dao, (SQLiteConnection) obj);
            case 15:
                return DatabaseDao_Impl.databaseDaoCall15(this.dao, (SQLiteConnection) obj);
            case 16:
                return DatabaseDao_Impl.databaseDaoCall16(this.dao, (SQLiteConnection) obj);
            case 17:
                return DatabaseDao_Impl.databaseDaoCall17(this.dao, (SQLiteConnection) obj);
            case 18:
                return DatabaseDao_Impl.databaseDaoCall18(this.dao, (SQLiteConnection) obj);
            // Default doubles as case 19: lambdaIds of 19, 25 or -1 all reach databaseDaoCall19.
            default:
                return DatabaseDao_Impl.databaseDaoCall19(this.dao, (SQLiteConnection) obj);
        }
    }
}
