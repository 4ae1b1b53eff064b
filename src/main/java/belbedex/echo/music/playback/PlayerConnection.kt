/*
 * Mirrors the bound service's player into state flows for the UI and passes actions on to it.
 * Listener callbacks write the flows as the player changes, and updateQueue refreshes the queue
 * windows, indexes and skip availability together. Position is polled every 500 ms instead. Queue
 * edits go through the service, which owns the paging, and dispose stops the poll and the
 * listening.
 */
package belbedex.echo.music.playback

import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Player.REPEAT_MODE_OFF
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.Timeline
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.extensions.currentMetadata
import belbedex.echo.music.extensions.getCurrentQueueIndex
import belbedex.echo.music.extensions.getQueueWindows
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.extensions.toggleRepeatMode
import belbedex.echo.music.playback.queues.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The UI's handle on the bound [MusicService]: its player, the player's state as flows (current
 * item, playing, position and duration, queue windows, shuffle and repeat, skip availability,
 * error) and the actions on it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerConnection(
    binder: MusicService.MusicBinder,
    val database: MusicDatabase,
    scope: CoroutineScope,
) : Player.Listener {
    /**
     * The service and player are read once, at construction, so the binder must belong to a
     * service whose onCreate has already built the player.
     */
    val service = binder.service
    val player = service.player
    private val handler = Handler(player.applicationLooper)

    val playbackState = MutableStateFlow(player.playbackState)
    private val playWhenReady = MutableStateFlow(player.playWhenReady)
    /**
     * This is true when playback is asked for and the player has not ended: after the last item
     * ends with play-when-ready still true, it reads false. Eager sharing seeds it from the player
     * and keeps it current.
     */
    val isPlaying = combine(playbackState, playWhenReady) { playbackState, playWhenReady ->
        playWhenReady && playbackState != STATE_ENDED
    }.stateIn(scope, SharingStarted.Eagerly, player.playWhenReady && player.playbackState != STATE_ENDED)

    val mediaMetadata = MutableStateFlow(player.currentMetadata)
    /**
     * Follows the library row of the current song and switches to the new id's flow on each
     * metadata change; it emits null while nothing is loaded.
     */
    val currentSong = mediaMetadata.flatMapLatest { metadata -> metadata?.let { database.song(it.id) } ?: flowOf(null) }

    /** Milliseconds into the current item, and its length (C.TIME_UNSET while unknown). */
    val position = MutableStateFlow(player.currentPosition)
    val duration = MutableStateFlow(player.duration)
    val volume = MutableStateFlow(player.volume)

    val queueTitle = service.queueTitle
    val queueWindows = MutableStateFlow<List<Timeline.Window>>(emptyList())
    val currentMediaItemIndex = MutableStateFlow(-1)
    val currentWindowIndex = MutableStateFlow(-1)

    val shuffleModeEnabled = MutableStateFlow(false)
    val repeatMode = MutableStateFlow(REPEAT_MODE_OFF)

    val canSkipPrevious = MutableStateFlow(true)
    val canSkipNext = MutableStateFlow(true)

    val error = MutableStateFlow<PlaybackException?>(null)

    /**
     * Runs until dispose cancels it or the scope ends; each tick also rereads the duration.
     */
    private val positionUpdates = scope.launch {
        while (true) {
            updatePosition(this@PlayerConnection, player.currentPosition)
            delay(POSITION_UPDATE_INTERVAL)
        }
    }

    /**
     * The listener is added first, then the queue, shuffle and repeat are snapshotted, so the
     * flows start from the player's current state rather than their defaults.
     */
    init {
        player.addListener(this)
        updateQueue()
        shuffleModeEnabled.value = player.shuffleModeEnabled
        repeatMode.value = player.repeatMode
    }

    fun playQueue(queue: Queue) = service.playQueue(queue)

    fun playNext(item: MediaItem) = playNext(listOf(item))

    fun playNext(items: List<MediaItem>) = service.playNext(items)

    fun addToQueue(item: MediaItem) = addToQueue(listOf(item))

    fun addToQueue(items: List<MediaItem>) = service.addToQueue(items)

    fun togglePlayPause() = player.togglePlayPause()

    /** Seeks the player to [position] (ms) once the player's thread gets to it. */
    fun seekTo(position: Long) {
        handler.post(PlayerConnectionRunnable(this, position, 0))
    }

    /**
     * Calling prepare after the seek lets playback resume from the idle state an error leaves, and
     * play starts even if the player was paused.
     */
    fun seekToNext() {
        player.seekToNext()
        player.prepare()
        player.playWhenReady = true
    }

    fun seekToPrevious() {
        player.seekToPrevious()
        player.prepare()
        player.playWhenReady = true
    }

    fun toggleShuffle() {
        player.shuffleModeEnabled = !player.shuffleModeEnabled
    }

    fun toggleRepeatMode() = player.toggleRepeatMode()

    fun toggleLike() = service.toggleLike()

    /**
     * A state change can come with an error or clear one, so the error flow is reread here too.
     */
    override fun onPlaybackStateChanged(state: Int) {
        playbackState.value = state
        error.value = player.playerError
    }

    override fun onPlayWhenReadyChanged(newPlayWhenReady: Boolean, reason: Int) {
        playWhenReady.value = newPlayWhenReady
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaMetadata.value = player.currentMetadata
        updateQueue()
    }

    /**
     * Adding or removing items, such as the pages the service loads, changes the timeline without
     * a transition, so the queue is rebuilt here as well.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        mediaMetadata.value = player.currentMetadata
        updateQueue()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        this.shuffleModeEnabled.value = shuffleModeEnabled
        updateQueue()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        this.repeatMode.value = repeatMode
        updateQueue()
    }

    /**
     * Each jump in position, from a seek or a transition, posts a runnable with the new position
     * to the player's thread.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        handler.post(PlayerConnectionRunnable(this, newPosition.positionMs, 1))
    }

    override fun onVolumeChanged(volume: Float) {
        this.volume.value = volume
    }

    override fun onPlayerErrorChanged(playbackError: PlaybackException?) {
        error.value = playbackError
    }

    /**
     * Refreshes all queue flows in one pass from the player's current state, including skip
     * availability, which can change with the repeat mode and the position in the queue.
     */
    private fun updateQueue() {
        queueWindows.value = player.getQueueWindows()
        currentWindowIndex.value = player.getCurrentQueueIndex()
        currentMediaItemIndex.value = player.currentMediaItemIndex
        canSkipPrevious.value = player.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS)
        canSkipNext.value = player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT)
    }

    /**
     * Stops the poll, drops runnables still pending on the handler and stops listening; the player
     * is not released here.
     */
    fun dispose() {
        positionUpdates.cancel()
        handler.removeCallbacksAndMessages(null)
        player.removeListener(this)
    }

    companion object {
        const val POSITION_UPDATE_INTERVAL = 500L

        /** Seeks to [position] and shows it at once. */
        @JvmStatic
        fun applyPosition(connection: PlayerConnection, position: Long) {
            // Seeks and writes the flows at once, so the UI does not wait up to 500 ms for the
            // next poll.
            connection.player.seekTo(position)
            updatePosition(connection, position)
        }

        /** Shows [position] and the current item's duration. */
        @JvmStatic
        fun updatePosition(connection: PlayerConnection, position: Long) {
            // The duration is reread each time because it stays C.TIME_UNSET until the item's
            // length is known.
            connection.position.value = position
            connection.duration.value = connection.player.duration
        }
    }
}
