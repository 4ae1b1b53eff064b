/*
 * Holds a string and an int. On invoke it passes them, with the connection argument, to
 * songsWithLimitBlock for kind 0 or to artistsWithLimitBlock for any other kind. Unlike the other
 * lambdas in this package, it captures no DAO.
 */
package app.echo.music.db;

public final class DatabaseIntLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final int number;
    public final String text;

    /**
     * The parameters are text, number and kind, in that order.
     */
    public DatabaseIntLambda(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.number;
                return DatabaseDao_Impl.songsWithLimitBlock(this.text, i, (androidx.sqlite.SQLiteConnection) obj);
            default:
                int i2 = this.number;
                return DatabaseDao_Impl.artistsWithLimitBlock(this.text, i2, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
