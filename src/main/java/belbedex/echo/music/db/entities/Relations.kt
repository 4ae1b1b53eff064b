package belbedex.echo.music.db.entities

import androidx.compose.runtime.Immutable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/** A song with its artists (in order), its album and its last played format. */
@Immutable
data class Song(
    @Embedded val song: SongEntity,
    @Relation(
        entity = ArtistEntity::class,
        entityColumn = "id",
        parentColumn = "id",
        associateBy = Junction(value = SortedSongArtistMap::class, parentColumn = "songId", entityColumn = "artistId"),
    )
    val artists: List<ArtistEntity>,
    @Relation(
        entity = AlbumEntity::class,
        entityColumn = "id",
        parentColumn = "id",
        associateBy = Junction(value = SongAlbumMap::class, parentColumn = "songId", entityColumn = "albumId"),
    )
    val album: AlbumEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val format: FormatEntity? = null,
) : LocalItem() {
    override val id: String get() = song.id
    override val title: String get() = song.title
    override val thumbnailUrl: String? get() = song.thumbnailUrl
}

/** An album with its artists (in order). */
@Immutable
data class Album(
    @Embedded val album: AlbumEntity,
    @Relation(
        entity = ArtistEntity::class,
        entityColumn = "id",
        parentColumn = "id",
        associateBy = Junction(value = AlbumArtistMap::class, parentColumn = "albumId", entityColumn = "artistId"),
    )
    val artists: List<ArtistEntity>,
) : LocalItem() {
    override val id: String get() = album.id
    override val title: String get() = album.title
    override val thumbnailUrl: String? get() = album.thumbnailUrl
}

/** An album with its artists and its songs in track order. */
@Immutable
data class AlbumWithSongs(
    @Embedded val album: AlbumEntity,
    val artists: List<ArtistEntity>,
    val songs: List<Song>,
)

/** An artist with the number of its songs (and the time they were listened to, where counted). */
@Immutable
data class Artist(
    @Embedded val artist: ArtistEntity,
    val songCount: Int,
    val timeListened: Long? = null,
) : LocalItem() {
    override val id: String get() = artist.id
    override val title: String get() = artist.name
    override val thumbnailUrl: String? get() = artist.thumbnailUrl
}

/** A playlist with its song count and the thumbnails of its first songs. */
@Immutable
data class Playlist(
    @Embedded val playlist: PlaylistEntity,
    val songCount: Int,
    val thumbnails: List<String>,
) : LocalItem() {
    override val id: String get() = playlist.id
    override val title: String get() = playlist.name
    override val thumbnailUrl: String? get() = playlist.thumbnailUrl ?: thumbnails.firstOrNull()
}

/** A song of a playlist, with the row that places it there. */
@Immutable
data class PlaylistSong(
    @Embedded val map: PlaylistSongMap,
    val song: Song,
)

/** A song with how often and how long it was played in a time range. */
@Immutable
data class SongWithStats(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    val songCountListened: Int,
    val timeListened: Long?,
)
