/*
 * Captures a string, an int and a DatabaseDao_Impl. invoke casts its argument to an androidx
 * SQLiteConnection and passes the string, the int, the DAO and the connection, in that order, to
 * one of six static blocks chosen by kind. Kinds 0 to 2 select songsOfArtistBlock,
 * songsOfAlbumBlock and songsOfPlaylistBlock, and kinds 3 and 4 select searchSongsBlock and
 * searchArtistsBlock.
 */
package app.echo.music.db;

public final class DatabaseTextIntLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DatabaseDao_Impl databaseDao;
    public final int kind;
    public final int number;
    public final String text;

    /**
     * The order is text, number, DAO, kind. The first three are forwarded in that same order, and
     * kind is consumed by the switch.
     */
    public DatabaseTextIntLambda(String str, int i, DatabaseDao_Impl databaseDao_Impl, int i2) {
        this.kind = i2;
        this.text = str;
        this.number = i;
        this.databaseDao = databaseDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // There is no error branch: kind 5, 42 or -1 all run searchAlbumsBlock. An argument that
        // is not a connection throws ClassCastException before any block runs, while null passes
        // the cast.
        switch (this.kind) {
            case 0:
                String str = this.text;
                int i = this.number;
                DatabaseDao_Impl databaseDao_Impl = this.databaseDao;
                return DatabaseDao_Impl.songsOfArtistBlock(str, i, databaseDao_Impl, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                String str2 = this.text;
                int i2 = this.number;
                DatabaseDao_Impl databaseDao_Impl2 = this.databaseDao;
                return DatabaseDao_Impl.songsOfAlbumBlock(str2, i2, databaseDao_Impl2, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                String str3 = this.text;
                int i3 = this.number;
                DatabaseDao_Impl databaseDao_Impl3 = this.databaseDao;
                return DatabaseDao_Impl.songsOfPlaylistBlock(str3, i3, databaseDao_Impl3, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                String str4 = this.text;
                int i4 = this.number;
                DatabaseDao_Impl databaseDao_Impl4 = this.databaseDao;
                return DatabaseDao_Impl.searchSongsBlock(str4, i4, databaseDao_Impl4, (androidx.sqlite.SQLiteConnection) obj);
            case 4:
                String str5 = this.text;
                int i5 = this.number;
                DatabaseDao_Impl databaseDao_Impl5 = this.databaseDao;
                return DatabaseDao_Impl.searchArtistsBlock(str5, i5, databaseDao_Impl5, (androidx.sqlite.SQLiteConnection) obj);
            default:
                String str6 = this.text;
                int i6 = this.number;
                DatabaseDao_Impl databaseDao_Impl6 = this.databaseDao;
                return DatabaseDao_Impl.searchAlbumsBlock(str6, i6, databaseDao_Impl6, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
