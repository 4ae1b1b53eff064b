/*
 * Drives MainActivity through the library's screens under Robolectric: each test writes songs,
 * albums, artists, playlists or play events straight into the app's database with store, then taps
 * through the UI until the expected text shows. One MusicServiceStub is started before the class's
 * first test and closed after its last, so all tests share it. The preferences are cleared before
 * each test, so sort, filter and view choices made by one test never reach the next. Tests that
 * act on the player bind it before their UI steps and destroy the returned service at the end.
 * Waits poll the semantics tree or the database for up to 30 seconds.
 */
package app.echo.music.ui.screens.library

import kotlinx.coroutines.flow.first
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import belbedex.echo.music.playback.bindThePlayer
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.db.entities.AlbumEntity
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.SongAlbumMap
import belbedex.echo.music.db.entities.SongArtistMap
import belbedex.echo.music.db.entities.SongEntity
import echo.music.MainActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stub.MusicServiceStub

/** The library's lists, its search, history and statistics, from MainActivity over what the database holds. */
@RunWith(AndroidJUnit4::class)
class LibraryScreensTest {
    companion object {
        /**
         * Held in the companion so it lives once per class rather than once per test instance;
         * lateinit, so it must not be read before start has run.
         */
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
     * JUnit builds a new instance per test, so this is fixed once per test and shared by every
     * entity and date that test builds.
     */
    private val now = LocalDateTime.now()

    /**
     * Every song lasts 200 and is in the library by default; likedDate is set to now only when
     * liked is true, else it stays null.
     */
    private fun song(id: String, title: String, inLibrary: LocalDateTime? = now, liked: Boolean = false) =
        SongEntity(id = id, title = title, duration = 200, inLibrary = inLibrary, liked = liked, likedDate = if (liked) now else null)

    /**
     * Runs the whole block of inserts and updates as one transaction on the activity's database,
     * so a test's rows are written together.
     */
    private fun store(block: app.echo.music.db.MusicDatabase.() -> Unit) = rule.activity.database.transaction(block)

    /**
     * Polls for up to 30 seconds until at least one node shows exactly this text; waitUntil throws
     * on timeout, failing the test.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The node's top edge in root coordinates; a smaller value means higher on screen.
     * onNodeWithText fails if the text matches no node or more than one.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    // The settings the tests change start from their defaults.
    @Before
    fun clearSettings() {
        // runBlocking makes the clear finish before the test body starts; it empties the whole
        // preferences store, not only the keys these tests touch.
        runBlocking { rule.activity.dataStore.edit { it.clear() } }
    }

    // The open menu's line [text], scrolled to and tapped.
    private fun tapMenuLine(text: String) {
        // The line may lie below the menu's visible part, so the scrollable list inside the node
        // tagged "menu" is scrolled to it first.
        rule.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasTestTag("menu"))).performScrollToNode(hasText(text))
        // Fails if the text shows on more than one node, so menu lines tapped this way must be
        // unique on screen.
        rule.onNodeWithText(text).performClick()
    }

    private fun openLibrary() {
        // Looked up in the unmerged tree, where the node holding this content description is
        // matched on its own.
        rule.onNodeWithContentDescription("Library", useUnmergedTree = true).performClick()
        // The "Songs" chip showing marks the library page as loaded.
        waitFor("Songs")
    }

    @Test
    fun theListsShowTheLibrary() {
        // One song linked to one artist and one album, plus a playlist with no songs, so each list
        // has exactly one entry.
        store {
            insert(song("s1", "Harbour Lights"))
            insert(ArtistEntity(id = "UCharbour", name = "The Harbour Band", thumbnailUrl = "https://example.com/a.jpg"))
            insert(SongArtistMap(songId = "s1", artistId = "UCharbour", position = 0))
            insert(AlbumEntity(id = "MPREb_harbour", title = "Harbour Tales", songCount = 1, duration = 200, inLibrary = now))
            insert(SongAlbumMap(songId = "s1", albumId = "MPREb_harbour", index = 0))
            insert(PlaylistEntity(id = "p1", name = "Road Trip"))
        }
        openLibrary()
        rule.onNodeWithText("Songs").performClick()
        waitFor("Harbour Lights")
        // Tapping the selected chip again lets it go; the test then expects the "Albums" chip to
        // show again.
        rule.onNodeWithText("Songs").performClick()
        waitFor("Albums")
        rule.onNodeWithText("Albums").performClick()
        // Only the album marked inLibrary is counted, giving "1 album".
        waitFor("1 album")
        rule.onNodeWithText("Harbour Tales").assertExists()
        rule.onNodeWithText("Albums").performClick()
        // With the album chip let go, the test expects 3 items: the album, the artist and the
        // playlist scrolled to next.
        waitFor("3 items")
        // performScrollToNode fails when no child matches, so each scroll also checks that the
        // entry is in the list.
        listOf("Harbour Tales", "The Harbour Band", "Road Trip").forEach { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(it)) }
    }

    @Test
    fun sortAndFilterSettingsOrderAndPickTheSongs() {
        store {
            // Alpha was added a day earlier and is the only liked song; Beta was added now and is
            // not liked.
            insert(song("s1", "Alpha Song", inLibrary = now.minusDays(1), liked = true))
            insert(song("s2", "Beta Song"))
        }
        openLibrary()
        rule.onNodeWithText("Songs").performClick()
        waitFor("Beta Song")
        // With the cleared settings Beta, the newer one, sits above Alpha, so the default order is
        // by date added, newest first.
        assertTrue(top("Beta Song") < top("Alpha Song"))
        // The "Date added" label opens the sort choice; "Name" then replaces it.
        rule.onNodeWithText("Date added").performClick()
        rule.onNodeWithText("Name").performClick()
        rule.onNodeWithContentDescription("Descending").performClick()
        // After the direction toggle the test expects name order to put Alpha above Beta.
        rule.waitUntil(30_000) { top("Alpha Song") < top("Beta Song") }
        rule.onNodeWithText("Liked").performClick()
        // The Liked filter drops Beta, which has liked = false, while Alpha stays.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Beta Song").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Alpha Song").assertExists()
    }

    @Test
    fun theLocalSearchFindsSongsByATitleWord() {
        store {
            insert(song("s1", "Night Drive"))
            insert(song("s2", "Morning Walk"))
        }
        rule.onNodeWithContentDescription("Search").performClick()
        // Narrows the search to the local library instead of the online results.
        rule.onNodeWithText("Your library").performClick()
        // The lower-case query still finds "Night Drive", while "Morning Walk", lacking the word,
        // must not show.
        rule.onNodeWithTag("search_field").performTextInput("night")
        waitFor("Night Drive")
        rule.onNodeWithText("Morning Walk").assertDoesNotExist()
    }

    // The history's rows act on the player: it is bound first.
    private fun openHistory() {
        store {
            // inLibrary null keeps the song out of the library lists; only its play event puts it
            // in the history.
            insert(song("s1", "Evening Tide", inLibrary = null))
            // A 30_000 play at now, which the history groups under "Today".
            insert(Event(songId = "s1", timestamp = now, playTime = 30_000))
        }
        openLibrary()
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("History").performClick()
        waitFor("Evening Tide")
    }

    @Test
    fun theHistoryShowsAPlayedSong() {
        val service = rule.bindThePlayer()
        openHistory()
        rule.onNodeWithText("Today").assertExists()
        service.destroy()
    }

    @Test
    fun aLongPressOnAPlayOfTheHistoryPicksIt() {
        val service = rule.bindThePlayer()
        openHistory()
        // A long press starts a selection holding this one row.
        rule.onNodeWithText("Evening Tide").performTouchInput { longClick() }
        waitFor("1 selected")
        service.destroy()
    }

    @Test
    fun theStatsCountThePlaysOfAPeriod() {
        store {
            // Three plays of 30_000 each, two now and one 40 days back, give 3 × 0:30 = 1:30 for
            // this song over all its plays.
            insert(song("s1", "Evening Tide", inLibrary = null))
            insert(AlbumEntity(id = "a1", title = "Tide Tables", songCount = 1, duration = 200))
            insert(SongAlbumMap(songId = "s1", albumId = "a1", index = 0))
            listOf(now, now, now.minusDays(40)).forEach { insert(Event(songId = "s1", timestamp = it, playTime = 30_000)) }
            // a song played only now, with its album and its artist
            insert(song("s2", "Harbour Lights", inLibrary = null))
            insert(AlbumEntity(id = "a2", title = "Harbour Songs", songCount = 1, duration = 200))
            insert(SongAlbumMap(songId = "s2", albumId = "a2", index = 0))
            insert(ArtistEntity(id = "UCharbour", name = "The Harbour Band"))
            insert(SongArtistMap(songId = "s2", artistId = "UCharbour", position = 0))
            // A single 10_000 play, so s2 never matches the "3 times • 1:30" or "2 times • 1:00"
            // lines expected for s1.
            insert(Event(songId = "s2", timestamp = now, playTime = 10_000))
        }
        openLibrary()
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Stats").performClick()
        // The opening period is expected to count all three plays of s1, the one 40 days back
        // included.
        waitFor("3 times • 1:30")
        // The first scrollable node is taken as the stats list; scrolling to the s1 album shows
        // the albums part, where s2's album must also appear.
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("Tide Tables"))
        waitFor("Harbour Songs")
        // Back to the list's first item so the period chips can be reached.
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(0)
        rule.onNodeWithText("Days").performClick()
        // Days keeps only the two plays of now: 2 × 0:30 = 1:00.
        waitFor("2 times • 1:00")
        // a month before: its artists and albums are those of its plays alone
        val month = now.minusDays(40)
        rule.onNodeWithText("Months").performClick()
        // The month chip reads as its full month name, with the year added only when the month
        // lies in another year than now; a run early in a year puts the play in the previous
        // year's December.
        rule.onNodeWithText(month.format(DateTimeFormatter.ofPattern(if (month.year == now.year) "MMMM" else "MMMM yyyy"))).performScrollTo().performClick()
        // That month holds only the one old play: 1 × 0:30.
        waitFor("1 time • 0:30")
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("Tide Tables"))
        // s2 was played only now, so its album and artist must both be gone from this month's
        // lists.
        rule.waitUntil(30_000) { listOf("Harbour Songs", "The Harbour Band").all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isEmpty() } }
    }

    @Test
    fun theArtistsPageShowsTheLibrarysArtistsAsAGridAndAList() {
        store {
            insert(song("s1", "Harbour Lights"))
            insert(ArtistEntity(id = "UCharbour", name = "The Harbour Band"))
            insert(SongArtistMap(songId = "s1", artistId = "UCharbour", position = 0))
        }
        openLibrary()
        rule.onNodeWithText("Artists").performClick()
        waitFor("The Harbour Band")
        rule.onNodeWithContentDescription("Show as list").performClick()
        // After the switch the toggle offers "Show as grid", which marks the list view as showing.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Show as grid").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("The Harbour Band").assertExists()
    }

    @Test
    fun anArtistsMenuPutsItInTheLibrary() {
        store {
            insert(song("s1", "Harbour Lights"))
            insert(ArtistEntity(id = "UCharbour", name = "The Harbour Band"))
            insert(SongArtistMap(songId = "s1", artistId = "UCharbour", position = 0))
        }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Artists").performClick()
        waitFor("The Harbour Band")
        rule.onNodeWithText("The Harbour Band").performTouchInput { longClick() }
        tapMenuLine("Add to library")
        // Each poll reads the artist flow's first value; the menu line must set bookmarkedAt on
        // the stored artist.
        rule.waitUntil(30_000) { runBlocking { rule.activity.database.artist("UCharbour").first() }?.artist?.bookmarkedAt != null }
        service.destroy()
    }

    @Test
    fun aPlaylistsMenuSyncsItWithItsOnlineCopy() {
        val before = now.minusDays(1)
        // The playlist is tied to an online playlist by browseId; lastUpdateTime a day back lets
        // the check see the sync move it forward.
        store { insert(PlaylistEntity(id = "LPdance", name = "Dance copy", browseId = "PL_dance_floor", lastUpdateTime = before)) }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Playlists").performClick()
        waitFor("Dance copy")
        rule.onNodeWithText("Dance copy").performTouchInput { longClick() }
        tapMenuLine("Sync")
        rule.waitUntil(30_000) {
            // let yields null when no playlist is found, so == true turns that into false and the
            // wait goes on; the test expects four songs after the sync.
            runBlocking { rule.activity.database.playlist("LPdance").first() }?.let { it.songCount == 4 && it.playlist.lastUpdateTime!! > before } == true
        }
        service.destroy()
    }

    // A dialog wider than the platform's preferred dialog width, over a library that holds songs.
    @Test @Config(qualifiers = "w400dp-h1200dp")
    fun thePlaylistsButtonCreatesANamedPlaylist() {
        // Eight songs, so the library is not empty while the playlist list is.
        store { (1..8).forEach { insert(song("s$it", "Song $it")) } }
        openLibrary()
        rule.onNodeWithText("Playlists").performClick()
        waitFor("0 playlists")
        // the page's button, an icon alone
        rule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).performClick()
        waitFor("Create playlist")
        // The dialog's only editable field takes the name.
        rule.onNode(hasSetTextAction()).performTextInput("Road Trip")
        rule.onNodeWithText("OK").performClick()
        waitFor("Road Trip")
    }

    @Test
    fun theSongsCountComesBackWhenTheSelectionEnds() {
        pickASong()
        // Closing the selection must bring back the songs count in place of "1 selected".
        rule.onNodeWithContentDescription("Close").performClick()
        waitFor("2 songs")
        rule.onNodeWithText("1 selected").assertDoesNotExist()
    }

    // Alpha Song picked of the library's two songs.
    private fun pickASong() {
        // forEachIndexed numbers the ids from 0, so Alpha is s0 and Beta is s1.
        store { listOf("Alpha Song", "Beta Song").forEachIndexed { i, title -> insert(song("s$i", title)) } }
        openLibrary()
        rule.onNodeWithText("Songs").performClick()
        waitFor("Beta Song")
        // A long press picks Alpha alone.
        rule.onNodeWithText("Alpha Song").performTouchInput { longClick() }
        waitFor("1 selected")
    }

    // The selection's menu of a song picked.
    private fun openTheMenuOfAPickedSong() {
        pickASong()
        // Each row has its own "More options" too; the first match is taken as the selection
        // bar's.
        rule.onAllNodesWithContentDescription("More options")[0].performClick()
    }

    @Test
    fun songsPickedAndRemovedFromTheLibraryCloseTheSelectionMenu() {
        val service = rule.bindThePlayer()
        openTheMenuOfAPickedSong()
        tapMenuLine("Remove from library")
        // Waits until neither the menu nor the selection label is left on screen.
        rule.waitUntil(30_000) { rule.onAllNodes(hasTestTag("menu") or hasText("1 selected")).fetchSemanticsNodes().isEmpty() }
        service.destroy()
    }

    @Test
    fun songsSelectedStaySelectedWhenAPlayMovesThem() {
        store {
            // Alpha's larger play time puts it above Beta once songs are sorted by play time.
            insert(song("s0", "Alpha Song").copy(totalPlayTime = 2_000))
            insert(song("s1", "Beta Song").copy(totalPlayTime = 1_000))
        }
        openLibrary()
        rule.onNodeWithText("Songs").performClick()
        waitFor("Beta Song")
        rule.onNodeWithText("Date added").performClick()
        rule.onNodeWithText("Play time").performClick()
        rule.waitUntil(30_000) { top("Alpha Song") < top("Beta Song") }
        rule.onNodeWithText("Alpha Song").performTouchInput { longClick() }
        // While a selection is open, a plain tap adds the row to it instead of playing it.
        rule.onNodeWithText("Beta Song").performClick()
        waitFor("2 selected")
        // a play of Beta Song adds to its time, which moves it up
        store { update(song("s1", "Beta Song").copy(totalPlayTime = 5_000)) }
        rule.waitUntil(30_000) { top("Beta Song") < top("Alpha Song") }
        // The selection follows the songs rather than their positions, so both stay picked after
        // the reorder.
        rule.onNodeWithText("2 selected").assertExists()
    }

    @Test
    fun theSelectionMenusTopAddToPlaylistButtonAddsTheSongsToAPlaylist() {
        store {
            listOf("Alpha Song", "Beta Song").forEachIndexed { i, title -> insert(song("s$i", title)) }
            insert(PlaylistEntity(id = "LPmix", name = "Road mix"))
        }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Songs").performClick()
        waitFor("Beta Song")
        rule.onNodeWithText("Alpha Song").performTouchInput { longClick() }
        rule.onNodeWithText("Beta Song").performClick()
        waitFor("2 selected")
        rule.onAllNodesWithContentDescription("More options")[0].performClick()
        // "Add to playlist" may show more than once under the menu; the first one is taken as the
        // top button.
        rule.onAllNodes(hasText("Add to playlist") and hasAnyAncestor(hasTestTag("menu")))[0].performClick()
        waitFor("Road mix")
        rule.onNodeWithText("Road mix").performClick()
        // Both picked songs must land in the one playlist.
        rule.waitUntil(30_000) { runBlocking { rule.activity.database.playlist("LPmix").first() }?.songCount == 2 }
        service.destroy()
    }

    @Test
    fun aSongsMenuEditsItsTitle() {
        store {
            insert(song("s1", "Harbour Lights"))
            insert(ArtistEntity(id = "UCharbour", name = "The Harbour Band"))
            insert(SongArtistMap(songId = "s1", artistId = "UCharbour", position = 0))
        }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Songs").performClick()
        waitFor("Harbour Lights")
        rule.onNodeWithContentDescription("More options").performClick()
        tapMenuLine("Edit")
        // Finds the edit field by the title it holds and replaces that title.
        rule.onNode(hasSetTextAction() and hasText("Harbour Lights")).performTextReplacement("Harbour Nights")
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(30_000) { runBlocking { rule.activity.database.song("s1").first() }?.song?.title == "Harbour Nights" }
        service.destroy()
    }

    @Test
    fun aSongsMenuOpensTheArtistPickedAmongItsArtists() {
        store {
            insert(song("s1", "Harbour Lights"))
            // Two artists at positions 0 and 1, so "Go to artist" asks which one to open.
            listOf("UC_velvet_harbor" to "Velvet Harbor", "UC_mira_solenne" to "Mira Solenne").forEachIndexed { i, (id, name) ->
                insert(ArtistEntity(id = id, name = name))
                insert(SongArtistMap(songId = "s1", artistId = id, position = i))
            }
        }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Songs").performClick()
        waitFor("Harbour Lights")
        rule.onNodeWithContentDescription("More options").performClick()
        tapMenuLine("Go to artist")
        rule.onNode(hasText("Mira Solenne") and hasAnyAncestor(isDialog())).performClick()
        // "Subscribe" showing marks the artist's own page as open.
        waitFor("Subscribe")
        service.destroy()
    }

    @Test
    fun songsSelectedLeaveTheLibraryOnceTheirDeletionIsConfirmed() {
        val service = rule.bindThePlayer()
        openTheMenuOfAPickedSong()
        tapMenuLine("Delete")
        // The dialog's "Delete" button, told apart from the menu line of the same text by its
        // dialog ancestor.
        rule.onNode(hasText("Delete") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        // Alpha is s0; the wait ends once the song row is gone, while Beta, not picked, must stay.
        rule.waitUntil(30_000) { runBlocking { rule.activity.database.song("s0").first() } == null }
        rule.onNodeWithText("Beta Song").assertExists()
        service.destroy()
    }

    @Test
    fun aDownloadedSongPickedFurtherDownBringsTheSelectionBar() {
        // Built straight from SongEntity, so these songs set only id, title and isDownloaded.
        store { (1..8).forEach { insert(SongEntity(id = "d$it", title = "Song $it", isDownloaded = true)) } }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Playlists").performClick()
        waitFor("0 playlists")
        rule.onNodeWithText("Downloaded songs").performClick()
        waitFor("8 songs")
        // scrolling down to the last song folds the page's bar away
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Song 8"))
        rule.onNodeWithText("Song 8").performTouchInput { longClick() }
        // "Select all" widens the one-song selection to all eight downloaded songs.
        rule.onNodeWithContentDescription("Select all").performClick()
        waitFor("8 selected")
        service.destroy()
    }

    @Test
    fun downloadedSongsPickedHaveTheirDownloadsRemovedThroughTheSelectionMenu() {
        val ids = listOf("d1", "d2")
        store { ids.forEach { insert(SongEntity(id = it, title = "Song $it", isDownloaded = true)) } }
        val service = rule.bindThePlayer()
        // Marks each id's download as completed, keyed by the id used as the request's content id.
        rule.activity.downloadUtil.downloads.value = ids.associateWith { Download(DownloadRequest.Builder(it, Uri.parse("data:song")).build(), Download.STATE_COMPLETED, 0, 0, 1, 0, 0) }
        openLibrary()
        rule.onNodeWithText("Playlists").performClick()
        waitFor("0 playlists")
        rule.onNodeWithText("Downloaded songs").performClick()
        waitFor("2 songs")
        // Titles are "Song " plus the id, so this is d1.
        rule.onNodeWithText("Song d1").performTouchInput { longClick() }
        rule.onNodeWithContentDescription("Select all").performClick()
        waitFor("2 selected")
        rule.onAllNodesWithContentDescription("More options")[0].performClick()
        tapMenuLine("Remove download")
        rule.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        // Robolectric records the services the app starts on its application shadow.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // nextStartedService hands back each recorded start once and null when none are left,
        // which ends the sequence; only remove-download intents are kept.
        val removed = generateSequence { shadowOf(app).nextStartedService }.filter { it.action == DownloadService.ACTION_REMOVE_DOWNLOAD }
        // Compared as sets, so order and repeats do not matter; each picked id must be removed.
        assertEquals(ids.toSet(), removed.map { it.getStringExtra(DownloadService.KEY_CONTENT_ID) }.toSet())
        service.destroy()
    }

    @Test
    fun anAlbumAddedToTheLibraryLeavesItThroughItsMenu() {
        store { insert(AlbumEntity(id = "MPREb_harbour", title = "Harbour Tales", songCount = 1, duration = 200, inLibrary = now)) }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Albums").performClick()
        waitFor("1 album")
        rule.onNodeWithText("Harbour Tales").performTouchInput { longClick() }
        tapMenuLine("Remove from library")
        // The album count label leaves once the album is out of the library.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("1 album").fetchSemanticsNodes().isEmpty() }
        service.destroy()
    }

    @Test
    fun aLibraryAlbumsMenuPlaysItsSongs() {
        store {
            insert(AlbumEntity(id = "MPREb_harbour", title = "Harbour Tales", songCount = 2, duration = 400, inLibrary = now))
            listOf("s1" to "Harbour Lights", "s2" to "Harbour Nights").forEachIndexed { index, (id, title) ->
                insert(song(id, title))
                insert(SongAlbumMap(songId = id, albumId = "MPREb_harbour", index = index))
            }
        }
        val service = rule.bindThePlayer()
        openLibrary()
        rule.onNodeWithText("Albums").performClick()
        waitFor("1 album")
        rule.onNodeWithText("Harbour Tales").performTouchInput { longClick() }
        // "Play" is matched only inside the menu, so text elsewhere cannot be tapped by mistake.
        rule.onNode(hasText("Play") and hasAnyAncestor(hasTestTag("menu"))).performClick()
        rule.waitUntil(30_000) {
            // Each poll moves the main looper on by 100 ms, so work posted for the player runs
            // before the queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The queue must hold both album songs in their album index order; a null connection
            // or queue fails the comparison and the wait goes on.
            rule.activity.playerConnection?.queueWindows?.value?.map { it.mediaItem.mediaId } == listOf("s1", "s2")
        }
        service.destroy()
    }
}
