/*
 * Turns an AccountDao_Impl plus a kind code into a one-argument function. invoke casts its
 * argument to an androidx SQLiteConnection and passes the DAO and that connection to one of three
 * static AccountDao_Impl blocks.
 */
package app.echo.music.db;

public final class AccountDaoLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final AccountDao_Impl accountDao;
    public final int kind;

    public AccountDaoLambda(AccountDao_Impl accountDao_Impl, int i) {
        this.kind = i;
        this.accountDao = accountDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 are matched explicitly. Every other value, including 2, 7 or -1, reaches
        // deleteAllAccountsBlock rather than failing.
        switch (this.kind) {
            case 0:
                return AccountDao_Impl.allAccountsBlock(this.accountDao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return AccountDao_Impl.activeAccountBlock(this.accountDao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return AccountDao_Impl.deleteAllAccountsBlock(this.accountDao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
