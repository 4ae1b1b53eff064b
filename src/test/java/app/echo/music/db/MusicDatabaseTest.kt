/*
 * Checks MusicDatabase's writes and queries against the database of a launched MainActivity. Each
 * test writes rows, either in a transaction or through io on the IO dispatcher. It then reads the
 * results from the database's Flow queries with awaitFirst, which blocks until a matching emission
 * arrives or ten seconds pass. Since JUnit builds a new instance per test, each test launches the
 * activity and takes its database inside onActivity. Both are closed after the test, the activity
 * first.
 */
package app.echo.music.db

import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.db.entities.AlbumEntity
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.SearchHistory
import belbedex.echo.music.db.entities.SongAlbumMap
import belbedex.echo.music.db.entities.SongArtistMap
import belbedex.echo.music.db.entities.SongEntity
import androidx.test.core.app.ActivityScenario
import echo.music.MainActivity
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MusicDatabaseTest {
    /** The database the Hilt graph injects into the started MainActivity. */
    private val scenario = ActivityScenario.launch(MainActivity::class.java)
    /**
     * Set by the init block: onActivity runs its block on the main thread and returns after it, so
     * the field is filled before any test or helper reads it.
     */
    private lateinit var database: MusicDatabase

    init {
        scenario.onActivity { database = it.database }
    }

    // A left-open activity keeps Compose busy for later tests
    @After
    fun close() {
        scenario.close()
        database.close()
    }

    /** Writes run off the main thread, as the app's query/transaction blocks do. */
    private fun <T> io(block: MusicDatabase.() -> T): T = runBlocking { withContext(Dispatchers.IO) { database.block() } }

    /**
     * withTimeout cancels the wait after ten seconds with a TimeoutCancellationException, so a row
     * that never appears fails the test instead of hanging it. Without a predicate the first
     * emission is taken, even an empty one.
     */
    private fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean = { true }): T = runBlocking { withTimeout(10_000) { first(predicate) } }

    /**
     * Each row gets an inLibrary time, and the first test relies on that time to find its song
     * through librarySongs.
     */
    private fun songRow(id: String) = SongEntity(id = id, title = "Song $id", inLibrary = LocalDateTime.now())

    @Test
    fun songWithArtistsAndAlbumIsReadLikedAndDeletedWithItsMaps() {
        database.transaction {
            insert(ArtistEntity(id = "ar1", name = "First"))
            insert(ArtistEntity(id = "ar2", name = "Second"))
            insert(AlbumEntity(id = "al", title = "Album", songCount = 1, duration = 180))
            insert(songRow("s").copy(albumId = "al", albumName = "Album"))
            // The second artist is mapped first, yet the assertion below expects the names in
            // position order, First then Second, not in insertion order.
            insert(SongArtistMap(songId = "s", artistId = "ar2", position = 1))
            insert(SongArtistMap(songId = "s", artistId = "ar1", position = 0))
            insert(SongAlbumMap(songId = "s", albumId = "al", index = 0))
        }
        // The predicate skips emissions that are still empty, and single fails if more than one
        // library song is read.
        val song = database.librarySongs().awaitFirst { it.isNotEmpty() }.single()
        assertEquals(listOf("First", "Second"), song.artists.map { it.name })
        assertEquals("al", song.album?.id)
        assertEquals(listOf("s"), database.albumWithSongs("al").awaitFirst()!!.songs.map { it.id })

        io { update(song.song.copy(liked = true, likedDate = LocalDateTime.now())) }
        assertEquals(listOf("s"), database.likedSongs().awaitFirst().map { it.id })

        // Once the song is deleted its artist and album maps are gone, but both artists (count 2)
        // and the album remain, the album now with no songs.
        io { delete(song.song) }
        assertTrue(database.songArtists("s").awaitFirst().isEmpty())
        assertEquals(null, database.songAlbum("s").awaitFirst())
        assertEquals(2, database.artistCount().awaitFirst())
        assertTrue(database.albumWithSongs("al").awaitFirst()!!.songs.isEmpty())
    }

    @Test
    fun searchHistoryKeepsAQueryOnceAndDeletesIt() {
        io {
            insert(SearchHistory(query = "blue"))
            // The same query is inserted twice, yet the reads below list it once, with red, the
            // last inserted, ahead of blue.
            insert(SearchHistory(query = "blue"))
            insert(SearchHistory(query = "red"))
        }
        assertEquals(listOf("red", "blue"), database.allSearchHistory().awaitFirst().map { it.query })
        // The prefix bl matches only blue.
        assertEquals(listOf("blue"), database.searchHistory("bl").awaitFirst().map { it.query })
        io { deleteSearchHistoryByQuery("blue") }
        assertEquals(listOf("red"), database.allSearchHistory().awaitFirst().map { it.query })
    }

    @Test
    fun playlistSongsKeepTheirOrderThroughMoveAndRemove() {
        io {
            insert(PlaylistEntity(id = "p", name = "Mix"))
            listOf("a", "b", "c").forEachIndexed { position, id ->
                insert(songRow(id))
                insert(PlaylistSongMap(playlistId = "p", songId = id, position = position))
            }
        }
        fun order() = database.playlistWithSongs("p").awaitFirst().map { it.song.id to it.map.position }
        assertEquals(listOf("a" to 0, "b" to 1, "c" to 2), order())
        assertEquals(3, database.playlist("p").awaitFirst()!!.songCount)

        // Moving position 0 to 2 takes a to the end and shifts b and c down one, giving b 0, c 1,
        // a 2.
        io { move("p", 0, 2) }
        assertEquals(listOf("b" to 0, "c" to 1, "a" to 2), order())

        // Removing as the playlist screen does: moved to the end, then deleted.
        val removed = database.playlistWithSongs("p").awaitFirst().first { it.song.id == "c" }.map
        io {
            // c sits at 1, and moving it to Int.MAX_VALUE shifts a down from 2 to 1. The map is
            // then deleted carrying Int.MAX_VALUE as its position, leaving b 0, a 1.
            move("p", removed.position, Int.MAX_VALUE)
            delete(removed.copy(position = Int.MAX_VALUE))
        }
        assertEquals(listOf("b" to 0, "a" to 1), order())
    }

    @Test
    fun playsAndMonthlyCountsAreReadInATimeRange() {
        val playedAt = LocalDateTime.of(2024, 5, 10, 12, 0)
        // Converted at UTC, so millis and the day-long offsets below are epoch milliseconds.
        val millis = playedAt.toInstant(ZoneOffset.UTC).toEpochMilli()
        val day = 24 * 3600 * 1000L
        io {
            insert(songRow("s"))
            insert(Event(songId = "s", timestamp = playedAt, playTime = 30_000))
            incrementPlayCount("s", 2024, 5)
            incrementPlayCount("s", 2024, 5)
        }
        // A window of one day either side of the play holds one song with its 30,000 of play time.
        val stats = database.mostPlayedSongStats(millis - day, millis + day, 10, 0).awaitFirst().single()
        assertEquals(1, stats.songCountListened)
        assertEquals(30_000L, stats.timeListened)
        // A window that opens a day after the play and has no end finds nothing.
        assertTrue(database.mostPlayedSongStats(millis + day, null, 10, 0).awaitFirst().isEmpty())
        // Both play-count increments for the song's month are counted in a window ending at the
        // play, while one starting forty days later finds none.
        assertEquals(2, database.playCountInRange(millis - day, millis, 10, 0).awaitFirst().single().songCountListened)
        assertTrue(database.playCountInRange(millis + 40 * day, null, 10, 0).awaitFirst().isEmpty())
    }
}
