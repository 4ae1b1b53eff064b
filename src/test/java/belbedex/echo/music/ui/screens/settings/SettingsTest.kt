package belbedex.echo.music.ui.screens.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.constants.DarkModeKey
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
import org.robolectric.shadows.ShadowToast
import stub.MusicServiceStub

/** The settings, reached from the main screen's settings action, against the stand-in service. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class SettingsTest {
    companion object {
        private lateinit var stub: MusicServiceStub

        @BeforeClass @JvmStatic
        fun start() {
            stub = MusicServiceStub.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = stub.close()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val activity get() = rule.activity

    private fun open(vararg titles: String) {
        rule.onNodeWithContentDescription("Settings").performClick()
        titles.forEach { rule.onNodeWithText(it).performClick() }
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(30_000) { condition() }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // The text of the first toast shown (the main looper runs the toast's call).
    private fun toast(): String {
        waitFor { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast()
    }

    // The document picker the page opened answers with [file].
    private fun pick(file: File) {
        rule.waitForIdle()
        val intent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(intent.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aChosenDarkThemeIsStored() {
        open("Appearance", "Dark theme", "On")
        waitFor { runBlocking { activity.dataStore.data.first()[DarkModeKey] } == "ON" }
        // the closed dialog's option goes, the setting's description stays
        waitFor { rule.onAllNodesWithText("On").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun clearingTheSongCacheEmptiesIt() {
        val cache = activity.downloadUtil.playerCache
        val source = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory { ByteArrayDataSource(ByteArray(4096)) }
        CacheWriter(source.createDataSource(), DataSpec.Builder().setUri("data:song").setKey("song").build(), null, null).cache()
        assert(cache.cacheSpace > 0)
        open("Storage", "Clear song cache")
        waitFor { cache.keys.isEmpty() && cache.cacheSpace == 0L }
    }

    @Test
    fun confirmingClearsTheSearchHistory() {
        val database = activity.database
        database.query { insert(SearchHistory(query = "salt")) }
        waitFor { runBlocking { database.allSearchHistory().first() }.isNotEmpty() }
        open("Privacy", "Clear search history", "OK")
        waitFor { runBlocking { database.allSearchHistory().first() }.isEmpty() }
        rule.onNodeWithText("Clear all your past searches?").assertDoesNotExist()
    }

    @Test
    fun aPickedProxyTypeIsStored() {
        runBlocking { activity.dataStore.edit { it[ProxyEnabledKey] = true } }
        open("Content", "HTTP", "SOCKS")
        waitFor { runBlocking { activity.dataStore.data.first()[ProxyTypeKey] } == "SOCKS" }
    }

    @Test
    fun anEnteredProxyCarriesTheOnlineRequests() {
        ServerSocket(0).use { proxy ->
            runBlocking { activity.dataStore.edit { it[ProxyEnabledKey] = true } }
            open("Content", "Proxy address")
            rule.onNode(hasSetTextAction()).performTextInput("127.0.0.1:${proxy.localPort}")
            rule.onNodeWithText("OK").performClick()
            waitFor { InnerTubeApi.innerTube.proxy?.address() == InetSocketAddress.createUnresolved("127.0.0.1", proxy.localPort) }
            thread { runBlocking { InnerTubeApi.searchSuggestions("salt") } }
            proxy.soTimeout = 30_000
            try {
                proxy.accept().close()
            } finally {
                runBlocking { activity.dataStore.edit { it[ProxyEnabledKey] = false } }
                waitFor { InnerTubeApi.innerTube.proxy == null }
            }
        }
    }

    @Test
    fun aRestoredBackupBringsBackADeletedPlaylist() {
        val database = activity.database
        fun names() = runBlocking { database.allPlaylists().first() }.map { it.playlist.name }
        database.query { insert(PlaylistEntity(id = "LPkept", name = "Kept songs")) }
        waitFor { "Kept songs" in names() }
        val file = File.createTempFile("library", ".backup")

        open("Backup and restore", "Back up")
        pick(file)
        assertEquals("Backup created", toast())

        database.query { deletePlaylistById("LPkept") }
        waitFor { "Kept songs" !in names() }
        rule.onNodeWithText("Restore").performClick()
        pick(file)
        waitFor { "Kept songs" in names() }
    }

    @Test
    fun restoringAFileThatIsNoBackupFails() {
        val file = File.createTempFile("notes", ".txt").apply { writeText("not a backup") }
        open("Backup and restore", "Restore")
        pick(file)
        assertEquals("Couldn't restore the backup", toast())
    }

    @Test
    fun signingInShowsTheAccountAndSyncsItsLikedSongs() {
        runBlocking { InnerTubeApi.likeVideo("vh_salt_window", true).getOrThrow() }
        open("Account", "Sign in", "Sign in")
        waitForText("Stub Listener")
        rule.onNodeWithText("Sign out").assertExists()
        waitFor { runBlocking { activity.database.likedSongs().first() }.any { it.id == "vh_salt_window" } }
        assertEquals("Stub Listener", runBlocking { activity.database.accountDao.getActiveAccount().first() }?.name)
    }
}
