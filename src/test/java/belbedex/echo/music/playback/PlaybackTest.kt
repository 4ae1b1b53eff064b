/*
 * Drives MainActivity's player connection against MusicService run under Robolectric, with one
 * MusicServiceStub shared by the class. Before each test the network is marked validated and a
 * fresh service is made with its binder handed to the activity's bind. The activity is then built
 * and the main looper idled. The tests play a two-song list and work its controls, and play an
 * online queue. They also browse the downloaded list through a MediaBrowser and run a download
 * through ExoDownloadService, checking what the database and the download cache keep. Time moves
 * only as waitUntil idles the looper, within thirty real seconds.
 */
package belbedex.echo.music.playback

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.net.toUri
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.playback.queues.YouTubeQueue
import com.echo.innertube.models.WatchEndpoint
import echo.music.App
import echo.music.MainActivity
import innertube.InnerTubeApi
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.MusicServiceStub

/** Playback through the PlayerConnection that MainActivity holds once it has bound MusicService, against the stand-in service. */
@RunWith(AndroidJUnit4::class)
class PlaybackTest {
    /**
     * Started once before the first test and closed after the last, so every test in the class
     * shares it.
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

    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var activity: MainActivity
    private lateinit var service: ServiceController<MusicService>
    /**
     * Fetched on first use in each test instance; getOrThrow throws if the album call failed, so
     * the test fails there.
     */
    private val songs by lazy { runBlocking { InnerTubeApi.album("MPREb_lighthouse_letters").getOrThrow().songs } }

    @Before
    fun bindTheServiceFromMainActivity() {
        // Robolectric's network has no validated internet, which downloads wait for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Robolectric hands the binder of the service it runs to the activity's bindService
        service = bindMusicService(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the posted bind callbacks run before a test reads playerConnection.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopTheService() {
        // Ends the service after each test; bindMusicService also destroys one that a failed test
        // left running.
        service.destroy()
    }

    /** Runs the main looper, and the clock with it, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // Thirty seconds of real time bound the wait. Each turn moves the looper's clock by 100 ms
        // and sleeps 10 ms so background threads get to run. A condition that already holds
        // returns without any idling.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aListOfTwoSongsPlaysInTurnAndItsControlsChangeThePlayer() {
        val connection = activity.playerConnection!!
        val (first, second) = songs
        var audioBytes = 0
        // Counts every byte written to the shadow AudioTrack, so audioBytes above zero shows that
        // decoded audio reached the output.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> audioBytes += data.size }
        connection.playQueue(ListQueue(title = "Lighthouse Letters", items = listOf(first, second).map { it.toMediaItem() }))
        // A position above 500 ms means playback has really moved, not only been asked for.
        waitUntil { connection.isPlaying.value && connection.position.value > 500 }
        assertEquals(first.id, connection.mediaMetadata.value?.id)
        assertTrue(audioBytes > 0)
        assertEquals("Lighthouse Letters", connection.queueTitle.value)
        assertEquals(listOf(first.id, second.id), connection.queueWindows.value.map { it.mediaItem.mediaId })
        // The song's duration is in seconds and the player's in milliseconds: a 200 s song must
        // report 200,000 ms within 1,000.
        assertEquals(first.duration!! * 1000.0, connection.duration.value.toDouble(), 1000.0)
        // the library keeps the format the song streams in
        waitUntil { runBlocking { activity.database.format(first.id).first() }?.contentLength?.let { it > 0 } == true }
        // Robolectric's AudioTrack takes the audio at once, so the player plays in bursts between
        // waits for the stream: let the clock that play time is measured by run while it plays
        waitUntil {
            val playing = connection.player.isPlaying
            // isPlaying is read before and after a full second of clock, so the wait ends only
            // once playback spans that second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            playing && connection.player.isPlaying
        }

        connection.seekToNext()
        waitUntil { connection.mediaMetadata.value?.id == second.id && connection.position.value > 500 }
        val database = activity.database
        waitUntil { runBlocking { database.allEvents().first() }.any { it.songId == first.id && it.playTime > 0 } }
        // After the skip the first song alone has a listen counted, once; the second is still
        // playing.
        assertEquals(listOf(first.id to 1), runBlocking { database.playCountInRange(0, null, 10, 0).first() }.map { it.id to it.songCountListened })

        connection.togglePlayPause()
        waitUntil { !connection.isPlaying.value }
        // Seeking while paused must land exactly on 60,000 ms and leave the player ready but not
        // playing.
        connection.seekTo(60_000)
        waitUntil { connection.position.value == 60_000L && connection.playbackState.value == Player.STATE_READY }

        connection.toggleShuffle()
        connection.toggleRepeatMode()
        waitUntil { connection.shuffleModeEnabled.value && connection.repeatMode.value == Player.REPEAT_MODE_ALL }
        // Neither toggle restarts playback.
        assertFalse(connection.isPlaying.value)
    }

    @Test
    fun anOnlineQueuePlaysItsPreloadedSongAtOnceAndPutsItsPageAroundIt() {
        val connection = activity.playerConnection!!
        val song = songs.last()
        connection.playQueue(YouTubeQueue(WatchEndpoint(videoId = song.id, playlistId = "OLAK5uy_lighthouse_letters"), song.toMediaMetadata()))
        // Checked straight after playQueue with no wait: the preloaded song is current before the
        // queue's page arrives.
        assertEquals(song.id, connection.mediaMetadata.value?.id)
        waitUntil { connection.queueWindows.value.size == songs.size && connection.isPlaying.value }
        // The page fills the queue with the album's songs in album order, while the preloaded song
        // stays current.
        assertEquals(songs.map { it.id }, connection.queueWindows.value.map { it.mediaItem.mediaId })
        assertEquals(song.id, connection.mediaMetadata.value?.id)
        assertEquals("Lighthouse Letters", connection.queueTitle.value)
    }

    @Test
    fun aMediaBrowserFindsTheDownloadedSongsInTheLibraryTree() {
        val song = songs.first()
        // Only this song is marked downloaded, so the downloaded node must list it alone.
        activity.database.transaction { insert(song.toMediaMetadata()) { it.copy(isDownloaded = true, dateDownload = LocalDateTime.now()) } }
        val component = ComponentName(app, MusicService::class.java)
        val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(component.packageName, component.className)
        // The browser binds with the session service action; this maps that intent to the running
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.get().onBind(intent))
        val browser = MediaBrowser.Builder(app, SessionToken(app, component)).buildAsync().also { future -> waitUntil { future.isDone } }.get()
        // Asks for the first page, up to ten children, of the downloaded node.
        val children = browser.getChildren("playlist/downloaded", 0, 10, null).also { future -> waitUntil { future.isDone } }.get()
        assertEquals(listOf(song.id), children.value!!.map { it.mediaId })
        browser.release()
    }

    @Test
    fun aDownloadCompletesAndTheSongIsInTheDownloadedList() {
        val song = songs.last()
        activity.database.transaction { insert(song.toMediaMetadata()) }
        // The song id serves as request id, URI and cache key, so the cache check below finds the
        // bytes under song.id.
        val request = DownloadRequest.Builder(song.id, song.id.toUri()).setCustomCacheKey(song.id).build()
        // the intent DownloadService.sendAddDownload starts the service with
        val intent = DownloadService.buildAddDownloadIntent(app, ExoDownloadService::class.java, request, false)
        // startCommand delivers the add-download intent the way sendAddDownload would.
        Robolectric.buildService(ExoDownloadService::class.java, intent).create().startCommand(0, 1)
        waitUntil { runBlocking { activity.database.downloadedSongs().first() }.map { it.id } == listOf(song.id) }
        // Bytes from offset 0 must all be cached: for a 180 s song that is 44 + 180 × 8000 × 2 =
        // 2,880,044.
        assertTrue(activity.downloadUtil.downloadCache.isCached(song.id, 0, 44L + song.duration!! * 8000L * 2))
    }
}
