/*
 * Implements DatabaseDao over a RoomDatabase with hand-written SQL. Reads build Flows through the
 * private flow helper, which gives Room's createFlow the tables a result depends on, so the block
 * runs again whenever any of them changes. Suspend page reads use performSuspending. Blocking
 * writes use write, which runs each block through performBlocking as a write inside a transaction.
 * The blocks in the companion read rows through rows and map them with readSong, readAlbum and the
 * like. songs, albums and playlists then attach relations by filling ArrayMaps keyed by id through
 * the fetch*Block fetchers. Entity writes go through the adapters held as fields, whose SQL and
 * binders must list columns in the same order.
 */
package app.echo.music.db

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.network.PairLambda
import app.innertube.LambdaDispatcher
import androidx.room.RoomRawQuery
import belbedex.echo.music.db.AlbumArtistMapDeleteAdapter
import belbedex.echo.music.db.FormatInsertAdapter
import belbedex.echo.music.db.FormatUpdateAdapter
import belbedex.echo.music.db.RelatedSongMapInsertOrIgnoreAdapter
import belbedex.echo.music.db.AlbumArtistMapInsertOrIgnoreAdapter
import belbedex.echo.music.db.AlbumDeleteAdapter
import belbedex.echo.music.db.ArtistDeleteAdapter
import belbedex.echo.music.db.EventDeleteAdapter
import belbedex.echo.music.db.LyricsDeleteAdapter
import belbedex.echo.music.db.LyricsInsertAdapter
import belbedex.echo.music.db.LyricsUpdateAdapter
import belbedex.echo.music.db.PlayCountInsertOrIgnoreAdapter
import belbedex.echo.music.db.PlaylistDeleteAdapter
import belbedex.echo.music.db.PlaylistSongMapDeleteAdapter
import belbedex.echo.music.db.PlaylistSongMapInsertOrIgnoreAdapter
import belbedex.echo.music.db.PlaylistSongMapUpdateAdapter
import belbedex.echo.music.db.SearchHistoryDeleteAdapter
import belbedex.echo.music.db.SearchHistoryInsertOrReplaceAdapter
import belbedex.echo.music.db.SongAlbumMapInsertOrIgnoreAdapter
import belbedex.echo.music.db.SongArtistMapDeleteAdapter
import belbedex.echo.music.db.SongArtistMapInsertOrIgnoreAdapter
import belbedex.echo.music.db.SongDeleteAdapter
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.AlbumArtistMap
import belbedex.echo.music.db.entities.AlbumEntity
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.db.entities.EventWithSong
import belbedex.echo.music.db.entities.FormatEntity
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.db.entities.PlayCountEntity
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.RelatedSongMap
import belbedex.echo.music.db.entities.SearchHistory
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongAlbumMap
import belbedex.echo.music.db.entities.SongArtistMap
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.db.entities.SongWithStats
import java.time.LocalDateTime
import innertube.pages.AlbumPage
import innertube.pages.ArtistPage
import androidx.compose.foundation.m_2
import belbedex.echo.music.models.MediaMetadata
import innertube.serializers.SongItem
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class DatabaseDao_Impl(
    __db: RoomDatabase,
) : DatabaseDao {
    /**
     * The constructor parameter is kept under the same name; every flow, page read and write below
     * runs against this database.
     */
    private val __db: RoomDatabase = __db

    /**
     * Converts LocalDateTime fields to the Long values bound into date columns (dateToTimestamp)
     * and back when reading (fromTimestamp); every entity date column goes through this one
     * instance.
     */
    private val __converters: Converters = Converters()

    /**
     * INSERT OR IGNORE leaves an already stored song untouched, so inserting a song seen again
     * does not overwrite its like, library date or play time; update or upsert change it.
     */
    private val __insertAdapterOfSongEntity: EntityInsertAdapter<SongEntity> =
        insertAdapter("INSERT OR IGNORE INTO `song` $SONG_INSERT") { statement, entity -> bindSong(statement, entity) }

    /**
     * The SET list repeats the 21 insert columns and the WHERE id is placeholder 22; UPDATE OR
     * ABORT undoes just this statement on a constraint conflict.
     */
    private val __updateAdapterOfSongEntity: EntityDeleteOrUpdateAdapter<SongEntity> =
        updateAdapter("UPDATE OR ABORT `song` SET $SONG_SET WHERE `id` = ?") { statement, entity ->
            bindSong(statement, entity)
            // 22 is one past the 21 SET placeholders; it must move if bindSong gains a column.
            statement.bindText(22, entity.id)
        }

    /**
     * Room's EntityUpsertAdapter runs the insert and, when that fails on a primary-key or unique
     * conflict, runs the update instead; the insert therefore has no OR IGNORE, or the conflict
     * would never surface and nothing would be updated.
     */
    private val __upsertAdapterOfSongEntity: EntityUpsertAdapter<SongEntity> =
        EntityUpsertAdapter(
            insertAdapter<SongEntity>("INSERT INTO `song` $SONG_INSERT") { statement, entity -> bindSong(statement, entity) },
            updateAdapter<SongEntity>("UPDATE `song` SET $SONG_SET WHERE `id` = ?") { statement, entity ->
                bindSong(statement, entity)
                statement.bindText(22, entity.id)
            },
        )

    private val __deleteAdapterOfSongEntity = SongDeleteAdapter()

    /**
     * Also OR IGNORE, which toggleBookmark and the metadata insert rely on to make sure the artist
     * row exists without overwriting its name, picture or bookmark.
     */
    private val __insertAdapterOfArtistEntity: EntityInsertAdapter<ArtistEntity> =
        insertAdapter("INSERT OR IGNORE INTO `artist` $ARTIST_INSERT") { statement, entity -> bindArtist(statement, entity) }

    /**
     * The WHERE id is placeholder 8, after the seven SET columns.
     */
    private val __updateAdapterOfArtistEntity: EntityDeleteOrUpdateAdapter<ArtistEntity> =
        updateAdapter("UPDATE OR ABORT `artist` SET $ARTIST_SET WHERE `id` = ?") { statement, entity ->
            bindArtist(statement, entity)
            statement.bindText(8, entity.id)
        }

    private val __deleteAdapterOfArtistEntity = ArtistDeleteAdapter()

    /**
     * Used by insert(album) and by runEntityWrite; an album already stored keeps its bookmark,
     * like and library dates.
     */
    private val __insertAdapterOfAlbumEntity: EntityInsertAdapter<AlbumEntity> =
        insertAdapter("INSERT OR IGNORE INTO `album` $ALBUM_INSERT") { statement, entity -> bindAlbum(statement, entity) }

    private val __updateAdapterOfAlbumEntity: EntityDeleteOrUpdateAdapter<AlbumEntity> =
        updateAdapter("UPDATE OR ABORT `album` SET $ALBUM_SET WHERE `id` = ?") { statement, entity ->
            bindAlbum(statement, entity)
            // The WHERE id is placeholder 16, after the fifteen SET columns.
            statement.bindText(16, entity.id)
        }

    private val __deleteAdapterOfAlbumEntity = AlbumDeleteAdapter()

    /**
     * An existing playlist with the same id is left as it is.
     */
    private val __insertAdapterOfPlaylistEntity: EntityInsertAdapter<PlaylistEntity> =
        insertAdapter("INSERT OR IGNORE INTO `playlist` $PLAYLIST_INSERT") { statement, entity -> bindPlaylist(statement, entity) }

    private val __updateAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<PlaylistEntity> =
        updateAdapter("UPDATE OR ABORT `playlist` SET $PLAYLIST_SET WHERE `id` = ?") { statement, entity ->
            bindPlaylist(statement, entity)
            // The WHERE id is placeholder 14, after the thirteen SET columns.
            statement.bindText(14, entity.id)
        }

    private val __deleteAdapterOfPlaylistEntity = PlaylistDeleteAdapter()

    /**
     * Pairs an insert and an update adapter, so upsert(lyrics) creates the row or, on an id
     * conflict, rewrites it.
     */
    private val __upsertAdapterOfLyricsEntity = EntityUpsertAdapter(LyricsInsertAdapter(), LyricsUpdateAdapter())

    private val __deleteAdapterOfLyricsEntity = LyricsDeleteAdapter()

    private val __insertAdapterOfSongArtistMap = SongArtistMapInsertOrIgnoreAdapter()

    private val __deleteAdapterOfSongArtistMap = SongArtistMapDeleteAdapter()

    private val __insertAdapterOfSongAlbumMap = SongAlbumMapInsertOrIgnoreAdapter()

    /**
     * Matches on both keys of the song-album link, so only that one pairing is removed; it is
     * built with updateAdapter because that adapter type runs any statement once per entity and
     * reports the changed rows.
     */
    private val __deleteAdapterOfSongAlbumMap: EntityDeleteOrUpdateAdapter<SongAlbumMap> =
        updateAdapter("DELETE FROM `song_album_map` WHERE `songId` = ? AND `albumId` = ?") { statement, entity ->
            statement.bindText(1, entity.songId)
            statement.bindText(2, entity.albumId)
        }

    private val __insertAdapterOfAlbumArtistMap = AlbumArtistMapInsertOrIgnoreAdapter()

    private val __deleteAdapterOfAlbumArtistMap = AlbumArtistMapDeleteAdapter()

    private val __insertAdapterOfPlaylistSongMap = PlaylistSongMapInsertOrIgnoreAdapter()

    private val __updateAdapterOfPlaylistSongMap = PlaylistSongMapUpdateAdapter()

    private val __deleteAdapterOfPlaylistSongMap = PlaylistSongMapDeleteAdapter()

    private val __insertAdapterOfSearchHistory = SearchHistoryInsertOrReplaceAdapter()

    private val __deleteAdapterOfSearchHistory = SearchHistoryDeleteAdapter()

    /**
     * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id: Event(id = 0,
     * ...) gets a fresh id, while Event(id = 7, ...) is stored as 7 and fails with a constraint
     * error if 7 exists.
     */
    private val __insertAdapterOfEvent: EntityInsertAdapter<Event> =
        insertAdapter("INSERT OR ABORT INTO `event` (`id`,`songId`,`timestamp`,`playTime`) VALUES (nullif(?, 0),?,?,?)") { statement, entity ->
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.songId)
            // The timestamp goes through the converter; a null result is bound as NULL.
            bindLongOrNull(statement, 3, __converters.dateToTimestamp(entity.timestamp))
            statement.bindLong(4, entity.playTime)
        }

    private val __deleteAdapterOfEvent = EventDeleteAdapter()

    /**
     * incrementPlayCount uses this to create a month's row with count 0 only when none exists,
     * before adding one.
     */
    private val __insertAdapterOfPlayCountEntity = PlayCountInsertOrIgnoreAdapter()

    /**
     * Upserts a song's stream format: a second write for the same id replaces the first rather
     * than failing.
     */
    private val __upsertAdapterOfFormatEntity = EntityUpsertAdapter(FormatInsertAdapter(), FormatUpdateAdapter())

    private val __insertAdapterOfRelatedSongMap = RelatedSongMapInsertOrIgnoreAdapter()

    // Reads.

    private fun <T> flow(vararg tables: String, block: (SQLiteConnection) -> Any?): Flow<T> =
        createFlow(__db, false, arrayOf(*tables), block) as Flow<T>

    /**
     * The block runs through createFlow outside a transaction; SONG_TABLES lists every table a
     * Song's relations read, so a change to artist, album or format also makes the list emit
     * again.
     */
    public override fun allSongs(): Flow<List<Song>> = flow(*SONG_TABLES, block = DatabaseDaoLambda(this, 0))

    public override fun allArtists(): Flow<List<Artist>> = flow(*ARTIST_TABLES, block = DatabaseDaoLambda(this, 1))

    public override fun allAlbums(): Flow<List<Album>> = flow(*ALBUM_TABLES, block = DatabaseDaoLambda(this, 2))

    public override fun allPlaylists(): Flow<List<Playlist>> = flow(*PLAYLIST_TABLES, block = DatabaseDaoLambda(this, 3))

    public override fun allFormats(): Flow<List<FormatEntity>> = flow("format", block = DatabaseDaoLambda(this, 4))

    public override fun allLyrics(): Flow<List<LyricsEntity>> = flow("lyrics", block = DatabaseDaoLambda(this, 5))

    public override fun allEvents(): Flow<List<Event>> = flow("event", block = DatabaseDaoLambda(this, 6))

    public override fun allSearchHistory(): Flow<List<SearchHistory>> = flow("search_history", block = LambdaDispatcher(25))

    public override fun likedSongs(): Flow<List<Song>> = flow(*SONG_TABLES, block = DatabaseDaoLambda(this, 8))

    public override fun librarySongs(): Flow<List<Song>> = flow(*SONG_TABLES, block = DatabaseDaoLambda(this, 9))

    public override fun downloadedSongs(): Flow<List<Song>> = flow(*SONG_TABLES, block = DatabaseDaoLambda(this, 10))

    public override fun bookmarkedArtists(): Flow<List<Artist>> = flow(*ARTIST_TABLES, block = DatabaseDaoLambda(this, 11))

    public override fun bookmarkedAlbums(): Flow<List<Album>> = flow(*ALBUM_TABLES, block = DatabaseDaoLambda(this, 12))

    public override fun bookmarkedPlaylists(): Flow<List<Playlist>> = flow(*PLAYLIST_TABLES, block = DatabaseDaoLambda(this, 13))

    /**
     * Counts watch only their own table, since the COUNT reads nothing else.
     */
    public override fun songCount(): Flow<Int> = flow("song", block = DatabaseDaoLambda(this, 14))

    public override fun artistCount(): Flow<Int> = flow("artist", block = DatabaseDaoLambda(this, 15))

    public override fun albumCount(): Flow<Int> = flow("album", block = DatabaseDaoLambda(this, 16))

    public override fun playlistCount(): Flow<Int> = flow("playlist", block = DatabaseDaoLambda(this, 17))

    /**
     * Sums song.totalPlayTime, so it watches song, not event; plays change it only once that
     * column is written.
     */
    public override fun totalPlayTime(): Flow<Long> = flow("song", block = DatabaseDaoLambda(this, 18))

    /**
     * event is watched as well because the list is ordered by each song's latest play.
     */
    public override fun recentSongs(): Flow<List<Song>> = flow("event", *SONG_TABLES, block = DatabaseDaoLambda(this, 19))

    public override fun recentArtists(): Flow<List<Artist>> = flow("event", *ARTIST_TABLES, block = DatabaseDaoLambda(this, 20))

    /**
     * Adds event and song_album_map, the tables the query joins through, to the album tables.
     */
    public override fun recentAlbums(): Flow<List<Album>> = flow("event", "song_album_map", *ALBUM_TABLES, block = DatabaseDaoLambda(this, 21))

    public override fun relatedSongMaps(): Flow<List<RelatedSongMap>> = flow("related_song_map", block = LambdaDispatcher(24))

    /**
     * Watches both tables the join reads.
     */
    public override fun relatedArtistMaps(): Flow<List<SongArtistMap>> =
        flow("related_song_map", "song_artist_map", block = LambdaDispatcher(26))

    public override fun song(id: String): Flow<Song?> = flow(*SONG_TABLES, block = DatabaseTextLambda(id, this, 0))

    public override fun artist(id: String): Flow<Artist?> = flow(*ARTIST_TABLES, block = DatabaseTextLambda(id, this, 1))

    public override fun album(id: String): Flow<Album?> = flow(*ALBUM_TABLES, block = DatabaseTextLambda(id, this, 2))

    public override fun playlist(id: String): Flow<Playlist?> = flow(*PLAYLIST_TABLES, block = DatabaseTextLambda(id, this, 3))

    public override fun lyrics(id: String): Flow<LyricsEntity?> = flow("lyrics", block = DatabaseTextLambda(id, this, 4))

    public override fun format(id: String): Flow<FormatEntity?> = flow("format", block = DatabaseTextLambda(id, this, 5))

    /**
     * Watches the album tables, the song tables and the song_album_map that orders the songs.
     */
    public override fun albumWithSongs(albumId: String): Flow<AlbumWithSongs?> =
        flow("song_album_map", *ALBUM_TABLES, *SONG_TABLES, block = DatabaseTextLambda(albumId, this, 6))

    public override fun artistWithSongs(artistId: String): Flow<List<Song>> = flow(*SONG_TABLES, block = DatabaseTextLambda(artistId, this, 7))

    /**
     * The IN subquery yields each album once even if the artist is linked to it twice; SQLite
     * sorts NULL years last under DESC, and equal years fall back to title.
     */
    public override fun artistAlbums(artistId: String): Flow<List<Album>> =
        flow("album_artist_map", *ALBUM_TABLES) { connection ->
            albums(connection, "SELECT * FROM album WHERE id IN (SELECT albumId FROM album_artist_map WHERE artistId = ?) ORDER BY year DESC, title") {
                bindText(1, artistId)
            }
        }

    public override fun playlistWithSongs(playlistId: String): Flow<List<PlaylistSong>> =
        flow("playlist_song_map", *SONG_TABLES, block = DatabaseTextLambda(playlistId, this, 8))

    /**
     * When several playlists share the browse id, firstOrNull keeps the first row the query
     * returns.
     */
    public override fun playlistByBrowseId(browseId: String): Flow<Playlist?> =
        flow(*PLAYLIST_TABLES) { connection ->
            playlists(connection, "$PLAYLIST_WITH_COUNT WHERE browseId = ?") { bindText(1, browseId) }.firstOrNull()
        }

    public override fun songArtists(songId: String): Flow<List<ArtistEntity>> =
        flow("song_artist_map", "artist", block = DatabaseTextLambda(songId, this, 9))

    public override fun songAlbum(songId: String): Flow<AlbumEntity?> = flow("song_album_map", "album", block = DatabaseTextLambda(songId, this, 10))

    public override fun searchHistory(query: String): Flow<List<SearchHistory>> =
        flow("search_history", block = DatabaseTextLambda(query, this, 11))

    public override fun songsOfArtist(artistId: String, limit: Int): Flow<List<Song>> =
        flow(*SONG_TABLES, block = DatabaseTextIntLambda(artistId, limit, this, 0))

    public override fun songsOfAlbum(albumId: String, limit: Int): Flow<List<Song>> =
        flow(*SONG_TABLES, block = DatabaseTextIntLambda(albumId, limit, this, 1))

    /**
     * playlist_song_map is watched so that adding or moving a song emits the list again.
     */
    public override fun songsOfPlaylist(playlistId: String, limit: Int): Flow<List<Song>> =
        flow("playlist_song_map", *SONG_TABLES, block = DatabaseTextIntLambda(playlistId, limit, this, 2))

    public override fun searchSongs(query: String, limit: Int): Flow<List<Song>> =
        flow(*SONG_TABLES, block = DatabaseTextIntLambda(query, limit, this, 3))

    public override fun searchArtists(query: String, limit: Int): Flow<List<Artist>> =
        flow(*ARTIST_TABLES, block = DatabaseTextIntLambda(query, limit, this, 4))

    public override fun searchAlbums(query: String, limit: Int): Flow<List<Album>> =
        flow(*ALBUM_TABLES, block = DatabaseTextIntLambda(query, limit, this, 5))

    /**
     * Calls the companion block directly instead of through a lambda object.
     */
    public override fun searchPlaylists(query: String, limit: Int): Flow<List<Playlist>> =
        flow(*PLAYLIST_TABLES) { connection -> searchPlaylistsBlock(query, limit, this, connection) }

    /**
     * Only the song table is read, so only it is watched.
     */
    public override fun songsWithLimit(query: String, limit: Int): Flow<List<String>> = flow("song", block = DatabaseIntLambda(query, limit, 0))

    public override fun artistsWithLimit(query: String, limit: Int): Flow<List<String>> = flow("artist", block = DatabaseIntLambda(query, limit, 1))

    /**
     * A one-shot suspend read: read-only and outside a transaction, not a Flow.
     */
    public override suspend fun pagedSongs(limit: Int, offset: Int, query: String): List<String> =
        performSuspending(__db, true, false, DatabaseStringIntLambda(limit, offset, query)) as List<String>

    public override suspend fun pagedArtists(limit: Int, offset: Int, query: String): List<String> =
        performSuspending(__db, true, false, DatabaseStringIntLambda(query, limit, offset, 1)) as List<String>

    public override suspend fun pagedAlbums(limit: Int, offset: Int, query: String): List<String> =
        performSuspending(__db, true, false, DatabaseStringIntLambda(query, limit, offset, 2)) as List<String>

    /**
     * Ranking artists by plays needs event as well as the artist tables.
     */
    public override fun mostPlayedArtists(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Artist>> =
        flow("event", *ARTIST_TABLES, block = DatabaseTimeLambda(fromTimeStamp, toTimeStamp, limit, offset, this, 0))

    public override fun mostPlayedAlbums(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Album>> =
        flow("event", "song_album_map", *ALBUM_TABLES, block = DatabaseTimeLambda(fromTimeStamp, toTimeStamp, limit, offset, this, 1))

    /**
     * Reads the monthly playCount table, not event, so new plays show here only after
     * incrementPlayCount runs.
     */
    public override fun playCountInRange(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<SongWithStats>> =
        flow("playCount", "song", block = DatabaseTimeLambda(fromTimeStamp, limit, offset, toTimeStamp))

    public override fun mostPlayedSongs(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Song>> =
        flow("event", *SONG_TABLES, block = DatabaseTimeLongLambda(fromTimeStamp, toTimeStamp, limit, offset, this, 0))

    public override fun mostPlayedSongStats(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<SongWithStats>> =
        flow("event", "song", block = DatabaseTimeLongLambda(fromTimeStamp, toTimeStamp, limit, offset, this, 1))

    public override fun recentlyPlayedSongs(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Song>> =
        flow("event", *SONG_TABLES, block = DatabaseTimeLongLambda(fromTimeStamp, toTimeStamp, limit, offset, this, 2))

    /**
     * Events and their songs are read again whenever either table changes.
     */
    public override fun events(): Flow<List<EventWithSong>> = flow("event", *SONG_TABLES) { connection -> eventsBlock(this, connection) }

    // Writes.

    private fun write(block: (SQLiteConnection) -> Any?) {
        // performBlocking with read-only false and transaction true: each write, including
        // multi-statement ones such as setPlaylistSongs, commits as one unit and blocks the
        // calling thread until done.
        performBlocking(__db, false, true, block)
    }

    /**
     * OR IGNORE: an existing song stays as stored; upsert is the call that overwrites.
     */
    public override fun insert(song: SongEntity): Unit = write(SongEntityLambda(this, song, 0))

    public override fun update(song: SongEntity): Unit = write(SongEntityLambda(this, song, 1))

    public override fun upsert(song: SongEntity): Unit = write(SongEntityLambda(this, song, 2))

    public override fun delete(song: SongEntity): Unit = write(SongEntityLambda(this, song, 3))

    public override fun insert(artist: ArtistEntity): Unit = write(ArtistEntityLambda(this, artist, 0))

    public override fun update(artist: ArtistEntity): Unit = write(ArtistEntityLambda(this, artist, 1))

    public override fun delete(artist: ArtistEntity): Unit = write(ArtistEntityLambda(this, artist, 2))

    public override fun insert(album: AlbumEntity): Unit = write(AlbumEntityLambda(this, album, 0))

    public override fun update(album: AlbumEntity): Unit = write(AlbumEntityLambda(this, album, 1))

    public override fun delete(album: AlbumEntity): Unit = write(AlbumEntityLambda(this, album, 2))

    public override fun insert(playlist: PlaylistEntity): Unit = write(PlaylistEntityCall(this, playlist, 0))

    public override fun update(playlist: PlaylistEntity): Unit = write(PlaylistEntityCall(this, playlist, 1))

    public override fun delete(playlist: PlaylistEntity): Unit = write(PlaylistEntityCall(this, playlist, 2))

    public override fun upsert(lyrics: LyricsEntity): Unit = write(LyricsEntityLambda(this, lyrics, 0))

    public override fun delete(lyrics: LyricsEntity): Unit = write(LyricsEntityLambda(this, lyrics, 1))

    public override fun insert(map: SongArtistMap): Unit = write(SongArtistMapCall(this, map, 0))

    public override fun delete(map: SongArtistMap): Unit = write(SongArtistMapCall(this, map, 1))

    public override fun insert(map: SongAlbumMap): Unit = write(SongAlbumMapLambda(this, map, 0))

    public override fun delete(map: SongAlbumMap): Unit = write(SongAlbumMapLambda(this, map, 1))

    public override fun insert(map: AlbumArtistMap): Unit = write(AlbumArtistMapCall(this, map, 0))

    public override fun delete(map: AlbumArtistMap): Unit = write(AlbumArtistMapCall(this, map, 1))

    public override fun insert(map: PlaylistSongMap): Unit = write(PlaylistSongMapCall(this, map, 0))

    public override fun update(map: PlaylistSongMap): Unit = write(PlaylistSongMapCall(this, map, 1))

    public override fun delete(map: PlaylistSongMap): Unit = write(PlaylistSongMapCall(this, map, 2))

    public override fun insert(searchHistory: SearchHistory): Unit = write(SearchHistoryCall(this, searchHistory, 0))

    public override fun delete(searchHistory: SearchHistory): Unit = write(SearchHistoryCall(this, searchHistory, 1))

    public override fun insert(event: Event): Unit = write(EventCall(this, event, 0))

    public override fun delete(event: Event): Unit = write(EventCall(this, event, 1))

    /**
     * Moves one song with a single UPDATE: the moved row takes toPosition and the rows between
     * shift by one toward its old place.
     */
    public override fun move(playlistId: String, fromPosition: Int, toPosition: Int): Unit =
        write { _connection ->
            execute(
                _connection,
                "UPDATE playlist_song_map SET position = CASE WHEN position = ?2 THEN ?3 WHEN ?2 < ?3 THEN position - 1 ELSE position + 1 END " +
                    "WHERE playlistId = ?1 AND position BETWEEN min(?2, ?3) AND max(?2, ?3)",
            ) {
                // ?1, ?2 and ?3 are numbered parameters, each used several times in the SQL. With
                // fromPosition 1 and toPosition 3, positions 1, 2, 3 become 3, 1, 2; with 3 and 1
                // they become 2, 3, 1. Rows outside the range keep their positions, and equal
                // positions leave the row as it is.
                bindText(1, playlistId)
                bindLong(2, fromPosition.toLong())
                bindLong(3, toPosition.toLong())
            }
        }

    /**
     * Makes sure the artist is stored (OR IGNORE keeps an existing row), then flips bookmarkedAt
     * on the stored row: NULL becomes now, and a set time becomes NULL.
     */
    public override fun toggleBookmark(artist: ArtistEntity): Unit =
        write { _connection ->
            __insertAdapterOfArtistEntity.insert(_connection, artist)
            execute(_connection, "UPDATE artist SET bookmarkedAt = CASE WHEN bookmarkedAt IS NULL THEN ? ELSE NULL END WHERE id = ?") {
                // The converter must give a value for a non-null time, or the !! throws and the
                // transaction rolls back.
                bindLong(1, __converters.dateToTimestamp(LocalDateTime.now())!!)
                bindText(2, artist.id)
            }
        }

    /**
     * Replaces the links of every playlist whose browseId matches: all its links go, then each
     * song is added at its index. Because write wraps both steps in one transaction, they commit
     * together.
     */
    public override fun setPlaylistSongs(browseId: String, songs: List<SongItem>): Unit =
        write { _connection ->
            execute(_connection, "DELETE FROM playlist_song_map WHERE playlistId IN (SELECT id FROM playlist WHERE browseId = ?)") {
                bindText(1, browseId)
            }
            // INSERT ... SELECT takes the playlist id from the playlist row. When no playlist has
            // the browse id nothing is inserted, and when several do each gets the songs. Songs
            // [a, b] get positions 0 and 1.
            songs.forEachIndexed { index, song ->
                execute(_connection, "INSERT INTO playlist_song_map (playlistId, songId, position, setVideoId) SELECT id, ?, ?, ? FROM playlist WHERE browseId = ?") {
                    bindText(1, song.id)
                    bindLong(2, index.toLong())
                    // A song with no setVideoId is linked with NULL in that column.
                    if (song.setVideoId == null) bindNull(3) else bindText(3, song.setVideoId)
                    bindText(4, browseId)
                }
            }
        }

    /**
     * A month's count is kept as one row per song, year and month: the insert-or-ignore creates
     * the row with 0 and the UPDATE adds one. On the first play the count goes 0 then 1; on the
     * fifth the insert is ignored and 4 becomes 5.
     */
    public override fun incrementPlayCount(songId: String, year: Int, month: Int): Unit =
        write { _connection ->
            runPlayCountWrite(this, PlayCountEntity(songId, year, month, 0), _connection)
            // runPlayCountWrite is called on the connection directly because write has already
            // opened the transaction that covers both statements.
            execute(_connection, "UPDATE playCount SET count = count + 1 WHERE song = ? AND year = ? AND month = ?") {
                bindText(1, songId)
                bindLong(2, year.toLong())
                bindLong(3, month.toLong())
            }
        }

    public override fun deleteSongById(id: String): Unit = write(DatabaseTextLambda(id, this, 12))

    public override fun deleteArtistById(id: String): Unit = write(DatabaseTextLambda(id, this, 13))

    public override fun deleteAlbumById(id: String): Unit = write(DatabaseTextLambda(id, this, 14))

    public override fun deletePlaylistById(id: String): Unit = write(DatabaseTextLambda(id, this, 15))

    public override fun deleteSearchHistoryByQuery(query: String): Unit = write(DatabaseTextLambda(query, this, 16))

    public override fun clearSearchHistory(): Unit = write(DatabaseDaoLambda(this, 24))

    public override fun clearEvents(): Unit = write(DatabaseDaoLambda(this, 25))

    public override fun clearFormats(): Unit = write(DatabaseDaoLambda(this, 26))

    public override fun clearLyrics(): Unit = write(DatabaseDaoLambda(this, 27))

    public override fun clearRelatedSongMaps(): Unit = write(DatabaseDaoLambda(this, 28))

    public override fun clearPlaylists(): Unit = write(DatabaseDaoLambda(this, 29))

    public override fun insertAlbum(albumPage: AlbumPage): Unit = write(PairLambda(this, albumPage, 25))

    public override fun upsert(format: FormatEntity): Unit = write(PairLambda(this, format, 23))

    public override fun insert(map: RelatedSongMap): Unit = write(PairLambda(this, map, 27))

    /**
     * Runs outside a transaction and not read-only, and casts the block's result to Int.
     */
    public override fun raw(query: RoomRawQuery): Int = performBlocking(__db, false, false, PairLambda(query.sql, query, 21)) as Int

    /**
     * Builds one placeholder per id: three ids give "SELECT id FROM song WHERE id IN (?,?,?)". The
     * ids returned are those found, in the order SQLite yields them, not the order given.
     */
    public override fun knownSongIds(ids: List<String>): List<String> {
        val _sql = StringBuilder("SELECT id FROM song WHERE id IN (").also { appendPlaceholders(it, ids.size) }.append(")").toString()
        return performBlocking(__db, true, false, PairLambda(_sql, ids, 22)) as List<String>
    }

    /**
     * A read-only blocking read outside a transaction; ids come back in position order.
     */
    public override fun playlistSongIds(playlistId: String): List<String> =
        performBlocking(__db, true, false, PairLambda("SELECT songId FROM playlist_song_map WHERE playlistId = ? ORDER BY position", playlistId, 26)) as List<String>

    public override fun insert(mediaMetadata: MediaMetadata, block: (SongEntity) -> SongEntity): Unit = write(m_2(this, mediaMetadata, block, 11))

    public override fun update(artist: ArtistEntity, artistPage: ArtistPage): Unit = write(m_2(this, artist, artistPage, 12))

    public override fun addSongToPlaylist(playlist: Playlist, songIds: List<String>): Unit = write(m_2(this, playlist, songIds, 13))

    public override fun update(song: Song, mediaMetadata: MediaMetadata): Unit = write(m_2(this, song, mediaMetadata, 14))

    public override fun updatePlaylistTime(playlistId: String, time: LocalDateTime): Unit = write(m_2(this, time, playlistId))

    // Row binding and reading.

    private fun bindSong(statement: SQLiteStatement, entity: SongEntity) {
        // Positions 1 to 21 follow the column lists of SONG_INSERT and SONG_SET; the update
        // adapters then bind the id at 22, so a new column shifts that index too.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, entity.duration.toLong())
        bindTextOrNull(statement, 4, entity.thumbnailUrl)
        bindTextOrNull(statement, 5, entity.albumId)
        bindTextOrNull(statement, 6, entity.albumName)
        // Booleans are stored as 1 or 0 and read back by bool as non-zero.
        statement.bindBoolean(7, entity.explicit)
        bindLongOrNull(statement, 8, entity.year?.toLong())
        // Date fields go through the converter; a null date is bound as NULL.
        bindLongOrNull(statement, 9, __converters.dateToTimestamp(entity.date))
        bindLongOrNull(statement, 10, __converters.dateToTimestamp(entity.dateModified))
        statement.bindBoolean(11, entity.liked)
        bindLongOrNull(statement, 12, __converters.dateToTimestamp(entity.likedDate))
        statement.bindLong(13, entity.totalPlayTime)
        bindLongOrNull(statement, 14, __converters.dateToTimestamp(entity.inLibrary))
        bindLongOrNull(statement, 15, __converters.dateToTimestamp(entity.dateDownload))
        statement.bindBoolean(16, entity.isLocal)
        bindTextOrNull(statement, 17, entity.libraryAddToken)
        bindTextOrNull(statement, 18, entity.libraryRemoveToken)
        statement.bindBoolean(19, entity.romanizeLyrics)
        statement.bindBoolean(20, entity.isDownloaded)
        statement.bindBoolean(21, entity.isUploaded)
    }

    private fun bindArtist(statement: SQLiteStatement, entity: ArtistEntity) {
        // Positions 1 to 7 follow ARTIST_INSERT and ARTIST_SET; the update binds the id at 8.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        bindTextOrNull(statement, 3, entity.thumbnailUrl)
        bindTextOrNull(statement, 4, entity.channelId)
        bindLongOrNull(statement, 5, __converters.dateToTimestamp(entity.lastUpdateTime))
        bindLongOrNull(statement, 6, __converters.dateToTimestamp(entity.bookmarkedAt))
        statement.bindBoolean(7, entity.isLocal)
    }

    private fun bindAlbum(statement: SQLiteStatement, entity: AlbumEntity) {
        // Positions 1 to 15 follow ALBUM_INSERT and ALBUM_SET; the update binds the id at 16.
        statement.bindText(1, entity.id)
        bindTextOrNull(statement, 2, entity.playlistId)
        statement.bindText(3, entity.title)
        bindLongOrNull(statement, 4, entity.year?.toLong())
        bindTextOrNull(statement, 5, entity.thumbnailUrl)
        // year and themeColor are optional Ints widened to Long; null binds NULL.
        bindLongOrNull(statement, 6, entity.themeColor?.toLong())
        statement.bindLong(7, entity.songCount.toLong())
        statement.bindLong(8, entity.duration.toLong())
        statement.bindBoolean(9, entity.explicit)
        bindLongOrNull(statement, 10, __converters.dateToTimestamp(entity.lastUpdateTime))
        bindLongOrNull(statement, 11, __converters.dateToTimestamp(entity.bookmarkedAt))
        bindLongOrNull(statement, 12, __converters.dateToTimestamp(entity.likedDate))
        bindLongOrNull(statement, 13, __converters.dateToTimestamp(entity.inLibrary))
        statement.bindBoolean(14, entity.isLocal)
        statement.bindBoolean(15, entity.isUploaded)
    }

    private fun bindPlaylist(statement: SQLiteStatement, entity: PlaylistEntity) {
        // Positions 1 to 13 follow PLAYLIST_INSERT and PLAYLIST_SET; the update binds the id at
        // 14.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        bindTextOrNull(statement, 3, entity.browseId)
        bindLongOrNull(statement, 4, __converters.dateToTimestamp(entity.createdAt))
        bindLongOrNull(statement, 5, __converters.dateToTimestamp(entity.lastUpdateTime))
        statement.bindBoolean(6, entity.isEditable)
        bindLongOrNull(statement, 7, __converters.dateToTimestamp(entity.bookmarkedAt))
        bindLongOrNull(statement, 8, entity.remoteSongCount?.toLong())
        bindTextOrNull(statement, 9, entity.playEndpointParams)
        bindTextOrNull(statement, 10, entity.thumbnailUrl)
        bindTextOrNull(statement, 11, entity.shuffleEndpointParams)
        bindTextOrNull(statement, 12, entity.radioEndpointParams)
        statement.bindBoolean(13, entity.isLocal)
    }

    /**
     * Reads the column as a nullable Long and hands it to the converter, so a NULL column reaches
     * fromTimestamp as null.
     */
    private fun date(statement: SQLiteStatement, column: String): LocalDateTime? =
        __converters.fromTimestamp(longOrNull(statement, column))

    /**
     * Every column is found by name, so the same reader serves SELECT *, SELECT song.* and the
     * relation queries that add a _key column.
     */
    private fun readSong(statement: SQLiteStatement): SongEntity =
        SongEntity(
            id = text(statement, "id"),
            title = text(statement, "title"),
            duration = statement.getLong(getColumnIndexOrThrow(statement, "duration")).toInt(),
            thumbnailUrl = textOrNull(statement, "thumbnailUrl"),
            albumId = textOrNull(statement, "albumId"),
            albumName = textOrNull(statement, "albumName"),
            explicit = bool(statement, "explicit"),
            year = longOrNull(statement, "year")?.toInt(),
            date = date(statement, "date"),
            dateModified = date(statement, "dateModified"),
            liked = bool(statement, "liked"),
            likedDate = date(statement, "likedDate"),
            totalPlayTime = statement.getLong(getColumnIndexOrThrow(statement, "totalPlayTime")),
            inLibrary = date(statement, "inLibrary"),
            dateDownload = date(statement, "dateDownload"),
            isLocal = bool(statement, "isLocal"),
            libraryAddToken = textOrNull(statement, "libraryAddToken"),
            libraryRemoveToken = textOrNull(statement, "libraryRemoveToken"),
            romanizeLyrics = bool(statement, "romanizeLyrics"),
            isDownloaded = bool(statement, "isDownloaded"),
            isUploaded = bool(statement, "isUploaded"),
        )

    /**
     * lastUpdateTime is required: a stored artist with NULL there makes the !! throw and the whole
     * read fail.
     */
    private fun readArtist(statement: SQLiteStatement): ArtistEntity =
        ArtistEntity(
            id = text(statement, "id"),
            name = text(statement, "name"),
            thumbnailUrl = textOrNull(statement, "thumbnailUrl"),
            channelId = textOrNull(statement, "channelId"),
            lastUpdateTime = date(statement, "lastUpdateTime")!!,
            bookmarkedAt = date(statement, "bookmarkedAt"),
            isLocal = bool(statement, "isLocal"),
        )

    /**
     * As with artists, lastUpdateTime must be set on every album row read.
     */
    private fun readAlbum(statement: SQLiteStatement): AlbumEntity =
        AlbumEntity(
            id = text(statement, "id"),
            playlistId = textOrNull(statement, "playlistId"),
            title = text(statement, "title"),
            year = longOrNull(statement, "year")?.toInt(),
            thumbnailUrl = textOrNull(statement, "thumbnailUrl"),
            themeColor = longOrNull(statement, "themeColor")?.toInt(),
            songCount = statement.getLong(getColumnIndexOrThrow(statement, "songCount")).toInt(),
            duration = statement.getLong(getColumnIndexOrThrow(statement, "duration")).toInt(),
            explicit = bool(statement, "explicit"),
            lastUpdateTime = date(statement, "lastUpdateTime")!!,
            bookmarkedAt = date(statement, "bookmarkedAt"),
            likedDate = date(statement, "likedDate"),
            inLibrary = date(statement, "inLibrary"),
            isLocal = bool(statement, "isLocal"),
            isUploaded = bool(statement, "isUploaded"),
        )

    /**
     * Unlike artists and albums, every playlist date may be NULL.
     */
    private fun readPlaylist(statement: SQLiteStatement): PlaylistEntity =
        PlaylistEntity(
            id = text(statement, "id"),
            name = text(statement, "name"),
            browseId = textOrNull(statement, "browseId"),
            createdAt = date(statement, "createdAt"),
            lastUpdateTime = date(statement, "lastUpdateTime"),
            isEditable = bool(statement, "isEditable"),
            bookmarkedAt = date(statement, "bookmarkedAt"),
            remoteSongCount = longOrNull(statement, "remoteSongCount")?.toInt(),
            playEndpointParams = textOrNull(statement, "playEndpointParams"),
            thumbnailUrl = textOrNull(statement, "thumbnailUrl"),
            shuffleEndpointParams = textOrNull(statement, "shuffleEndpointParams"),
            radioEndpointParams = textOrNull(statement, "radioEndpointParams"),
            isLocal = bool(statement, "isLocal"),
        )

    /**
     * The event timestamp is required; ids are read as Long and narrowed to Int.
     */
    private fun readEvent(statement: SQLiteStatement): Event =
        Event(
            id = statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(),
            songId = text(statement, "songId"),
            timestamp = date(statement, "timestamp")!!,
            playTime = statement.getLong(getColumnIndexOrThrow(statement, "playTime")),
        )

    /** Song rows with their artists, album and format (Song's relations). */
    private fun songs(connection: SQLiteConnection, entities: List<SongEntity>): List<Song> {
        // Each relation map is seeded with every song id before fetching, because the artist
        // fetcher adds only to keys already present and the album and format fetchers are keyed
        // the same way; a song with no links keeps an empty list and nulls.
        val _artists = ArrayMap<String, MutableList<ArtistEntity>>()
        val _albums = ArrayMap<String, AlbumEntity?>()
        val _formats = ArrayMap<String, FormatEntity?>()
        for (entity in entities) {
            _artists[entity.id] = mutableListOf()
            _albums[entity.id] = null
            _formats[entity.id] = null
        }
        // Each fetcher issues one IN query for all ids (chunked past 999), so two songs cost three
        // relation queries, not six.
        fetchSongArtistsBlock(this, connection, _artists)
        fetchSongAlbumsBlock(this, connection, _albums)
        // Formats are keyed by song id, which is the id column of the format table.
        fetchSongFormatsBlock(this, connection, _formats)
        // The result keeps the order of entities; duplicate ids share one map entry and so the
        // same relations.
        return entities.map { Song(it, _artists[it.id].orEmpty(), _albums[it.id], _formats[it.id]) }
    }

    /**
     * Reads all rows first and then attaches relations, so the row statement is closed before the
     * relation queries run.
     */
    private fun songs(connection: SQLiteConnection, sql: String, bind: SQLiteStatement.() -> Unit = {}): List<Song> =
        songs(connection, rows(connection, sql, bind) { readSong(it) })

    private fun albums(connection: SQLiteConnection, entities: List<AlbumEntity>): List<Album> {
        // Seeded like songs, so an album with no linked artists ends with an empty list.
        val _artists = ArrayMap<String, MutableList<ArtistEntity>>()
        for (entity in entities) {
            _artists[entity.id] = mutableListOf()
        }
        fetchAlbumArtistsBlock(this, connection, _artists)
        return entities.map { Album(it, _artists[it.id].orEmpty()) }
    }

    private fun albums(connection: SQLiteConnection, sql: String, bind: SQLiteStatement.() -> Unit = {}): List<Album> =
        albums(connection, rows(connection, sql, bind) { readAlbum(it) })

    /**
     * Every artist query must select a songCount column. timeListened is read only when the query
     * selects it, which only the most-played ranking does, and is null otherwise.
     */
    private fun artists(connection: SQLiteConnection, sql: String, bind: SQLiteStatement.() -> Unit = {}): List<Artist> =
        rows(connection, sql, bind) {
            Artist(readArtist(it), it.getLong(getColumnIndexOrThrow(it, "songCount")).toInt(), if ("timeListened" in it.getColumnNames()) longOrNull(it, "timeListened") else null)
        }

    private fun playlists(connection: SQLiteConnection, sql: String, bind: SQLiteStatement.() -> Unit = {}): List<Playlist> {
        // Each row gives the playlist and its songCount column, which every playlist query must
        // select.
        val _rows = rows(connection, sql, bind) { readPlaylist(it) to it.getLong(getColumnIndexOrThrow(it, "songCount")).toInt() }
        val _previews = ArrayMap<String, MutableList<SongEntity>>()
        for ((playlist, _) in _rows) {
            _previews[playlist.id] = mutableListOf()
        }
        // Preview songs come from playlist_song_map_preview in position order, and the non-null
        // thumbnails of those songs go into each Playlist.
        fetchPlaylistSongsBlock(this, connection, _previews)
        return _rows.map { (playlist, songCount) ->
            Playlist(playlist, songCount, _previews[playlist.id].orEmpty().mapNotNull { it.thumbnailUrl })
        }
    }

    public companion object {
        /**
         * The column list shared by the plain and OR IGNORE song inserts; its order must match
         * bindSong.
         */
        private const val SONG_INSERT: String =
            "(`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal`,`libraryAddToken`,`libraryRemoveToken`,`romanizeLyrics`,`isDownloaded`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * Every column is set, id included, in bindSong's order.
         */
        private const val SONG_SET: String =
            "`id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`explicit` = ?,`year` = ?,`date` = ?,`dateModified` = ?,`liked` = ?,`likedDate` = ?,`totalPlayTime` = ?,`inLibrary` = ?,`dateDownload` = ?,`isLocal` = ?,`libraryAddToken` = ?,`libraryRemoveToken` = ?,`romanizeLyrics` = ?,`isDownloaded` = ?,`isUploaded` = ?"
        private const val ARTIST_INSERT: String =
            "(`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt`,`isLocal`) VALUES (?,?,?,?,?,?,?)"
        private const val ARTIST_SET: String =
            "`id` = ?,`name` = ?,`thumbnailUrl` = ?,`channelId` = ?,`lastUpdateTime` = ?,`bookmarkedAt` = ?,`isLocal` = ?"
        private const val ALBUM_INSERT: String =
            "(`id`,`playlistId`,`title`,`year`,`thumbnailUrl`,`themeColor`,`songCount`,`duration`,`explicit`,`lastUpdateTime`,`bookmarkedAt`,`likedDate`,`inLibrary`,`isLocal`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val ALBUM_SET: String =
            "`id` = ?,`playlistId` = ?,`title` = ?,`year` = ?,`thumbnailUrl` = ?,`themeColor` = ?,`songCount` = ?,`duration` = ?,`explicit` = ?,`lastUpdateTime` = ?,`bookmarkedAt` = ?,`likedDate` = ?,`inLibrary` = ?,`isLocal` = ?,`isUploaded` = ?"
        private const val PLAYLIST_INSERT: String =
            "(`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`,`isEditable`,`bookmarkedAt`,`remoteSongCount`,`playEndpointParams`,`thumbnailUrl`,`shuffleEndpointParams`,`radioEndpointParams`,`isLocal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val PLAYLIST_SET: String =
            "`id` = ?,`name` = ?,`browseId` = ?,`createdAt` = ?,`lastUpdateTime` = ?,`isEditable` = ?,`bookmarkedAt` = ?,`remoteSongCount` = ?,`playEndpointParams` = ?,`thumbnailUrl` = ?,`shuffleEndpointParams` = ?,`radioEndpointParams` = ?,`isLocal` = ?"

        /** The tables a Song (with its relations) reads. */
        private val SONG_TABLES = arrayOf("song", "song_artist_map", "artist", "song_album_map", "album", "format")
        /**
         * Artist results also count song_artist_map rows, so that table is watched too.
         */
        private val ARTIST_TABLES = arrayOf("artist", "song_artist_map")
        /**
         * Album results carry their artists, so album_artist_map and artist are watched.
         */
        private val ALBUM_TABLES = arrayOf("album", "album_artist_map", "artist")
        /**
         * Playlist results carry song counts and preview thumbnails taken from songs.
         */
        private val PLAYLIST_TABLES = arrayOf("playlist", "playlist_song_map", "song")

        /**
         * songCount counts the artist's song_artist_map rows, with one subquery per artist row.
         */
        private const val ARTIST_WITH_COUNT: String =
            "SELECT artist.*, (SELECT COUNT(*) FROM song_artist_map WHERE artistId = artist.id) AS songCount FROM artist"
        /**
         * songCount counts the playlist's links, so a song linked twice counts twice.
         */
        private const val PLAYLIST_WITH_COUNT: String =
            "SELECT playlist.*, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist"

        /** Events from a time (inclusive) up to an optional time (inclusive); binds 1 and 2. */
        private const val EVENT_RANGE: String = "event.timestamp >= ?1 AND (?2 IS NULL OR event.timestamp <= ?2)"

        @JvmStatic
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        // Reads without arguments (DatabaseDaoLambda).

        @JvmStatic
        public fun allSongsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> = dao.songs(connection, "SELECT * FROM song")

        @JvmStatic
        public fun allArtistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Artist> = dao.artists(connection, ARTIST_WITH_COUNT)

        @JvmStatic
        public fun allAlbumsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Album> = dao.albums(connection, "SELECT * FROM album")

        @JvmStatic
        public fun allPlaylistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Playlist> = dao.playlists(connection, PLAYLIST_WITH_COUNT)

        @JvmStatic
        public fun allFormatsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<FormatEntity> =
            rows(connection, "SELECT * FROM format") { readFormat(it) }

        @JvmStatic
        public fun allLyricsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<LyricsEntity> =
            rows(connection, "SELECT * FROM lyrics") { LyricsEntity(text(it, "id"), text(it, "lyrics")) }

        /**
         * Newest events first.
         */
        @JvmStatic
        public fun allEventsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Event> =
            rows(connection, "SELECT * FROM event ORDER BY timestamp DESC") { dao.readEvent(it) }

        @JvmStatic
        public fun allSearchHistoryBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<SearchHistory> = queryEntries(connection)

        /** The search history's entries, the latest first. */
        @JvmStatic
        public fun queryEntries(connection: SQLiteConnection): List<SearchHistory> =
            rows(connection, "SELECT * FROM search_history ORDER BY id DESC") { readSearchHistory(it) }

        /**
         * liked is stored as 1 or 0, so WHERE liked keeps liked songs, most recently liked first.
         */
        @JvmStatic
        public fun likedSongsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT * FROM song WHERE liked ORDER BY likedDate DESC")

        /**
         * A non-null inLibrary date marks a library song, most recent addition first.
         */
        @JvmStatic
        public fun librarySongsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT * FROM song WHERE inLibrary IS NOT NULL ORDER BY inLibrary DESC")

        /**
         * isDownloaded is a 0/1 flag; the latest download comes first.
         */
        @JvmStatic
        public fun downloadedSongsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT * FROM song WHERE isDownloaded ORDER BY dateDownload DESC")

        @JvmStatic
        public fun bookmarkedArtistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Artist> =
            dao.artists(connection, "$ARTIST_WITH_COUNT WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt DESC")

        @JvmStatic
        public fun bookmarkedAlbumsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Album> =
            dao.albums(connection, "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt DESC")

        @JvmStatic
        public fun bookmarkedPlaylistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Playlist> =
            dao.playlists(connection, "$PLAYLIST_WITH_COUNT WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt DESC")

        /**
         * count reads the single aggregate row.
         */
        @JvmStatic
        public fun songCountBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = count(connection, "SELECT COUNT(*) FROM song")

        @JvmStatic
        public fun artistCountBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = count(connection, "SELECT COUNT(*) FROM artist")

        @JvmStatic
        public fun albumCountBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = count(connection, "SELECT COUNT(*) FROM album")

        @JvmStatic
        public fun playlistCountBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = count(connection, "SELECT COUNT(*) FROM playlist")

        /**
         * COALESCE gives 0 for an empty table instead of NULL; single() holds because an aggregate
         * without GROUP BY returns exactly one row.
         */
        @JvmStatic
        public fun totalPlayTimeBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Long =
            rows(connection, "SELECT COALESCE(SUM(totalPlayTime), 0) FROM song") { it.getLong(0) }.single()

        /**
         * One row per played song, the song played last first; songs never played are left out.
         */
        @JvmStatic
        public fun recentSongsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT song.* FROM song JOIN event ON song.id = event.songId GROUP BY song.id ORDER BY MAX(event.timestamp) DESC")

        /**
         * Here songCount is the number of distinct played songs of the artist, not all its songs.
         */
        @JvmStatic
        public fun recentArtistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Artist> =
            dao.artists(
                connection,
                "SELECT artist.*, COUNT(DISTINCT event.songId) AS songCount FROM artist JOIN song_artist_map ON artist.id = song_artist_map.artistId " +
                    "JOIN event ON event.songId = song_artist_map.songId GROUP BY artist.id ORDER BY MAX(event.timestamp) DESC",
            )

        /**
         * Albums are reached through their songs' plays; one row per album, latest play first.
         */
        @JvmStatic
        public fun recentAlbumsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Album> =
            dao.albums(
                connection,
                "SELECT album.* FROM album JOIN song_album_map ON album.id = song_album_map.albumId " +
                    "JOIN event ON event.songId = song_album_map.songId GROUP BY album.id ORDER BY MAX(event.timestamp) DESC",
            )

        @JvmStatic
        public fun relatedSongMapsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<RelatedSongMap> = querySongs(connection)

        /** The songs the online service finds like others (the pairs kept). */
        @JvmStatic
        public fun querySongs(connection: SQLiteConnection): List<RelatedSongMap> =
            rows(connection, "SELECT * FROM related_song_map") {
                // Map rows carry their own integer id besides the two song ids.
                RelatedSongMap(it.getLong(getColumnIndexOrThrow(it, "id")).toInt(), text(it, "songId"), text(it, "relatedSongId"))
            }

        /** The artist rows of the songs that other songs are related to. */
        @JvmStatic
        public fun relatedArtistMapsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<SongArtistMap> = queryArtists(connection)

        /**
         * DISTINCT keeps one row per artist link even when the related song appears in several
         * pairs.
         */
        @JvmStatic
        public fun queryArtists(connection: SQLiteConnection): List<SongArtistMap> =
            rows(
                connection,
                "SELECT DISTINCT song_artist_map.* FROM song_artist_map JOIN related_song_map ON song_artist_map.songId = related_song_map.relatedSongId",
            ) { SongArtistMap(text(it, "songId"), text(it, "artistId"), it.getLong(getColumnIndexOrThrow(it, "position")).toInt()) }

        /**
         * The clear blocks return the changed-row count from execute.
         */
        @JvmStatic
        public fun clearSearchHistoryBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = execute(connection, "DELETE FROM search_history")

        @JvmStatic
        public fun clearEventsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = execute(connection, "DELETE FROM event")

        @JvmStatic
        public fun clearFormatsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = execute(connection, "DELETE FROM format")

        @JvmStatic
        public fun clearLyricsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = execute(connection, "DELETE FROM lyrics")

        @JvmStatic
        public fun clearRelatedSongMapsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = execute(connection, "DELETE FROM related_song_map")

        @JvmStatic
        public fun clearPlaylistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): Int = execute(connection, "DELETE FROM playlist")

        // Reads and deletes by one string (DatabaseTextLambda).

        @JvmStatic
        public fun songByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Song? =
            dao.songs(connection, "SELECT * FROM song WHERE id = ?") { bindText(1, id) }.firstOrNull()

        /**
         * The WHERE applies to the artist table of ARTIST_WITH_COUNT, so id is the artist id.
         */
        @JvmStatic
        public fun artistByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Artist? =
            dao.artists(connection, "$ARTIST_WITH_COUNT WHERE id = ?") { bindText(1, id) }.firstOrNull()

        @JvmStatic
        public fun albumByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Album? =
            dao.albums(connection, "SELECT * FROM album WHERE id = ?") { bindText(1, id) }.firstOrNull()

        @JvmStatic
        public fun playlistByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Playlist? =
            dao.playlists(connection, "$PLAYLIST_WITH_COUNT WHERE id = ?") { bindText(1, id) }.firstOrNull()

        @JvmStatic
        public fun lyricsByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): LyricsEntity? =
            rows(connection, "SELECT * FROM lyrics WHERE id = ?", { bindText(1, id) }) { LyricsEntity(text(it, "id"), text(it, "lyrics")) }.firstOrNull()

        @JvmStatic
        public fun formatByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): FormatEntity? =
            rows(connection, "SELECT * FROM format WHERE id = ?", { bindText(1, id) }) { readFormat(it) }.firstOrNull()

        /**
         * Null when the album is not stored; otherwise its artists come from albumByIdBlock and
         * its songs follow song_album_map.index.
         */
        @JvmStatic
        public fun albumWithSongsBlock(albumId: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): AlbumWithSongs? {
            val _album = albumByIdBlock(albumId, dao, connection) ?: return null
            val _songs =
                dao.songs(connection, "SELECT song.* FROM song JOIN song_album_map ON song.id = song_album_map.songId WHERE song_album_map.albumId = ? ORDER BY song_album_map.`index`") {
                    bindText(1, albumId)
                }
            return AlbumWithSongs(_album.album, _album.artists, _songs)
        }

        /**
         * Seeds a one-key map and reuses the artist-songs fetcher, then attaches each song's
         * relations; songs come highest rowid first.
         */
        @JvmStatic
        public fun artistWithSongsBlock(artistId: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> {
            val _songs = ArrayMap<String, MutableList<SongEntity>>()
            _songs[artistId] = mutableListOf()
            fetchArtistSongsBlock(dao, connection, _songs)
            return dao.songs(connection, _songs[artistId].orEmpty())
        }

        /**
         * Reads the links in position order and each song once by id, then pairs them. A song
         * linked twice yields two PlaylistSongs with the same Song, and a link whose song is not
         * stored is dropped.
         */
        @JvmStatic
        public fun playlistWithSongsBlock(playlistId: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<PlaylistSong> {
            val _maps =
                rows(connection, "SELECT * FROM playlist_song_map WHERE playlistId = ? ORDER BY position", { bindText(1, playlistId) }) { readPlaylistSongMap(it) }
            val _songs = ArrayMap<String, Song>()
            for (song in dao.songs(connection, rows(connection, "SELECT * FROM song WHERE id IN (SELECT songId FROM playlist_song_map WHERE playlistId = ?)", { bindText(1, playlistId) }) { dao.readSong(it) })) {
                _songs[song.id] = song
            }
            return _maps.mapNotNull { map -> _songs[map.songId]?.let { PlaylistSong(map, it) } }
        }

        /**
         * The artists come in their position order on the song.
         */
        @JvmStatic
        public fun songArtistsBlock(songId: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<ArtistEntity> =
            rows(connection, "SELECT artist.* FROM artist JOIN song_artist_map ON artist.id = song_artist_map.artistId WHERE songId = ? ORDER BY position", { bindText(1, songId) }) {
                dao.readArtist(it)
            }

        /**
         * If the song links to several albums, the first row is kept.
         */
        @JvmStatic
        public fun songAlbumBlock(songId: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): AlbumEntity? =
            rows(connection, "SELECT album.* FROM album JOIN song_album_map ON album.id = song_album_map.albumId WHERE songId = ?", { bindText(1, songId) }) {
                dao.readAlbum(it)
            }.firstOrNull()

        /** The past searches that start with [query], newest first. */
        @JvmStatic
        public fun searchHistoryByQueryBlock(query: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<SearchHistory> =
            rows(connection, "SELECT * FROM search_history WHERE `query` LIKE ? || '%' ORDER BY id DESC", { bindText(1, query) }) { readSearchHistory(it) }

        /**
         * Deletes return how many rows went, 0 for an unknown id.
         */
        @JvmStatic
        public fun deleteSongByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Int =
            execute(connection, "DELETE FROM song WHERE id = ?") { bindText(1, id) }

        @JvmStatic
        public fun deleteArtistByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Int =
            execute(connection, "DELETE FROM artist WHERE id = ?") { bindText(1, id) }

        @JvmStatic
        public fun deleteAlbumByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Int =
            execute(connection, "DELETE FROM album WHERE id = ?") { bindText(1, id) }

        @JvmStatic
        public fun deletePlaylistByIdBlock(id: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Int =
            execute(connection, "DELETE FROM playlist WHERE id = ?") { bindText(1, id) }

        /**
         * Removes every entry whose query equals the text exactly.
         */
        @JvmStatic
        public fun deleteSearchHistoryByQueryBlock(query: String, dao: DatabaseDao_Impl, connection: SQLiteConnection): Int =
            execute(connection, "DELETE FROM search_history WHERE `query` = ?") { bindText(1, query) }

        // Lists by a string and a limit (DatabaseTextIntLambda, DatabaseIntLambda) or a page (DatabaseStringIntLambda).

        @JvmStatic
        public fun songsOfArtistBlock(artistId: String, limit: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT song.* FROM song JOIN song_artist_map ON song.id = song_artist_map.songId WHERE artistId = ? ORDER BY song.rowid DESC LIMIT ?") {
                // Songs with the highest rowid come first, normally the most recently stored, and
                // at most limit of them are returned.
                bindText(1, artistId)
                bindLong(2, limit.toLong())
            }

        @JvmStatic
        public fun songsOfAlbumBlock(albumId: String, limit: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT song.* FROM song JOIN song_album_map ON song.id = song_album_map.songId WHERE song_album_map.albumId = ? ORDER BY `index` LIMIT ?") {
                // Album songs in track index order.
                bindText(1, albumId)
                bindLong(2, limit.toLong())
            }

        @JvmStatic
        public fun songsOfPlaylistBlock(playlistId: String, limit: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT song.* FROM song JOIN playlist_song_map ON song.id = playlist_song_map.songId WHERE playlistId = ? ORDER BY position LIMIT ?") {
                // Playlist songs in position order.
                bindText(1, playlistId)
                bindLong(2, limit.toLong())
            }

        /** Library songs whose title contains [query]. */
        @JvmStatic
        public fun searchSongsBlock(query: String, limit: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, "SELECT * FROM song WHERE title LIKE '%' || ? || '%' AND inLibrary IS NOT NULL LIMIT ?") {
                // The query is wrapped in % on both sides, so it matches anywhere in the title;
                // under SQLite's LIKE, ASCII letters compare without case.
                bindText(1, query)
                bindLong(2, limit.toLong())
            }

        @JvmStatic
        public fun searchArtistsBlock(query: String, limit: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Artist> =
            dao.artists(connection, "$ARTIST_WITH_COUNT WHERE name LIKE '%' || ? || '%' LIMIT ?") {
                // Matches anywhere in the artist name, at most limit artists.
                bindText(1, query)
                bindLong(2, limit.toLong())
            }

        @JvmStatic
        public fun searchAlbumsBlock(query: String, limit: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Album> =
            dao.albums(connection, "SELECT * FROM album WHERE title LIKE '%' || ? || '%' LIMIT ?") {
                // Matches anywhere in the album title, at most limit albums.
                bindText(1, query)
                bindLong(2, limit.toLong())
            }

        @JvmStatic
        public fun searchPlaylistsBlock(query: String, limit: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Playlist> =
            dao.playlists(connection, "$PLAYLIST_WITH_COUNT WHERE name LIKE '%' || ? || '%' LIMIT ?") {
                // Matches anywhere in the playlist name, at most limit playlists.
                bindText(1, query)
                bindLong(2, limit.toLong())
            }

        /** Titles of songs that start with [query]. */
        @JvmStatic
        public fun songsWithLimitBlock(query: String, limit: Int, connection: SQLiteConnection): List<String> =
            names(connection, "SELECT title FROM song WHERE title LIKE ? || '%' ORDER BY title LIMIT ?", query, limit)

        /** Names of artists that start with [query]. */
        @JvmStatic
        public fun artistsWithLimitBlock(query: String, limit: Int, connection: SQLiteConnection): List<String> =
            names(connection, "SELECT name FROM artist WHERE name LIKE ? || '%' ORDER BY name LIMIT ?", query, limit)

        /** One page of the ids of songs whose title contains [query], by title. */
        @JvmStatic
        public fun pagedSongsBlock(limit: Int, offset: Int, connection: SQLiteConnection, query: String): List<String> =
            page(connection, "SELECT id FROM song WHERE title LIKE '%' || ?1 || '%' ORDER BY title LIMIT ?2 OFFSET ?3", query, limit, offset)

        /**
         * The same paging as songs, over artist names.
         */
        @JvmStatic
        public fun pagedArtistsBlock(limit: Int, offset: Int, connection: SQLiteConnection, query: String): List<String> =
            page(connection, "SELECT id FROM artist WHERE name LIKE '%' || ?1 || '%' ORDER BY name LIMIT ?2 OFFSET ?3", query, limit, offset)

        /**
         * The same paging over album titles.
         */
        @JvmStatic
        public fun pagedAlbumsBlock(limit: Int, offset: Int, connection: SQLiteConnection, query: String): List<String> =
            page(connection, "SELECT id FROM album WHERE title LIKE '%' || ?1 || '%' ORDER BY title LIMIT ?2 OFFSET ?3", query, limit, offset)

        // Play statistics over a time range (DatabaseTimeLambda, DatabaseTimeLongLambda).

        @JvmStatic
        public fun mostPlayedArtistsBlock(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Artist> =
            dao.artists(
                connection,
                "SELECT artist.*, COUNT(*) AS songCount, SUM(event.playTime) AS timeListened FROM artist " +
                    "JOIN song_artist_map ON artist.id = song_artist_map.artistId JOIN event ON event.songId = song_artist_map.songId " +
                    "WHERE $EVENT_RANGE GROUP BY artist.id ORDER BY timeListened DESC LIMIT ?3 OFFSET ?4",
            ) { bindRange(this, fromTimeStamp, toTimeStamp, limit, offset) }

        /**
         * Ranks albums by the play time summed over their songs' plays within the range; ?1 and ?2
         * come from EVENT_RANGE, and ?3 and ?4 are the limit and offset, all bound by bindRange.
         */
        @JvmStatic
        public fun mostPlayedAlbumsBlock(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Album> =
            dao.albums(
                connection,
                "SELECT album.* FROM album JOIN song_album_map ON album.id = song_album_map.albumId JOIN event ON event.songId = song_album_map.songId " +
                    "WHERE $EVENT_RANGE GROUP BY album.id ORDER BY SUM(event.playTime) DESC LIMIT ?3 OFFSET ?4",
            ) { bindRange(this, fromTimeStamp, toTimeStamp, limit, offset) }

        /** Songs by their monthly play counts, the months that the time range touches (UTC). */
        @JvmStatic
        public fun playCountInRangeBlock(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int, connection: SQLiteConnection): List<SongWithStats> =
            songStats(
                connection,
                "SELECT song.id, song.title, song.thumbnailUrl, SUM(playCount.count) AS songCountListened, NULL AS timeListened " +
                    "FROM playCount JOIN song ON song.id = playCount.song " +
                    "WHERE playCount.year * 100 + playCount.month >= CAST(strftime('%Y%m', ?1 / 1000, 'unixepoch') AS INTEGER) " +
                    "AND (?2 IS NULL OR playCount.year * 100 + playCount.month <= CAST(strftime('%Y%m', ?2 / 1000, 'unixepoch') AS INTEGER)) " +
                    "GROUP BY song.id ORDER BY songCountListened DESC LIMIT ?3 OFFSET ?4",
            ) { bindRange(this, fromTimeStamp, toTimeStamp, limit, offset) }

        /**
         * One row per song with a play in the range, ordered by its total play time there.
         */
        @JvmStatic
        public fun mostPlayedSongsBlock(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(
                connection,
                "SELECT song.* FROM song JOIN event ON song.id = event.songId WHERE $EVENT_RANGE GROUP BY song.id ORDER BY SUM(event.playTime) DESC LIMIT ?3 OFFSET ?4",
            ) { bindRange(this, fromTimeStamp, toTimeStamp, limit, offset) }

        /**
         * songCountListened is the number of plays in the range and timeListened their summed play
         * time; rows are ordered by the latter.
         */
        @JvmStatic
        public fun mostPlayedSongStatsBlock(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<SongWithStats> =
            songStats(
                connection,
                "SELECT song.id, song.title, song.thumbnailUrl, COUNT(*) AS songCountListened, SUM(event.playTime) AS timeListened " +
                    "FROM song JOIN event ON song.id = event.songId WHERE $EVENT_RANGE GROUP BY song.id ORDER BY timeListened DESC LIMIT ?3 OFFSET ?4",
            ) { bindRange(this, fromTimeStamp, toTimeStamp, limit, offset) }

        /**
         * Songs played in the range, the song played last first.
         */
        @JvmStatic
        public fun recentlyPlayedSongsBlock(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(
                connection,
                "SELECT song.* FROM song JOIN event ON song.id = event.songId WHERE $EVENT_RANGE GROUP BY song.id ORDER BY MAX(event.timestamp) DESC LIMIT ?3 OFFSET ?4",
            ) { bindRange(this, fromTimeStamp, toTimeStamp, limit, offset) }

        @JvmStatic
        public fun eventsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection): List<EventWithSong> {
            // Ties on timestamp are broken by id, so the order is stable.
            val _events = rows(connection, "SELECT * FROM event ORDER BY timestamp DESC, id DESC") { dao.readEvent(it) }
            val _songs = ArrayMap<String, Song>()
            // Songs with any event are loaded once each, with relations, and looked up by id.
            for (song in dao.songs(connection, "SELECT * FROM song WHERE id IN (SELECT songId FROM event)")) {
                _songs[song.id] = song
            }
            // An event whose song row is missing is dropped.
            return _events.mapNotNull { event -> _songs[event.songId]?.let { EventWithSong(event, it) } }
        }

        // Relation fetchers (DatabaseQueryLambda): each fills the map's values for its keys, in
        // chunks of 999 keys through recursiveFetchArrayMap.

        @JvmStatic
        public fun fetchSongArtistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection, map: ArrayMap<String, MutableList<ArtistEntity>>): Any =
            fetch(dao, connection, map, true, 0, "SELECT artist.*, _junction.songId AS _key FROM sorted_song_artist_map AS _junction JOIN artist ON _junction.artistId = artist.id WHERE _junction.songId", "ORDER BY _junction.position") {
                // _key is the song id of the link; ?.add ignores keys not in the map, and rows
                // arrive in link position order.
                map[text(it, "_key")]?.add(dao.readArtist(it))
            }

        @JvmStatic
        public fun fetchSongAlbumsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection, map: ArrayMap<String, AlbumEntity?>): Any =
            fetch(dao, connection, map, false, 1, "SELECT album.*, _junction.songId AS _key FROM song_album_map AS _junction JOIN album ON _junction.albumId = album.id WHERE _junction.songId") {
                // One album per song; should a song link to several, the last row read wins.
                map[text(it, "_key")] = dao.readAlbum(it)
            }

        @JvmStatic
        public fun fetchSongFormatsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection, map: ArrayMap<String, FormatEntity?>): Any =
            fetch(dao, connection, map, false, 2, "SELECT * FROM format WHERE id") {
                // Format rows are keyed by their own id, which is the song id.
                map[text(it, "id")] = readFormat(it)
            }

        @JvmStatic
        public fun fetchSongLyricsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection, map: ArrayMap<String, LyricsEntity?>): Any =
            fetch(dao, connection, map, false, 3, "SELECT * FROM lyrics WHERE id") {
                // Lyrics are keyed by song id in the same way.
                map[text(it, "id")] = LyricsEntity(text(it, "id"), text(it, "lyrics"))
            }

        @JvmStatic
        public fun fetchAlbumArtistsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection, map: ArrayMap<String, MutableList<ArtistEntity>>): Any =
            fetch(dao, connection, map, true, 4, "SELECT artist.*, _junction.albumId AS _key FROM album_artist_map AS _junction JOIN artist ON _junction.artistId = artist.id WHERE _junction.albumId", "ORDER BY _junction.`order`") {
                // Album artists arrive in the album's artist order.
                map[text(it, "_key")]?.add(dao.readArtist(it))
            }

        /** The first songs of each playlist (playlist_song_map_preview), in order. */
        @JvmStatic
        public fun fetchPlaylistSongsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection, map: ArrayMap<String, MutableList<SongEntity>>): Any =
            fetch(dao, connection, map, true, 5, "SELECT song.*, _junction.playlistId AS _key FROM playlist_song_map_preview AS _junction JOIN song ON _junction.songId = song.id WHERE _junction.playlistId", "ORDER BY _junction.position") {
                // Preview rows come from the preview table joined to song, in position order.
                map[text(it, "_key")]?.add(dao.readSong(it))
            }

        @JvmStatic
        public fun fetchArtistSongsBlock(dao: DatabaseDao_Impl, connection: SQLiteConnection, map: ArrayMap<String, MutableList<SongEntity>>): Any =
            fetch(dao, connection, map, true, 6, "SELECT song.*, _junction.artistId AS _key FROM song_artist_map AS _junction JOIN song ON _junction.songId = song.id WHERE _junction.artistId", "ORDER BY song.rowid DESC") {
                // Per artist, songs with the highest rowid come first.
                map[text(it, "_key")]?.add(dao.readSong(it))
            }

        // Entity writes.

        @JvmStatic
        public fun insertSongBlock(dao: DatabaseDao_Impl, song: SongEntity, connection: SQLiteConnection): Any {
            // Returns Unit because the block's result type is Any even for writes.
            dao.__insertAdapterOfSongEntity.insert(connection, song)
            return Unit
        }

        /**
         * handle returns the number of rows the update changed, 0 for an unknown id.
         */
        @JvmStatic
        public fun updateSongBlock(dao: DatabaseDao_Impl, song: SongEntity, connection: SQLiteConnection): Int = dao.__updateAdapterOfSongEntity.handle(connection, song)

        @JvmStatic
        public fun upsertSongBlock(dao: DatabaseDao_Impl, song: SongEntity, connection: SQLiteConnection): Any {
            // Inserts, or updates on an id conflict.
            dao.__upsertAdapterOfSongEntity.upsert(connection, song)
            return Unit
        }

        @JvmStatic
        public fun deleteSongBlock(dao: DatabaseDao_Impl, song: SongEntity, connection: SQLiteConnection): Int = dao.__deleteAdapterOfSongEntity.handle(connection, song)

        @JvmStatic
        public fun insertArtistBlock(dao: DatabaseDao_Impl, artist: ArtistEntity, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfArtistEntity.insert(connection, artist)
            return Unit
        }

        @JvmStatic
        public fun updateArtistBlock(dao: DatabaseDao_Impl, artist: ArtistEntity, connection: SQLiteConnection): Int =
            dao.__updateAdapterOfArtistEntity.handle(connection, artist)

        @JvmStatic
        public fun deleteArtistBlock(dao: DatabaseDao_Impl, artist: ArtistEntity, connection: SQLiteConnection): Int =
            dao.__deleteAdapterOfArtistEntity.handle(connection, artist)

        @JvmStatic
        public fun insertAlbumBlock(dao: DatabaseDao_Impl, album: AlbumEntity, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfAlbumEntity.insert(connection, album)
            return Unit
        }

        @JvmStatic
        public fun updateAlbumBlock(dao: DatabaseDao_Impl, album: AlbumEntity, connection: SQLiteConnection): Int = dao.__updateAdapterOfAlbumEntity.handle(connection, album)

        @JvmStatic
        public fun deleteAlbumBlock(dao: DatabaseDao_Impl, album: AlbumEntity, connection: SQLiteConnection): Int = dao.__deleteAdapterOfAlbumEntity.handle(connection, album)

        @JvmStatic
        public fun playlistEntityCall0(dao: DatabaseDao_Impl, playlist: PlaylistEntity, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfPlaylistEntity.insert(connection, playlist)
            return Unit
        }

        @JvmStatic
        public fun playlistEntityCall1(dao: DatabaseDao_Impl, playlist: PlaylistEntity, connection: SQLiteConnection): Int =
            dao.__updateAdapterOfPlaylistEntity.handle(connection, playlist)

        @JvmStatic
        public fun playlistEntityCall2(dao: DatabaseDao_Impl, playlist: PlaylistEntity, connection: SQLiteConnection): Int =
            dao.__deleteAdapterOfPlaylistEntity.handle(connection, playlist)

        @JvmStatic
        public fun insertLyricsBlock(dao: DatabaseDao_Impl, lyrics: LyricsEntity, connection: SQLiteConnection): Any {
            // Lyrics writes are upserts.
            dao.__upsertAdapterOfLyricsEntity.upsert(connection, lyrics)
            return Unit
        }

        @JvmStatic
        public fun deleteLyricsBlock(dao: DatabaseDao_Impl, lyrics: LyricsEntity, connection: SQLiteConnection): Int = dao.__deleteAdapterOfLyricsEntity.handle(connection, lyrics)

        @JvmStatic
        public fun songArtistMapCall0(dao: DatabaseDao_Impl, map: SongArtistMap, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfSongArtistMap.insert(connection, map)
            return Unit
        }

        @JvmStatic
        public fun songArtistMapCall1(dao: DatabaseDao_Impl, map: SongArtistMap, connection: SQLiteConnection): Int = dao.__deleteAdapterOfSongArtistMap.handle(connection, map)

        @JvmStatic
        public fun insertSongAlbumMapBlock(dao: DatabaseDao_Impl, map: SongAlbumMap, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfSongAlbumMap.insert(connection, map)
            return Unit
        }

        @JvmStatic
        public fun deleteSongAlbumMapBlock(dao: DatabaseDao_Impl, map: SongAlbumMap, connection: SQLiteConnection): Int = dao.__deleteAdapterOfSongAlbumMap.handle(connection, map)

        @JvmStatic
        public fun albumArtistMapCall0(dao: DatabaseDao_Impl, map: AlbumArtistMap, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfAlbumArtistMap.insert(connection, map)
            return Unit
        }

        @JvmStatic
        public fun albumArtistMapCall1(dao: DatabaseDao_Impl, map: AlbumArtistMap, connection: SQLiteConnection): Int = dao.__deleteAdapterOfAlbumArtistMap.handle(connection, map)

        @JvmStatic
        public fun playlistSongMapCall0(dao: DatabaseDao_Impl, map: PlaylistSongMap, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfPlaylistSongMap.insert(connection, map)
            return Unit
        }

        @JvmStatic
        public fun playlistSongMapCall1(dao: DatabaseDao_Impl, map: PlaylistSongMap, connection: SQLiteConnection): Int =
            dao.__updateAdapterOfPlaylistSongMap.handle(connection, map)

        @JvmStatic
        public fun playlistSongMapCall2(dao: DatabaseDao_Impl, map: PlaylistSongMap, connection: SQLiteConnection): Int =
            dao.__deleteAdapterOfPlaylistSongMap.handle(connection, map)

        @JvmStatic
        public fun searchHistoryCall0(dao: DatabaseDao_Impl, searchHistory: SearchHistory, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfSearchHistory.insert(connection, searchHistory)
            return Unit
        }

        @JvmStatic
        public fun searchHistoryCall1(dao: DatabaseDao_Impl, searchHistory: SearchHistory, connection: SQLiteConnection): Int =
            dao.__deleteAdapterOfSearchHistory.handle(connection, searchHistory)

        @JvmStatic
        public fun eventCall0(dao: DatabaseDao_Impl, event: Event, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfEvent.insert(connection, event)
            return Unit
        }

        @JvmStatic
        public fun eventCall1(dao: DatabaseDao_Impl, event: Event, connection: SQLiteConnection): Int = dao.__deleteAdapterOfEvent.handle(connection, event)

        @JvmStatic
        public fun runPlayCountWrite(dao: DatabaseDao_Impl, playCount: PlayCountEntity, connection: SQLiteConnection): Any {
            // OR IGNORE: an existing month row is kept.
            dao.__insertAdapterOfPlayCountEntity.insert(connection, playCount)
            return Unit
        }

        @JvmStatic
        public fun runEntityWrite(dao: DatabaseDao_Impl, albumPage: AlbumPage, connection: SQLiteConnection): Any {
            // Converts the page with toAlbumEntity and inserts it, keeping an album that is
            // already stored.
            dao.__insertAdapterOfAlbumEntity.insert(connection, albumPage.toAlbumEntity())
            return Unit
        }

        @JvmStatic
        public fun runFormatWrite(dao: DatabaseDao_Impl, format: FormatEntity, connection: SQLiteConnection): Any {
            // A format for the same song id replaces the stored one.
            dao.__upsertAdapterOfFormatEntity.upsert(connection, format)
            return Unit
        }

        @JvmStatic
        public fun runRelatedSongMapWrite(dao: DatabaseDao_Impl, map: RelatedSongMap, connection: SQLiteConnection): Any {
            dao.__insertAdapterOfRelatedSongMap.insert(connection, map)
            return Unit
        }

        /**
         * Applies the raw query's own binding function, then returns the first column of the first
         * row as Int, or 0 when there is no row.
         */
        @JvmStatic
        public fun runRawQuery(sql: String, query: RoomRawQuery, connection: SQLiteConnection): Int =
            connection.prepare(sql).use { statement ->
                query.getBindingFunction().invoke(statement)
                if (statement.step()) statement.getLong(0).toInt() else 0
            }

        /**
         * Binds every argument as text from position 1; each must be a String or the cast throws.
         */
        @JvmStatic
        public fun runQueryWithArgs(sql: String, args: List<*>, connection: SQLiteConnection): List<String> =
            rows(connection, sql, { args.forEachIndexed { index, arg -> bindText(index + 1, arg as String) } }) { it.getText(0) }

        /**
         * One text argument at position 1; the first column of each row is returned.
         */
        @JvmStatic
        public fun runQueryWithTwoArgs(sql: String, arg: String, connection: SQLiteConnection): List<String> =
            rows(connection, sql, { bindText(1, arg) }) { it.getText(0) }

        // Shared pieces.

        private fun <T> insertAdapter(sql: String, binder: (SQLiteStatement, T) -> Unit): EntityInsertAdapter<T> =
            object : EntityInsertAdapter<T>() {
                // The SQL is captured once and is the same for every entity.
                protected override fun createQuery(): String = sql

                protected override fun bind(statement: SQLiteStatement, entity: T) = binder(statement, entity)
            }

        private fun <T> updateAdapter(sql: String, binder: (SQLiteStatement, T) -> Unit): EntityDeleteOrUpdateAdapter<T> =
            object : EntityDeleteOrUpdateAdapter<T>() {
                protected override fun createQuery(): String = sql

                protected override fun bind(statement: SQLiteStatement, entity: T) = binder(statement, entity)
            }

        /**
         * Prepares, binds, steps through every row mapping each with row, and closes the statement
         * even on an exception; an empty result gives an empty list.
         */
        private inline fun <T> rows(
            connection: SQLiteConnection,
            sql: String,
            bind: SQLiteStatement.() -> Unit = {},
            row: (SQLiteStatement) -> T,
        ): List<T> =
            connection.prepare(sql).use { _stmt ->
                _stmt.bind()
                val _result = mutableListOf<T>()
                while (_stmt.step()) {
                    _result.add(row(_stmt))
                }
                _result
            }

        /**
         * Runs a statement once and returns Room's getTotalChangedRows, the count SQLite reports
         * of rows changed by the last statement on the connection.
         */
        private inline fun execute(connection: SQLiteConnection, sql: String, bind: SQLiteStatement.() -> Unit = {}): Int {
            connection.prepare(sql).use { _stmt ->
                _stmt.bind()
                _stmt.step()
            }
            return getTotalChangedRows(connection)
        }

        /**
         * Reads a single-row aggregate; single() throws if the query returned no row or more than
         * one.
         */
        private fun count(connection: SQLiteConnection, sql: String): Int = rows(connection, sql) { it.getLong(0).toInt() }.single()

        /**
         * timeListened may be NULL, because the monthly play-count query selects it as NULL.
         */
        private fun songStats(connection: SQLiteConnection, sql: String, bind: SQLiteStatement.() -> Unit): List<SongWithStats> =
            rows(connection, sql, bind) {
                SongWithStats(
                    id = text(it, "id"),
                    title = text(it, "title"),
                    thumbnailUrl = textOrNull(it, "thumbnailUrl"),
                    songCountListened = it.getLong(getColumnIndexOrThrow(it, "songCountListened")).toInt(),
                    timeListened = longOrNull(it, "timeListened"),
                )
            }

        /**
         * Prefix suggestions: the query goes at 1 and the limit at 2, and the first column of each
         * row is returned.
         */
        private fun names(connection: SQLiteConnection, sql: String, query: String, limit: Int): List<String> =
            rows(connection, sql, {
                bindText(1, query)
                bindLong(2, limit.toLong())
            }) { it.getText(0) }

        /**
         * Binds the numbered ?1, ?2 and ?3 as query, limit and offset; a limit of 20 with an
         * offset of 40 gives the third page of twenty.
         */
        private fun page(connection: SQLiteConnection, sql: String, query: String, limit: Int, offset: Int): List<String> =
            rows(connection, sql, {
                bindText(1, query)
                bindLong(2, limit.toLong())
                bindLong(3, offset.toLong())
            }) { it.getText(0) }

        /**
         * Binds the shared time-range numbering: 1 is the start, 2 the optional end (NULL for no
         * end), 3 the limit and 4 the offset. Every ranking query uses ?1 to ?4 this way.
         */
        private fun bindRange(statement: SQLiteStatement, fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int) {
            statement.bindLong(1, fromTimeStamp)
            bindLongOrNull(statement, 2, toTimeStamp)
            statement.bindLong(3, limit.toLong())
            statement.bindLong(4, offset.toLong())
        }

        /**
         * Fills a relation map for its keys. Nothing is done when the map is empty. Above 999 keys
         * the map goes to Room's recursiveFetchArrayMap with a lambda carrying kind, so each chunk
         * comes back through a fetcher. Otherwise one query with an IN list runs and each row is
         * passed to row.
         */
        private inline fun <V> fetch(
            dao: DatabaseDao_Impl,
            connection: SQLiteConnection,
            map: ArrayMap<String, V>,
            isRelationCollection: Boolean,
            kind: Int,
            select: String,
            orderBy: String = "",
            row: (SQLiteStatement) -> Unit,
        ): Any {
            val _keys = map.keys.toList()
            if (_keys.isEmpty()) return Unit
            if (_keys.size > 999) {
                recursiveFetchArrayMap(map, isRelationCollection, DatabaseQueryLambda(dao, connection, kind) as (ArrayMap<String, V>) -> Unit)
                return Unit
            }
            // select ends in the key column, so appending " IN (", the placeholders, ") " and the
            // order clause gives, for two keys, "... WHERE _junction.songId IN (?,?) ORDER BY
            // _junction.position".
            val _sql = StringBuilder(select).append(" IN (")
            appendPlaceholders(_sql, _keys.size)
            _sql.append(") ").append(orderBy)
            // Keys are bound in map order from position 1.
            rows(connection, _sql.toString(), { _keys.forEachIndexed { index, key -> bindText(index + 1, key) } }, row)
            return Unit
        }

        /**
         * Throws if the column is absent; otherwise reads its text.
         */
        private fun text(statement: SQLiteStatement, column: String): String = statement.getText(getColumnIndexOrThrow(statement, column))

        private fun textOrNull(statement: SQLiteStatement, column: String): String? =
            getColumnIndexOrThrow(statement, column).let { if (statement.isNull(it)) null else statement.getText(it) }

        private fun longOrNull(statement: SQLiteStatement, column: String): Long? =
            getColumnIndexOrThrow(statement, column).let { if (statement.isNull(it)) null else statement.getLong(it) }

        /**
         * Any non-zero value reads as true.
         */
        private fun bool(statement: SQLiteStatement, column: String): Boolean = statement.getLong(getColumnIndexOrThrow(statement, column)).toInt() != 0

        private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        }

        private fun bindLongOrNull(statement: SQLiteStatement, index: Int, value: Long?) {
            if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        }

        /**
         * sampleRate, loudnessDb and playbackUrl may be NULL; loudnessDb is read as a Double.
         */
        private fun readFormat(statement: SQLiteStatement): FormatEntity =
            FormatEntity(
                id = text(statement, "id"),
                itag = statement.getLong(getColumnIndexOrThrow(statement, "itag")).toInt(),
                mimeType = text(statement, "mimeType"),
                codecs = text(statement, "codecs"),
                bitrate = statement.getLong(getColumnIndexOrThrow(statement, "bitrate")).toInt(),
                sampleRate = longOrNull(statement, "sampleRate")?.toInt(),
                contentLength = statement.getLong(getColumnIndexOrThrow(statement, "contentLength")),
                loudnessDb = getColumnIndexOrThrow(statement, "loudnessDb").let { if (statement.isNull(it)) null else statement.getDouble(it) },
                playbackUrl = textOrNull(statement, "playbackUrl"),
            )

        private fun readSearchHistory(statement: SQLiteStatement): SearchHistory =
            SearchHistory(statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(), text(statement, "query"))

        private fun readPlaylistSongMap(statement: SQLiteStatement): PlaylistSongMap =
            PlaylistSongMap(
                id = statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(),
                playlistId = text(statement, "playlistId"),
                songId = text(statement, "songId"),
                position = statement.getLong(getColumnIndexOrThrow(statement, "position")).toInt(),
                setVideoId = textOrNull(statement, "setVideoId"),
            )

        // The transaction bodies of the DAO's writes of a song's metadata, an artist's page, songs
        // added to a playlist, a song's new metadata and a playlist's update time; and of queries
        // given as SQL with their values.
        @JvmStatic
        public fun executeWithMetadata(dao: DatabaseDao_Impl, mediaMetadata: MediaMetadata, block: (SongEntity) -> SongEntity, connection: SQLiteConnection): Any {
            // The caller's block may change the row before the OR IGNORE insert, so the change
            // takes effect only when the song is not yet stored.
            insertSongBlock(dao, block(mediaMetadata.toSongEntity()), connection)
            // Artists without an id are skipped but still use up their index, so positions keep
            // the metadata's order: for [a, (no id), c], a is linked at 0 and c at 2.
            mediaMetadata.artists.forEachIndexed { index, artist ->
                val artistId = artist.id ?: return@forEachIndexed
                insertArtistBlock(dao, ArtistEntity(id = artistId, name = artist.name), connection)
                songArtistMapCall0(dao, SongArtistMap(songId = mediaMetadata.id, artistId = artistId, position = index), connection)
            }
            return Unit
        }

        /**
         * Takes the page's title and thumbnail, stamps lastUpdateTime with now, and returns the
         * rows updated.
         */
        @JvmStatic
        public fun executeWithArtist(dao: DatabaseDao_Impl, artist: ArtistEntity, artistPage: ArtistPage, connection: SQLiteConnection): Int =
            updateArtistBlock(dao, artist.copy(name = artistPage.artist.title, thumbnailUrl = artistPage.artist.thumbnail, lastUpdateTime = LocalDateTime.now()), connection)

        @JvmStatic
        public fun executeWithPlaylist(dao: DatabaseDao_Impl, playlist: Playlist, songIds: List<*>, connection: SQLiteConnection): Any {
            // New links start at the Playlist's songCount: with 5 songs, two ids go to positions 5
            // and 6. songCount comes from the object passed, so it has to be current for the
            // positions to follow on.
            songIds.forEachIndexed { index, songId ->
                playlistSongMapCall0(dao, PlaylistSongMap(playlistId = playlist.id, songId = songId as String, position = playlist.songCount + index), connection)
            }
            return Unit
        }

        /**
         * Only title and thumbnail change; every other stored field is written back as the Song
         * holds it.
         */
        @JvmStatic
        public fun executeWithSong(dao: DatabaseDao_Impl, song: Song, mediaMetadata: MediaMetadata, connection: SQLiteConnection): Int =
            updateSongBlock(dao, song.song.copy(title = mediaMetadata.title, thumbnailUrl = mediaMetadata.thumbnailUrl), connection)

        /**
         * Binds two texts at 1 and 2 and returns the changed-row count.
         */
        @JvmStatic
        public fun executeWithStrings(sql: String, first: String, second: String, connection: SQLiteConnection): Int =
            execute(connection, sql) {
                bindText(1, first)
                bindText(2, second)
            }

        /**
         * The text goes at 1 and the list values, turned to strings, at 2 onward.
         */
        @JvmStatic
        public fun executeWithStringsAndList(sql: String, text: String, values: List<*>, connection: SQLiteConnection): Int =
            execute(connection, sql) {
                bindText(1, text)
                values.forEachIndexed { index, value -> bindText(index + 2, value.toString()) }
            }

        @JvmStatic
        public fun executeWithTimestamp(dao: DatabaseDao_Impl, time: LocalDateTime, playlistId: String, connection: SQLiteConnection): Int =
            execute(connection, "UPDATE playlist SET lastUpdateTime = ? WHERE id = ?") {
                // A null converter result for the time makes the !! throw.
                bindLong(1, dao.__converters.dateToTimestamp(time)!!)
                bindText(2, playlistId)
            }

        /**
         * Binds each id as text from position 1 and attaches each song's relations.
         */
        @JvmStatic
        public fun executeWithList(sql: String, songIds: List<*>, dao: DatabaseDao_Impl, connection: SQLiteConnection): List<Song> =
            dao.songs(connection, sql) { songIds.forEachIndexed { index, songId -> bindText(index + 1, songId.toString()) } }
    }
}
