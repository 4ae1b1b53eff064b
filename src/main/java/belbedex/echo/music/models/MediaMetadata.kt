/*
 * Carries a song between the database, the online service's results and the player. Song and
 * SongItem are each turned into a MediaMetadata, toSongEntity turns one back into a database row,
 * and MediaItemExt's toMediaItem wraps one as the player's item.
 */
package belbedex.echo.music.models

import androidx.compose.runtime.Immutable
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongEntity
import innertube.serializers.SongItem
import java.io.Serializable

/** A queue item as the player and its UI know it: the song's id, its texts and where it belongs. */
@Immutable
data class MediaMetadata(
    val id: String,
    val title: String,
    val artists: List<Artist>,
    /** Seconds; -1 when unknown. */
    val duration: Int,
    val thumbnailUrl: String? = null,
    val album: Album? = null,
    val setVideoId: String? = null,
    val explicit: Boolean = false,
) : Serializable {
    /**
     * Artist and Album are Serializable because a MediaMetadata serializes them along with itself.
     * An artist's id is null where the source gives none.
     */
    data class Artist(val id: String?, val name: String) : Serializable

    data class Album(val id: String, val title: String) : Serializable

    /**
     * Only the shown fields reach the row: the artists and setVideoId are not copied.
     */
    fun toSongEntity() = SongEntity(
        id = id,
        title = title,
        duration = duration,
        thumbnailUrl = thumbnailUrl,
        albumId = album?.id,
        albumName = album?.title,
        explicit = explicit,
    )
}

/**
 * The joined album wins. Without one, a bare albumId still yields an album, titled by albumName or
 * by an empty string.
 */
fun Song.toMediaMetadata() = MediaMetadata(
    id = song.id,
    title = song.title,
    artists = artists.map { MediaMetadata.Artist(id = it.id, name = it.name) },
    duration = song.duration,
    thumbnailUrl = song.thumbnailUrl,
    album = album?.let { MediaMetadata.Album(id = it.id, title = it.title) }
        ?: song.albumId?.let { MediaMetadata.Album(id = it, title = song.albumName.orEmpty()) },
    explicit = song.explicit,
)

/**
 * A missing duration becomes -1, the unknown value. setVideoId is filled only from this source.
 */
fun SongItem.toMediaMetadata() = MediaMetadata(
    id = id,
    title = title,
    artists = artists.map { MediaMetadata.Artist(id = it.id, name = it.name) },
    duration = duration ?: -1,
    thumbnailUrl = thumbnail,
    album = album?.let { MediaMetadata.Album(id = it.id, title = it.name) },
    setVideoId = setVideoId,
    explicit = explicit,
)
