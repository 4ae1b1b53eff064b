package belbedex.echo.music.extensions

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Player.REPEAT_MODE_ALL
import androidx.media3.common.Player.REPEAT_MODE_OFF
import androidx.media3.common.Player.REPEAT_MODE_ONE
import androidx.media3.common.Timeline
import belbedex.echo.music.models.MediaMetadata

/** Plays when paused and pauses when playing; a player that stopped is prepared again. */
fun Player.togglePlayPause() {
    if (!playWhenReady && playbackState == Player.STATE_IDLE) prepare()
    playWhenReady = !playWhenReady
}

/** Off, then all, then one, then off again. */
fun Player.toggleRepeatMode() {
    repeatMode = when (repeatMode) {
        REPEAT_MODE_OFF -> REPEAT_MODE_ALL
        REPEAT_MODE_ALL -> REPEAT_MODE_ONE
        else -> REPEAT_MODE_OFF
    }
}

val Player.currentMetadata: MediaMetadata?
    get() = currentMediaItem.metadata

/** The queue's windows in play order (shuffled order when shuffle is on). */
fun Player.getQueueWindows(): List<Timeline.Window> {
    val timeline = currentTimeline
    if (timeline.isEmpty) return emptyList()
    val windows = ArrayList<Timeline.Window>()
    var index = timeline.getFirstWindowIndex(shuffleModeEnabled)
    while (index != C.INDEX_UNSET) {
        windows += timeline.getWindow(index, Timeline.Window())
        index = timeline.getNextWindowIndex(index, REPEAT_MODE_OFF, shuffleModeEnabled)
    }
    return windows
}

/** Where the current item stands among [getQueueWindows]. */
fun Player.getCurrentQueueIndex(): Int {
    val timeline = currentTimeline
    if (timeline.isEmpty) return -1
    var index = timeline.getFirstWindowIndex(shuffleModeEnabled)
    var position = 0
    while (index != C.INDEX_UNSET && index != currentMediaItemIndex) {
        index = timeline.getNextWindowIndex(index, REPEAT_MODE_OFF, shuffleModeEnabled)
        position++
    }
    return if (index == C.INDEX_UNSET) -1 else position
}
