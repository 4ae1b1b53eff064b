/*
 * Drives the player's lyrics view and lyrics menu through Compose semantics, for the first song of
 * an album fetched with InnerTubeApi and played through the bound MusicService. Setup turns on
 * ShowLyricsKey, launches MainActivity, queues the song and pauses it once set. It then opens the
 * full player from the mini player and waits for the first line to show, while teardown undoes the
 * activity, the service and the setting. Tests act on the menu or on selected lines, then check
 * the stored lyrics through lyrics(), the shown text, or the intents started. Every wait goes
 * through waitFor, which advances Robolectric's main looper.
 */
package app.echo.music.ui.menu

import androidx.compose.ui.test.performTextInput
import stub.AiServiceStub
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.constants.AiModelKey
import belbedex.echo.music.constants.AiApiKeyKey
import app.echo.music.ui.component.parseLyrics
import belbedex.echo.music.playback.bindMusicService
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.constants.ShowLyricsKey
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.MusicService
import belbedex.echo.music.utils.dataStore
import echo.music.App
import echo.music.MainActivity
import innertube.InnerTubeApi
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stub.MusicServiceStub

/** The lyrics view (picking, editing and sharing lines) and its menu, for the song playing from the stand-in service. */
@RunWith(AndroidJUnit4::class)
class LyricsMenuTest {
    /**
     * MusicServiceStub is started once for the class and closed after its last test, while the
     * activity, the service binding and the setting are renewed for each test.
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
     * An empty rule launches nothing itself; it finds the Compose content of the activity the
     * scenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun showTheLyricsOfThePlayingSong() {
        service = bindMusicService(app)
        // ShowLyricsKey is written before the activity launches and removed in close, so the
        // player opens on its lyrics and later tests see the setting unset.
        runBlocking { app.dataStore.edit { it[ShowLyricsKey] = true } }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        // getOrThrow makes a failed fetch fail the setup, and only the album's first song is
        // queued.
        val song = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs.first() }
        activity.playerConnection!!.playQueue(belbedex.echo.music.playback.queues.ListQueue(title = "Lighthouse Letters", items = listOf(song.toMediaItem())))
        // paused as soon as it is set, so that its first line stays the one shown (here the song plays out fast)
        waitFor { activity.playerConnection!!.player.mediaItemCount > 0 }
        activity.playerConnection!!.player.pause()
        val miniPlayer = hasText("Night Ferry").and(hasAnyAncestor(hasTestTag("mini_player")))
        waitFor { shows(miniPlayer) }
        // Clicking the mini player's title opens the full player, whose tagged nodes the waits
        // below look for.
        rule.onNode(miniPlayer, useUnmergedTree = true).performClick()
        val artist = hasText("Velvet Harbor", substring = true).and(hasAnyAncestor(hasTestTag("player")))
        waitFor { shows(artist) }
        waitFor { shows(firstLine) }
    }

    private val firstLine = hasText("The last boat leaves at nine").and(hasAnyAncestor(hasTestTag("lyrics")))

    @After
    fun close() {
        scenario.close()
        // The activity is closed before the service it is bound to is destroyed.
        service.destroy()
        runBlocking { app.dataStore.edit { it.remove(ShowLyricsKey) } }
    }

    private fun shows(matcher: SemanticsMatcher) = rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * The song's stored lyrics, read once; a missing row gives an empty string, which the waits
     * treat as not yet saved.
     */
    private fun lyrics() = runBlocking { activity.database.lyrics("vh_night_ferry").first()?.lyrics.orEmpty() }

    /** Runs the main looper, and the clock with it, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // The limit is 30 s of wall-clock time, past which check throws IllegalStateException with
        // the message never happened.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "never happened" }
            // Each round moves Robolectric's main looper and its clock 100 ms forward, then sleeps
            // 10 ms so work on other threads can progress. For example, 300 rounds move the clock
            // 30 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSearchResultPickedBecomesTheSongsLyrics() {
        rule.onNodeWithContentDescription("Lyrics menu").performClick()
        waitFor { shows(hasText("Search lyrics")) }
        rule.onNodeWithText("Search lyrics").performClick()
        waitFor { shows(hasSetTextAction()) }
        // The search field opens filled with the playing song's title, which is replaced here.
        rule.onNode(hasSetTextAction().and(hasText("Night Ferry"))).performTextReplacement("Salt on the Window")
        rule.onNodeWithText("OK").performClick()
        // Only a clickable node with the new title counts, so the text field holding the same text
        // is not taken for a result.
        waitFor { rule.onAllNodes(hasText("Salt on the Window").and(hasClickAction())).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Salt on the Window").and(hasClickAction())).performClick()
        // Picking the result stores its lyrics under the playing song's id.
        waitFor { lyrics().contains("Salt on the window, sun on the floor") }
    }

    @Test
    fun theSearchDialogSearchesTheWebForTheLyrics() {
        openFromTheMenu("Search lyrics")
        waitFor { shows(inDialog("Search online")) }
        rule.onNode(inDialog("Search online").and(hasClickAction())).performClick()
        // The activity's shadow records the intent it started, and that intent's query joins the
        // title with the word lyrics.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, intent.action)
        assertTrue(intent.getStringExtra(android.app.SearchManager.QUERY)!!.contains("Night Ferry lyrics"))
    }

    @Test
    fun editedLyricsAreSaved() {
        rule.onNodeWithContentDescription("Lyrics menu").performClick()
        waitFor { shows(hasText("Edit lyrics")) }
        rule.onNodeWithText("Edit lyrics").performClick()
        waitFor { shows(hasSetTextAction()) }
        rule.onNode(hasSetTextAction()).performTextReplacement("Our own words")
        rule.onNodeWithText("OK").performClick()
        waitFor { lyrics() == "Our own words" }
    }

    @Test
    fun aLinePickedIsEditedInPlace() {
        // A long click starts line selection, which shows 1 selected.
        rule.onNode(firstLine, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnLongClick)
        waitFor { shows(hasText("1 selected")) }
        rule.onNodeWithText("Edit").performClick()
        waitFor { shows(hasSetTextAction()) }
        rule.onNode(hasSetTextAction()).performTextReplacement("The first boat leaves at ten")
        rule.onNodeWithText("OK").performClick()
        waitFor { lyrics().contains("The first boat leaves at ten") }
        // The first stored line still opens with a bracket, so the timed form survives the edit.
        assertTrue(lyrics().lines().first().startsWith("["))
    }

    @Test
    fun linesPickedAreSharedDrawnOnACard() {
        rule.onNode(firstLine, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnLongClick)
        waitFor { shows(hasText("1 selected")) }
        rule.onNodeWithText("Share").performClick()
        waitFor { shows(hasText("Share as image")) }
        rule.onNodeWithText("Share as image").performClick()
        waitFor { shows(hasTestTag("lyrics_card")) }
        rule.onNodeWithText("Share").performClick()
        // The share goes through a chooser started from the app context, and the chooser's
        // EXTRA_INTENT carries the PNG stream.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", shared.type)
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("lyrics.png"))
    }

    @Test
    fun theLinesAreTranslatedIntoTheDevicesLanguage() {
        // Each translation test starts AiServiceStub itself. It closes it in finally, together
        // with restoring the default locale and removing the stored key and model, so a failure
        // leaves no setting behind.
        val ai = AiServiceStub.startForApp()
        val locale = Locale.getDefault()
        try {
            // The target language follows Locale.getDefault, so the expected line is German.
            Locale.setDefault(Locale.GERMAN)
            runBlocking { app.dataStore.edit { it[AiApiKeyKey] = "key-1"; it[AiModelKey] = "stub-translator" } }
            rule.onNodeWithText("Translate").performClick()
            waitFor { shows(hasText("Die letzte Boot fährt um neun", substring = true).and(hasAnyAncestor(hasTestTag("lyrics")))) }
        } finally {
            Locale.setDefault(locale)
            ai.close()
            runBlocking { app.dataStore.edit { it.remove(AiApiKeyKey); it.remove(AiModelKey) } }
        }
    }

    @Test
    fun withoutAKeyTheTranslationShowsTheServicesRefusal() {
        val ai = AiServiceStub.startForApp()
        try {
            // Only the model is stored, with no API key, so the translation shows the refusal text
            // instead of lines.
            runBlocking { app.dataStore.edit { it[AiModelKey] = "stub-translator" } }
            rule.onNodeWithText("Translate").performClick()
            waitFor { shows(hasText("Incorrect API key provided")) }
        } finally {
            ai.close()
            runBlocking { app.dataStore.edit { it.remove(AiModelKey) } }
        }
    }

    private fun openFromTheMenu(entry: String) {
        rule.onNodeWithContentDescription("Lyrics menu").performClick()
        waitFor { shows(hasText(entry)) }
        rule.onNodeWithText(entry).performClick()
    }

    /**
     * Matches text, or part of it, inside any dialog.
     */
    private fun inDialog(text: String) = hasText(text, substring = true).and(hasAnyAncestor(isDialog()))

    @Test
    fun anOffsetMovesTheTimedLines() {
        waitFor { lyrics().isNotEmpty() }
        // The first timed line's time before the offset. The typed 1500 must be added to it, so a
        // line at 1000 would move to 2500.
        val first = parseLyrics(lyrics()).first().time
        openFromTheMenu("Lyrics offset")
        waitFor { shows(hasSetTextAction()) }
        rule.onNode(hasSetTextAction()).performTextInput("1500")
        rule.onNodeWithText("OK").performClick()
        waitFor { parseLyrics(lyrics()).first().time == first + 1500 }
    }

    @Test
    fun theLyricsMenuTranslatesTheLinesIntoTheLanguageTyped() {
        val ai = AiServiceStub.startForApp()
        try {
            runBlocking { app.dataStore.edit { it[AiApiKeyKey] = "key-1"; it[AiModelKey] = "stub-translator" } }
            openFromTheMenu("Translate lyrics")
            waitFor { shows(hasSetTextAction()) }
            // The typed language code replaces the field's text, and the dialog's Translate button
            // is picked among the clickable nodes.
            rule.onNode(hasSetTextAction()).performTextReplacement("es")
            rule.onNode(inDialog("Translate").and(hasClickAction())).performClick()
            waitFor { shows(inDialog("barco sale")) }
        } finally {
            ai.close()
            runBlocking { app.dataStore.edit { it.remove(AiApiKeyKey); it.remove(AiModelKey) } }
        }
    }

    @Test
    fun aLineInAnotherScriptShowsRomanized() {
        // Lyrics with no timestamps are written straight into the database, and the view must show
        // the line in Latin letters.
        activity.database.query { upsert(LyricsEntity("vh_night_ferry", "привет")) }
        waitFor { shows(hasText("privet", substring = true).and(hasAnyAncestor(hasTestTag("lyrics")))) }
    }

    @Test
    fun theLyricsMenuShowsTheLinesRomanized() {
        activity.database.query { upsert(LyricsEntity("vh_night_ferry", "[00:01.00]привет")) }
        // Waits until the timed row is stored before opening the menu, so the menu works on it.
        waitFor { lyrics().contains("привет") }
        openFromTheMenu("Romanize lyrics")
        waitFor { shows(inDialog("privet")) }
    }
}
