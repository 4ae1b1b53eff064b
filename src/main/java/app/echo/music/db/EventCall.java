/*
 * Defers one of two DatabaseDao_Impl operations on a captured Event until a SQLiteConnection is
 * supplied to invoke, acting as a Kotlin Function1.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.Event;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class EventCall implements Function1<Object, Object> {
    public final int lambdaId;
    public final DatabaseDao_Impl dao;
    public final Event event;

    public EventCall(DatabaseDao_Impl databaseDao_Impl, Event event, int i) {
        this.lambdaId = i;
        this.dao = databaseDao_Impl;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return DatabaseDao_Impl.eventCall0(this.dao, this.event, (SQLiteConnection) obj);
            // Covers every lambdaId except 0, not just 1.
            default:
                return DatabaseDao_Impl.eventCall1(this.dao, this.event, (SQLiteConnection) obj);
        }
    }
}
