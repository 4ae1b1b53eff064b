/*
 * Wraps a DatabaseDao_Impl and a SearchHistory entry as a Kotlin Function1. invoke casts its
 * argument to SQLiteConnection and, by lambdaId, calls searchHistoryCall0 for 0 or
 * searchHistoryCall1 for anything else.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.SearchHistory;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class SearchHistoryCall implements Function1<Object, Object> {
    public final int lambdaId;
    public final DatabaseDao_Impl dao;
    public final SearchHistory searchHistory;

    public SearchHistoryCall(DatabaseDao_Impl databaseDao_Impl, SearchHistory searchHistory, int i) {
        this.lambdaId = i;
        this.dao = databaseDao_Impl;
        this.searchHistory = searchHistory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return DatabaseDao_Impl.searchHistoryCall0(this.dao, this.searchHistory, (SQLiteConnection) obj);
            // Catch-all branch, so ids other than 0 never raise an error here.
            default:
                return DatabaseDao_Impl.searchHistoryCall1(this.dao, this.searchHistory, (SQLiteConnection) obj);
        }
    }
}
