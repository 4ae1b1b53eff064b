/*
 * Holds a string key and an AccountDao_Impl. On invoke it passes the key, the DAO and the
 * connection argument, in that order, to accountByIdBlock for kind 0 or to deleteAccountByIdBlock
 * for any other kind.
 */
package app.echo.music.db;

public final class AccountKeyLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final AccountDao_Impl accountDao;
    public final String key;
    public final int kind;

    /**
     * The key comes first and the DAO second here, which is the reverse of the entity lambdas.
     */
    public AccountKeyLambda(String str, AccountDao_Impl accountDao_Impl, int i) {
        this.kind = i;
        this.key = str;
        this.accountDao = accountDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AccountDao_Impl accountDao_Impl = this.accountDao;
                return AccountDao_Impl.accountByIdBlock(this.key, accountDao_Impl, (androidx.sqlite.SQLiteConnection) obj);
            default:
                AccountDao_Impl accountDao_Impl2 = this.accountDao;
                return AccountDao_Impl.deleteAccountByIdBlock(this.key, accountDao_Impl2, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
