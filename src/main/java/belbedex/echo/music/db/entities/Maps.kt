/*
 * Room tables linking songs to artists, albums, playlists and related songs, and albums to
 * artists. Every foreign key cascades on delete, so removing a song, artist, album or playlist
 * also removes its link rows. Pair tables use a composite primary key, so each pair is stored
 * once. Playlist and related-song links use generated ids, so repeated pairs are allowed. Three
 * views give the artist and album links ordered by their order column, and the first playlist
 * rows.
 */
package belbedex.echo.music.db.entities

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A song's artist, `position` giving the artists' order. */
@Entity(
    tableName = "song_artist_map",
    primaryKeys = ["songId", "artistId"],
    foreignKeys = [
        ForeignKey(entity = SongEntity::class, parentColumns = ["id"], childColumns = ["songId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ArtistEntity::class, parentColumns = ["id"], childColumns = ["artistId"], onDelete = ForeignKey.CASCADE),
    ],
)
/**
 * Inserting the same songId and artistId again conflicts with the existing row. position orders a
 * song's artists.
 */
data class SongArtistMap(
    @ColumnInfo(index = true) val songId: String,
    @ColumnInfo(index = true) val artistId: String,
    val position: Int,
)

/** A song's album, `index` being the track's place on the album. */
@Entity(
    tableName = "song_album_map",
    primaryKeys = ["songId", "albumId"],
    foreignKeys = [
        ForeignKey(entity = SongEntity::class, parentColumns = ["id"], childColumns = ["songId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = AlbumEntity::class, parentColumns = ["id"], childColumns = ["albumId"], onDelete = ForeignKey.CASCADE),
    ],
)
/**
 * The key is the pair, so a song may be linked to more than one album, but only once to each.
 */
data class SongAlbumMap(
    @ColumnInfo(index = true) val songId: String,
    @ColumnInfo(index = true) val albumId: String,
    val index: Int,
)

/** An album's artist, `order` giving the artists' order. */
@Entity(
    tableName = "album_artist_map",
    primaryKeys = ["albumId", "artistId"],
    foreignKeys = [
        ForeignKey(entity = AlbumEntity::class, parentColumns = ["id"], childColumns = ["albumId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ArtistEntity::class, parentColumns = ["id"], childColumns = ["artistId"], onDelete = ForeignKey.CASCADE),
    ],
)
/**
 * order ranks an album's artists, just as position does for songs.
 */
data class AlbumArtistMap(
    @ColumnInfo(index = true) val albumId: String,
    @ColumnInfo(index = true) val artistId: String,
    val order: Int,
)

/** A song in a playlist at `position`; id 0 makes the database assign one. */
@Entity(
    tableName = "playlist_song_map",
    foreignKeys = [
        ForeignKey(entity = PlaylistEntity::class, parentColumns = ["id"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = SongEntity::class, parentColumns = ["id"], childColumns = ["songId"], onDelete = ForeignKey.CASCADE),
    ],
)
/**
 * The id is generated, so the same song can be in one playlist several times, each time as its own
 * row. position defaults to 0.
 */
data class PlaylistSongMap(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(index = true) val playlistId: String,
    @ColumnInfo(index = true) val songId: String,
    val position: Int = 0,
    val setVideoId: String? = null,
)

/** A song related to another (both in `song`). */
@Entity(
    tableName = "related_song_map",
    foreignKeys = [
        ForeignKey(entity = SongEntity::class, parentColumns = ["id"], childColumns = ["songId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = SongEntity::class, parentColumns = ["id"], childColumns = ["relatedSongId"], onDelete = ForeignKey.CASCADE),
    ],
)
/**
 * Both columns point into song, so deleting either song removes the row. Nothing stops the same
 * pair from being stored twice.
 */
data class RelatedSongMap(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(index = true) val songId: String,
    @ColumnInfo(index = true) val relatedSongId: String,
)

/**
 * Song's artist relation uses this view as its junction.
 */
@DatabaseView(viewName = "sorted_song_artist_map", value = "SELECT * FROM song_artist_map ORDER BY position")
data class SortedSongArtistMap(
    val songId: String,
    val artistId: String,
    val position: Int,
)

/**
 * index is quoted because INDEX is an SQL keyword.
 */
@DatabaseView(viewName = "sorted_song_album_map", value = "SELECT * FROM song_album_map ORDER BY `index`")
data class SortedSongAlbumMap(
    val songId: String,
    val albumId: String,
    val index: Int,
)

/** The first songs of each playlist, for its thumbnails. */
@DatabaseView(
    viewName = "playlist_song_map_preview",
    value = "SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position",
)
/**
 * With positions counted from 0 and distinct, each playlist keeps at most four rows (0, 1, 2, 3).
 * A negative position would also pass the filter.
 */
data class PlaylistSongMapPreview(
    val id: Int,
    val playlistId: String,
    val songId: String,
    val position: Int,
    val setVideoId: String?,
)
