package belbedex.echo.music.extensions

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.models.toMediaMetadata
import innertube.serializers.SongItem

/** The app's metadata the item was made from (kept as its tag). */
val MediaItem?.metadata: MediaMetadata?
    get() = this?.localConfiguration?.tag as? MediaMetadata

/**
 * A playable item whose uri and cache key are the song's id: the player resolves the id to the
 * stream the online service gives, or reads it from a cache.
 */
fun MediaMetadata.toMediaItem(): MediaItem = MediaItem.Builder()
    .setMediaId(id)
    .setUri(id)
    .setCustomCacheKey(id)
    .setTag(this)
    .setMediaMetadata(
        androidx.media3.common.MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(artists.joinToString { it.name })
            .setAlbumTitle(album?.title)
            .setArtworkUri(thumbnailUrl?.toUri())
            .setIsBrowsable(false)
            .setIsPlayable(true)
            .build(),
    )
    .build()

fun Song.toMediaItem() = toMediaMetadata().toMediaItem()

fun SongItem.toMediaItem() = toMediaMetadata().toMediaItem()
