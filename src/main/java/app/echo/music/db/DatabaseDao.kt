package app.echo.music.db

import androidx.room.Dao
import androidx.room.RoomRawQuery
import belbedex.echo.music.db.entities.AlbumArtistMap
import belbedex.echo.music.db.entities.AlbumEntity
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.db.entities.EventWithSong
import belbedex.echo.music.db.entities.FormatEntity
import belbedex.echo.music.db.entities.LyricsEntity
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
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.models.toMediaMetadata
import innertube.pages.AlbumPage
import innertube.pages.ArtistPage
import java.time.LocalDateTime
import innertube.serializers.SongItem
import app.innertube.LambdaDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The library's reads and writes. Reads are Flows that emit again when their tables change; writes
 * block, so they run inside [MusicDatabase.query] or [MusicDatabase.transaction] blocks. Times are
 * epoch milliseconds; a null upper bound means "until now".
 */
@Dao
interface DatabaseDao {
    fun allSongs(): Flow<List<Song>>
    fun allArtists(): Flow<List<Artist>>
    fun allAlbums(): Flow<List<Album>>
    fun allPlaylists(): Flow<List<Playlist>>
    fun allFormats(): Flow<List<FormatEntity>>
    fun allLyrics(): Flow<List<LyricsEntity>>
    fun allEvents(): Flow<List<Event>>
    fun allSearchHistory(): Flow<List<SearchHistory>>
    fun likedSongs(): Flow<List<Song>>
    fun librarySongs(): Flow<List<Song>>
    fun downloadedSongs(): Flow<List<Song>>
    fun bookmarkedArtists(): Flow<List<Artist>>
    fun bookmarkedAlbums(): Flow<List<Album>>
    fun bookmarkedPlaylists(): Flow<List<Playlist>>
    fun songCount(): Flow<Int>
    fun artistCount(): Flow<Int>
    fun albumCount(): Flow<Int>
    fun playlistCount(): Flow<Int>
    fun totalPlayTime(): Flow<Long>
    fun recentSongs(): Flow<List<Song>>
    fun recentArtists(): Flow<List<Artist>>
    fun recentAlbums(): Flow<List<Album>>
    fun relatedSongMaps(): Flow<List<RelatedSongMap>>
    fun relatedArtistMaps(): Flow<List<SongArtistMap>>

    fun song(id: String): Flow<Song?>
    fun artist(id: String): Flow<Artist?>
    fun album(id: String): Flow<Album?>
    fun playlist(id: String): Flow<Playlist?>
    fun lyrics(id: String): Flow<LyricsEntity?>
    fun format(id: String): Flow<FormatEntity?>
    fun albumWithSongs(albumId: String): Flow<AlbumWithSongs?>
    fun artistWithSongs(artistId: String): Flow<List<Song>>
    /** The albums an artist is one of the artists of, newest first. */
    fun artistAlbums(artistId: String): Flow<List<Album>>
    fun playlistWithSongs(playlistId: String): Flow<List<PlaylistSong>>
    /** The library's copy of a playlist of the online service. */
    fun playlistByBrowseId(browseId: String): Flow<Playlist?>
    fun songArtists(songId: String): Flow<List<ArtistEntity>>
    fun songAlbum(songId: String): Flow<AlbumEntity?>
    fun searchHistory(query: String): Flow<List<SearchHistory>>

    fun songsOfArtist(artistId: String, limit: Int): Flow<List<Song>>
    fun songsOfAlbum(albumId: String, limit: Int): Flow<List<Song>>
    fun songsOfPlaylist(playlistId: String, limit: Int): Flow<List<Song>>
    fun searchSongs(query: String, limit: Int): Flow<List<Song>>
    fun searchArtists(query: String, limit: Int): Flow<List<Artist>>
    fun searchAlbums(query: String, limit: Int): Flow<List<Album>>
    fun searchPlaylists(query: String, limit: Int): Flow<List<Playlist>>
    fun songsWithLimit(query: String, limit: Int): Flow<List<String>>
    fun artistsWithLimit(query: String, limit: Int): Flow<List<String>>
    suspend fun pagedSongs(limit: Int, offset: Int, query: String): List<String>
    suspend fun pagedArtists(limit: Int, offset: Int, query: String): List<String>
    suspend fun pagedAlbums(limit: Int, offset: Int, query: String): List<String>

    fun mostPlayedArtists(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Artist>>
    fun mostPlayedAlbums(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Album>>
    fun playCountInRange(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<SongWithStats>>
    fun mostPlayedSongs(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Song>>
    fun mostPlayedSongStats(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<SongWithStats>>
    fun recentlyPlayedSongs(fromTimeStamp: Long, toTimeStamp: Long?, limit: Int, offset: Int): Flow<List<Song>>

    /** Every play with its song, the latest first. */
    fun events(): Flow<List<EventWithSong>>

    fun insert(song: SongEntity)
    fun update(song: SongEntity)
    fun upsert(song: SongEntity)
    fun delete(song: SongEntity)
    fun insert(artist: ArtistEntity)
    fun update(artist: ArtistEntity)
    fun delete(artist: ArtistEntity)
    fun insert(album: AlbumEntity)
    fun update(album: AlbumEntity)
    fun delete(album: AlbumEntity)
    fun insert(playlist: PlaylistEntity)
    fun update(playlist: PlaylistEntity)
    fun delete(playlist: PlaylistEntity)
    fun upsert(lyrics: LyricsEntity)
    fun delete(lyrics: LyricsEntity)
    fun insert(map: SongArtistMap)
    fun delete(map: SongArtistMap)
    fun insert(map: SongAlbumMap)
    fun delete(map: SongAlbumMap)
    fun insert(map: AlbumArtistMap)
    fun delete(map: AlbumArtistMap)
    fun insert(map: PlaylistSongMap)
    fun update(map: PlaylistSongMap)
    fun delete(map: PlaylistSongMap)
    fun insert(searchHistory: SearchHistory)
    fun delete(searchHistory: SearchHistory)
    fun insert(event: Event)
    fun delete(event: Event)

    /** Stores a played or downloaded song, with its artists, unless it is there already; [block] may change the row first. */
    fun insert(mediaMetadata: MediaMetadata, block: (SongEntity) -> SongEntity = LambdaDispatcher(23) as (SongEntity) -> SongEntity)

    /**
     * Stores an album of the online service: the album (its stored row, when given, keeps the
     * user's marks on it), its artists in order and its songs in track order.
     */
    fun insert(albumPage: AlbumPage, stored: AlbumEntity? = null) {
        val item = albumPage.album
        val album = albumPage.toAlbumEntity()
        if (stored == null) {
            insertAlbum(albumPage)
        } else {
            update(album.copy(bookmarkedAt = stored.bookmarkedAt, likedDate = stored.likedDate, inLibrary = stored.inLibrary))
        }
        item.artists.orEmpty().forEachIndexed { index, artist ->
            val artistId = artist.id ?: return@forEachIndexed
            insert(ArtistEntity(id = artistId, name = artist.name))
            insert(AlbumArtistMap(albumId = album.id, artistId = artistId, order = index))
        }
        albumPage.songs.forEachIndexed { index, song ->
            insert(song.toMediaMetadata())
            insert(SongAlbumMap(songId = song.id, albumId = album.id, index = index))
        }
    }

    /** Bookmarks an artist (stored first when the library lacks it), or takes its bookmark off. */
    fun toggleBookmark(artist: ArtistEntity)

    /**
     * Makes the songs of the library's copy of an online playlist (the one with [browseId]) the
     * given songs, in their order; the songs must be stored.
     */
    fun setPlaylistSongs(browseId: String, songs: List<SongItem>)

    /** Moves the song at [fromPosition] of a playlist to [toPosition], shifting those between. */
    fun move(playlistId: String, fromPosition: Int, toPosition: Int)

    /** Counts one more play of a song in a month. */
    fun incrementPlayCount(songId: String, year: Int, month: Int)

    fun deleteSongById(id: String)
    fun deleteArtistById(id: String)
    fun deleteAlbumById(id: String)
    fun deletePlaylistById(id: String)
    fun deleteSearchHistoryByQuery(query: String)
    fun clearSearchHistory()
    fun clearEvents()
    fun clearFormats()
    fun clearLyrics()
    fun clearRelatedSongMaps()
    fun clearPlaylists()

    /** Stores the album row of an album page the library lacks. */
    fun insertAlbum(albumPage: AlbumPage)

    /** Runs [query] (a checkpoint of the write-ahead log, say) and gives the first column of its first row. */
    fun raw(query: RoomRawQuery): Int

    /** Those of [ids] whose songs the library holds. */
    fun knownSongIds(ids: List<String>): List<String>

    /** The ids of a playlist's songs, in its order. */
    fun playlistSongIds(playlistId: String): List<String>

    /** Stores the stream format a song plays in. */
    fun upsert(format: FormatEntity)

    /** Stores that the online service finds a song like another. */
    fun insert(map: RelatedSongMap)

    /** The artist's row takes its page's name and picture. */
    fun update(artist: ArtistEntity, artistPage: ArtistPage)

    /** Appends the songs to the end of the playlist. */
    fun addSongToPlaylist(playlist: Playlist, songIds: List<String>)

    /** The song's row takes the title and picture of its metadata. */
    fun update(song: Song, mediaMetadata: MediaMetadata)

    /** Marks the playlist updated at [time]. */
    fun updatePlaylistTime(playlistId: String, time: LocalDateTime)

    companion object {
        /** [insert]'s mapping of a song's row when none is given: the row as it is. */
        @JvmStatic
        fun mapSongEntity(song: SongEntity): SongEntity = song
    }
}

/** The library's row of an album of the online service. */
fun AlbumPage.toAlbumEntity() = AlbumEntity(
    id = album.browseId,
    playlistId = album.playlistId,
    title = album.title,
    year = album.year,
    thumbnailUrl = album.thumbnail,
    songCount = songs.size,
    duration = songs.sumOf { it.duration ?: 0 },
    explicit = songs.any { it.explicit },
)
