/*
 * Builds functions that take an androidx ArrayMap. invoke passes the map, together with a DAO and
 * a connection both fixed at construction, to one of seven static fetch blocks on
 * DatabaseDao_Impl. Every branch passes the DAO first, the connection second and the map third, so
 * one instance serves repeated calls over the same connection.
 */
package app.echo.music.db;

/**
 * Here the SQLiteConnection is bound at construction and the invoke argument is cast to ArrayMap. Passing an
 * SQLiteConnection to invoke throws ClassCastException.
 */
public final class DatabaseQueryLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * invoke reads this on every call, and it never changes after construction.
     */
    public final androidx.sqlite.SQLiteConnection database;
    public final DatabaseDao_Impl databaseDao;
    public final int kind;

    /**
     * The order is DAO, connection, kind, which is the same order invoke passes the DAO and
     * connection onward.
     */
    public DatabaseQueryLambda(DatabaseDao_Impl databaseDao_Impl, androidx.sqlite.SQLiteConnection connection, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
        this.database = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 target the song artist, album, format and lyrics fetch blocks. Kinds 4 and
        // 5 target the album-artist and playlist-song blocks. Any other kind, including negatives,
        // reaches fetchArtistSongsBlock. A null map passes the cast and is forwarded as null.
        switch (this.kind) {
            case 0:
                androidx.sqlite.SQLiteConnection connection = this.database;
                return DatabaseDao_Impl.fetchSongArtistsBlock(this.databaseDao, connection, (androidx.collection.ArrayMap) obj);
            case 1:
                androidx.sqlite.SQLiteConnection connection2 = this.database;
                return DatabaseDao_Impl.fetchSongAlbumsBlock(this.databaseDao, connection2, (androidx.collection.ArrayMap) obj);
            case 2:
                androidx.sqlite.SQLiteConnection connection3 = this.database;
                return DatabaseDao_Impl.fetchSongFormatsBlock(this.databaseDao, connection3, (androidx.collection.ArrayMap) obj);
            case 3:
                androidx.sqlite.SQLiteConnection connection4 = this.database;
                return DatabaseDao_Impl.fetchSongLyricsBlock(this.databaseDao, connection4, (androidx.collection.ArrayMap) obj);
            case 4:
                androidx.sqlite.SQLiteConnection connection5 = this.database;
                return DatabaseDao_Impl.fetchAlbumArtistsBlock(this.databaseDao, connection5, (androidx.collection.ArrayMap) obj);
            case 5:
                androidx.sqlite.SQLiteConnection connection6 = this.database;
                return DatabaseDao_Impl.fetchPlaylistSongsBlock(this.databaseDao, connection6, (androidx.collection.ArrayMap) obj);
            default:
                androidx.sqlite.SQLiteConnection connection7 = this.database;
                return DatabaseDao_Impl.fetchArtistSongsBlock(this.databaseDao, connection7, (androidx.collection.ArrayMap) obj);
        }
    }
}
