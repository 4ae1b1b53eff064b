package belbedex.echo.music.ui.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.echo.music.ui.component.currentLineIndex
import app.echo.music.ui.component.parseLyrics
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.MusicService
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.ListQueue
import echo.music.App
import echo.music.MainActivity
import innertube.InnerTubeApi
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stub.MusicServiceStub

/** The player from MainActivity: mini player, full player and its controls, queue and lyrics, against the stand-in service. */
@RunWith(AndroidJUnit4::class)
class PlayerTest {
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
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var connection: PlayerConnection

    @Before
    fun playTwoSongsFromMainActivity() {
        service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java),
            service.get().onBind(Intent(app, MusicService::class.java)),
        )
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { connection = it.playerConnection!! }
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }
        connection.playQueue(ListQueue(title = "Lighthouse Letters", items = songs.take(2).map { it.toMediaItem() }))
    }

    @After
    fun close() {
        scenario.close()
        service.destroy()
    }

    /** Runs the main looper, and the clock with it, until [text] shows. */
    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 30_000
        while (rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "\"$text\" never showed" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun theMiniPlayerOpensThePlayerWhoseControlsPlayPauseAndSkip() {
        waitForText("Night Ferry")
        rule.onNodeWithText("Night Ferry").performClick()
        waitForText("Velvet Harbor")
        rule.onNodeWithText("Lighthouse Letters").assertExists()

        rule.onNodeWithContentDescription("Pause").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Play").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(false, connection.player.playWhenReady)

        rule.onNodeWithContentDescription("Next").performClick()
        waitForText("Salt on the Window")
        assertEquals("vh_salt_window", connection.mediaMetadata.value?.id)
    }

    @Test
    fun theQueueSheetListsTheQueueAndTheLyricsComeFromTheLyricsService() {
        waitForText("Night Ferry")
        rule.onNodeWithText("Night Ferry").performClick()
        rule.onNodeWithText("Queue").performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText("Salt on the Window").and(hasParentTag("queue_list"))).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodes(hasText("Night Ferry").and(hasParentTag("queue_list"))).fetchSemanticsNodes().let { assertEquals(1, it.size) }
        rule.onNodeWithContentDescription("Close queue").performClick()

        rule.onNodeWithContentDescription("Lyrics").performClick()
        waitForText("The last boat leaves at nine")
    }

    @Test
    fun timedLyricsAreReadInOrderAndTheLinePlayingIsTheLastStarted() {
        val lines = parseLyrics("[00:02.50] Second\n[00:01.00] First\n[01:05.123] Third")
        assertEquals(listOf(1000L to "First", 2500L to "Second", 65123L to "Third"), lines.map { it.time to it.text })
        assertEquals(-1, currentLineIndex(lines, 500))
        assertEquals(1, currentLineIndex(lines, 3000))
        assertEquals(listOf(0L to "plain line"), parseLyrics("plain line\n").map { it.time to it.text })
    }

    private fun hasParentTag(tag: String) = androidx.compose.ui.test.hasAnyAncestor(hasTestTag(tag))
}
