package belbedex.echo.music.playback

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.PlaybackStats
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.menu.toggleSongLike
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.di.DownloadCache
import belbedex.echo.music.di.PlayerCache
import belbedex.echo.music.dlna.DLNAManager
import belbedex.echo.music.extensions.currentMetadata
import belbedex.echo.music.extensions.metadata
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.lyrics.LyricsHelper
import belbedex.echo.music.playback.queues.EmptyQueue
import belbedex.echo.music.playback.queues.Queue
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import belbedex.echo.music.constants.AudioQuality
import belbedex.echo.music.constants.AudioQualityKey
import belbedex.echo.music.constants.PauseListenHistoryKey
import belbedex.echo.music.utils.dataStore
import belbedex.echo.music.utils.toEnum
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The playback service: an ExoPlayer behind a media library session. It plays songs by id from the
 * download cache, the player cache or the stream the online service gives, keeps the queue it was
 * handed (loading its further pages as the end comes near), stores each played song in the
 * database, and records an event and a play count for each listen.
 */
@AndroidEntryPoint
class MusicService : Hilt_MusicService(), Player.Listener, PlaybackStatsListener.Callback {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var lyricsHelper: LyricsHelper

    @Inject
    lateinit var syncUtils: SyncUtils

    @Inject
    lateinit var mediaLibrarySessionCallback: MediaLibrarySessionCallback

    @Inject
    @PlayerCache
    lateinit var playerCache: SimpleCache

    @Inject
    @DownloadCache
    lateinit var downloadCache: SimpleCache

    @Inject
    lateinit var dlnaManager: DLNAManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val binder = MusicBinder()

    lateinit var player: ExoPlayer
    private lateinit var mediaSession: MediaLibrarySession

    var currentQueue: Queue = EmptyQueue.INSTANCE
    val queueTitle = MutableStateFlow<String?>(null)

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(createDataSourceFactory()))
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        player.addListener(this)
        player.addAnalyticsListener(PlaybackStatsListener(false, this))
        mediaSession = MediaLibrarySession.Builder(this, player, mediaLibrarySessionCallback).build()
    }

    /**
     * Reads the download cache first (never writing it), then the player cache, which keeps what
     * is streamed; only a miss in both resolves the song's id to its stream.
     */
    private fun createDataSourceFactory() = CacheDataSource.Factory()
        .setCache(downloadCache)
        .setCacheWriteDataSinkFactory(null)
        .setUpstreamDataSourceFactory(
            CacheDataSource.Factory()
                .setCache(playerCache)
                .setUpstreamDataSourceFactory(ResolvingDataSource.Factory(OkHttpDataSource.Factory(OkHttpClient()), SongUrlResolver(database, ::audioQuality))),
        )
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /** The audio quality the settings ask for, read as each stream is resolved. */
    private fun audioQuality() = runBlocking { dataStore.data.first()[AudioQualityKey] }.toEnum(AudioQuality.AUTO)

    /** Plays [queue]: its preload item at once if it has one, then its first page where it starts. */
    fun playQueue(queue: Queue, playWhenReady: Boolean = true) {
        currentQueue = queue
        queueTitle.value = null
        val preloadItem = queue.preloadItem
        if (preloadItem != null) {
            player.setMediaItem(preloadItem.toMediaItem())
            player.prepare()
            player.playWhenReady = playWhenReady
        }
        scope.launch {
            // a queue the online service fails to give leaves the player as it is
            val status = withContext(Dispatchers.IO) { runCatching { queue.getInitialStatus() } }.getOrNull() ?: return@launch
            if (currentQueue !== queue) return@launch
            queueTitle.value = status.title
            if (status.items.isEmpty()) return@launch
            if (preloadItem != null && player.currentMediaItem?.mediaId == status.items.getOrNull(status.mediaItemIndex)?.mediaId) {
                // keeps the preloaded item playing and puts the page around it
                player.addMediaItems(0, status.items.subList(0, status.mediaItemIndex))
                player.addMediaItems(status.items.subList(status.mediaItemIndex + 1, status.items.size))
            } else {
                player.setMediaItems(status.items, status.mediaItemIndex.coerceAtLeast(0), status.position)
                player.prepare()
                player.playWhenReady = playWhenReady
            }
        }
    }

    /** Puts [items] right after the current item. */
    fun playNext(items: List<MediaItem>) {
        player.addMediaItems(if (player.mediaItemCount == 0) 0 else player.currentMediaItemIndex + 1, items)
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
    }

    /** Puts [items] at the end of the queue. */
    fun addToQueue(items: List<MediaItem>) {
        player.addMediaItems(items)
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
    }

    /** Likes the current song, or takes the like back, in the library and on the online service (as the song menu does). */
    fun toggleLike() {
        val metadata = player.currentMetadata ?: return
        scope.launch(Dispatchers.IO) {
            toggleSongLike(database.song(metadata.id).first() ?: return@launch, database)
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaItem.metadata?.let { metadata -> database.transaction { insert(metadata) } }
        // loads the next page of the queue when few items are left
        if (player.mediaItemCount - player.currentMediaItemIndex <= 5 && currentQueue.hasNextPage()) {
            val queue = currentQueue
            scope.launch {
                val items = withContext(Dispatchers.IO) { runCatching { queue.nextPage() } }.getOrNull() ?: return@launch
                if (currentQueue === queue) player.addMediaItems(items)
            }
        }
    }

    /** One listen ended: its play time goes into an event, the song's total and its month's play count. */
    override fun onPlaybackStatsReady(eventTime: AnalyticsListener.EventTime, playbackStats: PlaybackStats) {
        val mediaItem = eventTime.timeline.takeUnless { it.isEmpty }
            ?.getWindow(eventTime.windowIndex, Timeline.Window())?.mediaItem ?: return
        val playTime = playbackStats.totalPlayTimeMs
        // only songs stored at their transition have a row for the event
        if (playTime <= 0 || mediaItem.metadata == null) return
        val now = LocalDateTime.now()
        // the privacy setting's pause keeps the listen out of the history
        val keepInHistory = runBlocking { dataStore.data.first()[PauseListenHistoryKey] } != true
        database.transaction {
            if (keepInHistory) insert(Event(songId = mediaItem.mediaId, timestamp = now, playTime = playTime))
            incrementPlayCount(mediaItem.mediaId, now.year, now.monthValue)
        }
        scope.launch(Dispatchers.IO) {
            val song = database.song(mediaItem.mediaId).first()?.song ?: return@launch
            database.transaction { update(song.copy(totalPlayTime = song.totalPlayTime + playTime)) }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession = mediaSession

    /** Binds the app's own activity to the service itself; media controllers get the session. */
    override fun onBind(intent: Intent?): IBinder? = super.onBind(intent) ?: binder

    override fun onDestroy() {
        scope.cancel()
        mediaSession.release()
        player.removeListener(this)
        player.release()
        super.onDestroy()
    }

    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }
}
