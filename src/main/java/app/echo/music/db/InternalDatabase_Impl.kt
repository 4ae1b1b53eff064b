package app.echo.music.db

import app.data.room.m_2
import app.data.room.n_2
import app.data.room.o_2
import app.data.room.p
import app.data.room.q_2
import androidx.room.q0_2
import androidx.room.s0_2
import androidx.room.t0_2
import f2.a_2
import kotlin.jvm.internal.i0_2

/**
 * The multi-spaces lint rule is switched off for this whole file, so its spacing is never
 * reformatted.
 */
@Suppress("ktlint:standard:no-multi-spaces")
class InternalDatabase_Impl : InternalDatabase() {
    /**
     * Built on first use and then reused, so every getDao call returns the same instance. Kotlin's
     * default lazy is synchronized, so concurrent first calls still build only one.
     */
    private val _databaseDao by lazy { DatabaseDao_Impl(this) }

    /**
     * Same lazy, single-instance rule as the DAO above.
     */
    private val _accountDao by lazy { AccountDao_Impl(this) }

    /**
     * Supplies the hooks that are run when the database file is created, opened, migrated and
     * validated.
     */
    override fun createOpenDelegate(): t0_2 {
        val _openDelegate =
            object : t0_2(25, "3c5552456c06302ca75015bb9b35ce52", "9ba94afa61f490c58e6ba21abfc3d28c") {
                // Runs against an empty database. Tables use IF NOT EXISTS, but the three CREATE
                // VIEW statements do not, so a second run on a file that already has them would
                // fail at the first view.
                override fun createAllTables(connection: a_2) {
                    // The boolean defaults are written as the literals false and true, while
                    // explicit and isDownloaded use 0. onValidateSchema compares these default
                    // strings, so each must match its entry there character for character.
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `explicit` INTEGER NOT NULL DEFAULT 0, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `libraryAddToken` TEXT, `libraryRemoveToken` TEXT, `romanizeLyrics` INTEGER NOT NULL DEFAULT true, `isDownloaded` INTEGER NOT NULL DEFAULT 0, `isUploaded` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `playlistId` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL DEFAULT 0, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `likedDate` INTEGER, `inLibrary` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `isUploaded` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `thumbnailUrl` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)", connection)
                    // The surrogate autoincrement id, with no unique constraint on playlistId and
                    // songId, lets the same song appear in one playlist more than once.
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, `setVideoId` TEXT, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)", connection)
                    // UNIQUE means two search_history rows can never share the same query text. A
                    // duplicate insert hits a constraint conflict.
                    y2.g_2.d0("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, `playbackUrl` TEXT, PRIMARY KEY(`id`))", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_event_songId` ON `event` (`songId`)", connection)
                    // Both columns reference song, so deleting either the song or the related song
                    // removes the row.
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)", connection)
                    y2.g_2.d0("CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))", connection)
                    // No foreign key to song, so deleting a song leaves its counts in place. The
                    // composite key allows one row per song per year and month.
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `playCount` (`song` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`song`, `year`, `month`))", connection)
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `channelHandle` TEXT NOT NULL, `thumbnailUrl` TEXT, `innerTubeCookie` TEXT NOT NULL, `visitorData` TEXT NOT NULL, `dataSyncId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastUsedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection)
                    // Views are created after the tables they select from. Their SQL text is
                    // compared verbatim in onValidateSchema.
                    y2.g_2.d0("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position", connection)
                    y2.g_2.d0("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`", connection)
                    // position <= 3 passes every row up to and including position 3, and negative
                    // positions as well.
                    y2.g_2.d0("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position", connection)
                    // A single fixed row (id 42) holds the identity hash. INSERT OR REPLACE
                    // overwrites it instead of adding a second row.
                    y2.g_2.d0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
                    y2.g_2.d0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c5552456c06302ca75015bb9b35ce52')", connection)
                }

                // Every statement uses IF EXISTS, so objects that are already missing are skipped
                // instead of raising an error. room_master_table is not dropped here.
                override fun dropAllTables(connection: a_2) {
                    y2.g_2.d0("DROP TABLE IF EXISTS `song`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `artist`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `album`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `playlist`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `song_artist_map`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `song_album_map`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `album_artist_map`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `playlist_song_map`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `search_history`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `format`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `lyrics`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `event`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `related_song_map`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `set_video_id`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `playCount`", connection)
                    y2.g_2.d0("DROP TABLE IF EXISTS `account`", connection)
                    // Views are dropped after their base tables, and IF EXISTS keeps that order
                    // from raising errors.
                    y2.g_2.d0("DROP VIEW IF EXISTS `sorted_song_artist_map`", connection)
                    y2.g_2.d0("DROP VIEW IF EXISTS `sorted_song_album_map`", connection)
                    y2.g_2.d0("DROP VIEW IF EXISTS `playlist_song_map_preview`", connection)
                }

                override fun onCreate(connection: a_2) {}

                override fun onOpen(connection: a_2) {
                    y2.g_2.d0("PRAGMA foreign_keys = ON", connection)
                    internalInitInvalidationTracker(connection)
                }

                // Before a migration, drops every trigger whose name starts with
                // room_fts_content_sync_ and leaves all other triggers alone.
                override fun onPreMigrate(connection: a_2) {
                    val _trigNames: MutableList<String> = y2.g_2.Y()
                    // The names are gathered first, and this statement is closed by use, before
                    // any DROP runs, so sqlite_master is never changed while it is being read.
                    connection.q0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
                        while (_stmt.n0()) {
                            // Column 0 is the name column, the only one selected.
                            _trigNames += _stmt.a0(0)
                        }
                    }
                    // With no triggers, or none carrying the prefix, nothing is dropped.
                    for (name in y2.g_2.P(_trigNames)) {
                        if (name.startsWith("room_fts_content_sync_")) {
                            y2.g_2.d0("DROP TRIGGER IF EXISTS $name", connection)
                        }
                    }
                }

                override fun onPostMigrate(connection: a_2) {}

                // Compares each table, then each view, against what the connection reports. It
                // returns at the first mismatch, so the message names only that object. When
                // everything matches, the result is true with a null message.
                override fun onValidateSchema(connection: a_2): s0_2 {
                    // Keyed by column name. Every column declared for song in createAllTables
                    // needs one entry here with the same type, nullability and default text.
                    val _columnsSong = LinkedHashMap<String, m_2>()
                    // The first argument follows the column's place in the PRIMARY KEY clause: 1
                    // for id here, 0 for columns outside the key.
                    _columnsSong.put("id", m_2(1, "id", "TEXT", null, true, 1))
                    _columnsSong.put("title", m_2(0, "title", "TEXT", null, true, 1))
                    _columnsSong.put("duration", m_2(0, "duration", "INTEGER", null, true, 1))
                    _columnsSong.put("thumbnailUrl", m_2(0, "thumbnailUrl", "TEXT", null, false, 1))
                    _columnsSong.put("albumId", m_2(0, "albumId", "TEXT", null, false, 1))
                    _columnsSong.put("albumName", m_2(0, "albumName", "TEXT", null, false, 1))
                    // The default is "0" here but "false" for isLocal below. Each string mirrors
                    // the DDL text exactly.
                    _columnsSong.put("explicit", m_2(0, "explicit", "INTEGER", "0", true, 1))
                    _columnsSong.put("year", m_2(0, "year", "INTEGER", null, false, 1))
                    _columnsSong.put("date", m_2(0, "date", "INTEGER", null, false, 1))
                    _columnsSong.put("dateModified", m_2(0, "dateModified", "INTEGER", null, false, 1))
                    _columnsSong.put("liked", m_2(0, "liked", "INTEGER", null, true, 1))
                    _columnsSong.put("likedDate", m_2(0, "likedDate", "INTEGER", null, false, 1))
                    _columnsSong.put("totalPlayTime", m_2(0, "totalPlayTime", "INTEGER", null, true, 1))
                    _columnsSong.put("inLibrary", m_2(0, "inLibrary", "INTEGER", null, false, 1))
                    _columnsSong.put("dateDownload", m_2(0, "dateDownload", "INTEGER", null, false, 1))
                    _columnsSong.put("isLocal", m_2(0, "isLocal", "INTEGER", "false", true, 1))
                    _columnsSong.put("libraryAddToken", m_2(0, "libraryAddToken", "TEXT", null, false, 1))
                    _columnsSong.put("libraryRemoveToken", m_2(0, "libraryRemoveToken", "TEXT", null, false, 1))
                    _columnsSong.put("romanizeLyrics", m_2(0, "romanizeLyrics", "INTEGER", "true", true, 1))
                    _columnsSong.put("isDownloaded", m_2(0, "isDownloaded", "INTEGER", "0", true, 1))
                    _columnsSong.put("isUploaded", m_2(0, "isUploaded", "INTEGER", "false", true, 1))
                    val _foreignKeysSong = LinkedHashSet<n_2>()
                    val _indicesSong = LinkedHashSet<o_2>()
                    // Must match the index created in createAllTables by name and column. The flag
                    // false means it is not unique.
                    _indicesSong.add(o_2("index_song_albumId", false, y2.g_2.q0("albumId"), y2.g_2.q0("ASC")))
                    val _infoSong = p("song", _columnsSong, _foreignKeysSong, _indicesSong)
                    val _existingSong = y2.g_2.w0("song", connection)
                    // On a mismatch, the message lists the expected and the found description side
                    // by side.
                    if (!_infoSong.equals(_existingSong)) {
                        return s0_2(false, "song(belbedex.echo.music.db.entities.SongEntity).\n Expected:\n" + _infoSong + "\n" + " Found:\n" + _existingSong)
                    }
                    // artist has no foreign keys or indices, so both sets stay empty and the
                    // existing table must have none either.
                    val _columnsArtist = LinkedHashMap<String, m_2>()
                    _columnsArtist.put("id", m_2(1, "id", "TEXT", null, true, 1))
                    _columnsArtist.put("name", m_2(0, "name", "TEXT", null, true, 1))
                    _columnsArtist.put("thumbnailUrl", m_2(0, "thumbnailUrl", "TEXT", null, false, 1))
                    _columnsArtist.put("channelId", m_2(0, "channelId", "TEXT", null, false, 1))
                    _columnsArtist.put("lastUpdateTime", m_2(0, "lastUpdateTime", "INTEGER", null, true, 1))
                    _columnsArtist.put("bookmarkedAt", m_2(0, "bookmarkedAt", "INTEGER", null, false, 1))
                    _columnsArtist.put("isLocal", m_2(0, "isLocal", "INTEGER", "false", true, 1))
                    val _foreignKeysArtist = LinkedHashSet<n_2>()
                    val _indicesArtist = LinkedHashSet<o_2>()
                    val _infoArtist = p("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist)
                    val _existingArtist = y2.g_2.w0("artist", connection)
                    if (!_infoArtist.equals(_existingArtist)) {
                        return s0_2(false, "artist(belbedex.echo.music.db.entities.ArtistEntity).\n Expected:\n" + _infoArtist + "\n" + " Found:\n" + _existingArtist)
                    }
                    val _columnsAlbum = LinkedHashMap<String, m_2>()
                    _columnsAlbum.put("id", m_2(1, "id", "TEXT", null, true, 1))
                    _columnsAlbum.put("playlistId", m_2(0, "playlistId", "TEXT", null, false, 1))
                    _columnsAlbum.put("title", m_2(0, "title", "TEXT", null, true, 1))
                    _columnsAlbum.put("year", m_2(0, "year", "INTEGER", null, false, 1))
                    _columnsAlbum.put("thumbnailUrl", m_2(0, "thumbnailUrl", "TEXT", null, false, 1))
                    _columnsAlbum.put("themeColor", m_2(0, "themeColor", "INTEGER", null, false, 1))
                    _columnsAlbum.put("songCount", m_2(0, "songCount", "INTEGER", null, true, 1))
                    _columnsAlbum.put("duration", m_2(0, "duration", "INTEGER", null, true, 1))
                    _columnsAlbum.put("explicit", m_2(0, "explicit", "INTEGER", "0", true, 1))
                    _columnsAlbum.put("lastUpdateTime", m_2(0, "lastUpdateTime", "INTEGER", null, true, 1))
                    _columnsAlbum.put("bookmarkedAt", m_2(0, "bookmarkedAt", "INTEGER", null, false, 1))
                    _columnsAlbum.put("likedDate", m_2(0, "likedDate", "INTEGER", null, false, 1))
                    _columnsAlbum.put("inLibrary", m_2(0, "inLibrary", "INTEGER", null, false, 1))
                    _columnsAlbum.put("isLocal", m_2(0, "isLocal", "INTEGER", "false", true, 1))
                    _columnsAlbum.put("isUploaded", m_2(0, "isUploaded", "INTEGER", "false", true, 1))
                    val _foreignKeysAlbum = LinkedHashSet<n_2>()
                    val _indicesAlbum = LinkedHashSet<o_2>()
                    val _infoAlbum = p("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
                    val _existingAlbum = y2.g_2.w0("album", connection)
                    if (!_infoAlbum.equals(_existingAlbum)) {
                        return s0_2(false, "album(belbedex.echo.music.db.entities.AlbumEntity).\n Expected:\n" + _infoAlbum + "\n" + " Found:\n" + _existingAlbum)
                    }
                    val _columnsPlaylist = LinkedHashMap<String, m_2>()
                    _columnsPlaylist.put("id", m_2(1, "id", "TEXT", null, true, 1))
                    _columnsPlaylist.put("name", m_2(0, "name", "TEXT", null, true, 1))
                    _columnsPlaylist.put("browseId", m_2(0, "browseId", "TEXT", null, false, 1))
                    _columnsPlaylist.put("createdAt", m_2(0, "createdAt", "INTEGER", null, false, 1))
                    _columnsPlaylist.put("lastUpdateTime", m_2(0, "lastUpdateTime", "INTEGER", null, false, 1))
                    _columnsPlaylist.put("isEditable", m_2(0, "isEditable", "INTEGER", "true", true, 1))
                    _columnsPlaylist.put("bookmarkedAt", m_2(0, "bookmarkedAt", "INTEGER", null, false, 1))
                    _columnsPlaylist.put("remoteSongCount", m_2(0, "remoteSongCount", "INTEGER", null, false, 1))
                    _columnsPlaylist.put("playEndpointParams", m_2(0, "playEndpointParams", "TEXT", null, false, 1))
                    _columnsPlaylist.put("thumbnailUrl", m_2(0, "thumbnailUrl", "TEXT", null, false, 1))
                    _columnsPlaylist.put("shuffleEndpointParams", m_2(0, "shuffleEndpointParams", "TEXT", null, false, 1))
                    _columnsPlaylist.put("radioEndpointParams", m_2(0, "radioEndpointParams", "TEXT", null, false, 1))
                    _columnsPlaylist.put("isLocal", m_2(0, "isLocal", "INTEGER", "false", true, 1))
                    val _foreignKeysPlaylist = LinkedHashSet<n_2>()
                    val _indicesPlaylist = LinkedHashSet<o_2>()
                    val _infoPlaylist = p("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist)
                    val _existingPlaylist = y2.g_2.w0("playlist", connection)
                    if (!_infoPlaylist.equals(_existingPlaylist)) {
                        return s0_2(false, "playlist(belbedex.echo.music.db.entities.PlaylistEntity).\n Expected:\n" + _infoPlaylist + "\n" + " Found:\n" + _existingPlaylist)
                    }
                    // A composite key: songId is 1 and artistId is 2, matching the order PRIMARY
                    // KEY(songId, artistId). Swapping the numbers would no longer match the table.
                    val _columnsSongArtistMap = LinkedHashMap<String, m_2>()
                    _columnsSongArtistMap.put("songId", m_2(1, "songId", "TEXT", null, true, 1))
                    _columnsSongArtistMap.put("artistId", m_2(2, "artistId", "TEXT", null, true, 1))
                    _columnsSongArtistMap.put("position", m_2(0, "position", "INTEGER", null, true, 1))
                    val _foreignKeysSongArtistMap = LinkedHashSet<n_2>()
                    // The two action strings must match the ON DELETE CASCADE and ON UPDATE NO
                    // ACTION clauses of the DDL. The last two lists pair the child column songId
                    // with the parent column id.
                    _foreignKeysSongArtistMap.add(n_2("song", "CASCADE", "NO ACTION", y2.g_2.q0("songId"), y2.g_2.q0("id")))
                    _foreignKeysSongArtistMap.add(n_2("artist", "CASCADE", "NO ACTION", y2.g_2.q0("artistId"), y2.g_2.q0("id")))
                    val _indicesSongArtistMap = LinkedHashSet<o_2>()
                    _indicesSongArtistMap.add(o_2("index_song_artist_map_songId", false, y2.g_2.q0("songId"), y2.g_2.q0("ASC")))
                    _indicesSongArtistMap.add(o_2("index_song_artist_map_artistId", false, y2.g_2.q0("artistId"), y2.g_2.q0("ASC")))
                    val _infoSongArtistMap = p("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap)
                    val _existingSongArtistMap = y2.g_2.w0("song_artist_map", connection)
                    if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
                        return s0_2(false, "song_artist_map(belbedex.echo.music.db.entities.SongArtistMap).\n Expected:\n" + _infoSongArtistMap + "\n" + " Found:\n" + _existingSongArtistMap)
                    }
                    val _columnsSongAlbumMap = LinkedHashMap<String, m_2>()
                    _columnsSongAlbumMap.put("songId", m_2(1, "songId", "TEXT", null, true, 1))
                    _columnsSongAlbumMap.put("albumId", m_2(2, "albumId", "TEXT", null, true, 1))
                    // index is also an SQL keyword, which is why the DDL and the sorted view quote
                    // it with backticks.
                    _columnsSongAlbumMap.put("index", m_2(0, "index", "INTEGER", null, true, 1))
                    val _foreignKeysSongAlbumMap = LinkedHashSet<n_2>()
                    _foreignKeysSongAlbumMap.add(n_2("song", "CASCADE", "NO ACTION", y2.g_2.q0("songId"), y2.g_2.q0("id")))
                    _foreignKeysSongAlbumMap.add(n_2("album", "CASCADE", "NO ACTION", y2.g_2.q0("albumId"), y2.g_2.q0("id")))
                    val _indicesSongAlbumMap = LinkedHashSet<o_2>()
                    _indicesSongAlbumMap.add(o_2("index_song_album_map_songId", false, y2.g_2.q0("songId"), y2.g_2.q0("ASC")))
                    _indicesSongAlbumMap.add(o_2("index_song_album_map_albumId", false, y2.g_2.q0("albumId"), y2.g_2.q0("ASC")))
                    val _infoSongAlbumMap = p("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap)
                    val _existingSongAlbumMap = y2.g_2.w0("song_album_map", connection)
                    if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
                        return s0_2(false, "song_album_map(belbedex.echo.music.db.entities.SongAlbumMap).\n Expected:\n" + _infoSongAlbumMap + "\n" + " Found:\n" + _existingSongAlbumMap)
                    }
                    val _columnsAlbumArtistMap = LinkedHashMap<String, m_2>()
                    _columnsAlbumArtistMap.put("albumId", m_2(1, "albumId", "TEXT", null, true, 1))
                    _columnsAlbumArtistMap.put("artistId", m_2(2, "artistId", "TEXT", null, true, 1))
                    _columnsAlbumArtistMap.put("order", m_2(0, "order", "INTEGER", null, true, 1))
                    val _foreignKeysAlbumArtistMap = LinkedHashSet<n_2>()
                    _foreignKeysAlbumArtistMap.add(n_2("album", "CASCADE", "NO ACTION", y2.g_2.q0("albumId"), y2.g_2.q0("id")))
                    _foreignKeysAlbumArtistMap.add(n_2("artist", "CASCADE", "NO ACTION", y2.g_2.q0("artistId"), y2.g_2.q0("id")))
                    val _indicesAlbumArtistMap = LinkedHashSet<o_2>()
                    _indicesAlbumArtistMap.add(o_2("index_album_artist_map_albumId", false, y2.g_2.q0("albumId"), y2.g_2.q0("ASC")))
                    _indicesAlbumArtistMap.add(o_2("index_album_artist_map_artistId", false, y2.g_2.q0("artistId"), y2.g_2.q0("ASC")))
                    val _infoAlbumArtistMap = p("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap)
                    val _existingAlbumArtistMap = y2.g_2.w0("album_artist_map", connection)
                    if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
                        return s0_2(false, "album_artist_map(belbedex.echo.music.db.entities.AlbumArtistMap).\n Expected:\n" + _infoAlbumArtistMap + "\n" + " Found:\n" + _existingAlbumArtistMap)
                    }
                    val _columnsPlaylistSongMap = LinkedHashMap<String, m_2>()
                    // id is the autoincrement key, so it alone is key position 1. playlistId and
                    // songId stay at 0.
                    _columnsPlaylistSongMap.put("id", m_2(1, "id", "INTEGER", null, true, 1))
                    _columnsPlaylistSongMap.put("playlistId", m_2(0, "playlistId", "TEXT", null, true, 1))
                    _columnsPlaylistSongMap.put("songId", m_2(0, "songId", "TEXT", null, true, 1))
                    _columnsPlaylistSongMap.put("position", m_2(0, "position", "INTEGER", null, true, 1))
                    _columnsPlaylistSongMap.put("setVideoId", m_2(0, "setVideoId", "TEXT", null, false, 1))
                    val _foreignKeysPlaylistSongMap = LinkedHashSet<n_2>()
                    _foreignKeysPlaylistSongMap.add(n_2("playlist", "CASCADE", "NO ACTION", y2.g_2.q0("playlistId"), y2.g_2.q0("id")))
                    _foreignKeysPlaylistSongMap.add(n_2("song", "CASCADE", "NO ACTION", y2.g_2.q0("songId"), y2.g_2.q0("id")))
                    val _indicesPlaylistSongMap = LinkedHashSet<o_2>()
                    _indicesPlaylistSongMap.add(o_2("index_playlist_song_map_playlistId", false, y2.g_2.q0("playlistId"), y2.g_2.q0("ASC")))
                    _indicesPlaylistSongMap.add(o_2("index_playlist_song_map_songId", false, y2.g_2.q0("songId"), y2.g_2.q0("ASC")))
                    val _infoPlaylistSongMap = p("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap)
                    val _existingPlaylistSongMap = y2.g_2.w0("playlist_song_map", connection)
                    if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
                        return s0_2(false, "playlist_song_map(belbedex.echo.music.db.entities.PlaylistSongMap).\n Expected:\n" + _infoPlaylistSongMap + "\n" + " Found:\n" + _existingPlaylistSongMap)
                    }
                    val _columnsSearchHistory = LinkedHashMap<String, m_2>()
                    _columnsSearchHistory.put("id", m_2(1, "id", "INTEGER", null, true, 1))
                    _columnsSearchHistory.put("query", m_2(0, "query", "TEXT", null, true, 1))
                    val _foreignKeysSearchHistory = LinkedHashSet<n_2>()
                    val _indicesSearchHistory = LinkedHashSet<o_2>()
                    // true here matches the UNIQUE index on query. Every other index in this
                    // schema is declared non-unique.
                    _indicesSearchHistory.add(o_2("index_search_history_query", true, y2.g_2.q0("query"), y2.g_2.q0("ASC")))
                    val _infoSearchHistory = p("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
                    val _existingSearchHistory = y2.g_2.w0("search_history", connection)
                    if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                        return s0_2(false, "search_history(belbedex.echo.music.db.entities.SearchHistory).\n Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory)
                    }
                    val _columnsFormat = LinkedHashMap<String, m_2>()
                    _columnsFormat.put("id", m_2(1, "id", "TEXT", null, true, 1))
                    _columnsFormat.put("itag", m_2(0, "itag", "INTEGER", null, true, 1))
                    _columnsFormat.put("mimeType", m_2(0, "mimeType", "TEXT", null, true, 1))
                    _columnsFormat.put("codecs", m_2(0, "codecs", "TEXT", null, true, 1))
                    _columnsFormat.put("bitrate", m_2(0, "bitrate", "INTEGER", null, true, 1))
                    _columnsFormat.put("sampleRate", m_2(0, "sampleRate", "INTEGER", null, false, 1))
                    _columnsFormat.put("contentLength", m_2(0, "contentLength", "INTEGER", null, true, 1))
                    _columnsFormat.put("loudnessDb", m_2(0, "loudnessDb", "REAL", null, false, 1))
                    _columnsFormat.put("playbackUrl", m_2(0, "playbackUrl", "TEXT", null, false, 1))
                    val _foreignKeysFormat = LinkedHashSet<n_2>()
                    val _indicesFormat = LinkedHashSet<o_2>()
                    val _infoFormat = p("format", _columnsFormat, _foreignKeysFormat, _indicesFormat)
                    val _existingFormat = y2.g_2.w0("format", connection)
                    if (!_infoFormat.equals(_existingFormat)) {
                        return s0_2(false, "format(belbedex.echo.music.db.entities.FormatEntity).\n Expected:\n" + _infoFormat + "\n" + " Found:\n" + _existingFormat)
                    }
                    val _columnsLyrics = LinkedHashMap<String, m_2>()
                    _columnsLyrics.put("id", m_2(1, "id", "TEXT", null, true, 1))
                    _columnsLyrics.put("lyrics", m_2(0, "lyrics", "TEXT", null, true, 1))
                    val _foreignKeysLyrics = LinkedHashSet<n_2>()
                    val _indicesLyrics = LinkedHashSet<o_2>()
                    val _infoLyrics = p("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics)
                    val _existingLyrics = y2.g_2.w0("lyrics", connection)
                    if (!_infoLyrics.equals(_existingLyrics)) {
                        return s0_2(false, "lyrics(belbedex.echo.music.db.entities.LyricsEntity).\n Expected:\n" + _infoLyrics + "\n" + " Found:\n" + _existingLyrics)
                    }
                    val _columnsEvent = LinkedHashMap<String, m_2>()
                    _columnsEvent.put("id", m_2(1, "id", "INTEGER", null, true, 1))
                    _columnsEvent.put("songId", m_2(0, "songId", "TEXT", null, true, 1))
                    _columnsEvent.put("timestamp", m_2(0, "timestamp", "INTEGER", null, true, 1))
                    _columnsEvent.put("playTime", m_2(0, "playTime", "INTEGER", null, true, 1))
                    val _foreignKeysEvent = LinkedHashSet<n_2>()
                    _foreignKeysEvent.add(n_2("song", "CASCADE", "NO ACTION", y2.g_2.q0("songId"), y2.g_2.q0("id")))
                    val _indicesEvent = LinkedHashSet<o_2>()
                    _indicesEvent.add(o_2("index_event_songId", false, y2.g_2.q0("songId"), y2.g_2.q0("ASC")))
                    val _infoEvent = p("event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
                    val _existingEvent = y2.g_2.w0("event", connection)
                    if (!_infoEvent.equals(_existingEvent)) {
                        return s0_2(false, "event(belbedex.echo.music.db.entities.Event).\n Expected:\n" + _infoEvent + "\n" + " Found:\n" + _existingEvent)
                    }
                    val _columnsRelatedSongMap = LinkedHashMap<String, m_2>()
                    _columnsRelatedSongMap.put("id", m_2(1, "id", "INTEGER", null, true, 1))
                    _columnsRelatedSongMap.put("songId", m_2(0, "songId", "TEXT", null, true, 1))
                    _columnsRelatedSongMap.put("relatedSongId", m_2(0, "relatedSongId", "TEXT", null, true, 1))
                    val _foreignKeysRelatedSongMap = LinkedHashSet<n_2>()
                    // Two entries point at the same parent table song and differ only in the child
                    // column, songId versus relatedSongId.
                    _foreignKeysRelatedSongMap.add(n_2("song", "CASCADE", "NO ACTION", y2.g_2.q0("songId"), y2.g_2.q0("id")))
                    _foreignKeysRelatedSongMap.add(n_2("song", "CASCADE", "NO ACTION", y2.g_2.q0("relatedSongId"), y2.g_2.q0("id")))
                    val _indicesRelatedSongMap = LinkedHashSet<o_2>()
                    _indicesRelatedSongMap.add(o_2("index_related_song_map_songId", false, y2.g_2.q0("songId"), y2.g_2.q0("ASC")))
                    _indicesRelatedSongMap.add(o_2("index_related_song_map_relatedSongId", false, y2.g_2.q0("relatedSongId"), y2.g_2.q0("ASC")))
                    val _infoRelatedSongMap = p("related_song_map", _columnsRelatedSongMap, _foreignKeysRelatedSongMap, _indicesRelatedSongMap)
                    val _existingRelatedSongMap = y2.g_2.w0("related_song_map", connection)
                    if (!_infoRelatedSongMap.equals(_existingRelatedSongMap)) {
                        return s0_2(false, "related_song_map(belbedex.echo.music.db.entities.RelatedSongMap).\n Expected:\n" + _infoRelatedSongMap + "\n" + " Found:\n" + _existingRelatedSongMap)
                    }
                    val _columnsSetVideoId = LinkedHashMap<String, m_2>()
                    _columnsSetVideoId.put("videoId", m_2(1, "videoId", "TEXT", null, true, 1))
                    _columnsSetVideoId.put("setVideoId", m_2(0, "setVideoId", "TEXT", null, false, 1))
                    val _foreignKeysSetVideoId = LinkedHashSet<n_2>()
                    val _indicesSetVideoId = LinkedHashSet<o_2>()
                    val _infoSetVideoId = p("set_video_id", _columnsSetVideoId, _foreignKeysSetVideoId, _indicesSetVideoId)
                    val _existingSetVideoId = y2.g_2.w0("set_video_id", connection)
                    if (!_infoSetVideoId.equals(_existingSetVideoId)) {
                        return s0_2(false, "set_video_id(belbedex.echo.music.db.entities.SetVideoIdEntity).\n Expected:\n" + _infoSetVideoId + "\n" + " Found:\n" + _existingSetVideoId)
                    }
                    val _columnsPlayCount = LinkedHashMap<String, m_2>()
                    // song, year and month get key positions 1, 2 and 3 in the order of PRIMARY
                    // KEY(song, year, month). count stays at 0.
                    _columnsPlayCount.put("song", m_2(1, "song", "TEXT", null, true, 1))
                    _columnsPlayCount.put("year", m_2(2, "year", "INTEGER", null, true, 1))
                    _columnsPlayCount.put("month", m_2(3, "month", "INTEGER", null, true, 1))
                    _columnsPlayCount.put("count", m_2(0, "count", "INTEGER", null, true, 1))
                    val _foreignKeysPlayCount = LinkedHashSet<n_2>()
                    val _indicesPlayCount = LinkedHashSet<o_2>()
                    val _infoPlayCount = p("playCount", _columnsPlayCount, _foreignKeysPlayCount, _indicesPlayCount)
                    val _existingPlayCount = y2.g_2.w0("playCount", connection)
                    if (!_infoPlayCount.equals(_existingPlayCount)) {
                        return s0_2(false, "playCount(belbedex.echo.music.db.entities.PlayCountEntity).\n Expected:\n" + _infoPlayCount + "\n" + " Found:\n" + _existingPlayCount)
                    }
                    // Every account column except thumbnailUrl is NOT NULL, and none has a
                    // default, so inserts must supply them all.
                    val _columnsAccount = LinkedHashMap<String, m_2>()
                    _columnsAccount.put("id", m_2(1, "id", "TEXT", null, true, 1))
                    _columnsAccount.put("name", m_2(0, "name", "TEXT", null, true, 1))
                    _columnsAccount.put("email", m_2(0, "email", "TEXT", null, true, 1))
                    _columnsAccount.put("channelHandle", m_2(0, "channelHandle", "TEXT", null, true, 1))
                    _columnsAccount.put("thumbnailUrl", m_2(0, "thumbnailUrl", "TEXT", null, false, 1))
                    _columnsAccount.put("innerTubeCookie", m_2(0, "innerTubeCookie", "TEXT", null, true, 1))
                    _columnsAccount.put("visitorData", m_2(0, "visitorData", "TEXT", null, true, 1))
                    _columnsAccount.put("dataSyncId", m_2(0, "dataSyncId", "TEXT", null, true, 1))
                    _columnsAccount.put("isActive", m_2(0, "isActive", "INTEGER", null, true, 1))
                    _columnsAccount.put("createdAt", m_2(0, "createdAt", "INTEGER", null, true, 1))
                    _columnsAccount.put("lastUsedAt", m_2(0, "lastUsedAt", "INTEGER", null, true, 1))
                    val _foreignKeysAccount = LinkedHashSet<n_2>()
                    val _indicesAccount = LinkedHashSet<o_2>()
                    val _infoAccount = p("account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
                    val _existingAccount = y2.g_2.w0("account", connection)
                    if (!_infoAccount.equals(_existingAccount)) {
                        return s0_2(false, "account(belbedex.echo.music.db.entities.AccountEntity).\n Expected:\n" + _infoAccount + "\n" + " Found:\n" + _existingAccount)
                    }
                    // Views are compared by their full CREATE text, so this string must stay
                    // identical to the statement in createAllTables.
                    val _viewSortedSongArtistMap = q_2("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
                    val _existingSortedSongArtistMap = q0_2.U("sorted_song_artist_map", connection)
                    if (!_viewSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
                        return s0_2(false, "sorted_song_artist_map(belbedex.echo.music.db.entities.SortedSongArtistMap).\n Expected:\n" + _viewSortedSongArtistMap + "\n" + " Found:\n" + _existingSortedSongArtistMap)
                    }
                    val _viewSortedSongAlbumMap = q_2("sorted_song_album_map", "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
                    val _existingSortedSongAlbumMap = q0_2.U("sorted_song_album_map", connection)
                    if (!_viewSortedSongAlbumMap.equals(_existingSortedSongAlbumMap)) {
                        return s0_2(false, "sorted_song_album_map(belbedex.echo.music.db.entities.SortedSongAlbumMap).\n Expected:\n" + _viewSortedSongAlbumMap + "\n" + " Found:\n" + _existingSortedSongAlbumMap)
                    }
                    // The filter position <= 3 appears both here and in createAllTables. Changing
                    // one without the other fails validation.
                    val _viewPlaylistSongMapPreview = q_2("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
                    val _existingPlaylistSongMapPreview = q0_2.U("playlist_song_map_preview", connection)
                    if (!_viewPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
                        return s0_2(false, "playlist_song_map_preview(belbedex.echo.music.db.entities.PlaylistSongMapPreview).\n Expected:\n" + _viewPlaylistSongMapPreview + "\n" + " Found:\n" + _existingPlaylistSongMapPreview)
                    }
                    // Reached only when every table and view matched.
                    return s0_2(true, null)
                }
            }
        return _openDelegate
    }

    /**
     * Maps each view to the table it reads, so observers of a view are notified when that base
     * table changes.
     */
    override fun createInvalidationTracker(): androidx.room.n_2 {
        // Left empty; no table here is mapped to a shadow table.
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        val _tmpSortedSongArtistMap: MutableSet<String> = mutableSetOf<String>()
        _tmpSortedSongArtistMap.add("song_artist_map")
        _viewTables.put("sorted_song_artist_map", _tmpSortedSongArtistMap)
        val _tmpSortedSongAlbumMap: MutableSet<String> = mutableSetOf<String>()
        _tmpSortedSongAlbumMap.add("song_album_map")
        _viewTables.put("sorted_song_album_map", _tmpSortedSongAlbumMap)
        val _tmpPlaylistSongMapPreview: MutableSet<String> = mutableSetOf<String>()
        _tmpPlaylistSongMapPreview.add("playlist_song_map")
        _viewTables.put("playlist_song_map_preview", _tmpPlaylistSongMapPreview)
        // Lists all sixteen tables, the same set created in createAllTables. Views are covered
        // through the map above, not listed here.
        return androidx.room.n_2(this, _shadowTablesMap, _viewTables, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "account")
    }

    /**
     * Clears the same sixteen tables. Views hold no rows of their own, so they are not listed.
     */
    override fun clearAllTables() {
        performClear(true, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "account")
    }

    /**
     * No automatic migrations are declared, so this always returns an empty list.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<l7.c_2, y1.a_2>): List<y1.b_2> = mutableListOf()

    /**
     * Maps each DAO interface to the converters its implementation reports needing.
     */
    override fun getRequiredTypeConverterClasses(): Map<l7.c_2, List<l7.c_2>> =
        mutableMapOf<l7.c_2, List<l7.c_2>>().also {
            it[i0_2.a(DatabaseDao::class.java)] = DatabaseDao_Impl.getRequiredConverters()
            it[i0_2.a(AccountDao::class.java)] = AccountDao_Impl.getRequiredConverters()
        }

    /**
     * No automatic migration specs are needed, so this always returns an empty set.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<l7.c_2> = mutableSetOf()

    /**
     * Returns the single lazily built DatabaseDao_Impl.
     */
    override fun getDao(): DatabaseDao = _databaseDao

    /**
     * Returns the single lazily built AccountDao_Impl.
     */
    override fun getAccountDao(): AccountDao = _accountDao
}
