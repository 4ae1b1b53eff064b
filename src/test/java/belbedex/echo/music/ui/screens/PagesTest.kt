/*
 * Drives MainActivity under Robolectric with Compose UI tests to check the pages reached from
 * search, the library, settings and deep links: albums, artists, local and online playlists,
 * cached songs and the account's library. One MusicServiceStub serves the whole class; before each
 * test the preferences DataStore is cleared and the music service is bound, and after it the
 * activity is closed and the service destroyed. Each test launches the activity through start,
 * open, openLocalPlaylist or openTheAccountsArtists, optionally seeding the database from a lambda
 * run on the activity, then clicks through helpers and polls until the UI, the player connection
 * or a database flow shows the result.
 */
package belbedex.echo.music.ui.screens

import belbedex.echo.music.playback.bindMusicService
import android.content.Intent
import android.os.Bundle
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.SongEntity
import android.os.Looper
import java.time.Duration
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.Role
import belbedex.echo.music.db.entities.AccountEntity
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import android.app.Activity
import android.net.ConnectivityManager
import android.net.Uri
import java.io.File
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.MusicService
import echo.music.App
import echo.music.MainActivity
import innertube.InnerTubeApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore
import org.junit.AfterClass
import androidx.compose.ui.test.assertIsNotEnabled
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController
import echo.music.dragDownAndBack
import stub.MusicServiceStub

/** The pages an item opens, reached from MainActivity's start by its search, library and settings, against the stand-in service. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class PagesTest {
    /**
     * Holds the stub for the whole class: it is created once before the first test and closed
     * after the last, so every test sees the same stub.
     */
    companion object {
        /**
         * Set only by start(); stop() expects start() to have run.
         */
        private lateinit var stub: MusicServiceStub

        @BeforeClass @JvmStatic
        fun start() {
            stub = MusicServiceStub.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() = stub.close()
    }

    /**
     * An empty rule starts no activity of its own; it finds the Compose hierarchy of whatever
     * ActivityScenario launches, which is why launch() sets up the activity itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The application context, cast to App; the DataStore cleared before each test and the service
     * binding both go through it.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Both the service controller and the scenario are set per test; close() reads both, so every
     * test has to launch the activity or close() fails on an unset lateinit.
     */
    private lateinit var service: ServiceController<MusicService>
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    // The settings (the library's tab picked, say) start from their defaults.
    @Before
    fun bindTheService() {
        // runBlocking makes the clear finish before the service binds and the activity reads any
        // setting.
        runBlocking { app.dataStore.edit { it.clear() } }
        // The controller returned here is the one destroyed in close().
        service = bindMusicService(app)
    }

    @After
    fun close() {
        // The activity is closed first, then the service bound in bindTheService is destroyed.
        scenario.close()
        service.destroy()
    }

    // MainActivity from its start, [before] run on it (what the library holds, say) before the clicks.
    private fun start(before: MainActivity.() -> Unit = {}) = launch(Intent(app, MainActivity::class.java), before)

    /**
     * ActivityScenario.launch returns once the activity is resumed, so [before] runs after the
     * first composition; seeded rows reach the pages through the database's flows when the test
     * navigates to them.
     */
    private fun launch(intent: Intent, before: MainActivity.() -> Unit) {
        scenario = ActivityScenario.launch(intent)
        // onActivity runs the block on the main thread and returns after it, so activity is set
        // before the next line reads it.
        scenario.onActivity { activity = it }
        activity.before()
    }

    // A link to the page of [route] (its pattern, and the values of its arguments), as NavDeepLinkBuilder makes one:
    // the graph's and the destination's ids, and the arguments. For the pages no click of the stand-in's data reaches.
    private fun open(route: String, args: Bundle, before: MainActivity.() -> Unit = {}) = launch(
        Intent(app, MainActivity::class.java)
            .putExtra(NavController.KEY_DEEP_LINK_IDS, intArrayOf(0, "android-app://androidx.navigation/$route".hashCode()))
            .putParcelableArrayListExtra(NavController.KEY_DEEP_LINK_ARGS, arrayListOf(Bundle(), args)),
        before,
    )

    /**
     * onNodeWithText needs exactly one match, so a text shown in two nodes fails here even after
     * the wait succeeds.
     */
    private fun click(text: String) {
        waitForText(text)
        rule.onNodeWithText(text).performClick()
    }

    // The online search's result [result] for [query] (among those of the chip [filter]), tapped once [beforeTap] has run.
    private fun openFromSearch(query: String, result: String, filter: String? = null, beforeTap: () -> Unit = {}) {
        // The search opens from the Search button; the query is typed into the field tagged
        // search_field and the IME action submits it.
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithTag("search_field").performTextInput(query)
        rule.onNodeWithTag("search_field").performImeAction()
        // With no filter the result is looked for among the unfiltered results.
        filter?.let { click(it) }
        waitForText(result)
        // Runs after the result shows and before it is tapped, so a test can change the device's
        // state (the network, say) just before the page loads.
        beforeTap()
        click(result)
    }

    /**
     * The album's title has to show among the Albums chip's results within 30 seconds, or
     * waitUntil fails the test.
     */
    private fun openTheAlbum() = openFromSearch("lighthouse", "Lighthouse Letters", "Albums")

    private fun openTheArtist() = openFromSearch("velvet", "Velvet Harbor", "Artists")

    // The library's tab [tab], then its item [item].
    private fun openFromLibrary(tab: String, item: String) {
        // Matched in the unmerged tree, so the node carrying the description itself is found
        // rather than a merged ancestor.
        rule.onNodeWithContentDescription("Library", useUnmergedTree = true).performClick()
        // The Songs label showing is taken as the library page being composed before its tab is
        // picked.
        waitForText("Songs")
        click(tab)
        // by the item's click action (a touch can land while the tab's list still settles), again if the list
        // replaced the item meanwhile
        repeat(2) {
            waitForText(item)
            rule.waitForIdle()
            // runCatching turns a failed action (the node gone or matched twice) into another try;
            // the two caught tries are followed by a third, uncaught one below, so a lasting
            // failure surfaces with its own message.
            if (runCatching { rule.onNodeWithText(item).performSemanticsAction(SemanticsActions.OnClick) }.isSuccess) return
        }
        waitForText(item)
        rule.onNodeWithText(item).performSemanticsAction(SemanticsActions.OnClick)
    }

    // The artist page's button to the artist's albums in the library (the page's section of albums has the same title).
    private fun openTheArtistsAlbums() {
        // onNode needs exactly one match; requiring the Button role as well as the text leaves out
        // the section's title.
        val button = hasText("Albums") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        // Waits for the button to exist before performScrollTo, which brings it into view inside
        // its scrollable parent so the click lands.
        rule.waitUntil(30_000) { rule.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(button).performScrollTo().performClick()
    }

    /**
     * onAllNodesWithText matches the whole text by default, so "Songs" does not match "3 songs";
     * after 30 seconds waitUntil throws and the test fails.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // A gesture made again (at most three times) until [done]: on a loaded machine one at times lands while the
    // list still settles and does nothing.
    private fun gestureUntil(done: () -> Boolean, gesture: () -> Unit) {
        // The first two gestures each get 10 seconds, their timeouts caught; the third gets the
        // full 30 uncaught, so one call can take up to 10 + 10 + 30 = 50 seconds.
        repeat(2) {
            gesture()
            if (runCatching { waitFor(10_000, done) }.isSuccess) return
        }
        gesture()
        waitFor(condition = done)
    }

    // Lets the main looper's clock run too (the player posts its changes on it).
    private fun waitFor(millis: Long = 30_000, condition: () -> Boolean) {
        // A wall-clock deadline; a condition already true returns at once without idling anything.
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            // Checked before each step, so a timeout throws IllegalStateException with "timed
            // out".
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each loop moves the main looper's clock forward by 100 ms, running the tasks that
            // come due, then lets Compose settle; within the 30-second budget that is as many
            // looper steps as fit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.waitForIdle()
        }
    }

    @Test
    fun anAlbumPageListsItsTracksAndPlaysOne() {
        start()
        openTheAlbum()
        waitForText("Fog Signal")
        rule.onNodeWithText("Salt on the Window").performClick()
        // The chain stays null until the service connects and a track loads, so the poll simply
        // continues until the expected id is current.
        waitFor { activity.playerConnection?.mediaMetadata?.value?.id == "vh_salt_window" }
        // Playing a track from the album page sets the album's title as the queue title.
        assertEquals("Lighthouse Letters", activity.playerConnection!!.queueTitle.value)
    }

    @Test
    fun anAlbumsPlayButtonPlaysItFromItsFirstTrack() {
        start()
        openTheAlbum()
        waitForText("Fog Signal")
        // The album's Play button has to start the queue at its first track, checked by id below.
        rule.onNodeWithText("Play").performClick()
        waitFor { activity.playerConnection?.mediaMetadata?.value?.id == "vh_night_ferry" }
    }

    @Test
    fun anAlbumsTrackOpensItsMenuFromItsMoreButton() {
        start()
        openTheAlbum()
        waitForText("Salt on the Window")
        // The More options button is picked by the row holding the track's title, since every
        // track row has one.
        rule.onNode(hasContentDescription("More options") and hasAnyAncestor(hasText("Salt on the Window"))).performClick()
        waitForText("Play next")
    }

    @Test
    fun anArtistPageShowsItsSongsAndAlbumsAndAnAlbumsLongPressItsMenu() {
        start()
        openTheArtist()
        waitForText("Velvet Harbor")
        waitForText("Night Ferry")
        waitForText("Albums")
        waitForText("Lighthouse Letters")
        // A long press on the album card opens its menu, whose Copy link entry is waited for.
        rule.onNodeWithText("Lighthouse Letters").performTouchInput { longClick() }
        waitForText("Copy link")
    }

    @Test
    fun anArtistsPageBringsTheLibrarysArtistUpToItsName() {
        // Seeds the artist under a shortened name; the test then waits for the page's load to
        // overwrite it with the full name.
        start { database.query { insert(ArtistEntity(id = "UC_velvet_harbor", name = "Velvet")) } }
        openTheArtist()
        // Each poll reads the flow's first emission, so the stored row is checked again on every
        // step.
        waitFor { runBlocking { activity.database.artist("UC_velvet_harbor").first() }?.artist?.name == "Velvet Harbor" }
    }

    @Test
    fun anAlbumsLikeButtonPutsItIntoTheLibrary() {
        start()
        openTheAlbum()
        waitForText("Fog Signal")
        rule.onNodeWithContentDescription("Add to library").performClick()
        // A set bookmarkedAt is how the album's place in the library shows in the database.
        waitFor { runBlocking { activity.database.album("MPREb_lighthouse_letters").first() }?.album?.bookmarkedAt != null }
    }

    @Test
    fun anArtistsSubscribeButtonSubscribesToIt() {
        start()
        openTheArtist()
        waitForText("Subscribe")
        rule.onNodeWithText("Subscribe").performClick()
        waitFor { runBlocking { activity.database.artist("UC_velvet_harbor").first() }?.artist?.bookmarkedAt != null }
    }

    @Test
    fun anArtistsAlbumsAreSortedByYearOrByNameFromTheSortMenu() {
        // Fetched before launch; getOrThrow fails the test at once if either page can't be
        // fetched.
        val pages = runBlocking { listOf("MPREb_lighthouse_letters_live", "MPREb_lighthouse_letters").map { InnerTubeApi.album(it).getOrThrow() } }
        // Both albums are inserted in one transaction, after the activity is resumed.
        start { database.transaction { pages.forEach { insert(it) } } }
        openTheArtist()
        openTheArtistsAlbums()
        // Reads the first Text entry of every node whose text contains the title, so both versions
        // are collected in screen order.
        fun titles() = rule.onAllNodes(hasText("Lighthouse Letters", substring = true)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].first().text }
        waitFor { titles().size == 2 }
        // The default order puts the live version first; after Name the plain title leads, since
        // it is a prefix of the other.
        assertEquals(listOf("Lighthouse Letters (Live at the Boathouse)", "Lighthouse Letters"), titles())
        rule.onNodeWithContentDescription("Sort").performClick()
        rule.onNodeWithText("Name").performClick()
        waitFor { titles() == listOf("Lighthouse Letters", "Lighthouse Letters (Live at the Boathouse)") }
    }

    @Test
    fun theArtistsLibrarySongsSortByNameAndTurnRound() {
        // The album's first three songs, inserted straight into the library.
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.take(3)
        start { database.transaction { songs.forEach { insert(it.toMediaMetadata()) } } }
        openTheArtist()
        waitForText("From your library")
        rule.onNodeWithText("From your library").performScrollTo().performClick()
        // "3 songs" confirms all three seeded songs are counted on the library page.
        waitForText("3 songs")
        // A row's top edge in root coordinates; a smaller value means higher on the screen.
        val top = { title: String -> rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top }
        // descending (as the page starts), then turned round
        rule.onNodeWithText("Name").performClick()
        // Descending by name is T, S, N: The Keeper's Night, Salt on the Window, Night Ferry; the
        // second click gives N, S, T.
        waitFor { top("The Keeper's Night") < top("Salt on the Window") && top("Salt on the Window") < top("Night Ferry") }
        rule.onNodeWithText("Name").performClick()
        waitFor { top("Night Ferry") < top("Salt on the Window") && top("Salt on the Window") < top("The Keeper's Night") }
    }

    @Test
    fun aLocalPlaylistShowsItsSongsInOrderAndAMoveOrASwipeChangesIt() {
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.take(3)
        // The three songs are stored at positions 0, 1 and 2 in list order.
        openLocalPlaylist("LPmine", songs)
        // The titles in the order playlistWithSongs emits them, read fresh on each call.
        fun stored() = runBlocking { activity.database.playlistWithSongs("LPmine").first() }.map { it.song.title }
        waitForText("The Keeper's Night")
        val top = { title: String -> rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top }
        // Kotlin's assert throws only when the JVM runs with assertions enabled.
        assert(top("Night Ferry") < top("Salt on the Window") && top("Salt on the Window") < top("The Keeper's Night"))

        // the first song's handle dragged below the second and back: the order stays
        dragDownAndBack(rule.onAllNodesWithContentDescription("Drag to move")[0], 30f, 5)
        // Lets the drag's effects settle before the stored order is read.
        rule.waitForIdle()
        assertEquals(listOf("Night Ferry", "Salt on the Window", "The Keeper's Night"), stored())

        // the third song's handle dragged above the first
        gestureUntil({ stored() == listOf("The Keeper's Night", "Night Ferry", "Salt on the Window") }) {
            rule.onAllNodesWithContentDescription("Drag to move")[2].performTouchInput {
                down(center)
                repeat(20) { moveBy(Offset(0f, -30f)) }
                up()
            }
        }

        // After the swipe Night Ferry is gone and the other two keep their order.
        gestureUntil({ stored() == listOf("The Keeper's Night", "Salt on the Window") }) {
            // again only while the row shows: a swipe's removal may reach the database late
            if (rule.onAllNodesWithText("Night Ferry").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("Night Ferry").performTouchInput { swipeLeft() }
        }
        // The row also has to leave the screen, not only the database.
        waitFor { rule.onAllNodesWithText("Night Ferry").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aLocalPlaylistsLockKeepsItsOrderFromDrags() {
        val song = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.first()
        openLocalPlaylist("LPlock", listOf(song))
        waitForText(song.title)
        // Handles show while the order is unlocked; locking removes them and the button's
        // description turns to Unlock.
        rule.onNodeWithContentDescription("Drag to move").assertExists()
        rule.onNodeWithContentDescription("Lock the order").performClick()
        rule.onNodeWithContentDescription("Unlock the order").assertExists()
        rule.onNodeWithContentDescription("Drag to move").assertDoesNotExist()
    }

    @Test
    fun aLocalPlaylistsBarButtonLeavesTheSearchAndThePicking() {
        val song = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.first()
        openLocalPlaylist("LPbar", listOf(song))
        waitForText(song.title)
        rule.onNodeWithContentDescription("Search").performClick()
        // The page's own search field, tagged page_search_field; "zzz" matches no title, so the
        // row disappears.
        rule.onNodeWithTag("page_search_field").performTextInput("zzz")
        waitFor { rule.onAllNodesWithText(song.title).fetchSemanticsNodes().isEmpty() }
        // Close leaves the search, and the row shows again.
        rule.onNodeWithContentDescription("Close").performClick()
        waitForText(song.title)

        // A long press starts the picking, and the bar reports one selected song.
        rule.onNodeWithText(song.title).performTouchInput { longClick() }
        waitForText("1 selected")
        rule.onNodeWithContentDescription("Close").performClick()
        waitFor { rule.onAllNodesWithText("1 selected").fetchSemanticsNodes().isEmpty() }
    }

    // The selection menu (the library songs') takes a picked song out of the playlist; its top Play ends the picking.
    @Test
    fun aLocalPlaylistsPickedSongsLeaveItOrPlayFromTheSelectionMenu() {
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.take(2)
        openLocalPlaylist("LPmenu", songs)
        // Opens the selection bar's overflow: the More options button whose parent also holds the
        // Remove from playlist button, not a row's own button.
        fun openTheMenuOf(title: String) {
            waitForText(title)
            rule.onNodeWithText(title).performTouchInput { longClick() }
            waitForText("1 selected")
            rule.onNode(hasContentDescription("More options").and(hasParent(hasAnyChild(hasContentDescription("Remove from playlist"))))).performClick()
        }
        openTheMenuOf(songs[0].title)
        // Limited to the node tagged menu so the bar's Remove from playlist button isn't matched
        // too; the removal then needs the dialog's Remove.
        rule.onNode(hasText("Remove from playlist") and hasAnyAncestor(hasTestTag("menu"))).performClick()
        rule.onNode(hasText("Remove") and hasAnyAncestor(isDialog())).performClick()
        // Only the second song stays in the playlist.
        waitFor { runBlocking { activity.database.playlistWithSongs("LPmenu").first() }.map { it.song.id } == listOf(songs[1].id) }
        openTheMenuOf(songs[1].title)
        // Play from the selection menu; the test then waits until no text containing " selected"
        // shows, whatever the count.
        rule.onNode(hasText("Play") and hasAnyAncestor(hasTestTag("menu"))).performClick()
        waitFor { rule.onAllNodes(hasText(" selected", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aLocalPlaylistsSongMenuTakesTheSongOutOfThePlaylist() {
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.take(2)
        openLocalPlaylist("LPout", songs)
        waitForText(songs[1].title)
        rule.onNode(hasContentDescription("More options") and hasAnyAncestor(hasText(songs[0].title))).performClick()
        // The menu is taken as the last scrollable node in the tree, scrolled until the entry is
        // composed and visible.
        rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Remove from playlist"))
        rule.onNodeWithText("Remove from playlist").performClick()
        // The remaining song is renumbered to position 0.
        waitFor { runBlocking { activity.database.playlistWithSongs("LPout").first() }.map { it.song.id to it.map.position } == listOf(songs[1].id to 0) }
    }

    @Test
    fun aLocalPlaylistsPicksOutliveAChangeOfItsListAndAreTakenOutOfIt() {
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.take(3)
        openLocalPlaylist("LPpicks", songs)
        waitForText(songs[2].title)
        // The long press starts the picking; from then on a plain click adds a song, giving two
        // picked.
        rule.onNodeWithText(songs[0].title).performTouchInput { longClick() }
        rule.onNodeWithText(songs[1].title).performClick()
        waitForText("2 selected")
        // a change of a song (as a play recorded makes) rebuilds the list
        activity.database.transaction { update(runBlocking { song(songs[2].id).first() }!!.song.copy(title = "Renamed")) }
        waitForText("Renamed")
        // The picks survive the rebuilt list: still two selected.
        rule.onNodeWithText("2 selected").assertExists()
        rule.onNodeWithContentDescription("Remove from playlist").performClick()
        waitForText("Remove 2 songs from the playlist?")
        click("OK")
        // Both picked songs are removed, leaving only the third.
        waitFor { runBlocking { activity.database.playlistWithSongs("LPpicks").first() }.map { it.song.id } == listOf(songs[2].id) }
    }

    @Test
    fun theLikedPlaylistListsALikedSong() {
        val song = runBlocking { InnerTubeApi.album("MPREb_neon_orchard").getOrThrow().songs }.first()
        // The transform block marks the inserted song liked with the current time, which puts it
        // into the Liked songs playlist.
        start { database.transaction { insert(song.toMediaMetadata()) { it.copy(liked = true, likedDate = java.time.LocalDateTime.now()) } } }
        openFromLibrary("Playlists", "Liked songs")
        waitForText("Liked songs")
        waitForText(song.title)
    }

    @Test
    fun anOnlinePlaylistPageShowsItsSongs() {
        start()
        openFromSearch("late drive", "Late Drive")
        waitForText("Late Drive")
        waitForText("Night Market")
        waitForText("Orchard Lights")
    }

    @Test
    fun anOnlinePlaylistsHeaderOpensItsMenu() {
        start()
        openFromSearch("late drive", "Late Drive")
        waitForText("Late Drive")
        rule.onNodeWithContentDescription("More options").performClick()
        waitForText("Start radio")
    }

    @Test
    fun anOnlinePlaylistIsSavedInTheLibraryWithItsSongsFromItsHeader() {
        start()
        openFromSearch("late drive", "Late Drive")
        waitForText("Night Market")
        rule.onNodeWithContentDescription("Save to library").performClick()
        // The elvis makes a missing playlist count as 0, so the wait lasts until the saved copy
        // holds at least one song.
        rule.waitUntil(30_000) { (runBlocking { activity.database.playlistByBrowseId("PL_late_drive").first() }?.songCount ?: 0) > 0 }
        // Once saved, the header offers to update the saved copy.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Update the saved copy").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Creates a playlist named Mine with the given id, each song stored and mapped at its list
     * index; an empty list gives an empty playlist.
     */
    private fun openLocalPlaylist(id: String, songs: List<innertube.serializers.SongItem>) {
        start {
            database.transaction {
                insert(PlaylistEntity(id = id, name = "Mine"))
                songs.forEachIndexed { index, song ->
                    insert(song.toMediaMetadata())
                    insert(PlaylistSongMap(playlistId = id, songId = song.id, position = index))
                }
            }
        }
        // Every playlist this helper makes is found in the library by the name Mine.
        openFromLibrary("Playlists", "Mine")
    }

    // The menu's entry [entry] opens a document or a picture; [data] comes back from it.
    private fun pickFromMenu(entry: String, data: Uri) {
        // The first More options node is taken as the header's menu.
        rule.onAllNodesWithContentDescription("More options")[0].performClick()
        rule.onNodeWithText(entry).performClick()
        rule.waitForIdle()
        // The activity's launch for a result is captured rather than run; receiveResult then hands
        // back RESULT_OK with [data] as if the user had picked it.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(data))
    }

    @Test
    fun aLocalPlaylistsHeaderTakesAPickedPictureAndANewName() {
        openLocalPlaylist("LPhead", emptyList())
        waitForText("Mine")
        pickFromMenu("Pick a picture", Uri.parse("content://pictures/7"))
        // The picked picture's address shows as text on the header.
        waitForText("content://pictures/7")
        // The only editable field holding Mine is the header's name field.
        rule.onNode(hasSetTextAction() and hasText("Mine")).performTextReplacement("Yours")
        rule.onNodeWithText("Save").performClick()
        waitFor { runBlocking { activity.database.playlist("LPhead").first() }?.playlist?.let { it.name == "Yours" && it.thumbnailUrl == "content://pictures/7" } == true }
        // the picture's read permission is kept, so that its address still reads after a restart
        assert(activity.contentResolver.persistedUriPermissions.any { it.uri == Uri.parse("content://pictures/7") && it.isReadPermission })
    }

    @Test
    fun aLocalPlaylistIsRenamedThroughItsMenusEditDialog() {
        openLocalPlaylist("LPedit", emptyList())
        waitForText("Mine")
        rule.onAllNodesWithContentDescription("More options")[0].performClick()
        rule.onNodeWithText("Edit playlist").performClick()
        // onLast takes the dialog's field, the latest one in the tree that still holds Mine.
        rule.onAllNodes(hasSetTextAction() and hasText("Mine")).onLast().performTextReplacement("Renamed")
        rule.onNodeWithText("OK").performClick()
        waitFor { runBlocking { activity.database.playlist("LPedit").first() }?.playlist?.name == "Renamed" }
    }

    @Test
    fun aLocalPlaylistsHeaderFormSavesNoEmptyName() {
        openLocalPlaylist("LPblank", emptyList())
        waitForText("Mine")
        rule.onNodeWithContentDescription("Edit playlist").performClick()
        rule.onNode(hasSetTextAction() and hasText("Mine")).performTextReplacement("")
        // With an empty name the save button is disabled.
        rule.onNodeWithContentDescription("Save the name").assertIsNotEnabled()
    }

    @Test
    fun aLocalPlaylistIsDeletedOnceConfirmedAndThePageBeforeShows() {
        openLocalPlaylist("LPdel", emptyList())
        // Waits until the page's Delete button is composed.
        waitFor { rule.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("OK").performClick()
        // The playlist row is gone from the database; the next wait checks that the page has been
        // left.
        waitFor { runBlocking { activity.database.playlist("LPdel").first() } == null }
        waitFor { rule.onAllNodesWithText("Mine").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aSyncedLocalPlaylistTakesTheServicesSongsAndSaysSo() {
        // The browseId links the local playlist to the online one whose songs it takes on Sync.
        start { database.transaction { insert(PlaylistEntity(id = "LPsync", name = "Synced", browseId = "PL_late_drive")) } }
        openFromLibrary("Playlists", "Synced")
        waitForText("Synced")
        rule.onNodeWithContentDescription("Sync").performClick()
        waitForText("The playlist is in step with the online one")
        waitForText("Night Market")
    }

    @Test
    fun aLocalPlaylistIsBackedUpAndRestoredInTheBackupsOrder() {
        val songs = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs }.take(2)
        openLocalPlaylist("LPback", songs)
        waitForText(songs[1].title)
        val file = File.createTempFile("playlist", ".txt")
        pickFromMenu("Back up the playlist", Uri.fromFile(file))
        // The backup is the playlist's name on the first line, then one song id per line in
        // playlist order.
        waitFor { file.readLines() == listOf("Mine", songs[0].id, songs[1].id) }

        // The restore file reverses the order and adds an id not in the database; the expected
        // result keeps the file's order and skips the unknown id.
        file.writeText("Mine\n${songs[1].id}\nunknown\n${songs[0].id}\n")
        pickFromMenu("Restore the playlist", Uri.fromFile(file))
        waitFor { runBlocking { activity.database.playlistWithSongs("LPback").first() }.map { it.song.id } == listOf(songs[1].id, songs[0].id) }
    }

    @Test
    fun anOnlinePlaylistPageSaysWhenTheDeviceIsOffline() {
        start()
        openFromSearch("late drive", "Late Drive") {
            // Removes the active network after the result shows and before it is tapped, so the
            // page loads offline and says so.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("You're offline", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anAlbumPageOpensItsOtherVersions() {
        start()
        openTheAlbum()
        waitForText("Lighthouse Letters (Live at the Boathouse)")
        // The other version is listed on the album page and opens its own page, checked by one of
        // its tracks.
        rule.onNodeWithText("Lighthouse Letters (Live at the Boathouse)").performClick()
        waitForText("Harbor Lights (Live)")
    }

    @Test
    fun theCachedSongsPageListsACachedSongWithItsMenu() {
        start {
            // Writes all 4096 bytes into the player cache under the key cached_song; with no
            // length set, the writer reads the upstream to its end.
            database.query { insert(belbedex.echo.music.db.entities.SongEntity(id = "cached_song", title = "Porch Light")) }
            val source = androidx.media3.datasource.cache.CacheDataSource.Factory().setCache(downloadUtil.playerCache)
                .setUpstreamDataSourceFactory { androidx.media3.datasource.ByteArrayDataSource(ByteArray(4096)) }
            androidx.media3.datasource.cache.CacheWriter(source.createDataSource(), androidx.media3.datasource.DataSpec.Builder().setUri("data:song").setKey("cached_song").build(), null, null).cache()
            // a song with no stored format, its first bytes alone in the cache, isn't cached whole
            database.query { insert(belbedex.echo.music.db.entities.SongEntity(id = "half_song", title = "Half Light")) }
            // setLength(1024) caches only the first 1024 of the 4096 bytes for half_song.
            CacheWriter(source.createDataSource(), DataSpec.Builder().setUri("data:song").setKey("half_song").setLength(1024).build(), null, null).cache()
        }
        openFromLibrary("Playlists", "Cached songs")
        waitForText("Porch Light")
        // The partly cached song must not be listed.
        rule.onNodeWithText("Half Light").assertDoesNotExist()
        rule.onNodeWithContentDescription("More options").performClick()
        waitForText("Play next")
    }

    @Test
    fun anArtistsAlbumsPageListsTheLibrarysAlbumsOfTheArtistWithTheirMenu() {
        start {
            database.transaction {
                // The song and the album are both linked to the artist, so the artist shows in the
                // library and its albums page lists Tide Tables.
                insert(belbedex.echo.music.db.entities.ArtistEntity(id = "UCharbour", name = "The Harbour Band"))
                insert(SongEntity(id = "s1", title = "Harbour Lights", inLibrary = java.time.LocalDateTime.now()))
                insert(belbedex.echo.music.db.entities.SongArtistMap(songId = "s1", artistId = "UCharbour", position = 0))
                insert(belbedex.echo.music.db.entities.AlbumEntity(id = "a1", title = "Tide Tables", songCount = 0, duration = 0))
                insert(belbedex.echo.music.db.entities.AlbumArtistMap(albumId = "a1", artistId = "UCharbour", order = 0))
            }
        }
        // The artist is opened from the library's Artists tab, not from search.
        openFromLibrary("Artists", "The Harbour Band")
        openTheArtistsAlbums()
        waitForText("Tide Tables")
        rule.onNodeWithText("Tide Tables").performTouchInput { longClick() }
        waitForText("Play next")
    }

    @Test
    fun aLongPressOnASongOfTheArtistPageShowsItsMenu() {
        start()
        openTheArtist()
        waitForText("Night Ferry")
        // The title can show in more than one node on the artist page; the first is pressed.
        rule.onAllNodesWithText("Night Ferry").onFirst().performTouchInput { longClick() }
        waitForText("Play next")
    }

    @Test
    fun anArtistsItemsPageListsSongsAndALongPressShowsASongsMenu() {
        start()
        openTheArtist()
        // the artist's section of songs, a section of songs alone, all of them on a page of their own
        click("Songs")
        // The Albums section vanishing shows the songs page has replaced the artist page.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Albums").fetchSemanticsNodes().isEmpty() }
        waitForText("Night Ferry")
        rule.onNodeWithText("Night Ferry").performTouchInput { longClick() }
        waitForText("Play next")
    }

    @Test
    fun theCachedSongsPageStampsASongNewToTheCacheWithTheTimeItCameIn() {
        start {
            // Here the bytes are cached before the song row exists.
            val source = CacheDataSource.Factory().setCache(downloadUtil.playerCache).setUpstreamDataSourceFactory { ByteArrayDataSource(ByteArray(4096)) }
            CacheWriter(source.createDataSource(), DataSpec.Builder().setUri("data:song").setKey("cached_song").build(), null, null).cache()
            database.query { insert(SongEntity(id = "cached_song", title = "Harbor Hum")) }
        }
        openFromLibrary("Playlists", "Cached songs")
        waitForText("Harbor Hum")
        // Opening the cached songs page has to give the song a download time.
        rule.waitUntil(30_000) { runBlocking { activity.database.song("cached_song").first() }?.song?.dateDownload != null }
    }

    @Test
    fun anArtistsSongsPageIsTitledWhileItsArtistIsUnknown() {
        // A deep link to the songs page of an artist not in the library; the page still shows its
        // title.
        open("artist/{artistId}/songs", bundleOf("artistId" to "UC_not_in_the_library"))
        waitForText("Songs")
    }

    // The signed-in account's library on the service, from the account's settings, its artists picked.
    private fun openTheAccountsArtists() {
        // Subscribes through the API before launch so the account's library holds the artist.
        runBlocking { InnerTubeApi.subscribeChannel("UC_velvet_harbor", true) }
        start {
            // An active account with a cookie is stored before any click, so the settings show it
            // as signed in.
            runBlocking { database.accountDao.insertAccount(AccountEntity("me", "Me", "", "", innerTubeCookie = "SID=me", visitorData = "", dataSyncId = "", isActive = true)) }
        }
        rule.onNodeWithContentDescription("Settings").performClick()
        click("Account")
        click("Your library on the service")
        click("Artists")
        waitForText("Velvet Harbor")
    }

    @Test
    fun theAccountPagesChipsPickWhichOfItsLibraryShows() = openTheAccountsArtists()

    @Test
    fun anItemOfTheAccountPageShowsItsMenuOnALongPress() {
        openTheAccountsArtists()
        rule.onNodeWithText("Velvet Harbor").performTouchInput { longClick() }
        waitForText("Share")
    }
}
