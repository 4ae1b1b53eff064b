/*
 * Captures a string and two ints. invoke forwards firstInt, secondInt, the connection argument and
 * the string, in that order, to pagedSongsBlock, pagedArtistsBlock or pagedAlbumsBlock.
 */
package app.echo.music.db;

public final class DatabaseStringIntLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int firstInt;
    public final int kind;
    public final int secondInt;
    public final String text;

    /**
     * This general form takes text, firstInt, secondInt and then kind. Kind 0 picks songs, 1 picks
     * artists and any other value picks albums.
     */
    public DatabaseStringIntLambda(String str, int i, int i2, int i3) {
        this.kind = i3;
        this.text = str;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * This shortcut uses a different parameter order and always sets kind 0. For example, (20, 40,
     * s) gives the same function as (s, 20, 40, 0) through the first constructor.
     */
    public DatabaseStringIntLambda(int i, int i2, String str) {
        this.kind = 0;
        this.firstInt = i;
        this.secondInt = i2;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.text;
                return DatabaseDao_Impl.pagedSongsBlock(this.firstInt, this.secondInt, (androidx.sqlite.SQLiteConnection) obj, str);
            case 1:
                int i = this.secondInt;
                String str2 = this.text;
                return DatabaseDao_Impl.pagedArtistsBlock(this.firstInt, i, (androidx.sqlite.SQLiteConnection) obj, str2);
            default:
                int i2 = this.secondInt;
                String str3 = this.text;
                return DatabaseDao_Impl.pagedAlbumsBlock(this.firstInt, i2, (androidx.sqlite.SQLiteConnection) obj, str3);
        }
    }
}
