package echo.music

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.pressBack
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainScreenTest {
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
        rule.onNodeWithContentDescription("Search").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("night drive").fetchSemanticsNodes().isNotEmpty() }
    }
}
