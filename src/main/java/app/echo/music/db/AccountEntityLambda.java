/*
 * Captures an AccountDao_Impl, an AccountEntity and a kind code. invoke passes the DAO, the entity
 * and the connection argument to insertAccountBlock, updateAccountBlock or deleteAccountBlock on
 * AccountDao_Impl. The entity is fixed at construction, so each instance always works on the same
 * record.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.AccountEntity;

public final class AccountEntityLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final AccountDao_Impl accountDao;
    public final AccountEntity accountEntity;
    public final int kind;

    public AccountEntityLambda(AccountDao_Impl accountDao_Impl, AccountEntity accountEntity, int i) {
        this.kind = i;
        this.accountDao = accountDao_Impl;
        this.accountEntity = accountEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 have their own branches, so any other kind reaches deleteAccountBlock. An
        // argument that is not an SQLiteConnection throws ClassCastException at the cast, before
        // any block runs.
        switch (this.kind) {
            case 0:
                AccountEntity accountEntity = this.accountEntity;
                return AccountDao_Impl.insertAccountBlock(this.accountDao, accountEntity, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                AccountEntity accountEntity2 = this.accountEntity;
                return AccountDao_Impl.updateAccountBlock(this.accountDao, accountEntity2, (androidx.sqlite.SQLiteConnection) obj);
            default:
                AccountEntity accountEntity3 = this.accountEntity;
                return AccountDao_Impl.deleteAccountBlock(this.accountDao, accountEntity3, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
