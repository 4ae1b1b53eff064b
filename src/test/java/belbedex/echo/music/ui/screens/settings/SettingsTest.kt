/*
 * Drives the settings pages of MainActivity through a Compose test rule, on a 400 by 1200 dp
 * screen, against one MusicServiceStub that the whole class shares. Each test walks a menu path
 * with open, then checks what the choice left behind: DataStore preferences, Room rows, the player
 * cache, the InnerTubeApi client's proxy, or a toast. The helpers poll with waitFor, so a test
 * fails only after 30 seconds without the expected state. The pick helper answers whichever picker
 * the page launched with a file URI, and toast steps the main looper until a toast has been shown.
 * Tests that start their own servers or set a system property undo that in finally blocks, so
 * later tests see the default setup.
 */
package belbedex.echo.music.ui.screens.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.constants.AiApiKeyKey
import belbedex.echo.music.constants.AiModelKey
import belbedex.echo.music.constants.AiProviderKey
import belbedex.echo.music.constants.AudioQualityKey
import belbedex.echo.music.constants.DarkModeKey
import belbedex.echo.music.constants.GridItemsSizeKey
import belbedex.echo.music.constants.PauseSearchHistoryKey
import belbedex.echo.music.constants.RomanizeLanguagesKey
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.lyrics.romanizeLyricsLine
import belbedex.echo.music.constants.ProxyEnabledKey
import belbedex.echo.music.constants.ProxyTypeKey
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.SearchHistory
import belbedex.echo.music.utils.dataStore
import echo.music.MainActivity
import innertube.InnerTubeApi
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.AiServiceStub
import org.robolectric.shadows.ShadowToast
import stub.MusicServiceStub
import stub.ReleaseServerStub

/** The settings, reached from the main screen's settings action, against the stand-in service. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class SettingsTest {
    /**
     * Started once before the first test and closed after the last, so every test in the class
     * talks to the same stub server.
     */
    companion object {
        private lateinit var stub: MusicServiceStub

        @BeforeClass @JvmStatic
        fun start() {
            // The returned handle is kept only so that stop can close it.
            stub = MusicServiceStub.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = stub.close()
    }

    /**
     * A fresh MainActivity is launched for each test; the annotation sits on the getter because
     * JUnit looks for public rule members.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads rule.activity on every use instead of caching it, so it always gives the activity of
     * the current test.
     */
    private val activity get() = rule.activity

    /**
     * Clicks the toolbar's Settings action, then each title in the given order; each title must
     * match exactly one node when it is clicked, for example open("Appearance", "Dark theme",
     * "On").
     */
    private fun open(vararg titles: String) {
        rule.onNodeWithContentDescription("Settings").performClick()
        titles.forEach { rule.onNodeWithText(it).performClick() }
    }

    /**
     * Polls the condition on the test thread until it holds and fails the test after 30 000 ms.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(30_000) { condition() }

    /**
     * Matches the whole text, not a substring, and waits until at least one node shows it.
     */
    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Blocks until the first DataStore emission, giving a snapshot of all preferences at the time
     * of the call.
     */
    private fun settings() = runBlocking { activity.dataStore.data.first() }

    /**
     * Picks the editable node that also carries the text [field], such as its label, and replaces
     * its whole content instead of appending.
     */
    private fun type(field: String, text: String) =
        rule.onNode(hasSetTextAction().and(androidx.compose.ui.test.hasText(field))).performTextReplacement(text)
    // The text of the first toast shown (the main looper runs the toast's call, a frame's time on: an effect may wait for a frame).
    private fun toast(): String {
        // Because the looper stepping runs inside waitFor, the 30-second limit also bounds how
        // long this keeps advancing the clock; the latest toast's text is returned.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast()
    }

    // The document picker the page opened answers with [file].
    private fun pick(file: File) {
        // Lets the click that launched the picker finish, so its start is recorded before it is
        // read below.
        rule.waitForIdle()
        // Takes the oldest recorded start-for-result; if the page started none, reading its intent
        // fails the test.
        val intent = shadowOf(activity).nextStartedActivityForResult
        // Answering with the same intent lets the activity route the result to the launcher that
        // asked for it.
        shadowOf(activity).receiveResult(intent.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aChosenDarkThemeIsStored() {
        // The path is: the Appearance page, then the Dark theme row, then the On option in its
        // dialog.
        open("Appearance", "Dark theme", "On")
        waitFor { runBlocking { activity.dataStore.data.first()[DarkModeKey] } == "ON" }
        // the closed dialog's option goes, the setting's description stays
        waitFor { rule.onAllNodesWithText("On").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun clearingTheSongCacheEmptiesIt() {
        // Writes straight into the cache that downloadUtil exposes, so the page's clear action
        // works on the same instance.
        val cache = activity.downloadUtil.playerCache
        // Upstream serves 4096 zero bytes, so caching one request stores a non-empty span.
        val source = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory { ByteArrayDataSource(ByteArray(4096)) }
        // Reads the whole request under key "song" through the cache; both null arguments mean no
        // temporary buffer and no progress listener.
        CacheWriter(source.createDataSource(), DataSpec.Builder().setUri("data:song").setKey("song").build(), null, null).cache()
        assert(cache.cacheSpace > 0)
        open("Storage", "Clear song cache")
        // Both must hold: no key left and no bytes counted.
        waitFor { cache.keys.isEmpty() && cache.cacheSpace == 0L }
    }

    @Test
    fun confirmingClearsTheSearchHistory() {
        val database = activity.database
        database.query { insert(SearchHistory(query = "salt")) }
        // Waits for the row to land so the clear cannot race the insert.
        waitFor { runBlocking { database.allSearchHistory().first() }.isNotEmpty() }
        open("Privacy", "Clear search history", "OK")
        waitFor { runBlocking { database.allSearchHistory().first() }.isEmpty() }
        // After OK the confirmation dialog has closed.
        rule.onNodeWithText("Clear all your past searches?").assertDoesNotExist()
    }

    @Test
    fun aPickedProxyTypeIsStored() {
        // The proxy is turned on before the page opens, so the page starts in the enabled state.
        runBlocking { activity.dataStore.edit { it[ProxyEnabledKey] = true } }
        // HTTP is the current type's row; clicking it offers the choices, of which SOCKS is then
        // picked.
        open("Content", "HTTP", "SOCKS")
        waitFor { runBlocking { activity.dataStore.data.first()[ProxyTypeKey] } == "SOCKS" }
    }

    @Test
    fun anEnteredProxyCarriesTheOnlineRequests() {
        // Port 0 binds any free local port, and use closes the socket at the end.
        ServerSocket(0).use { proxy ->
            runBlocking { activity.dataStore.edit { it[ProxyEnabledKey] = true } }
            open("Content", "Proxy address")
            // Typed into the only editable node on the dialog, as host:port.
            rule.onNode(hasSetTextAction()).performTextInput("127.0.0.1:${proxy.localPort}")
            rule.onNodeWithText("OK").performClick()
            // An unresolved address equals only another unresolved one with the same host name and
            // port, so this also requires the client to keep the address unresolved.
            waitFor { InnerTubeApi.innerTube.proxy?.address() == InetSocketAddress.createUnresolved("127.0.0.1", proxy.localPort) }
            // the proxy is set before the client is rebuilt with it: a request on the closed client goes again
            val accepted = AtomicBoolean(false)
            // The background loop retries the search every 100 ms and ignores failures, since only
            // reaching the proxy matters.
            thread { while (!accepted.get()) runCatching { runBlocking { InnerTubeApi.searchSuggestions("salt") } }.also { Thread.sleep(100) } }
            // accept blocks for at most 30 s and then throws, failing the test.
            proxy.soTimeout = 30_000
            try {
                // One accepted connection shows that the request went through the proxy; closing
                // it at once makes that request fail, and runCatching absorbs the failure.
                proxy.accept().close()
            } finally {
                // Stops the retry loop whether or not a connection came.
                accepted.set(true)
                runBlocking { activity.dataStore.edit { it[ProxyEnabledKey] = false } }
                // Waits for the client to drop the proxy, so later tests connect directly.
                waitFor { InnerTubeApi.innerTube.proxy == null }
            }
        }
    }

    @Test
    fun aRestoredBackupBringsBackADeletedPlaylist() {
        val database = activity.database
        // Current playlist names, read fresh on each call.
        fun names() = runBlocking { database.allPlaylists().first() }.map { it.playlist.name }
        database.query { insert(PlaylistEntity(id = "LPkept", name = "Kept songs")) }
        waitFor { "Kept songs" in names() }
        // An empty temp file that the picker hands back as the backup target and later as the file
        // to restore.
        val file = File.createTempFile("library", ".backup")

        open("Backup and restore", "Back up")
        pick(file)
        assertEquals("Backup created", toast())

        // Deleted straight from the database, leaving the backup file as the only copy.
        database.query { deletePlaylistById("LPkept") }
        waitFor { "Kept songs" !in names() }
        // Still on the Backup and restore page, so Restore is clicked without opening it again.
        rule.onNodeWithText("Restore").performClick()
        pick(file)
        waitFor { "Kept songs" in names() }
    }

    @Test
    fun restoringAFileThatIsNoBackupFails() {
        // Plain text that the restore must reject.
        val file = File.createTempFile("notes", ".txt").apply { writeText("not a backup") }
        open("Backup and restore", "Restore")
        pick(file)
        // The failure is reported by toast; the test does not check the library afterwards.
        assertEquals("Couldn't restore the backup", toast())
    }

    @Test
    fun signingInShowsTheAccountAndSyncsItsLikedSongs() {
        // The like is made on the server before sign-in, so only a sync can bring it into the
        // local liked songs.
        runBlocking { InnerTubeApi.likeVideo("vh_salt_window", true).getOrThrow() }
        // The first Sign in is the row on the Account page and the second is the button on the
        // page it opens.
        open("Account", "Sign in", "Sign in")
        waitForText("Stub Listener")
        rule.onNodeWithText("Sign out").assertExists()
        waitFor { runBlocking { activity.database.likedSongs().first() }.any { it.id == "vh_salt_window" } }
        // The stored active account carries the name the service reports.
        assertEquals("Stub Listener", runBlocking { activity.database.accountDao.getActiveAccount().first() }?.name)
    }

    @Test
    fun signingInBookmarksTheLibrarysArtistsThatTheAccountSubscribesTo() {
        runBlocking { InnerTubeApi.subscribeChannel("UC_velvet_harbor", true).getOrThrow() }
        // The local row starts with the short name "Velvet" and no bookmark.
        activity.database.query { insert(ArtistEntity(id = "UC_velvet_harbor", name = "Velvet")) }
        open("Account", "Sign in", "Sign in")
        // Passes only once the same row is both bookmarked and renamed to the service's "Velvet
        // Harbor", so sign-in updated the existing artist.
        waitFor { runBlocking { activity.database.artist("UC_velvet_harbor").first() }?.artist?.let { it.bookmarkedAt != null && it.name == "Velvet Harbor" } == true }
    }

    @Test
    fun signingInStoresThePlaylistsTheAccountSavedWithTheirSongs() {
        runBlocking { InnerTubeApi.likePlaylist("PL_morning_coffee", true).getOrThrow() }
        open("Account", "Sign in", "Sign in")
        // List equality also checks order, so the songs must be stored in this sequence.
        val songs = listOf("cl_copper_dawn", "vh_salt_window", "qt_tide_clock", "cl_lantern_song")
        waitFor {
            // Null until the playlist row exists; its local id then gives the saved songs.
            runBlocking { activity.database.playlistByBrowseId("PL_morning_coffee").first()?.let { activity.database.playlistWithSongs(it.id).first() } }
                ?.map { it.song.id } == songs
        }
    }

    @Test
    fun theAiSettingsTranslateThroughTheirService() {
        // Started for this test only and closed in finally.
        val ai = AiServiceStub.startForApp()
        try {
            open("AI translation", "Provider", "OpenRouter")
            type("API key", "key-1")
            type("Model", "stub-translator")
            // Both values must be stored before the settings are read for the translation.
            waitFor { settings()[AiModelKey] == "stub-translator" && settings()[AiApiKeyKey] == "key-1" }
            assertEquals("OpenRouter", settings()[AiProviderKey])
            // Calls the translation directly with the stored settings; one output line is expected
            // per input line, here into "de".
            val lines = runBlocking { translateWithAi(settings(), listOf("Salt on the window"), "de") }
            // The expected text is what AiServiceStub returns for this line.
            assertEquals(listOf("Salz auf die Fenster"), lines)
        } finally {
            ai.close()
        }
    }

    @Test
    fun aLanguageTurnedOffIsNotRomanized() {
        // Clicking Korean on the Romanization page turns it off.
        open("Content", "Romanization", "Korean")
        // Holds only if the set exists and lacks "ko"; a missing set makes it fail.
        waitFor { settings()[RomanizeLanguagesKey]?.contains("ko") == false }
        // The Hangul line is returned as null, while the Cyrillic line is still romanized.
        assertEquals(null, romanizeLyricsLine(settings(), "안녕"))
        assertEquals("privet", romanizeLyricsLine(settings(), "привет"))
    }

    @Test
    fun resettingRomanizationTurnsEveryLanguageBackOn() {
        // Starts from a set holding only Russian.
        runBlocking { activity.dataStore.edit { it[RomanizeLanguagesKey] = setOf("ru") } }
        open("Content", "Romanization", "Reset")
        // After Reset the set includes "ko" again.
        waitFor { settings()[RomanizeLanguagesKey]?.contains("ko") == true }
    }

    @Test
    fun aReleaseServerThatDoesNotAnswerIsSaidToBeUnreachable() {
        // The port comes from a socket that is closed at once, so nothing listens there and the
        // connection is refused.
        System.setProperty("updater.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            open("Updates", "Check for updates")
            waitForText("Couldn't reach the release server")
        } finally {
            // Cleared so later tests see no override.
            System.clearProperty("updater.url")
        }
    }

    @Test
    fun aNewerReleaseShowsWithItsNotes() {
        // Closed in finally so the next test starts without it.
        val releases = ReleaseServerStub.startForApp()
        try {
            open("Updates", "Check for updates")
            waitForText("Version 3.3.0 is out")
            // The release notes appear alongside the version line.
            rule.onNodeWithText("Fixes in the queue").assertExists()
        } finally {
            releases.close()
        }
    }

    @Test
    fun theDonationPageSaysItHasNoAddress() {
        open("About")
        // Scrolled into view first, since the row may lie below the visible part of the page.
        rule.onNodeWithText("Support the app").performScrollTo().performClick()
        rule.onNodeWithText("Donate in a cryptocurrency").performClick()
        rule.onNodeWithText("Bitcoin").performClick()
        waitForText("This build has no donation address")
    }

    @Test
    fun theIntegrationsPageSaysThereAreNone() {
        open("Integrations")
        waitForText("This build has no integrations with other apps or services")
    }

    @Test
    fun pickedAppearancePlayerAndPrivacySettingsAreStored() {
        open("Appearance")
        // Scrolled into view before the click, since the row may lie off screen.
        rule.onNodeWithText("Grid cell size").performScrollTo().performClick()
        rule.onNodeWithText("Small").performClick()
        waitFor { settings()[GridItemsSizeKey] == "SMALL" }
        // More than one node may carry the Back description; the first goes back to the settings
        // list.
        rule.onAllNodesWithContentDescription("Back")[0].performClick()
        rule.onNodeWithText("Player and audio").performClick()
        rule.onNodeWithText("Audio quality").performClick()
        rule.onNodeWithText("Low").performClick()
        waitFor { settings()[AudioQualityKey] == "LOW" }
        rule.onAllNodesWithContentDescription("Back")[0].performClick()
        rule.onNodeWithText("Privacy").performClick()
        rule.onNodeWithText("Pause search history").performClick()
        // The Pause search history row is a toggle, and one click stores true.
        waitFor { settings()[PauseSearchHistoryKey] == true }
    }

    @Test
    fun anImportedPlaylistFileBecomesAPlaylistOfTheLibrarysSongs() {
        val database = activity.database
        // A library song whose title and 221-second duration are the same as the playlist entry's.
        database.query { insert(SongEntity(id = "vh_night_ferry", title = "Night Ferry", duration = 221, inLibrary = java.time.LocalDateTime.now())) }
        // One M3U entry with a 221-second duration, the display line "Velvet Harbor - Night Ferry"
        // and a file path.
        val file = File.createTempFile("list", ".m3u").apply { writeText("#EXTM3U\n#EXTINF:221,Velvet Harbor - Night Ferry\nnight_ferry.mp3\n") }
        open("Backup and restore", "Import a playlist file (M3U)")
        pick(file)
        // Confirms the preview the page shows after the pick.
        rule.onNodeWithText("Import playlist").performClick()
        waitFor {
            // Passes once a playlist named Imported playlist holds exactly one song.
            runBlocking { database.allPlaylists().first() }.firstOrNull { it.playlist.name == "Imported playlist" }?.songCount == 1
        }
    }

    @Test
    fun aSongListNamingNoLibrarySongMakesNoPlaylistAndItsHeaderIsNoSong() {
        // A header row and one data row naming a song that is not in the library.
        val file = File.createTempFile("list", ".csv").apply { writeText("title,artist\nUnheard Song,Nobody\n") }
        open("Backup and restore", "Import a song list (CSV)")
        pick(file)
        // Only the data row is counted, so the preview reads 1 song.
        waitForText("1 song")
        // The header row must not appear as an entry.
        rule.onNodeWithText("artist - title").assertDoesNotExist()
        rule.onNodeWithText("Import playlist").performClick()
        assertEquals("0 songs imported", toast())
        // With no song matched, no playlist is created.
        assertEquals(false, runBlocking { activity.database.allPlaylists().first() }.any { it.playlist.name == "Imported playlist" })
    }
}
