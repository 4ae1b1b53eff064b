/*
 * Captures one string and a DatabaseDao_Impl. invoke casts its argument to an androidx
 * SQLiteConnection and forwards the string, the DAO and the connection, in that order, to one of
 * seventeen static DatabaseDao_Impl blocks chosen by kind. The string is the only per-operation
 * input, so each instance is one operation keyed by a single text value that is built first and
 * run once a connection is supplied.
 */
package app.echo.music.db;

public final class DatabaseTextLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DatabaseDao_Impl databaseDao;
    public final int kind;
    public final String text;

    /**
     * The parameters are text, DAO and kind. Only invoke's switch reads kind, and kind never
     * changes.
     */
    public DatabaseTextLambda(String str, DatabaseDao_Impl databaseDao_Impl, int i) {
        this.kind = i;
        this.text = str;
        this.databaseDao = databaseDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The intended codes run from 0 to 16. Codes 0 through 15 are matched explicitly, and
        // everything else lands in the default branch.
        switch (this.kind) {
            // Kinds 0 to 5 reach the by-id blocks for songs, artists, albums, playlists, lyrics
            // and formats, in that order.
            case 0:
                String str = this.text;
                DatabaseDao_Impl databaseDao_Impl = this.databaseDao;
                return DatabaseDao_Impl.songByIdBlock(str, databaseDao_Impl, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                String str2 = this.text;
                DatabaseDao_Impl databaseDao_Impl2 = this.databaseDao;
                return DatabaseDao_Impl.artistByIdBlock(str2, databaseDao_Impl2, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                String str3 = this.text;
                DatabaseDao_Impl databaseDao_Impl3 = this.databaseDao;
                return DatabaseDao_Impl.albumByIdBlock(str3, databaseDao_Impl3, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                String str4 = this.text;
                DatabaseDao_Impl databaseDao_Impl4 = this.databaseDao;
                return DatabaseDao_Impl.playlistByIdBlock(str4, databaseDao_Impl4, (androidx.sqlite.SQLiteConnection) obj);
            case 4:
                String str5 = this.text;
                DatabaseDao_Impl databaseDao_Impl5 = this.databaseDao;
                return DatabaseDao_Impl.lyricsByIdBlock(str5, databaseDao_Impl5, (androidx.sqlite.SQLiteConnection) obj);
            case 5:
                String str6 = this.text;
                DatabaseDao_Impl databaseDao_Impl6 = this.databaseDao;
                return DatabaseDao_Impl.formatByIdBlock(str6, databaseDao_Impl6, (androidx.sqlite.SQLiteConnection) obj);
            // Kinds 6 to 8 reach the album, artist and playlist with-songs blocks. Kinds 9 and 10
            // reach songArtistsBlock and songAlbumBlock.
            case 6:
                String str7 = this.text;
                DatabaseDao_Impl databaseDao_Impl7 = this.databaseDao;
                return DatabaseDao_Impl.albumWithSongsBlock(str7, databaseDao_Impl7, (androidx.sqlite.SQLiteConnection) obj);
            case 7:
                String str8 = this.text;
                DatabaseDao_Impl databaseDao_Impl8 = this.databaseDao;
                return DatabaseDao_Impl.artistWithSongsBlock(str8, databaseDao_Impl8, (androidx.sqlite.SQLiteConnection) obj);
            case 8:
                String str9 = this.text;
                DatabaseDao_Impl databaseDao_Impl9 = this.databaseDao;
                return DatabaseDao_Impl.playlistWithSongsBlock(str9, databaseDao_Impl9, (androidx.sqlite.SQLiteConnection) obj);
            case 9:
                String str10 = this.text;
                DatabaseDao_Impl databaseDao_Impl10 = this.databaseDao;
                return DatabaseDao_Impl.songArtistsBlock(str10, databaseDao_Impl10, (androidx.sqlite.SQLiteConnection) obj);
            case 10:
                String str11 = this.text;
                DatabaseDao_Impl databaseDao_Impl11 = this.databaseDao;
                return DatabaseDao_Impl.songAlbumBlock(str11, databaseDao_Impl11, (androidx.sqlite.SQLiteConnection) obj);
            // Kind 11 reaches searchHistoryByQueryBlock. Kinds 12 to 15 reach the delete-by-id
            // blocks for songs, artists, albums and playlists.
            case 11:
                String str12 = this.text;
                DatabaseDao_Impl databaseDao_Impl12 = this.databaseDao;
                return DatabaseDao_Impl.searchHistoryByQueryBlock(str12, databaseDao_Impl12, (androidx.sqlite.SQLiteConnection) obj);
            case 12:
                String str13 = this.text;
                DatabaseDao_Impl databaseDao_Impl13 = this.databaseDao;
                return DatabaseDao_Impl.deleteSongByIdBlock(str13, databaseDao_Impl13, (androidx.sqlite.SQLiteConnection) obj);
            case 13:
                String str14 = this.text;
                DatabaseDao_Impl databaseDao_Impl14 = this.databaseDao;
                return DatabaseDao_Impl.deleteArtistByIdBlock(str14, databaseDao_Impl14, (androidx.sqlite.SQLiteConnection) obj);
            case 14:
                String str15 = this.text;
                DatabaseDao_Impl databaseDao_Impl15 = this.databaseDao;
                return DatabaseDao_Impl.deleteAlbumByIdBlock(str15, databaseDao_Impl15, (androidx.sqlite.SQLiteConnection) obj);
            case 15:
                String str16 = this.text;
                DatabaseDao_Impl databaseDao_Impl16 = this.databaseDao;
                return DatabaseDao_Impl.deletePlaylistByIdBlock(str16, databaseDao_Impl16, (androidx.sqlite.SQLiteConnection) obj);
            // The default branch covers kind 16 and also any unmatched code, such as 17 or -1. A
            // wrong code therefore runs deleteSearchHistoryByQueryBlock instead of throwing.
            default:
                String str17 = this.text;
                DatabaseDao_Impl databaseDao_Impl17 = this.databaseDao;
                return DatabaseDao_Impl.deleteSearchHistoryByQueryBlock(str17, databaseDao_Impl17, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
