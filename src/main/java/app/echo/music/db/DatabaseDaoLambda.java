/*
 * Captures a DatabaseDao_Impl and a kind code. invoke casts its argument to an androidx
 * SQLiteConnection and calls the one static DatabaseDao_Impl block that kind selects. Every branch
 * passes the DAO first and the connection second, and nothing else is captured, so every target
 * takes just these two values. One class therefore stands in for thirty separate parameterless
 * operations, each picked by its code.
 */
package app.echo.music.db;

public final class DatabaseDaoLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DatabaseDao_Impl databaseDao;
    public final int kind;

    /**
     * Codes 0 to 28 each map to one block. Any value outside that range lands in the default
     * branch.
     */
    public DatabaseDaoLambda(DatabaseDao_Impl databaseDao_Impl, int i) {
        this.kind = i;
        this.databaseDao = databaseDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 7 reach, in order, the all-rows blocks for songs, artists, albums,
            // playlists, formats, lyrics, events and search history.
            case 0:
                return DatabaseDao_Impl.allSongsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return DatabaseDao_Impl.allArtistsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return DatabaseDao_Impl.allAlbumsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                return DatabaseDao_Impl.allPlaylistsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 4:
                return DatabaseDao_Impl.allFormatsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 5:
                return DatabaseDao_Impl.allLyricsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 6:
                return DatabaseDao_Impl.allEventsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 7:
                return DatabaseDao_Impl.allSearchHistoryBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            // Kinds 8 to 13 reach the liked, library and downloaded song blocks, then the
            // bookmarked artist, album and playlist blocks.
            case 8:
                return DatabaseDao_Impl.likedSongsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 9:
                return DatabaseDao_Impl.librarySongsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 10:
                return DatabaseDao_Impl.downloadedSongsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 11:
                return DatabaseDao_Impl.bookmarkedArtistsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 12:
                return DatabaseDao_Impl.bookmarkedAlbumsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 13:
                return DatabaseDao_Impl.bookmarkedPlaylistsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            // Kinds 14 to 18 reach the song, artist, album and playlist count blocks, then
            // totalPlayTimeBlock.
            case 14:
                return DatabaseDao_Impl.songCountBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 15:
                return DatabaseDao_Impl.artistCountBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 16:
                return DatabaseDao_Impl.albumCountBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 17:
                return DatabaseDao_Impl.playlistCountBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 18:
                return DatabaseDao_Impl.totalPlayTimeBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            // Kinds 19 to 23 reach the recent song, artist and album blocks, then
            // relatedSongMapsBlock and relatedArtistMapsBlock.
            case 19:
                return DatabaseDao_Impl.recentSongsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 20:
                return DatabaseDao_Impl.recentArtistsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 21:
                return DatabaseDao_Impl.recentAlbumsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 22:
                return DatabaseDao_Impl.relatedSongMapsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 23:
                return DatabaseDao_Impl.relatedArtistMapsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            // Kinds 24 to 28 reach the clear blocks for search history, events, formats, lyrics
            // and related song maps.
            case 24:
                return DatabaseDao_Impl.clearSearchHistoryBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 25:
                return DatabaseDao_Impl.clearEventsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 26:
                return DatabaseDao_Impl.clearFormatsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 27:
                return DatabaseDao_Impl.clearLyricsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            case 28:
                return DatabaseDao_Impl.clearRelatedSongMapsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
            // The default branch covers code 29 and also every unmatched value, such as 30 or -1.
            // A wrong code therefore runs clearPlaylistsBlock instead of throwing, so any
            // renumbering must keep the codes in step with the callers.
            default:
                return DatabaseDao_Impl.clearPlaylistsBlock(this.databaseDao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
