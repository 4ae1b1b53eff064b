/*
 * Builds, checks and tracks the SQLite schema behind InternalDatabase: sixteen tables and three
 * read-only views for songs, artists, albums, playlists, their link tables, play history, lyrics,
 * formats, search history and accounts. createOpenDelegate returns the object the Room runtime
 * drives when the file is opened. It calls createAllTables on a fresh file, onPreMigrate and
 * dropAllTables around upgrades, onValidateSchema to compare the live schema with the expected
 * one, and onOpen on every open. createInvalidationTracker names the same tables so observers hear
 * of writes, and maps each view to the table it reads. The two DAOs are created lazily on first
 * request and then shared.
 */
package app.echo.music.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Concrete database: it fills in each abstract hook of InternalDatabase with the fixed schema
 * below, and it is the instance both DAOs are built with.
 */
@Suppress("ktlint:standard:no-multi-spaces")
class InternalDatabase_Impl : InternalDatabase() {
    /**
     * Created on the first getDao call and reused after that; Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one DatabaseDao_Impl.
     */
    private val _databaseDao by lazy { DatabaseDao_Impl(this) }

    /**
     * Follows the same lazy, one-instance rule as the main DAO, for the account DAO.
     */
    private val _accountDao by lazy { AccountDao_Impl(this) }

    /**
     * Builds a new delegate on each call; the delegate keeps no fields, and each hook acts on the
     * connection passed to it.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // 25 is the schema version, compared with the file's stored version to decide whether
        // migrations run. The first hash string is the schema identity, and createAllTables stores
        // that same string so the identity check on a later open finds it. The runtime also
        // accepts the second hash as an alternate identity.
        val _openDelegate =
            object : RoomOpenDelegate(25, "3c5552456c06302ca75015bb9b35ce52", "9b0874f75892be222bd62a3457fecd9a") {
                // Runs on an empty file, and again after dropAllTables during a destructive
                // rebuild. Every statement here must stay in step with onValidateSchema, which
                // expects exactly these columns, keys, defaults, indices and view texts.
                override fun createAllTables(connection: SQLiteConnection) {
                    // Songs keyed by text id. albumId is indexed but has no foreign key, so
                    // deleting an album leaves matching songs with their albumId unchanged. Flags
                    // are INTEGER columns whose defaults are spelled as 0 on some and false/true
                    // on others; validation expects each default exactly as written. liked and
                    // totalPlayTime are NOT NULL with no default, so every insert must supply
                    // them.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `explicit` INTEGER NOT NULL DEFAULT 0, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `libraryAddToken` TEXT, `libraryRemoveToken` TEXT, `romanizeLyrics` INTEGER NOT NULL DEFAULT true, `isDownloaded` INTEGER NOT NULL DEFAULT 0, `isUploaded` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
                    // Non-unique, so many songs can share one albumId; it serves lookups of an
                    // album's songs.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
                    // Artists have no foreign keys of their own, but song_artist_map and
                    // album_artist_map cascade from this table, so deleting an artist removes its
                    // link rows.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
                    // songCount, duration and lastUpdateTime are NOT NULL with no default and must
                    // be given on insert; year, themeColor, likedDate and inLibrary may be null.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `playlistId` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL DEFAULT 0, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `likedDate` INTEGER, `inLibrary` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `isUploaded` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
                    // isEditable defaults to true, so an insert that leaves it out yields an
                    // editable playlist; lastUpdateTime is nullable here, unlike in artist and
                    // album.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `thumbnailUrl` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
                    // The composite key (songId, artistId) lets a song name each artist once, and
                    // position orders a song's artists. Both foreign keys cascade on delete:
                    // removing a song or an artist removes its link rows, provided onOpen has
                    // turned foreign keys on.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // Indexes each side of the link so lookups from a song or from an artist, and
                    // the cascading deletes, avoid scanning the whole table.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)")
                    // `index` is back-quoted because INDEX is an SQL keyword; it gives the song's
                    // place in the album, which sorted_song_album_map orders by. Deleting the song
                    // or the album removes the row.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // Same pair of one-column indices as the artist map, one per side of the link.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)")
                    // `order` is also an SQL keyword and needs quoting wherever it is named. Key
                    // (albumId, artistId) lets an album list each artist once, and both sides
                    // cascade on delete.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)")
                    // Unlike the other link tables this one has its own AUTOINCREMENT id instead
                    // of a composite key, so one song can appear in a playlist more than once,
                    // each row with its own position. Deleting the playlist or the song removes
                    // the rows.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, `setVideoId` TEXT, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // playlistId is indexed for reading one playlist's rows; songId for finding
                    // the playlists a song is in and for cascades from song.
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)")
                    // AUTOINCREMENT keeps ids rising: once id 7 is deleted, no later row gets 7
                    // again.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
                    // Unique, so inserting a query text that already exists is a constraint
                    // conflict; whether it fails, is ignored or replaces depends on the inserting
                    // statement's conflict strategy.
                    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)")
                    // Keyed by text id with no foreign key to song, so deleting a song leaves any
                    // format row with the same id in place. loudnessDb is the one REAL column in
                    // the schema and may be null.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, `playbackUrl` TEXT, PRIMARY KEY(`id`))")
                    // One lyrics text per id, with no foreign key; these rows also outlive a
                    // deleted song.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // One row per play record. It cascades from song, so deleting a song drops all
                    // of its events, and AUTOINCREMENT stops ids from being reused after those
                    // deletes.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_event_songId` ON `event` (`songId`)")
                    // Both columns reference song, so a pair row goes when either song is deleted:
                    // with rows (A, B) and (C, A), deleting A removes both rows.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)")
                    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)")
                    // Maps a videoId to an optional setVideoId; the primary key allows one row per
                    // videoId, and there is no foreign key.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
                    // Key (song, year, month) allows one counter row per song per month: a second
                    // play of the same song in the same month has to update count, because a
                    // second insert would break the key. song has no foreign key, so these rows
                    // outlive a deleted song.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `playCount` (`song` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`song`, `year`, `month`))")
                    // Each account keeps its name, email, handle and the cookie, visitor and sync
                    // strings as NOT NULL text; only thumbnailUrl may be null, and there are no
                    // foreign keys.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `channelHandle` TEXT NOT NULL, `thumbnailUrl` TEXT, `innerTubeCookie` TEXT NOT NULL, `visitorData` TEXT NOT NULL, `dataSyncId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastUsedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // CREATE VIEW has no IF NOT EXISTS, so this step expects the views to be
                    // absent, which holds on an empty file and after dropAllTables. Each view's
                    // SQL must match the ViewInfo text in onValidateSchema character for
                    // character.
                    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
                    // The back-quotes around index are part of the stored text and must also
                    // appear in the ViewInfo string.
                    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
                    // There is no playlist filter: the view returns rows with position up to 3
                    // from every playlist, sorted by position alone. If positions start at 0, a
                    // playlist with positions 0 to 5 contributes rows 0, 1, 2 and 3, four in all.
                    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
                    // Holds the schema identity checked on later opens, and uses IF NOT EXISTS
                    // because dropAllTables leaves this table in place.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The fixed row id makes INSERT OR REPLACE overwrite a single row, so a
                    // rebuild leaves one identity, not two. The stored hash is the same string
                    // passed to the delegate constructor.
                    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c5552456c06302ca75015bb9b35ce52')")
                }

                // Removes every table and view that createAllTables makes, so the two together
                // rebuild the schema from scratch. room_master_table is kept, and the next
                // createAllTables replaces its row. Dropping a table also drops its indices, so no
                // DROP INDEX is needed.
                override fun dropAllTables(connection: SQLiteConnection) {
                    // IF EXISTS on each statement keeps this from failing on a file where some
                    // tables were never created.
                    connection.execSQL("DROP TABLE IF EXISTS `song`")
                    connection.execSQL("DROP TABLE IF EXISTS `artist`")
                    connection.execSQL("DROP TABLE IF EXISTS `album`")
                    connection.execSQL("DROP TABLE IF EXISTS `playlist`")
                    connection.execSQL("DROP TABLE IF EXISTS `song_artist_map`")
                    connection.execSQL("DROP TABLE IF EXISTS `song_album_map`")
                    connection.execSQL("DROP TABLE IF EXISTS `album_artist_map`")
                    connection.execSQL("DROP TABLE IF EXISTS `playlist_song_map`")
                    connection.execSQL("DROP TABLE IF EXISTS `search_history`")
                    connection.execSQL("DROP TABLE IF EXISTS `format`")
                    connection.execSQL("DROP TABLE IF EXISTS `lyrics`")
                    connection.execSQL("DROP TABLE IF EXISTS `event`")
                    connection.execSQL("DROP TABLE IF EXISTS `related_song_map`")
                    connection.execSQL("DROP TABLE IF EXISTS `set_video_id`")
                    connection.execSQL("DROP TABLE IF EXISTS `playCount`")
                    connection.execSQL("DROP TABLE IF EXISTS `account`")
                    // Views are dropped after the tables; IF EXISTS again lets a partly built file
                    // pass.
                    connection.execSQL("DROP VIEW IF EXISTS `sorted_song_artist_map`")
                    connection.execSQL("DROP VIEW IF EXISTS `sorted_song_album_map`")
                    connection.execSQL("DROP VIEW IF EXISTS `playlist_song_map_preview`")
                }

                // No extra work follows table creation, so a new database starts with all sixteen
                // tables empty.
                override fun onCreate(connection: SQLiteConnection) {}

                // Runs on every open, after any creation or migration has finished.
                override fun onOpen(connection: SQLiteConnection) {
                    connection.execSQL("PRAGMA foreign_keys = ON")
                    // Sets up change tracking on this connection so the tracker built by
                    // createInvalidationTracker can report writes to observers.
                    internalInitInvalidationTracker(connection)
                }

                // Runs before migrations. It drops every trigger whose name starts with
                // room_fts_content_sync_; this schema declares no such triggers, so when the file
                // holds none, nothing is dropped.
                override fun onPreMigrate(connection: SQLiteConnection) {
                    // Names are gathered into this list first, and triggers are dropped only after
                    // use has closed the statement, so the schema is not changed while
                    // sqlite_master is still being read.
                    val _trigNames: MutableList<String> = mutableListOf()
                    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
                        while (_stmt.step()) {
                            // Column 0 is name, the one column selected.
                            _trigNames += _stmt.getText(0)
                        }
                    }
                    for (name in _trigNames) {
                        // A plain prefix test: a trigger named
                        // room_fts_content_sync_x_BEFORE_UPDATE matches, and one named my_trigger
                        // is kept.
                        if (name.startsWith("room_fts_content_sync_")) {
                            // IF EXISTS keeps the drop harmless if the trigger has already gone.
                            connection.execSQL("DROP TRIGGER IF EXISTS $name")
                        }
                    }
                }

                // No work after migrations; the schema is then checked through onValidateSchema.
                override fun onPostMigrate(connection: SQLiteConnection) {}

                // Checks the open file against the expected schema, table by table in the order
                // createAllTables builds them, then the three views. At the first mismatch it
                // returns false with a message holding the expected and found descriptions, and
                // later tables go unchecked. The result is true only when all sixteen tables and
                // three views match.
                override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                    val _columnsSong = LinkedHashMap<String, TableInfo.Column>()
                    // Arguments are name, SQL type, not-null flag, position in the primary key (0
                    // when the column is outside it), default text or null, and a last value that
                    // is the same for every column here.
                    _columnsSong.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsSong.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                    _columnsSong.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                    _columnsSong.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1))
                    _columnsSong.put("albumId", TableInfo.Column("albumId", "TEXT", false, 0, null, 1))
                    _columnsSong.put("albumName", TableInfo.Column("albumName", "TEXT", false, 0, null, 1))
                    // Defaults are compared as text, so explicit expects "0" while isLocal expects
                    // "false". Changing a default's spelling in the DDL or here, but not both,
                    // fails validation.
                    _columnsSong.put("explicit", TableInfo.Column("explicit", "INTEGER", true, 0, "0", 1))
                    _columnsSong.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, 1))
                    _columnsSong.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, 1))
                    _columnsSong.put("dateModified", TableInfo.Column("dateModified", "INTEGER", false, 0, null, 1))
                    // Not-null with no default, matching the DDL, so every insert must supply
                    // liked.
                    _columnsSong.put("liked", TableInfo.Column("liked", "INTEGER", true, 0, null, 1))
                    _columnsSong.put("likedDate", TableInfo.Column("likedDate", "INTEGER", false, 0, null, 1))
                    _columnsSong.put("totalPlayTime", TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, 1))
                    _columnsSong.put("inLibrary", TableInfo.Column("inLibrary", "INTEGER", false, 0, null, 1))
                    _columnsSong.put("dateDownload", TableInfo.Column("dateDownload", "INTEGER", false, 0, null, 1))
                    _columnsSong.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", 1))
                    _columnsSong.put("libraryAddToken", TableInfo.Column("libraryAddToken", "TEXT", false, 0, null, 1))
                    _columnsSong.put("libraryRemoveToken", TableInfo.Column("libraryRemoveToken", "TEXT", false, 0, null, 1))
                    _columnsSong.put("romanizeLyrics", TableInfo.Column("romanizeLyrics", "INTEGER", true, 0, "true", 1))
                    _columnsSong.put("isDownloaded", TableInfo.Column("isDownloaded", "INTEGER", true, 0, "0", 1))
                    _columnsSong.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, "false", 1))
                    val _foreignKeysSong = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesSong = LinkedHashSet<TableInfo.Index>()
                    // Index arguments are name, unique flag, column list and sort order; this must
                    // match index_song_albumId in createAllTables.
                    _indicesSong.add(TableInfo.Index("index_song_albumId", false, listOf("albumId"), listOf("ASC")))
                    val _infoSong = TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong)
                    // TableInfo.read loads the live columns, foreign keys and indices of the named
                    // table from the open file, giving the other side of the comparison.
                    val _existingSong = TableInfo.read(connection, "song")
                    if (!_infoSong.equals(_existingSong)) {
                        // The message joins the expected and found descriptions, so a failed open
                        // shows both side by side.
                        return RoomOpenDelegate.ValidationResult(false, "song(belbedex.echo.music.db.entities.SongEntity).\n Expected:\n" + _infoSong + "\n" + " Found:\n" + _existingSong)
                    }
                    // Artist, album and playlist follow the same steps as song, each with empty
                    // foreign-key sets.
                    val _columnsArtist = LinkedHashMap<String, TableInfo.Column>()
                    _columnsArtist.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsArtist.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsArtist.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1))
                    _columnsArtist.put("channelId", TableInfo.Column("channelId", "TEXT", false, 0, null, 1))
                    _columnsArtist.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1))
                    _columnsArtist.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, 1))
                    _columnsArtist.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", 1))
                    val _foreignKeysArtist = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesArtist = LinkedHashSet<TableInfo.Index>()
                    // Empty sets mean the live table must have no foreign keys and no indices
                    // either; an index added to artist in SQL but not listed here fails
                    // validation.
                    val _infoArtist = TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist)
                    val _existingArtist = TableInfo.read(connection, "artist")
                    if (!_infoArtist.equals(_existingArtist)) {
                        return RoomOpenDelegate.ValidationResult(false, "artist(belbedex.echo.music.db.entities.ArtistEntity).\n Expected:\n" + _infoArtist + "\n" + " Found:\n" + _existingArtist)
                    }
                    val _columnsAlbum = LinkedHashMap<String, TableInfo.Column>()
                    _columnsAlbum.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsAlbum.put("playlistId", TableInfo.Column("playlistId", "TEXT", false, 0, null, 1))
                    _columnsAlbum.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                    _columnsAlbum.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, 1))
                    _columnsAlbum.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1))
                    // themeColor is nullable with no default, so an album can be stored without
                    // one.
                    _columnsAlbum.put("themeColor", TableInfo.Column("themeColor", "INTEGER", false, 0, null, 1))
                    _columnsAlbum.put("songCount", TableInfo.Column("songCount", "INTEGER", true, 0, null, 1))
                    _columnsAlbum.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                    _columnsAlbum.put("explicit", TableInfo.Column("explicit", "INTEGER", true, 0, "0", 1))
                    _columnsAlbum.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1))
                    _columnsAlbum.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, 1))
                    _columnsAlbum.put("likedDate", TableInfo.Column("likedDate", "INTEGER", false, 0, null, 1))
                    _columnsAlbum.put("inLibrary", TableInfo.Column("inLibrary", "INTEGER", false, 0, null, 1))
                    _columnsAlbum.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", 1))
                    _columnsAlbum.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, "false", 1))
                    val _foreignKeysAlbum = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesAlbum = LinkedHashSet<TableInfo.Index>()
                    val _infoAlbum = TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
                    val _existingAlbum = TableInfo.read(connection, "album")
                    if (!_infoAlbum.equals(_existingAlbum)) {
                        return RoomOpenDelegate.ValidationResult(false, "album(belbedex.echo.music.db.entities.AlbumEntity).\n Expected:\n" + _infoAlbum + "\n" + " Found:\n" + _existingAlbum)
                    }
                    val _columnsPlaylist = LinkedHashMap<String, TableInfo.Column>()
                    _columnsPlaylist.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsPlaylist.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsPlaylist.put("browseId", TableInfo.Column("browseId", "TEXT", false, 0, null, 1))
                    _columnsPlaylist.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                    _columnsPlaylist.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, 1))
                    // The default is spelled "true" to match DEFAULT true in the playlist DDL.
                    _columnsPlaylist.put("isEditable", TableInfo.Column("isEditable", "INTEGER", true, 0, "true", 1))
                    _columnsPlaylist.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, 1))
                    _columnsPlaylist.put("remoteSongCount", TableInfo.Column("remoteSongCount", "INTEGER", false, 0, null, 1))
                    _columnsPlaylist.put("playEndpointParams", TableInfo.Column("playEndpointParams", "TEXT", false, 0, null, 1))
                    _columnsPlaylist.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1))
                    _columnsPlaylist.put("shuffleEndpointParams", TableInfo.Column("shuffleEndpointParams", "TEXT", false, 0, null, 1))
                    _columnsPlaylist.put("radioEndpointParams", TableInfo.Column("radioEndpointParams", "TEXT", false, 0, null, 1))
                    _columnsPlaylist.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", 1))
                    val _foreignKeysPlaylist = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesPlaylist = LinkedHashSet<TableInfo.Index>()
                    val _infoPlaylist = TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist)
                    val _existingPlaylist = TableInfo.read(connection, "playlist")
                    if (!_infoPlaylist.equals(_existingPlaylist)) {
                        return RoomOpenDelegate.ValidationResult(false, "playlist(belbedex.echo.music.db.entities.PlaylistEntity).\n Expected:\n" + _infoPlaylist + "\n" + " Found:\n" + _existingPlaylist)
                    }
                    val _columnsSongArtistMap = LinkedHashMap<String, TableInfo.Column>()
                    // Key positions 1 and 2 fix the composite key order as (songId, artistId);
                    // swapping them describes a different key.
                    _columnsSongArtistMap.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, 1))
                    _columnsSongArtistMap.put("artistId", TableInfo.Column("artistId", "TEXT", true, 2, null, 1))
                    _columnsSongArtistMap.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
                    val _foreignKeysSongArtistMap = LinkedHashSet<TableInfo.ForeignKey>()
                    // ForeignKey arguments are referenced table, on-delete action, on-update
                    // action, local columns and referenced columns: deleting a song cascades,
                    // updating one does nothing.
                    _foreignKeysSongArtistMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
                    _foreignKeysSongArtistMap.add(TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
                    val _indicesSongArtistMap = LinkedHashSet<TableInfo.Index>()
                    _indicesSongArtistMap.add(TableInfo.Index("index_song_artist_map_songId", false, listOf("songId"), listOf("ASC")))
                    _indicesSongArtistMap.add(TableInfo.Index("index_song_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
                    val _infoSongArtistMap = TableInfo("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap)
                    val _existingSongArtistMap = TableInfo.read(connection, "song_artist_map")
                    if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
                        return RoomOpenDelegate.ValidationResult(false, "song_artist_map(belbedex.echo.music.db.entities.SongArtistMap).\n Expected:\n" + _infoSongArtistMap + "\n" + " Found:\n" + _existingSongArtistMap)
                    }
                    // Same shape as the artist map, with index as the ordering column and album as
                    // the second referenced table.
                    val _columnsSongAlbumMap = LinkedHashMap<String, TableInfo.Column>()
                    _columnsSongAlbumMap.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, 1))
                    _columnsSongAlbumMap.put("albumId", TableInfo.Column("albumId", "TEXT", true, 2, null, 1))
                    _columnsSongAlbumMap.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, 1))
                    val _foreignKeysSongAlbumMap = LinkedHashSet<TableInfo.ForeignKey>()
                    _foreignKeysSongAlbumMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
                    _foreignKeysSongAlbumMap.add(TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
                    val _indicesSongAlbumMap = LinkedHashSet<TableInfo.Index>()
                    _indicesSongAlbumMap.add(TableInfo.Index("index_song_album_map_songId", false, listOf("songId"), listOf("ASC")))
                    _indicesSongAlbumMap.add(TableInfo.Index("index_song_album_map_albumId", false, listOf("albumId"), listOf("ASC")))
                    val _infoSongAlbumMap = TableInfo("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap)
                    val _existingSongAlbumMap = TableInfo.read(connection, "song_album_map")
                    if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
                        return RoomOpenDelegate.ValidationResult(false, "song_album_map(belbedex.echo.music.db.entities.SongAlbumMap).\n Expected:\n" + _infoSongAlbumMap + "\n" + " Found:\n" + _existingSongAlbumMap)
                    }
                    // Same shape again, with order as the ordering column.
                    val _columnsAlbumArtistMap = LinkedHashMap<String, TableInfo.Column>()
                    _columnsAlbumArtistMap.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, 1))
                    _columnsAlbumArtistMap.put("artistId", TableInfo.Column("artistId", "TEXT", true, 2, null, 1))
                    _columnsAlbumArtistMap.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
                    val _foreignKeysAlbumArtistMap = LinkedHashSet<TableInfo.ForeignKey>()
                    _foreignKeysAlbumArtistMap.add(TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
                    _foreignKeysAlbumArtistMap.add(TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
                    val _indicesAlbumArtistMap = LinkedHashSet<TableInfo.Index>()
                    _indicesAlbumArtistMap.add(TableInfo.Index("index_album_artist_map_albumId", false, listOf("albumId"), listOf("ASC")))
                    _indicesAlbumArtistMap.add(TableInfo.Index("index_album_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
                    val _infoAlbumArtistMap = TableInfo("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap)
                    val _existingAlbumArtistMap = TableInfo.read(connection, "album_artist_map")
                    if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
                        return RoomOpenDelegate.ValidationResult(false, "album_artist_map(belbedex.echo.music.db.entities.AlbumArtistMap).\n Expected:\n" + _infoAlbumArtistMap + "\n" + " Found:\n" + _existingAlbumArtistMap)
                    }
                    val _columnsPlaylistSongMap = LinkedHashMap<String, TableInfo.Column>()
                    // The own id is key position 1; playlistId and songId have position 0 because
                    // they are not part of the key.
                    _columnsPlaylistSongMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsPlaylistSongMap.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 0, null, 1))
                    _columnsPlaylistSongMap.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, 1))
                    _columnsPlaylistSongMap.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
                    _columnsPlaylistSongMap.put("setVideoId", TableInfo.Column("setVideoId", "TEXT", false, 0, null, 1))
                    val _foreignKeysPlaylistSongMap = LinkedHashSet<TableInfo.ForeignKey>()
                    // Deleting a playlist or a song removes these rows, as in the DDL.
                    _foreignKeysPlaylistSongMap.add(TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", listOf("playlistId"), listOf("id")))
                    _foreignKeysPlaylistSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
                    val _indicesPlaylistSongMap = LinkedHashSet<TableInfo.Index>()
                    _indicesPlaylistSongMap.add(TableInfo.Index("index_playlist_song_map_playlistId", false, listOf("playlistId"), listOf("ASC")))
                    _indicesPlaylistSongMap.add(TableInfo.Index("index_playlist_song_map_songId", false, listOf("songId"), listOf("ASC")))
                    val _infoPlaylistSongMap = TableInfo("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap)
                    val _existingPlaylistSongMap = TableInfo.read(connection, "playlist_song_map")
                    if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
                        return RoomOpenDelegate.ValidationResult(false, "playlist_song_map(belbedex.echo.music.db.entities.PlaylistSongMap).\n Expected:\n" + _infoPlaylistSongMap + "\n" + " Found:\n" + _existingPlaylistSongMap)
                    }
                    val _columnsSearchHistory = LinkedHashMap<String, TableInfo.Column>()
                    _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null, 1))
                    val _foreignKeysSearchHistory = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesSearchHistory = LinkedHashSet<TableInfo.Index>()
                    // true marks the index unique; a plain index with the same name and column
                    // would not match.
                    _indicesSearchHistory.add(TableInfo.Index("index_search_history_query", true, listOf("query"), listOf("ASC")))
                    val _infoSearchHistory = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
                    val _existingSearchHistory = TableInfo.read(connection, "search_history")
                    if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                        return RoomOpenDelegate.ValidationResult(false, "search_history(belbedex.echo.music.db.entities.SearchHistory).\n Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory)
                    }
                    val _columnsFormat = LinkedHashMap<String, TableInfo.Column>()
                    _columnsFormat.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsFormat.put("itag", TableInfo.Column("itag", "INTEGER", true, 0, null, 1))
                    _columnsFormat.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
                    _columnsFormat.put("codecs", TableInfo.Column("codecs", "TEXT", true, 0, null, 1))
                    _columnsFormat.put("bitrate", TableInfo.Column("bitrate", "INTEGER", true, 0, null, 1))
                    _columnsFormat.put("sampleRate", TableInfo.Column("sampleRate", "INTEGER", false, 0, null, 1))
                    _columnsFormat.put("contentLength", TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1))
                    // The one REAL column, nullable, matching loudnessDb in the DDL.
                    _columnsFormat.put("loudnessDb", TableInfo.Column("loudnessDb", "REAL", false, 0, null, 1))
                    _columnsFormat.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, 1))
                    val _foreignKeysFormat = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesFormat = LinkedHashSet<TableInfo.Index>()
                    val _infoFormat = TableInfo("format", _columnsFormat, _foreignKeysFormat, _indicesFormat)
                    val _existingFormat = TableInfo.read(connection, "format")
                    if (!_infoFormat.equals(_existingFormat)) {
                        return RoomOpenDelegate.ValidationResult(false, "format(belbedex.echo.music.db.entities.FormatEntity).\n Expected:\n" + _infoFormat + "\n" + " Found:\n" + _existingFormat)
                    }
                    val _columnsLyrics = LinkedHashMap<String, TableInfo.Column>()
                    _columnsLyrics.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsLyrics.put("lyrics", TableInfo.Column("lyrics", "TEXT", true, 0, null, 1))
                    val _foreignKeysLyrics = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesLyrics = LinkedHashSet<TableInfo.Index>()
                    val _infoLyrics = TableInfo("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics)
                    val _existingLyrics = TableInfo.read(connection, "lyrics")
                    if (!_infoLyrics.equals(_existingLyrics)) {
                        return RoomOpenDelegate.ValidationResult(false, "lyrics(belbedex.echo.music.db.entities.LyricsEntity).\n Expected:\n" + _infoLyrics + "\n" + " Found:\n" + _existingLyrics)
                    }
                    val _columnsEvent = LinkedHashMap<String, TableInfo.Column>()
                    _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsEvent.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, 1))
                    _columnsEvent.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                    _columnsEvent.put("playTime", TableInfo.Column("playTime", "INTEGER", true, 0, null, 1))
                    val _foreignKeysEvent = LinkedHashSet<TableInfo.ForeignKey>()
                    // The single cascade from song, matching the event DDL.
                    _foreignKeysEvent.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
                    val _indicesEvent = LinkedHashSet<TableInfo.Index>()
                    _indicesEvent.add(TableInfo.Index("index_event_songId", false, listOf("songId"), listOf("ASC")))
                    val _infoEvent = TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
                    val _existingEvent = TableInfo.read(connection, "event")
                    if (!_infoEvent.equals(_existingEvent)) {
                        return RoomOpenDelegate.ValidationResult(false, "event(belbedex.echo.music.db.entities.Event).\n Expected:\n" + _infoEvent + "\n" + " Found:\n" + _existingEvent)
                    }
                    val _columnsRelatedSongMap = LinkedHashMap<String, TableInfo.Column>()
                    _columnsRelatedSongMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRelatedSongMap.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, 1))
                    _columnsRelatedSongMap.put("relatedSongId", TableInfo.Column("relatedSongId", "TEXT", true, 0, null, 1))
                    val _foreignKeysRelatedSongMap = LinkedHashSet<TableInfo.ForeignKey>()
                    _foreignKeysRelatedSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
                    // Two keys to the same table, told apart by their local columns, songId and
                    // relatedSongId.
                    _foreignKeysRelatedSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("relatedSongId"), listOf("id")))
                    val _indicesRelatedSongMap = LinkedHashSet<TableInfo.Index>()
                    _indicesRelatedSongMap.add(TableInfo.Index("index_related_song_map_songId", false, listOf("songId"), listOf("ASC")))
                    _indicesRelatedSongMap.add(TableInfo.Index("index_related_song_map_relatedSongId", false, listOf("relatedSongId"), listOf("ASC")))
                    val _infoRelatedSongMap = TableInfo("related_song_map", _columnsRelatedSongMap, _foreignKeysRelatedSongMap, _indicesRelatedSongMap)
                    val _existingRelatedSongMap = TableInfo.read(connection, "related_song_map")
                    if (!_infoRelatedSongMap.equals(_existingRelatedSongMap)) {
                        return RoomOpenDelegate.ValidationResult(false, "related_song_map(belbedex.echo.music.db.entities.RelatedSongMap).\n Expected:\n" + _infoRelatedSongMap + "\n" + " Found:\n" + _existingRelatedSongMap)
                    }
                    val _columnsSetVideoId = LinkedHashMap<String, TableInfo.Column>()
                    _columnsSetVideoId.put("videoId", TableInfo.Column("videoId", "TEXT", true, 1, null, 1))
                    _columnsSetVideoId.put("setVideoId", TableInfo.Column("setVideoId", "TEXT", false, 0, null, 1))
                    val _foreignKeysSetVideoId = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesSetVideoId = LinkedHashSet<TableInfo.Index>()
                    val _infoSetVideoId = TableInfo("set_video_id", _columnsSetVideoId, _foreignKeysSetVideoId, _indicesSetVideoId)
                    val _existingSetVideoId = TableInfo.read(connection, "set_video_id")
                    if (!_infoSetVideoId.equals(_existingSetVideoId)) {
                        return RoomOpenDelegate.ValidationResult(false, "set_video_id(belbedex.echo.music.db.entities.SetVideoIdEntity).\n Expected:\n" + _infoSetVideoId + "\n" + " Found:\n" + _existingSetVideoId)
                    }
                    val _columnsPlayCount = LinkedHashMap<String, TableInfo.Column>()
                    // A three-part key: song 1, year 2, month 3. With an empty foreign-key set,
                    // the live table must have no foreign keys.
                    _columnsPlayCount.put("song", TableInfo.Column("song", "TEXT", true, 1, null, 1))
                    _columnsPlayCount.put("year", TableInfo.Column("year", "INTEGER", true, 2, null, 1))
                    _columnsPlayCount.put("month", TableInfo.Column("month", "INTEGER", true, 3, null, 1))
                    _columnsPlayCount.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
                    val _foreignKeysPlayCount = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesPlayCount = LinkedHashSet<TableInfo.Index>()
                    val _infoPlayCount = TableInfo("playCount", _columnsPlayCount, _foreignKeysPlayCount, _indicesPlayCount)
                    val _existingPlayCount = TableInfo.read(connection, "playCount")
                    if (!_infoPlayCount.equals(_existingPlayCount)) {
                        return RoomOpenDelegate.ValidationResult(false, "playCount(belbedex.echo.music.db.entities.PlayCountEntity).\n Expected:\n" + _infoPlayCount + "\n" + " Found:\n" + _existingPlayCount)
                    }
                    // Account is the last table checked; after it come the three views.
                    val _columnsAccount = LinkedHashMap<String, TableInfo.Column>()
                    _columnsAccount.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsAccount.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    _columnsAccount.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
                    _columnsAccount.put("channelHandle", TableInfo.Column("channelHandle", "TEXT", true, 0, null, 1))
                    _columnsAccount.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1))
                    _columnsAccount.put("innerTubeCookie", TableInfo.Column("innerTubeCookie", "TEXT", true, 0, null, 1))
                    _columnsAccount.put("visitorData", TableInfo.Column("visitorData", "TEXT", true, 0, null, 1))
                    _columnsAccount.put("dataSyncId", TableInfo.Column("dataSyncId", "TEXT", true, 0, null, 1))
                    _columnsAccount.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, 1))
                    _columnsAccount.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
                    _columnsAccount.put("lastUsedAt", TableInfo.Column("lastUsedAt", "INTEGER", true, 0, null, 1))
                    val _foreignKeysAccount = LinkedHashSet<TableInfo.ForeignKey>()
                    val _indicesAccount = LinkedHashSet<TableInfo.Index>()
                    val _infoAccount = TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
                    val _existingAccount = TableInfo.read(connection, "account")
                    if (!_infoAccount.equals(_existingAccount)) {
                        return RoomOpenDelegate.ValidationResult(false, "account(belbedex.echo.music.db.entities.AccountEntity).\n Expected:\n" + _infoAccount + "\n" + " Found:\n" + _existingAccount)
                    }
                    // Views are matched by name and full SQL text, so this string must equal the
                    // one in createAllTables exactly; even extra spacing would fail.
                    val _viewSortedSongArtistMap = ViewInfo("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
                    val _existingSortedSongArtistMap = ViewInfo.read(connection, "sorted_song_artist_map")
                    if (!_viewSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
                        return RoomOpenDelegate.ValidationResult(false, "sorted_song_artist_map(belbedex.echo.music.db.entities.SortedSongArtistMap).\n Expected:\n" + _viewSortedSongArtistMap + "\n" + " Found:\n" + _existingSortedSongArtistMap)
                    }
                    val _viewSortedSongAlbumMap = ViewInfo("sorted_song_album_map", "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
                    val _existingSortedSongAlbumMap = ViewInfo.read(connection, "sorted_song_album_map")
                    if (!_viewSortedSongAlbumMap.equals(_existingSortedSongAlbumMap)) {
                        return RoomOpenDelegate.ValidationResult(false, "sorted_song_album_map(belbedex.echo.music.db.entities.SortedSongAlbumMap).\n Expected:\n" + _viewSortedSongAlbumMap + "\n" + " Found:\n" + _existingSortedSongAlbumMap)
                    }
                    // Must carry the same position <= 3 filter and ordering as the DDL.
                    val _viewPlaylistSongMapPreview = ViewInfo("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
                    val _existingPlaylistSongMapPreview = ViewInfo.read(connection, "playlist_song_map_preview")
                    if (!_viewPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
                        return RoomOpenDelegate.ValidationResult(false, "playlist_song_map_preview(belbedex.echo.music.db.entities.PlaylistSongMapPreview).\n Expected:\n" + _viewPlaylistSongMapPreview + "\n" + " Found:\n" + _existingPlaylistSongMapPreview)
                    }
                    // Reached only when every table and view matched.
                    return RoomOpenDelegate.ValidationResult(true, null)
                }
            }
        return _openDelegate
    }

    /**
     * Names every table so writes to any of them can notify observers. Views have no triggers of
     * their own, so _viewTables maps each view to the table it reads: an observer of
     * sorted_song_artist_map is told of writes to song_artist_map.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because no full-text tables exist, so no shadow tables need mapping.
        val _shadowTablesMap = mutableMapOf<String, String>()
        // Keyed by view name; each value is the set of tables that view reads, one table per view
        // here.
        val _viewTables = mutableMapOf<String, Set<String>>()
        val _tmpSortedSongArtistMap: MutableSet<String> = mutableSetOf<String>()
        _tmpSortedSongArtistMap.add("song_artist_map")
        _viewTables.put("sorted_song_artist_map", _tmpSortedSongArtistMap)
        val _tmpSortedSongAlbumMap: MutableSet<String> = mutableSetOf<String>()
        _tmpSortedSongAlbumMap.add("song_album_map")
        _viewTables.put("sorted_song_album_map", _tmpSortedSongAlbumMap)
        // The preview view reads playlist_song_map, so any write there, even to a row with
        // position above 3, notifies its observers.
        val _tmpPlaylistSongMapPreview: MutableSet<String> = mutableSetOf<String>()
        _tmpPlaylistSongMapPreview.add("playlist_song_map")
        _viewTables.put("playlist_song_map_preview", _tmpPlaylistSongMapPreview)
        // The sixteen names match the tables in createAllTables; a table left off this list would
        // send no change notifications.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "account")
    }

    /**
     * Deletes every row from the listed tables and keeps the schema, room_master_table included.
     */
    override fun clearAllTables() {
        // true tells performClear the schema has foreign keys. All sixteen tables are listed, and
        // views need no entry because they hold no rows of their own.
        performClear(true, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "account")
    }

    /**
     * Returns an empty list, so no auto migrations come from here.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * Maps each DAO interface to the converter classes its implementation declares, so the base
     * class can check that matching converters were supplied.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().also {
            // Asked of the implementation class, with no instance needed, so the lazy DAO is not
            // created just to answer this.
            it[DatabaseDao::class] = DatabaseDao_Impl.getRequiredConverters()
            it[AccountDao::class] = AccountDao_Impl.getRequiredConverters()
        }

    /**
     * An empty set: there are no auto migrations, so no specs are needed.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Returns the cached instance; the first call creates it.
     */
    override fun getDao(): DatabaseDao = _databaseDao

    /**
     * Same cached, lazily created pattern as getDao.
     */
    override fun getAccountDao(): AccountDao = _accountDao

    /**
     * Each helper builds a new DAO on every call, unlike the lazy fields, which keep one per
     * database.
     */
    companion object {
        /** The body of the DAO's lazy initializer (InternalDatabaseCall kind 0). */
        @JvmStatic
        fun newDatabaseDao(database: InternalDatabase_Impl): DatabaseDao_Impl = DatabaseDao_Impl(database)

        /** The body of the account DAO's lazy initializer (InternalDatabaseCall kind 1). */
        @JvmStatic
        fun newAccountDao(database: InternalDatabase_Impl): AccountDao_Impl = AccountDao_Impl(database)
    }
}
