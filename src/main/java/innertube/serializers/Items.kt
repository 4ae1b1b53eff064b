package innertube.serializers

import com.echo.innertube.models.WatchEndpoint
import innertube.Album
import innertube.Artist

// The items the app lists from the online music service: songs, albums, artists and playlists.

sealed class ItemSource {
    abstract val id: String
    abstract val title: String
    abstract val thumbnail: String
    abstract val explicit: Boolean
    abstract val shareLink: String
}

data class SongItem(
    override val id: String,
    override val title: String,
    val artists: List<Artist>,
    val album: Album? = null,
    /** Seconds. */
    val duration: Int? = null,
    override val thumbnail: String,
    override val explicit: Boolean = false,
    val endpoint: WatchEndpoint? = null,
    /** The entry's id within a playlist, which removing it from the playlist needs. */
    val setVideoId: String? = null,
) : ItemSource() {
    override val shareLink get() = "$SHARE_BASE/watch?v=$id"
}

data class AlbumItem(
    val browseId: String,
    val playlistId: String,
    override val title: String,
    val artists: List<Artist>?,
    val year: Int? = null,
    override val thumbnail: String,
    override val explicit: Boolean = false,
) : ItemSource() {
    override val id get() = browseId
    override val shareLink get() = "$SHARE_BASE/playlist?list=$playlistId"
}

data class ArtistItem(
    override val id: String,
    override val title: String,
    override val thumbnail: String,
    val shuffleEndpoint: WatchEndpoint? = null,
    val radioEndpoint: WatchEndpoint? = null,
) : ItemSource() {
    override val explicit get() = false
    override val shareLink get() = "$SHARE_BASE/channel/$id"
}

/** A playlist. */
data class HomeGridItem(
    override val id: String,
    override val title: String,
    val author: Artist?,
    val songCountText: String?,
    override val thumbnail: String,
    val playEndpoint: WatchEndpoint?,
    val shuffleEndpoint: WatchEndpoint?,
    val radioEndpoint: WatchEndpoint?,
    /** Whether the signed-in account owns it and may edit it. */
    val isEditable: Boolean = false,
) : ItemSource() {
    override val explicit get() = false
    override val shareLink get() = "$SHARE_BASE/playlist?list=$id"
}

private const val SHARE_BASE = "https://music.youtube.com"
