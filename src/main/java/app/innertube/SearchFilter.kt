/*
 * Wraps a search filter string. Because this is a data class, a new SearchFilter("songs") equals
 * FILTER_SONG, so filters compare by their string.
 */
package app.innertube

/**
 * Search filter.
 *
 * @param value The filter value.
 */
data class SearchFilter(
    val value: String,
) {
    companion object {
        val FILTER_SONG = SearchFilter("songs")
        val FILTER_VIDEO = SearchFilter("videos")
        val FILTER_ALBUM = SearchFilter("albums")
        val FILTER_ARTIST = SearchFilter("artists")
        val FILTER_FEATURED_PLAYLIST = SearchFilter("featured_playlists")
        val FILTER_COMMUNITY_PLAYLIST = SearchFilter("community_playlists")
    }
}
