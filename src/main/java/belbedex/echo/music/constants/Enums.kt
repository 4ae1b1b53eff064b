/*
 * Enums for the library's view, filter and sort choices, the player's look, audio quality, history
 * and search sources, and the lyrics provider. Only SearchSource adds behaviour of its own.
 */
package belbedex.echo.music.constants

// Choices the app stores in its preferences by constant name.

enum class LibraryViewType { LIST, GRID }

enum class GridItemSize { SMALL, BIG }

enum class LibraryFilter { LIBRARY, PLAYLISTS, SONGS, ALBUMS, ARTISTS }

enum class SongFilter { LIBRARY, LIKED, DOWNLOADED }

enum class AlbumFilter { LIBRARY, LIKED, DOWNLOADED }

enum class ArtistFilter { LIBRARY, LIKED }

enum class SongSortType { CREATE_DATE, NAME, ARTIST, PLAY_TIME }

enum class AlbumSortType { CREATE_DATE, NAME, ARTIST, YEAR, SONG_COUNT, LENGTH, PLAY_TIME }

enum class ArtistSortType { CREATE_DATE, NAME, SONG_COUNT, PLAY_TIME }

enum class ArtistSongSortType { CREATE_DATE, NAME, PLAY_TIME }

enum class PlaylistSortType { CREATE_DATE, NAME, SONG_COUNT }

/**
 * Only this sort type has a CUSTOM choice.
 */
enum class PlaylistSongSortType { CUSTOM, CREATE_DATE, NAME, ARTIST, PLAY_TIME }

enum class MixSortType { CREATE_DATE, NAME, LAST_UPDATED }

enum class HistorySource { LOCAL, REMOTE }

enum class SearchSource {
    LOCAL, ONLINE;

    /**
     * Maps LOCAL to ONLINE and ONLINE to LOCAL, so two calls return the starting value.
     */
    fun toggle() = if (this == LOCAL) ONLINE else LOCAL
}

enum class PlayerBackgroundStyle { DEFAULT, GRADIENT, BLUR }

enum class PlayerButtonsStyle { DEFAULT, SECONDARY }

enum class SliderStyle { DEFAULT, SLIM }

enum class AudioQuality { AUTO, HIGH, LOW }

enum class QuickPicks { QUICK_PICKS, LAST_LISTEN }

/**
 * LRCLIB is the only choice.
 */
enum class PreferredLyricsProvider { LRCLIB }
