package innertube

import app.innertube.SearchFilter
import app.innertube.createPlaylistAction
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import lrclib.LrcLib
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stub.MusicServiceStub

/** The app's client of the online music service, and of the lyrics service, against the stand-in in stubs/. */
class InnerTubeApiTest {
    companion object {
        private lateinit var stub: MusicServiceStub

        @BeforeClass @JvmStatic
        fun start() {
            stub = MusicServiceStub.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = stub.close()
    }

    @Test
    fun searchFindsTheSongsWithAWordOfTheQueryAcrossPages() = runBlocking {
        val first = InnerTubeApi.search("Night", SearchFilter.FILTER_SONG).getOrThrow()
        val rest = InnerTubeApi.searchContinuation(first.continuation!!).getOrThrow()
        assertNull(rest.continuation)
        val expected = setOf("Night Ferry", "The Keeper's Night", "Night Market", "Glass Night", "Rust Belt Night", "Paper Moon Night", "Night Swim")
        assertEquals(expected, (first.items + rest.items).map { it.title }.toSet())
        assertTrue((first.items + rest.items).all { it is innertube.serializers.SongItem })
    }

    @Test
    fun suggestionsFollowTheTypedPrefix() = runBlocking {
        val suggestions = InnerTubeApi.searchSuggestions("ni").getOrThrow()
        assertEquals(listOf("night ferry", "night market", "night swim"), suggestions.queries)
        assertEquals(listOf("neon bloom"), InnerTubeApi.searchSuggestions("neo").getOrThrow().queries)
    }

    @Test
    fun anAlbumListsItsTracksInOrder() = runBlocking {
        val page = InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow()
        assertEquals("OLAK5uy_lighthouse_letters", page.album.playlistId)
        assertEquals(listOf("Night Ferry", "Salt on the Window", "The Keeper's Night", "Fog Signal"), page.songs.map { it.title })
        assertEquals(listOf(221, 242, 195, 178), page.songs.map { it.duration })
        assertTrue(page.songs.all { it.album?.id == "MPREb_lighthouse_letters" && it.artists.single().name == "Velvet Harbor" })
    }

    @Test
    fun aCreatedPlaylistIsThereAfterwardsWithTheSongsAddedToIt() = runBlocking {
        val id = createPlaylistAction("Road Trip")
        InnerTubeApi.addToPlaylist(id, "cl_river_hymn").getOrThrow()
        InnerTubeApi.addToPlaylist(id, "qt_tide_clock").getOrThrow()
        val page = InnerTubeApi.playlist(id).getOrThrow()
        assertEquals("Road Trip", page.playlist.title)
        assertTrue(page.playlist.isEditable)
        assertEquals(listOf("cl_river_hymn", "qt_tide_clock"), page.songs.map { it.id })
    }

    @Test
    fun aLikeIsKept() = runBlocking {
        InnerTubeApi.likeVideo("ms_orchard_lights", true).getOrThrow()
        assertTrue(InnerTubeApi.playlist("LM").getOrThrow().songs.any { it.id == "ms_orchard_lights" })
    }

    @Test
    fun anUnknownBrowseIdGivesTheClientsError() = runBlocking {
        val error = InnerTubeApi.album("MPREb_no_such_album").exceptionOrNull()
        assertEquals(HttpStatusCode.NotFound, (error as ClientRequestException).response.status)
    }

    @Test
    fun thePlayersStreamUrlAnswersWithAudio() = runBlocking {
        val format = InnerTubeApi.player("vh_fog_signal").getOrThrow().streamingData!!.adaptiveFormats.single { it.isAudio }
        val connection = URL(format.url).openConnection() as HttpURLConnection
        val head = connection.inputStream.use { it.readNBytes(12) }
        assertEquals("audio/wav", connection.contentType)
        assertEquals("RIFF", String(head, 0, 4))
        assertEquals("WAVE", String(head, 8, 4))
    }

    @Test
    fun lyricsComeTimedFromTheLyricsService() = runBlocking {
        val lyrics = LrcLib.getLyrics("Night Ferry", "Velvet Harbor", 221).getOrThrow()
        assertEquals("[00:55.25] The last boat leaves at nine", lyrics.lines().first())
    }
}
