/*
 * Checks the song, album, playlist and artist menus against MainActivity and the bound
 * MusicService. Some tests open a menu directly with showMenu, which sets the activity's content
 * to a host with the locals the menus read plus a BottomSheetMenu. Others reach a menu through the
 * app's own search by a long click. Results are read back from the database, from InnerTubeApi,
 * from the player's queue or from the services the app starts, each polled with waitUntil for up
 * to 30 s. A MusicServiceStub runs for the whole class, while the activity and service binding are
 * renewed per test.
 */
package app.echo.music.ui.menu

import belbedex.echo.music.playback.bindMusicService
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import app.innertube.createPlaylistAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadService
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.echo.music.ui.component.BottomSheetMenu
import app.echo.music.ui.component.LibraryPlaylistListItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.MusicService
import echo.music.App
import echo.music.LocalDatabase
import echo.music.LocalDownloadUtil
import echo.music.LocalPlayerConnection
import echo.music.LocalSyncUtils
import echo.music.MainActivity
import innertube.InnerTubeApi
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import belbedex.echo.music.db.entities.SongEntity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stub.MusicServiceStub

/** The song menus, shown by MainActivity's menu host over the bound player, against the stand-in service. */
@RunWith(AndroidJUnit4::class)
class MenuTest {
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
    private lateinit var activity: MainActivity
    /**
     * Fetched on first use in a test instance; each test gets a new instance, so every test that
     * uses it fetches the album again.
     */
    private val songs by lazy { runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs } }

    @Before
    fun launch() {
        service = bindMusicService(app)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
    }

    @After
    fun close() {
        // The activity is closed before the service it is bound to is destroyed.
        scenario.close()
        service.destroy()
    }

    // The activity's menu host, with the locals its shell provides, showing [menu].
    private fun showMenu(menu: @Composable (NavController, () -> Unit) -> Unit) = host { nav, menuState ->
        LaunchedEffect(menu) { menuState.show { menu(nav) { menuState.dismiss() } } }
    }

    // The activity's menu host under [page].
    private fun host(page: @Composable (NavController, MenuState) -> Unit) = scenario.onActivity { activity ->
        activity.setContent {
            // Remembered so that recomposition keeps the open menu; the same object goes to
            // LocalMenuState, to page and to BottomSheetMenu.
            val menuState = remember { MenuState() }
            val navController = rememberNavController()
            CompositionLocalProvider(
                LocalDatabase provides activity.database,
                LocalPlayerConnection provides activity.playerConnection,
                LocalDownloadUtil provides activity.downloadUtil,
                LocalSyncUtils provides activity.syncUtils,
                LocalMenuState provides menuState,
            ) {
                // BottomSheetMenu comes after the page, so the open menu draws over it.
                page(navController, menuState)
                BottomSheetMenu(menuState)
            }
        }
    }

    private fun librarySong(index: Int): Song {
        // The song's metadata is inserted, then read back once the query emits it.
        activity.database.transaction { insert(songs[index].toMediaMetadata()) }
        // Polls the song query until the insert is visible, failing after 30 s.
        rule.waitUntil(30_000) { runBlocking { activity.database.song(songs[index].id).first() } != null }
        return runBlocking { activity.database.song(songs[index].id).first()!! }
    }

    // The player's queue comes from the service as the main looper's clock runs.
    private fun waitForQueue(ids: List<String>) = rule.waitUntil(30_000) {
        // Each poll moves the main looper 100 ms so that the service's queue updates reach
        // queueWindows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The ids must match in order and in count, so an extra or missing item keeps the wait
        // going.
        activity.playerConnection!!.queueWindows.value.map { it.mediaItem.mediaId } == ids
    }

    /**
     * Scrolls the line into view first, since menu lines may lie below the shown part.
     */
    private fun clickItem(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun clickWhenShown(text: String) {
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun playNextAndAddToQueueChangeThePlayersQueue() {
        // Play next puts the first song up next and Add to queue appends the second, so the queue
        // reads first, then second.
        val (first, second) = listOf(librarySong(0), librarySong(1))
        showMenu { nav, dismiss -> SongMenu(first, navController = nav, onDismiss = dismiss) }
        clickItem("Play next")
        showMenu { nav, dismiss -> SongMenu(second, navController = nav, onDismiss = dismiss) }
        clickItem("Add to queue")
        waitForQueue(listOf(first.id, second.id))
    }

    // The online search's results for [query] (those of the chip [filter]); a long press on [title] among them opens its menu.
    private fun holdSearchResult(query: String, title: String, filter: String? = null) {
        // Opens search, types the query into the field tagged search_field and submits it with the
        // IME action.
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithTag("search_field").performTextInput(query)
        rule.onNodeWithTag("search_field").performImeAction()
        // When a filter is given, its chip is clicked before the result is awaited.
        filter?.let { clickWhenShown(it) }
        rule.waitUntil(30_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(title).performTouchInput { longClick() }
    }

    @Test
    fun aLongClickOnASearchResultOpensItsMenu() {
        holdSearchResult("glass", "Glass Night")
        clickItem("Add to queue")
        waitForQueue(listOf("ms_glass_night"))
    }

    @Test
    fun anOnlineSongGoesIntoTheAccountsPlaylistAtTheService() {
        // The playlist is created at the service first, so the dialog can list it by name.
        val playlistId = runBlocking { createPlaylistAction("Road Trip") }
        openGlassNightMenu()
        clickItem("Add to an online playlist")
        clickWhenShown("Road Trip")
        rule.onNode(hasText("Add to playlist").and(hasAnyAncestor(isDialog()))).performClick()
        // Polls the service's copy of the playlist until it contains the song.
        rule.waitUntil(30_000) { runBlocking { InnerTubeApi.playlist(playlistId).getOrThrow().songs }.any { it.id == "ms_glass_night" } }
    }

    @Test
    fun anOnlineSongAddedToTheAccountsPlaylistReachesItsLibraryCopy() {
        val playlistId = runBlocking { createPlaylistAction("Night Copies") }
        activity.database.transaction {
            // A library playlist linked to the online one through browseId, with the song row
            // already stored.
            insert(SongEntity(id = "ms_glass_night", title = "Glass Night"))
            insert(PlaylistEntity(id = "LPnight", name = "Night Copies", browseId = playlistId))
        }
        rule.waitUntil(30_000) { runBlocking { activity.database.playlist("LPnight").first() } != null }
        openGlassNightMenu()
        clickItem("Add to an online playlist")
        clickWhenShown("Night Copies")
        rule.onNode(hasText("Add to playlist").and(hasAnyAncestor(isDialog()))).performClick()
        // a read given up after a while: one stuck on a database that hangs would hang the test rather than fail it
        rule.waitUntil(30_000) {
            // The read runs on another thread and yields an empty list after 5 s, so that round
            // fails and waitUntil tries again.
            CompletableFuture.supplyAsync { runBlocking { activity.database.playlistWithSongs("LPnight").first() } }
                .completeOnTimeout(emptyList(), 5, TimeUnit.SECONDS).get().any { it.song.id == "ms_glass_night" }
        }
    }

    @Test
    fun anOnlineSongsDetailsOpenFromItsMenuOverTheScreen() {
        openGlassNightMenu()
        scrollMenuTo("Details")
        rule.onNodeWithText("Details").performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasTestTag("media_info")).fetchSemanticsNodes().isNotEmpty() }
        // useUnmergedTree reaches the id text inside the merged details node.
        rule.onNode(hasText("ms_glass_night", substring = true).and(hasAnyAncestor(hasTestTag("media_info"))), useUnmergedTree = true).assertExists()
    }

    // The open menu's list (the last scrollable list shown) scrolled to its line [text], which a lazy list may not have composed yet.
    private fun scrollMenuTo(text: String) {
        // Waits until any scrollable list shows, then takes the last one as the menu's.
        rule.waitUntil(30_000) { rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // performScrollToNode makes the lazy list compose the line, so it can be clicked.
        rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText(text))
    }

    // The menu of a search result, opened by a long click.
    private fun openGlassNightMenu() = holdSearchResult("glass", "Glass Night")

    // Glass Night kept, unliked and out of the library (as a menu that opened keeps it), then its menu opened and [tap] done
    // while the database is busy: the menu's lines may read nothing before the tap.
    private fun tapOnABusyDatabase(tap: () -> Unit) {
        // The song row is stored and read back first, so the menu's tap acts on an existing row.
        activity.database.transaction { insert(SongEntity(id = "ms_glass_night", title = "Glass Night")) }
        rule.waitUntil(30_000) { runBlocking { activity.database.song("ms_glass_night").first() } != null }
        val busy = CountDownLatch(1)
        // The block waits on the latch for up to 30 s, keeping the database busy while the menu
        // opens and the tap runs.
        activity.database.transaction { busy.await(30, TimeUnit.SECONDS) }
        openGlassNightMenu()
        tap()
        // Releasing the latch lets the held transaction end, and the tap's write must still land
        // afterwards.
        busy.countDown()
    }

    @Test
    fun anOnlineSongLikedAsItsMenuOpensOnABusyDatabaseIsLikedInTheLibrary() {
        tapOnABusyDatabase { rule.onNodeWithContentDescription("Like").performClick() }
        // liked must turn true once the busy transaction has ended.
        rule.waitUntil(30_000) { runBlocking { activity.database.song("ms_glass_night").first()!!.song.liked } }
    }

    @Test
    fun anOnlineSongAddedToTheLibraryAsItsMenuOpensOnABusyDatabaseIsInIt() {
        tapOnABusyDatabase {
            scrollMenuTo("Add to library")
            rule.onNodeWithText("Add to library").performClick()
        }
        // inLibrary must receive a time.
        rule.waitUntil(30_000) { runBlocking { activity.database.song("ms_glass_night").first()!!.song.inLibrary } != null }
    }

    @Test
    fun aLibraryPlaylistsMoreButtonOpensItsMenuThatPlaysIt() {
        val songs = listOf(librarySong(0), librarySong(1))
        activity.database.transaction {
            insert(PlaylistEntity(id = "LPtwo", name = "Two songs"))
            songs.forEachIndexed { index, song -> insert(PlaylistSongMap(playlistId = "LPtwo", songId = song.id, position = index)) }
        }
        // Waits until the playlist reads with both maps counted.
        rule.waitUntil(30_000) { runBlocking { activity.database.playlist("LPtwo").first() }?.songCount == 2 }
        val playlist = runBlocking { activity.database.playlist("LPtwo").first()!! }
        // Shows the library list row itself, whose More options button opens the menu.
        host { nav, menuState -> LibraryPlaylistListItem(nav, menuState, rememberCoroutineScope(), playlist) }
        rule.onNodeWithContentDescription("More options").performClick()
        // its songs load as the menu opens
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Play") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        clickItem("Play")
        // The queue must hold the two songs in playlist order.
        waitForQueue(songs.map { it.id })
    }

    @Test
    fun likeTogglesTheSongsLikedFlag() {
        val song = librarySong(0)
        showMenu { nav, dismiss -> SongMenu(song, navController = nav, onDismiss = dismiss) }
        rule.onNodeWithContentDescription("Like").performClick()
        rule.waitUntil(30_000) { runBlocking { activity.database.song(song.id).first()!!.song.liked } }
        // Once the flag is set, the button's description turns to Remove like, and clicking it
        // clears the flag again.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Remove like").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Remove like").performClick()
        rule.waitUntil(30_000) { runBlocking { !activity.database.song(song.id).first()!!.song.liked } }
    }

    @Test
    fun anOnlineSongGoesIntoALocalPlaylist() {
        // The playlist is written and read back before the menu opens, so the menu's dialog can
        // list it.
        activity.database.query { insert(PlaylistEntity(id = "LPmix", name = "Road mix")) }
        rule.waitUntil(30_000) { runBlocking { activity.database.playlist("LPmix").first() } != null }
        showMenu { nav, dismiss -> YouTubeSongMenu(songs[2], navController = nav, onDismiss = dismiss) }
        clickItem("Add to playlist")
        clickWhenShown("Road mix")
        rule.waitUntil(30_000) { runBlocking { activity.database.playlistWithSongs("LPmix").first() }.isNotEmpty() }
        // Exactly one map, for the album's third song.
        assertEquals(listOf(songs[2].id), runBlocking { activity.database.playlistWithSongs("LPmix").first() }.map { it.song.id })
    }

    @Test
    fun aSongAlreadyInThePlaylistIsAddedAgainOnlyWhenAsked() {
        val song = librarySong(0)
        activity.database.transaction {
            insert(PlaylistEntity(id = "LPdup", name = "Twice"))
            insert(PlaylistSongMap(playlistId = "LPdup", songId = song.id, position = 0))
        }
        rule.waitUntil(30_000) { runBlocking { activity.database.playlist("LPdup").first() }?.songCount == 1 }
        showMenu { nav, dismiss -> SongMenu(song, navController = nav, onDismiss = dismiss) }
        clickItem("Add to playlist")
        clickWhenShown("Twice")
        // The song already sits at position 0, so picking Twice asks first, and Skip duplicates
        // leaves one entry.
        clickWhenShown("Skip duplicates")
        showMenu { nav, dismiss -> SongMenu(song, navController = nav, onDismiss = dismiss) }
        clickItem("Add to playlist")
        clickWhenShown("Twice")
        // The second time, Add anyway writes a second map, so the playlist reads two entries.
        clickWhenShown("Add anyway")
        rule.waitUntil(30_000) { runBlocking { activity.database.playlistWithSongs("LPdup").first() }.size == 2 }
    }

    @Test
    fun downloadStartsTheDownloadOfTheSong() {
        showMenu { nav, dismiss -> YouTubeSongMenu(songs[1], navController = nav, onDismiss = dismiss) }
        clickItem("Download")
        // Started services are drained one by one until the first ADD_DOWNLOAD intent. first
        // throws NoSuchElementException if none was started.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.action == DownloadService.ACTION_ADD_DOWNLOAD }
        val request = intent.getParcelableExtra(DownloadService.KEY_DOWNLOAD_REQUEST, DownloadRequest::class.java)!!
        // The download request is keyed by the song id.
        assertEquals(songs[1].id, request.id)
    }

    @Test
    fun theOnlineAlbumMenuPlaysTheAlbumsSongs() {
        val album = runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().album }
        // The menu gets only the album, and Play becomes enabled only after the menu has fetched
        // its songs.
        showMenu { nav, dismiss -> YouTubeAlbumMenu(album, nav, dismiss) }
        // the album is fetched and kept as the menu opens
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Play") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        clickItem("Play")
        // The queue must be the album's songs in order.
        waitForQueue(songs.map { it.id })
    }

    @Test
    fun theOnlinePlaylistMenuQueuesItsSongs() {
        val page = runBlocking { InnerTubeApi.playlist("PL_late_drive").getOrThrow() }
        // The playlist menu takes a coroutine scope, and MainScope runs its work on the main
        // thread.
        showMenu { _, dismiss -> YouTubePlaylistMenu(page.playlist, coroutineScope = MainScope(), onDismiss = dismiss) }
        clickItem("Add to queue")
        waitForQueue(page.songs.map { it.id })
    }

    @Test
    fun theOnlinePlaylistMenuRemovesItsSongsDownloadsOnlyOnceConfirmed() {
        val page = runBlocking { InnerTubeApi.playlist("PL_late_drive").getOrThrow() }
        // Every song of the playlist is marked as completely downloaded, so the menu offers Remove
        // download.
        activity.downloadUtil.downloads.value = page.songs.associate {
            it.id to Download(DownloadRequest.Builder(it.id, Uri.parse("data:song")).build(), Download.STATE_COMPLETED, 0, 0, 1, 0, 0)
        }
        showMenu { _, dismiss -> YouTubePlaylistMenu(page.playlist, page.songs, coroutineScope = MainScope(), onDismiss = dismiss) }
        // Each call drains the started services, so a later call counts only those started after
        // the one before it.
        fun removals() = generateSequence { shadowOf(app).nextStartedService }.count { it.action == DownloadService.ACTION_REMOVE_DOWNLOAD }
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Remove download"))
        rule.onNodeWithText("Remove download").performClick()
        rule.onNodeWithText("Remove the download of these songs?").assertExists()
        // The confirmation shows and no removal has started yet.
        assertEquals(0, removals())
        rule.onNodeWithText("OK").performClick()
        // OK starts one removal per song.
        assertEquals(page.songs.size, removals())
    }

    @Test
    fun backClosesAnOpenMenuFirst() {
        holdSearchResult("glass", "Glass Night")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Play next").fetchSemanticsNodes().isNotEmpty() }
        // Back is sent through the dispatcher while the menu is open; the menu must close and the
        // search result stay on screen.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Play next").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Glass Night").assertExists()
    }

    @Test
    fun aSearchedPlaylistsMenuKeepsItWithItsSongsAndPlaysIt() {
        val page = runBlocking { InnerTubeApi.playlist("PL_late_drive").getOrThrow() }
        holdSearchResult("late drive", "Late Drive")
        // tapped at once, before the menu has fetched the songs itself
        clickItem("Add to library")
        // Waits until the library holds the playlist under its browse id with as many songs as the
        // page.
        rule.waitUntil(30_000) { runBlocking { activity.database.playlistByBrowseId("PL_late_drive").first() }?.songCount == page.songs.size }
        // The menu's lines for the kept playlist are still shown.
        listOf("Shuffle", "Start radio").forEach { rule.onNodeWithText(it).assertExists() }
        clickItem("Play")
        waitForQueue(page.songs.map { it.id })
    }

    @Test
    fun aSearchedArtistsMenuStartsItsRadio() {
        // The Artists chip narrows the results so that the artist row is the one held.
        holdSearchResult("velvet", "Velvet Harbor", filter = "Artists")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Shuffle").fetchSemanticsNodes().isNotEmpty() }
        // Start radio is clicked once the artist menu shows its Shuffle line.
        clickItem("Start radio")
        // the radio starts from the artist's most played song
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.playerConnection!!.queueWindows.value.firstOrNull()?.mediaItem?.mediaId == "vh_night_ferry"
        }
    }
}
