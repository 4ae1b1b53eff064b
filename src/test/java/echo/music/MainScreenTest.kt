package echo.music

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.pressBack
import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.db.entities.SearchHistory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stub.MusicServiceStub

@RunWith(AndroidJUnit4::class)
class MainScreenTest {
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

    @Test
    fun searchOpensFromTheTopBarAndBackCloses() {
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithText("Your library").assertExists()
        pressBack()
        rule.onNodeWithContentDescription("Search").assertExists()
        rule.onNodeWithText("Your library").assertDoesNotExist()
    }

    @Test
    fun aSearchIsOfferedAgainFromTheHistory() {
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithTag("search_field").performTextInput("night drive")
        rule.onNodeWithTag("search_field").performImeAction()
        // the search's results show; back from them, the search is offered again
        rule.waitUntil(30_000) { rule.onAllNodesWithText("No results found").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Search").performClick()
        rule.waitUntil(30_000) { rule.onAllNodesWithText("night drive").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun whatIsSaidToTheVoiceInputComesIntoTheSearchField() {
        rule.onNodeWithContentDescription("Voice search").performClick()
        val asked = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        val said = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("night drive"))
        shadowOf(rule.activity).receiveResult(asked.intent, Activity.RESULT_OK, said)
        rule.onNode(hasTestTag("search_field") and hasText("night drive")).assertExists()
    }

    @Test
    fun thePastSearchesOfTheLibraryAreClearedOnceConfirmed() {
        val database = rule.activity.database
        database.query { insert(SearchHistory(query = "salt")) }
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithContentDescription("Online").performClick()
        rule.waitUntil(30_000) { rule.onAllNodesWithText("salt").fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Clear search history").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Clear search history").performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(30_000) { runBlocking { database.allSearchHistory().first() }.isEmpty() }
    }

    @Test
    fun aTextSharedAtTheStartIsSearched() {
        rule.activityRule.scenario.close()
        val share = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "night drive")
        ActivityScenario.launch<MainActivity>(share).use {
            rule.waitUntil(30_000) { rule.onAllNodesWithText("No results found").fetchSemanticsNodes().isNotEmpty() }
            // turned, the app keeps its one search: back leaves it
            it.recreate()
            rule.waitUntil(30_000) { rule.onAllNodesWithText("No results found").fetchSemanticsNodes().isNotEmpty() }
            pressBack()
            rule.waitUntil(30_000) { rule.onAllNodesWithText("No results found").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun theBottomBarMovesBetweenTheMainScreensAndBackReturns() {
        rule.onNodeWithText("Home").assertExists()
        rule.onNodeWithText("Library").assertExists()
        rule.onNodeWithText("Explore").performClick()
        rule.onNodeWithText("New release albums").assertExists()
        pressBack()
        rule.onNodeWithText("New release albums").assertDoesNotExist()
        rule.onNodeWithText("Home").assertExists()
    }
}
