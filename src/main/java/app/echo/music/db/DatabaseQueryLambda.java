package app.echo.music.db;

/**
 * Here the f2.a_2 is bound at construction and the invoke argument is cast to q.e_2. Passing an
 * f2.a_2 to invoke throws ClassCastException.
 */
public final class DatabaseQueryLambda implements e7.c_2 {
    public final f2.a_2 database;
    public final DatabaseDao_Impl databaseDao;
    public final int kind;

    public DatabaseQueryLambda(DatabaseDao_Impl databaseDao_Impl, f2.a_2 connection, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
        this.database = connection;
    }

    @Override // e7.c_2
    public final Object invoke(Object obj) {
        // Kinds 0–3 fetch a song's artists, albums, formats or lyrics. Kind 4 fetches album
        // artists, 5 playlist songs, and any other kind artist songs.
        switch (this.kind) {
            case 0:
                f2.a_2 connection = this.database;
                return DatabaseDao_Impl.fetchSongArtistsBlock(this.databaseDao, connection, (q.e_2) obj);
            case 1:
                f2.a_2 connection2 = this.database;
                return DatabaseDao_Impl.fetchSongAlbumsBlock(this.databaseDao, connection2, (q.e_2) obj);
            case 2:
                f2.a_2 connection3 = this.database;
                return DatabaseDao_Impl.fetchSongFormatsBlock(this.databaseDao, connection3, (q.e_2) obj);
            case 3:
                f2.a_2 connection4 = this.database;
                return DatabaseDao_Impl.fetchSongLyricsBlock(this.databaseDao, connection4, (q.e_2) obj);
            case 4:
                f2.a_2 connection5 = this.database;
                return DatabaseDao_Impl.fetchAlbumArtistsBlock(this.databaseDao, connection5, (q.e_2) obj);
            case 5:
                f2.a_2 connection6 = this.database;
                return DatabaseDao_Impl.fetchPlaylistSongsBlock(this.databaseDao, connection6, (q.e_2) obj);
            default:
                f2.a_2 connection7 = this.database;
                return DatabaseDao_Impl.fetchArtistSongsBlock(this.databaseDao, connection7, (q.e_2) obj);
        }
    }
}
