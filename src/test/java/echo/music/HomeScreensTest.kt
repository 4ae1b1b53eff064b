/*
 * Drives MainActivity's home, explore, charts, mood, history and search screens through a Compose
 * test rule against one MusicServiceStub shared by the class. Tests assert on shown text, Room
 * rows, or the player's queue. A test that needs playback binds MusicService with bindThePlayer
 * and destroys the returned ServiceController at its end. waitFor polls for text for up to 30
 * seconds; clickMenuLine and openLateDrivesMenu share the long-press menu steps used by the
 * playlist tests.
 */
package echo.music

import belbedex.echo.music.playback.bindThePlayer
import belbedex.echo.music.playback.MusicService
import org.robolectric.android.controller.ServiceController
import androidx.compose.ui.semantics.SemanticsActions
import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performTextReplacement
import belbedex.echo.music.db.entities.PlaylistEntity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.db.entities.AccountEntity
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stub.MusicServiceStub

/** Home, explore, charts, moods and the online search, from MainActivity against the stand-in service. */
@RunWith(AndroidJUnit4::class)
class HomeScreensTest {
    /**
     * Started before the first test and closed after the last, so all tests share one stub server.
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

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits until some node shows [text]; with substring set, a node only needs to contain it.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun homeShowsTheServicesHomeSections() {
        // the service's first section, its most played song first
        waitFor("Quick picks")
        // The song's appearance shows that the section's items have loaded.
        waitFor("Neon Bloom")
        // further down, its row of featured playlists
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Late Drive"))
    }

    @Test
    fun pullingHomeDownBringsTheLibrarysQuickPicks() {
        // Waits for home to load before the library is changed.
        waitFor("Neon Bloom")
        val database = rule.activity.database
        database.query {
            insert(SongEntity(id = "local_song", title = "Kitchen Radio"))
            // A play event of 60 000 ms now makes the song recent.
            insert(Event(songId = "local_song", timestamp = LocalDateTime.now(), playTime = 60_000))
        }
        // Waits until the database reports the song as recent before refreshing.
        rule.waitUntil(30_000) { runBlocking { database.recentSongs().first().isNotEmpty() } }
        // Binds the playback service; the returned controller is destroyed at the end.
        val service = rule.bindThePlayer()
        waitFor("Neon Bloom")
        // A swipe down on the first scrollable list triggers the refresh.
        rule.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitFor("Kitchen Radio")
        service.destroy()
    }

    @Test
    fun aHomeSectionsTitleOpensAllItsItems() {
        val service = rule.bindThePlayer()
        waitFor("Neon Bloom")
        // Scrolled to, since the section lies below the first screen.
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Albums for you"))
        rule.onNodeWithText("Albums for you").performClick()
        // Quick picks disappearing shows that the title left home.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Quick picks").fetchSemanticsNodes().isEmpty() }
        waitFor("Paper Moons")
        // Opening the album shows its track.
        rule.onNodeWithText("Paper Moons").performClick()
        waitFor("Paper Moon Night")
        service.destroy()
    }

    @Test
    fun homesShuffleButtonPlaysTheLibrarysSongsWhenHomeHasNone() {
        // The only library song, so the shuffled queue's first item must be it.
        rule.activity.database.query { insert(SongEntity(id = "local_song", title = "Kitchen Radio")) }
        val service = rule.bindThePlayer()
        // Waits until the Shuffle button has been shown.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Shuffle").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Shuffle").performClick()
        // Non-null because the service was bound above.
        val player = rule.activity.playerConnection!!.player
        val end = System.currentTimeMillis() + 30_000
        // Steps the main looper in 100 ms slices until the queue fills or 30 seconds of wall time
        // pass.
        while (player.mediaItemCount == 0 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        player.pause()
        assertEquals("local_song", player.getMediaItemAt(0).mediaId)
        service.destroy()
    }

    @Test
    fun aLongPressOnAnOnlineItemShowsItsMenu() {
        val service = rule.bindThePlayer()
        waitFor("Neon Bloom")
        // A long press on the song opens its menu.
        rule.onNodeWithText("Neon Bloom").performTouchInput { longClick() }
        waitFor("Play next")
        service.destroy()
    }

    // The line [text] of the menu shown, once it has come, scrolled into the menu's list.
    private fun clickMenuLine(text: String) {
        // The scrollable list inside the node tagged "menu".
        val list = hasScrollToIndexAction() and hasAnyAncestor(hasTestTag("menu"))
        // Retries until the menu exists and holds the line; each failure is swallowed and the next
        // poll tries again.
        rule.waitUntil(30_000) { runCatching { rule.onNode(list).performScrollToNode(hasText(text)) }.isSuccess }
        rule.onNodeWithText(text).performClick()
    }

    // The menu of the featured playlist Late Drive, from a long press on home.
    private fun openLateDrivesMenu(): ServiceController<MusicService> {
        // The caller gets the controller and must destroy it.
        val service = rule.bindThePlayer()
        waitFor("Neon Bloom")
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Late Drive"))
        rule.onNodeWithText("Late Drive").performTouchInput { longClick() }
        return service
    }

    @Test
    fun anOnlinePlaylistIsImportedIntoTheLibraryUnderTheNameTyped() {
        val service = openLateDrivesMenu()
        clickMenuLine("Import playlist")
        // Replaces the suggested name in the dialog.
        rule.onNode(hasSetTextAction()).performTextReplacement("Drive home")
        rule.onNodeWithText("OK").performClick()
        val database = rule.activity.database
        // The import must both use the typed name and hold songs.
        rule.waitUntil(30_000) { runBlocking { database.allPlaylists().first() }.any { it.playlist.name == "Drive home" && it.songCount > 0 } }
        service.destroy()
    }

    @Test
    fun anImagePickedBecomesTheLibraryCopysThumbnailAndAResetTakesItBack() {
        val database = rule.activity.database
        // A library copy linked to the online playlist through its browse id.
        database.query { insert(PlaylistEntity(id = "LPdrive", name = "Late Drive", browseId = "PL_late_drive")) }
        val service = openLateDrivesMenu()
        clickMenuLine("Custom thumbnail")
        waitFor("Choose an image")
        rule.onNodeWithText("Choose an image").performClick()
        rule.activityRule.scenario.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivityForResult.intent
            // a document picker: its picks' read permission can be kept over a restart
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, intent.action)
            // Returns a content URI as the picked image.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://images/cover.png")))
        }
        // The thumbnail stored on the library copy.
        fun thumbnail() = runBlocking { database.playlist("LPdrive").first() }?.playlist?.thumbnailUrl
        rule.waitUntil(30_000) { thumbnail() == "content://images/cover.png" }
        // Opens the same menu again for the reset.
        rule.onNodeWithText("Late Drive").performTouchInput { longClick() }
        clickMenuLine("Custom thumbnail")
        waitFor("Reset the thumbnail")
        rule.onNodeWithText("Reset the thumbnail").performClick()
        // Only checks that the picked image is gone, not what replaced it.
        rule.waitUntil(30_000) { thumbnail() != "content://images/cover.png" }
        service.destroy()
    }

    @Test
    fun exploreShowsNewReleasesAndMoods() {
        rule.onNodeWithText("Explore").performClick()
        waitFor("Paper Moons")
        waitFor("Chill")
        // The Mood and genres header is on the Explore screen too.
        rule.onNodeWithText("Mood and genres").assertExists()
    }

    @Test
    fun anAlbumCellsPlayButtonPlaysTheAlbum() {
        val service = rule.bindThePlayer()
        rule.onNodeWithText("Explore").performClick()
        waitFor("Paper Moons")
        // The Play button inside the Paper Moons album cell.
        rule.onNode(hasContentDescription("Play").and(hasAnyAncestor(hasText("Paper Moons")))).performClick()
        val player = rule.activity.playerConnection!!.player
        val end = System.currentTimeMillis() + 30_000
        // Steps the main looper in 100 ms slices until the queue fills or 30 seconds pass.
        while (player.mediaItemCount == 0 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        player.pause()
        // The album's first track must lead the queue.
        assertEquals("qt_paper_moon_night", player.getMediaItemAt(0).mediaId)
        service.destroy()
    }

    @Test
    fun anOnlineSearchSuggestsWhatFollowsThePrefixAndShowsResultsWithTheWord() {
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithTag("search_field").performTextInput("glass")
        // The suggestion, in lowercase, extends the typed prefix.
        waitFor("glass night")
        // The keyboard action submits the search.
        rule.onNodeWithTag("search_field").performImeAction()
        waitFor("Glass Night")
        // Every node that contains Night must also contain Glass.
        rule.onAllNodesWithText("Night", substring = true).fetchSemanticsNodes().forEach { node ->
            assert(node.config.toString().contains("Glass", ignoreCase = true))
        }
    }

    @Test
    fun theChartsAndAMoodsPageOpenFromExplore() {
        val service = rule.bindThePlayer()
        rule.onNodeWithText("Explore").performClick()
        waitFor("Charts")
        rule.onNodeWithText("Charts").performClick()
        waitFor("Top songs")
        // the top songs in columns, the top artists in a row
        waitFor("Neon Bloom")
        // Scrolls the first scrollable list until the artist comes into view.
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Mira Solenne"))
        // Back returns to Explore.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Focus")
        // Runs the node's click action directly, without a touch.
        rule.onNodeWithText("Focus").performSemanticsAction(SemanticsActions.OnClick)
        // the mood's page: its title and its songs
        waitFor("The Keeper's Night")
        service.destroy()
    }

    @Test
    fun aMoodsChipShowsTheHomeOfItsMood() {
        waitFor("Neon Bloom")
        // The chip is on home itself.
        rule.onNodeWithText("Focus").performClick()
        waitFor("The Keeper's Night")
        // Home's content goes once the mood's page is shown.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Neon Bloom").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theHistoryShowsWhatTheAccountPlayedOnTheService() {
        val database = rule.activity.database
        runBlocking {
            // An active signed-in account, so history can offer the account's list.
            database.accountDao.insertAccount(AccountEntity("me", "Me", "", "", innerTubeCookie = "SID=me", visitorData = "", dataSyncId = "", isActive = true))
            // A player request made before the screen opens, which the test then expects to see in
            // the account's history.
            innertube.InnerTubeApi.player("vh_fog_signal")
        }
        rule.onNodeWithContentDescription("History").performClick()
        // The tab for the account's history.
        waitFor("Your account")
        rule.onNodeWithText("Your account").performClick()
        waitFor("Today")
        waitFor("Fog Signal")
    }

    @Test
    fun homeShowsWhatTheServiceFindsLikeASongPlayedOfLateUnderATitleThatOpensIt() {
        val service = rule.bindThePlayer()
        waitFor("Neon Bloom")
        val database = rule.activity.database
        database.query {
            // The song carries an album id, which the section title uses.
            insert(SongEntity(id = "vh_night_ferry", title = "Night Ferry", albumId = "MPREb_lighthouse_letters"))
            insert(Event(songId = "vh_night_ferry", timestamp = LocalDateTime.now(), playTime = 60_000))
        }
        rule.waitUntil(30_000) { runBlocking { database.recentSongs().first().isNotEmpty() } }
        // A refresh, then a scroll to the new section.
        rule.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Similar to Night Ferry"))
        // A related-song row for the song has been stored.
        rule.waitUntil(30_000) { runBlocking { database.relatedSongMaps().first() }.any { it.songId == "vh_night_ferry" } }
        // the title opens the song's album
        rule.onNodeWithText("Similar to Night Ferry").performClick()
        // The section title is gone once the album page is shown.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Similar to Night Ferry").fetchSemanticsNodes().isEmpty() }
        waitFor("Lighthouse Letters")
        service.destroy()
    }

    @Test
    fun aMoodsPageShowsNoSectionWithoutItems() {
        rule.onNodeWithText("Explore").performClick()
        waitFor("Sleep")
        rule.onNodeWithText("Sleep").performSemanticsAction(SemanticsActions.OnClick)
        // the mood's title shows once its page has come
        rule.waitUntil(30_000) {
            // Waits for the Explore header to go and the mood title to show.
            rule.onAllNodesWithText("Mood and genres").fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText("Sleep").fetchSemanticsNodes().isNotEmpty()
        }
        // With no items, neither section heading is shown.
        listOf("Songs", "Playlists").forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }

    @Test
    fun anArtistsRowHasNoEmptySubtitleLine() {
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithTag("search_field").performTextInput("velvet")
        rule.onNodeWithTag("search_field").performImeAction()
        waitFor("Artists")
        rule.onNodeWithText("Artists").performClick()
        waitFor("Velvet Harbor")
        // No node may pair the artist's name with an empty text line.
        rule.onNode(hasText("Velvet Harbor") and hasText("")).assertDoesNotExist()
    }

    @Test
    fun anOnlineArtistsMenuSubscribesToIt() {
        val service = rule.bindThePlayer()
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithTag("search_field").performTextInput("velvet")
        rule.onNodeWithTag("search_field").performImeAction()
        waitFor("Artists")
        rule.onNodeWithText("Artists").performClick()
        waitFor("Velvet Harbor")
        rule.onNodeWithText("Velvet Harbor").performTouchInput { longClick() }
        waitFor("Subscribe")
        rule.onNodeWithText("Subscribe").performClick()
        // Subscribing bookmarks the artist's local row.
        rule.waitUntil(30_000) { runBlocking { rule.activity.database.artist("UC_velvet_harbor").first() }?.artist?.bookmarkedAt != null }
        service.destroy()
    }
}
