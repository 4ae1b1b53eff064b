/*
 * Exercises MainActivity's player UI through Compose semantics while MusicService runs under
 * Robolectric. Before each test the service is made and bound, the activity launched, and a
 * two-song list started through the PlayerConnection. After each test the activity closes before
 * the service is destroyed. Helpers find nodes by text or content description under a tagged
 * ancestor on the unmerged tree. They wait by idling the main looper, which also moves the clock
 * that playback, timers and animations run on. Most tests pause at the start so the first song
 * stays current, open the player from the mini player, then work one control or menu line.
 */
package belbedex.echo.music.ui.player

import belbedex.echo.music.playback.bindMusicService
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import android.media.AudioManager
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.common.C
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
import innertube.serializers.SongItem
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import androidx.media3.common.PlaybackParameters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import echo.music.dragDownAndBack
import stub.MusicServiceStub

/** The player from MainActivity: mini player, full player and its controls, queue and lyrics, against the stand-in service. */
@RunWith(AndroidJUnit4::class)
class PlayerTest {
    /**
     * One MusicServiceStub for the whole class, started before the first test and closed after the
     * last.
     */
    companion object {
        private lateinit var stub: MusicServiceStub

        @BeforeClass @JvmStatic
        fun start() {
            stub = MusicServiceStub.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = stub.close()
    }

    /**
     * An empty rule: the activity comes from ActivityScenario, and the rule finds and drives the
     * nodes of whatever composition it shows.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var connection: PlayerConnection

    @Before
    fun playTwoSongsFromMainActivity() {
        // Made before the launch so that the activity's bind receives this service's binder.
        service = bindMusicService(app)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { connection = it.playerConnection!! }
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }
        // Every test starts with the album's first two songs queued and playing.
        connection.playQueue(ListQueue(title = "Lighthouse Letters", items = songs.take(2).map { it.toMediaItem() }))
    }

    @After
    fun close() {
        // The activity closes first, then the service it was bound to.
        scenario.close()
        service.destroy()
    }

    /**
     * Text is matched as a substring, and only under an ancestor tagged [tag], so the same title
     * shown in another part does not match.
     */
    private fun inside(tag: String, text: String) = hasText(text, substring = true).and(hasAnyAncestor(hasTestTag(tag)))

    /**
     * Unlike inside, the description must match whole, so "Play" does not match "Play on a
     * device".
     */
    private fun button(tag: String, description: String) = hasContentDescription(description).and(hasAnyAncestor(hasTestTag(tag)))

    /** Drags [node] leftwards a step at a time, the clock running between steps (the offset follows the finger in coroutines). */
    private fun dragLeft(node: androidx.compose.ui.test.SemanticsNodeInteraction, steps: Int) {
        // Each step moves 50 px left and then lets 16 ms of clock run: 12 steps drag 600 px, 5
        // steps drag 250 px.
        node.performTouchInput { down(center) }
        repeat(steps) {
            node.performTouchInput { moveBy(Offset(-50f, 0f)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        node.performTouchInput { up() }
    }

    /** Runs the main looper, and the clock with it, until [condition] holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Thirty real seconds bound the wait, and on timeout check throws with "[what] never
        // came". Each turn idles 100 ms of clock and sleeps 10 ms of real time.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "$what never came" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Queries the unmerged tree, where texts and descriptions sit on their own nodes; a node not
     * shown yet gives an empty list rather than a failure.
     */
    private fun waitForNode(what: String, matcher: SemanticsMatcher) =
        waitFor(what) { rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** Waits until [text] shows inside the part tagged [tag]. */
    private fun waitForText(tag: String, text: String) = waitForNode("\"$text\"", inside(tag, text))

    /** Opens the player from the mini player. */
    private fun openThePlayer(title: String = "Night Ferry") {
        // The player counts as open once "Velvet Harbor" shows inside its tagged part.
        waitForText("mini_player", title)
        rule.onNode(inside("mini_player", title), useUnmergedTree = true).performClick()
        waitForText("player", "Velvet Harbor")
    }

    // Robolectric's audio track takes a song as fast as it is decoded, so a song played runs out within a few
    // steps of the clock: paused as soon as the queue is set (playQueue sets it a step later), the first song stays.
    private fun pauseAtTheStart() {
        // A non-empty item count is the sign that playQueue has set the queue.
        waitFor("the queue") { connection.player.mediaItemCount > 0 }
        connection.player.pause()
    }

    /**
     * Media ids in queue order, read from the connection rather than from the screen.
     */
    private fun queueIds() = connection.queueWindows.value.map { it.mediaItem.mediaId }

    // A live song, which has no lyrics, paused in place of the queue.
    private fun playTheLiveSong(): SongItem {
        // The two-song queue is paused, then replaced by a one-song queue titled "Live" that holds
        // the live album's first song.
        pauseAtTheStart()
        val live = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters_live").getOrThrow().songs.first() }
        connection.playQueue(ListQueue(title = "Live", items = listOf(live.toMediaItem())))
        waitFor("the live song") { connection.mediaMetadata.value?.id == live.id }
        // Paused again once current, so the live song stays current while the tests open its
        // player.
        connection.player.pause()
        return live
    }

    @Test
    fun theMiniPlayerPausesAndOpensThePlayerWhoseControlsPlayAndSkip() {
        waitForNode("the mini player's pause", button("mini_player", "Pause"))
        rule.onNode(button("mini_player", "Pause"), useUnmergedTree = true).performClick()
        // playWhenReady turns false as soon as the pause is asked for, before playback itself
        // stops.
        waitFor("the pause") { !connection.player.playWhenReady }
        rule.onNode(inside("mini_player", "Night Ferry"), useUnmergedTree = true).performClick()
        waitForText("player", "Velvet Harbor")
        rule.onNode(inside("player", "Lighthouse Letters"), useUnmergedTree = true).assertExists()

        rule.onNode(button("player", "Play"), useUnmergedTree = true).performClick()
        rule.waitUntil(30_000) { connection.player.playWhenReady }
        // After play, the player's button changes its description to "Pause".
        rule.onNode(button("player", "Pause"), useUnmergedTree = true).assertExists()

        // Only one node carries "Next" here, so no tag is needed to single it out.
        rule.onNodeWithContentDescription("Next").performClick()
        waitForText("player", "Salt on the Window")
        assertEquals("vh_salt_window", connection.mediaMetadata.value?.id)
    }

    @Test
    fun aSwipeOnTheMiniPlayerSkipsToTheNextSong() {
        pauseAtTheStart()
        waitForText("mini_player", "Night Ferry")
        // Twelve steps drag the mini player 600 px left, which must skip to the next song.
        dragLeft(rule.onNodeWithTag("mini_player", useUnmergedTree = true), 12)
        waitFor("the next song") { connection.mediaMetadata.value?.id == "vh_salt_window" }
    }

    @Test
    fun lyricsLookedForWhileTheLyricsServiceIsOutOfReachAreLookedForAgain() {
        val live = playTheLiveSong()
        // The stored lyrics row for the live song; null means no lookup result has been kept.
        fun stored() = runBlocking { connection.database.lyrics(live.id).first() }
        val url = System.getProperty("lyrics.url")
        // Points lyrics lookups at a local port whose socket is closed at once, so nothing answers
        // there.
        System.setProperty("lyrics.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            openThePlayer(live.title)
            rule.onNodeWithContentDescription("Full-screen lyrics").performClick()
            waitForNode("the lyrics page", hasContentDescription("Seek forward"))
            val end = System.currentTimeMillis() + 5_000
            // Up to five real seconds of looper and Compose idling, stopping early if a result
            // gets stored.
            while (System.currentTimeMillis() < end && stored() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { rule.waitForIdle() }
            // A lookup that could not reach the service leaves nothing stored, so the lyrics can
            // be looked for again.
            assertEquals(null, stored())
        } finally {
            // Restored in finally, so later tests reach the lyrics service even when an assert
            // above fails.
            System.setProperty("lyrics.url", url)
        }
        // opened again, the lyrics are looked for again
        rule.onNodeWithContentDescription("Close").performClick()
        openThePlayer(live.title)
        rule.onNodeWithContentDescription("Full-screen lyrics").performClick()
        waitForNode("the lyrics page", hasContentDescription("Seek forward"))
        // With the service reachable again, reopening the full-screen lyrics stores a result for
        // the same song.
        waitFor("the lyrics looked for") { stored() != null }
    }

    @Test
    fun theQueueSheetListsTheQueueAndTheLyricsComeFromTheLyricsService() {
        pauseAtTheStart()
        openThePlayer()
        rule.onNodeWithText("Queue").performClick()
        waitForText("queue_list", "Salt on the Window")
        // Exactly one row in the queue shows the current song.
        assertEquals(1, rule.onAllNodes(inside("queue_list", "Night Ferry"), useUnmergedTree = true).fetchSemanticsNodes().size)
        rule.onNodeWithContentDescription("Close queue").performClick()

        rule.onNodeWithContentDescription("Lyrics").performClick()
        // This line must come from the lyrics service for the first song.
        waitForText("lyrics", "The last boat leaves at nine")
    }

    @Test
    fun theFullScreenLyricsOfASongWithoutLyricsHaveNothingToCopy() {
        val live = playTheLiveSong()
        openThePlayer(live.title)
        rule.onNodeWithContentDescription("Full-screen lyrics").performClick()
        rule.onNodeWithContentDescription("More options").performClick()
        // Copying is judged only after the lookup has stored its result for the song without
        // lyrics.
        waitFor("the lyrics looked for") { runBlocking { connection.database.lyrics(live.id).first() } != null }
        rule.onNodeWithText("Copy the lyrics").assertIsNotEnabled()
    }

    @Test
    fun theDeviceMenuListsTheRenderersFoundAndStepsTheVolume() {
        // the renderers' stand-in finds the one this property names; the media router finds no output route here
        System.setProperty("dlna.devices", "Living Room")
        openThePlayer()
        rule.onNodeWithContentDescription("Play on a device").performClick()
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Living Room").fetchSemanticsNodes().isNotEmpty() }
        // Cleared once found, so later tests see no such renderer.
        System.clearProperty("dlna.devices")
        // the menu's volume steps the music stream
        lateinit var audio: AudioManager
        scenario.onActivity { audio = it.getSystemService(AudioManager::class.java)!! }
        // Set to 5 and then read back, so the expected value follows what the stream actually
        // holds; Volume up must raise it by exactly one.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        rule.onNodeWithText("Volume up").performClick()
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun thePlayersLikeIsKeptInTheLibraryAndByTheService() {
        pauseAtTheStart()
        openThePlayer()
        waitForNode("the like button", button("player", "Add to liked songs"))
        rule.onNode(button("player", "Add to liked songs"), useUnmergedTree = true).performClick()
        val id = connection.mediaMetadata.value!!.id
        // The like must reach the service, whose "LM" playlist then holds the song.
        waitFor("the like") { runBlocking { InnerTubeApi.playlist("LM").getOrThrow() }.songs.any { it.id == id } }
        // The button's description flips once the like is kept.
        waitForNode("the liked song", button("player", "Remove from liked songs"))
    }

    @Test
    fun aQueueRowMovesByItsHandleAndIsRemovedThroughTheSelectionMenu() {
        pauseAtTheStart()
        openThePlayer()
        rule.onNodeWithText("Queue").performClick()
        waitForText("queue_list", "Salt on the Window")
        val (first, second) = queueIds()
        // the first song's handle dragged below the second and back: the queue stays as it was
        dragDownAndBack(rule.onAllNodesWithContentDescription("Drag to move", useUnmergedTree = true)[0], 15f, 10)
        rule.waitForIdle()
        assertEquals(listOf(first, second), queueIds())
        // the second song's handle dragged above the first
        rule.onAllNodesWithContentDescription("Drag to move", useUnmergedTree = true)[1].performTouchInput {
            down(center)
            repeat(20) { moveBy(Offset(0f, -15f)) }
            up()
        }
        waitFor("the move") { queueIds() == listOf(second, first) }

        // A long click starts a selection holding this row.
        rule.onNode(inside("queue_list", "Salt on the Window"), useUnmergedTree = true).performTouchInput { longClick() }
        // Several nodes carry "More options" while the selection is on; the last in tree order is
        // used.
        rule.onAllNodesWithContentDescription("More options").onLast().performClick()
        rule.onNodeWithText("Remove from queue").performClick()
        waitFor("the removal") { queueIds() == listOf(first) }
        waitFor("the rows") { rule.onAllNodes(inside("queue_list", "Salt on the Window"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        // The player shows the one song left.
        waitForText("player", "Night Ferry")
        // the selection has ended: the queue's header is back
        waitForNode("the queue's header", hasContentDescription("Lock the queue's order"))
    }

    @Test
    fun theSongsVideoPlaysFromThePlayersMenuWithTheServicesStream() {
        pauseAtTheStart()
        openThePlayer()
        rule.onNode(button("player", "More options"), useUnmergedTree = true).performClick()
        // playing again only now, so that the first song is still the one playing when the video opens
        connection.player.play()
        rule.onNodeWithText("Watch the video").performClick()
        lateinit var intent: Intent
        // The video activity was only started from this activity, not created; its intent is taken
        // from the shadow.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        assertEquals(connection.mediaMetadata.value!!.id, intent.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID))
        // Opening the video pauses the song.
        waitFor("the song's pause") { !connection.player.playWhenReady }
        // Built from that intent and set up, the video activity starts its own ExoPlayer.
        val video = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val player = video.get().exoPlayer!!
        waitFor("the video") { player.isPlaying }
        val videoTracks = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
        // The stream must give one video track, 144 pixels high.
        assertEquals(listOf(144), videoTracks.map { it.getTrackFormat(0).height })
        video.pause().stop().destroy()
    }

    // The player's menu, from the player's more button.
    private fun openThePlayersMenu() {
        openThePlayer()
        rule.onNode(button("player", "More options"), useUnmergedTree = true).performClick()
        // "Start radio" showing is the sign that the menu has opened.
        waitForNode("the menu", hasText("Start radio"))
    }

    /**
     * The scrollable node inside the part tagged "menu", which menuLine scrolls.
     */
    private val menu = hasScrollToNodeAction().and(hasAnyAncestor(hasTestTag("menu")))

    /**
     * Scrolls the menu until a node with [text] shows; it fails when no line has that text.
     */
    private fun menuLine(text: String) = rule.onNode(menu).performScrollToNode(hasText(text))

    /**
     * Sliders are found by their SetProgress action, in tree order, under an ancestor matching
     * [inside].
     */
    private fun sliders(inside: SemanticsMatcher) = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress).and(hasAnyAncestor(inside)))

    @Test
    fun viewArtistInThePlayersMenuOpensTheArtistsPage() {
        openThePlayersMenu()
        // The artist page's "Subscribe" must not show before the menu line is used.
        assert(rule.onAllNodesWithText("Subscribe").fetchSemanticsNodes().isEmpty())
        menuLine("Go to artist")
        rule.onNodeWithText("Go to artist").performClick()
        waitForNode("the artist's page", hasText("Subscribe"))
    }

    @Test
    fun theSleepTimerPausesTheSongOnceItsMinutesHavePassed() {
        openThePlayersMenu()
        menuLine("Sleep timer")
        rule.onNodeWithText("Sleep timer").performClick()
        rule.onNodeWithText("15 minutes").performClick()
        rule.onNodeWithText("OK").performClick()
        // Fourteen minutes of clock leave the song on. Two more, sixteen in all, pass the
        // 15-minute timer and pause it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertTrue(connection.player.playWhenReady)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertFalse(connection.player.playWhenReady)
    }

    @Test
    fun theTempoAndPitchSlidersSetThePlayersPlaybackAndResetTakesThemBack() {
        openThePlayersMenu()
        menuLine("Tempo and pitch")
        rule.onNodeWithText("Tempo and pitch").performClick()
        // The dialog opens at tempo ×1.00, pitch +0.
        waitForNode("the sliders", hasText("Tempo ×1.00, pitch +0"))
        sliders(isDialog())[0].performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        // The first slider's 1.5 reaches the speed unchanged, while 12 on the second is expected
        // as a pitch factor of 2.
        sliders(isDialog())[1].performSemanticsAction(SemanticsActions.SetProgress) { it(12f) }
        assertEquals(PlaybackParameters(1.5f, 2f), connection.player.playbackParameters)
        rule.onNodeWithText("Reset").performClick()
        // Reset brings both values back to PlaybackParameters.DEFAULT.
        assertEquals(PlaybackParameters.DEFAULT, connection.player.playbackParameters)
    }

    @Test
    fun theVolumeSliderSetsThePlayersVolume() {
        openThePlayersMenu()
        menuLine("Share")
        sliders(hasTestTag("menu"))[0].performSemanticsAction(SemanticsActions.SetProgress) { it(0.25f) }
        // The slider's 0.25 reaches the player's volume unchanged.
        assertEquals(0.25f, connection.player.volume)
    }

    @Test
    fun theSongsDetailsShowWhatTheLibraryThePlayerAndTheCachesKeep() {
        pauseAtTheStart()
        // The stream's format is known only once audio has been read; the details must show its
        // MIME type.
        waitFor("the stream's format") { connection.player.audioFormat != null }
        openThePlayersMenu()
        menuLine("Details")
        rule.onNodeWithText("Details").performClick()
        waitForText("media_info", "vh_night_ferry")
        rule.onNode(inside("media_info", "Lighthouse Letters"), useUnmergedTree = true).assertExists()
        rule.onNode(inside("media_info", connection.player.audioFormat!!.sampleMimeType!!), useUnmergedTree = true).assertExists()
        // Fails if no "Kept in the caches" line can be scrolled to.
        rule.onNode(hasTestTag("media_info")).performScrollToNode(hasText("Kept in the caches"))
    }

    @Test
    fun backWithTheSongsDetailsOpenClosesThemAndLeavesThePlayerOpen() {
        pauseAtTheStart()
        openThePlayersMenu()
        menuLine("Details")
        rule.onNodeWithText("Details").performClick()
        waitForText("media_info", "vh_night_ferry")
        // Back is sent through the dispatcher, as the system would send it.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("the details closed") { rule.onAllNodes(hasTestTag("media_info")).fetchSemanticsNodes().isEmpty() }
        // A second of clock lets the details finish closing before the player is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.onNode(button("player", "More options"), useUnmergedTree = true).assertExists()
    }

    @Test
    fun theQueueIsBackedUpFromThePlayersMenuAndPlaysAgainFromTheBackup() {
        pauseAtTheStart()
        // Media ids of the two songs, in queue order.
        val ids = queueIds()
        val file = File.createTempFile("queue", ".txt")
        openThePlayersMenu()
        pickFromMenu("Back up the queue", Uri.fromFile(file))
        // The backup holds a "Queue" line, then one media id per line in queue order.
        waitFor("the backup") { file.exists() && file.readLines() == listOf("Queue") + ids }
        // the library keeps the song played; an unknown id is passed over
        file.writeText("Queue\nunknown\n${ids[0]}\n")
        rule.onNode(button("player", "More options"), useUnmergedTree = true).performClick()
        pickFromMenu("Play a backed up queue", Uri.fromFile(file))
        // Waits until the queue holds just the first id.
        waitFor("the queue played again") { queueIds() == listOf(ids[0]) }
    }

    // The menu's line [line] opens a document; [data] comes back from it.
    private fun pickFromMenu(line: String, data: Uri) {
        menuLine(line)
        rule.onNodeWithText(line).performClick()
        rule.waitForIdle()
        scenario.onActivity {
            // The picker the line started is answered with RESULT_OK and [data] as its URI, as a
            // chosen document would come back.
            val started = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(data))
        }
    }

    /**
     * Excludes the mini player, which has its own Play button.
     */
    private val outsideTheMiniPlayer = hasAnyAncestor(hasTestTag("mini_player")).not()

    @Test
    fun theFullScreenLyricsOpenFromThePlayerPlayTheSongAndCloseBack() {
        pauseAtTheStart()
        openThePlayer()
        rule.onNodeWithContentDescription("Full-screen lyrics").performClick()
        waitForText("lyrics", "The last boat leaves at nine")
        // Full-screen lyrics collapse the player, so its tagged part leaves the tree.
        waitFor("the player's collapse") { rule.onAllNodesWithTag("player").fetchSemanticsNodes().isEmpty() }
        rule.onNode(inside("lyrics", "Lanterns swinging on the line"), useUnmergedTree = true).performClick()
        // Clicking a line seeks to its time; the position must reach 110,500 ms.
        waitFor("the seek to the line's time") { connection.player.currentPosition >= 110_500 }
        rule.onNode(hasContentDescription("Play").and(outsideTheMiniPlayer), useUnmergedTree = true).performClick()
        waitFor("the play") { connection.player.playWhenReady }
        rule.onNodeWithContentDescription("Close").performClick()
        // The page counts as gone once "Seek forward" is.
        waitFor("the lyrics' close") { rule.onAllNodesWithContentDescription("Seek forward").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun ambientModeOpensFromThePlayerSkipsToTheNextSongBySwipeAndClosesBack() {
        pauseAtTheStart()
        openThePlayer()
        rule.onNodeWithContentDescription("Ambient mode").performClick()
        waitFor("the player's collapse") { rule.onAllNodesWithTag("player").fetchSemanticsNodes().isEmpty() }
        // Five steps drag the artwork 250 px left, which must skip to the next song.
        dragLeft(rule.onNodeWithContentDescription("Show or hide the artwork", useUnmergedTree = true), 5)
        waitFor("the next song") { connection.mediaMetadata.value?.id == "vh_salt_window" }
        rule.onNodeWithContentDescription("More options").performClick()
        // Closing goes through the ambient screen's own menu.
        rule.onNodeWithText("Close").performClick()
        waitFor("the ambient screen's close") { rule.onAllNodesWithContentDescription("Show or hide the artwork").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun timedLyricsAreReadInOrderAndTheLinePlayingIsTheLastStarted() {
        val lines = parseLyrics("[00:02.50] Second\n[00:01.00] First\n[01:05.123] Third")
        // Lines come back sorted by time: [00:02.50] is 2,500 ms and [01:05.123] is 65,123 ms.
        assertEquals(listOf(1000L to "First", 2500L to "Second", 65123L to "Third"), lines.map { it.time to it.text })
        // At 500 ms no line has started yet, so the result is -1.
        assertEquals(-1, currentLineIndex(lines, 500))
        // At 3,000 ms "Second" (2,500) has started and "Third" (65,123) has not, so the index is
        // 1.
        assertEquals(1, currentLineIndex(lines, 3000))
        // An untimed line gets time 0, and the trailing newline adds no line.
        assertEquals(listOf(0L to "plain line"), parseLyrics("plain line\n").map { it.time to it.text })
    }
}
