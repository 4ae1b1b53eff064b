/*
 * Lazily builds DAO objects for InternalDatabase_Impl as a no-argument Kotlin function. lambdaId 0
 * calls newDatabaseDao and any other value calls newAccountDao, each receiving the database
 * captured at construction.
 */
package app.echo.music.db;

import kotlin.jvm.functions.Function0;

public final class InternalDatabaseCall implements Function0<Object> {
    public final int lambdaId;
    public final InternalDatabase_Impl database;

    public InternalDatabaseCall(InternalDatabase_Impl internalDatabase_Impl, int i) {
        this.lambdaId = i;
        this.database = internalDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return InternalDatabase_Impl.newDatabaseDao(this.database);
            default:
                return InternalDatabase_Impl.newAccountDao(this.database);
        }
    }
}
