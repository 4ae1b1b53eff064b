/*
 * Plays a song's video full screen in its own activity. onCreate builds the single ExoPlayer held
 * in exoPlayer, reads the id and start position from the intent and composes the UI, and onDestroy
 * releases the player. The UI requests the video's player response, turns its adaptive formats
 * into VideoQuality entries with qualities, and on the main thread hands them to
 * loadDefaultQuality together with loadVideo. The screen's Compose state (playing flag, position,
 * duration, aspect ratio, menu, controls and drag offset) is remembered once in videoPlayerContent
 * and passed to the static handlers, which change it and the player. A 500 ms loop copies the
 * player's position and duration into that state, and a long enough downward drag finishes the
 * activity.
 */
package belbedex.echo.music.ui.player

import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.datasource.DefaultDataSource
import belbedex.echo.music.ui.theme.EchoMusicTheme
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.runComposable
import com.echo.innertube.models.YouTubeClient
import com.echo.innertube.models.response.PlayerResponse
import echo.music.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Plays the music video of a song (its id in [EXTRA_VIDEO_ID], from [EXTRA_POSITION] ms) in a
 * player of its own: the video streams the online service offers, the quality picked (720p by
 * default), and controls that hide after a while.
 */
class VideoPlayerActivity : ComponentActivity() {
    /**
     * Nullable because it exists only between onCreate and onDestroy. Every handler reaches it
     * through ?. and does nothing while it is null.
     */
    var exoPlayer: ExoPlayer? = null

    /** A video stream: its height (px), its URL, and the audio stream to play with it. */
    data class VideoQuality(val height: Int, val url: String, val audioUrl: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Built before setContent, so the composable's effects and the surface factory find the
         * player on their first run.
         */
        exoPlayer = ExoPlayer.Builder(this).build()
        /**
         * A missing id becomes an empty string, and a missing position becomes 0 ms.
         */
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()
        val position = intent.getLongExtra(EXTRA_POSITION, 0)
        setContent {
            EchoMusicTheme(darkTheme = true, pureBlack = true) {
                VideoPlayerContent(this, videoId, position, 0).composable()()
            }
        }
    }

    override fun onDestroy() {
        // Releasing the player frees its decoders and connections. Setting the field to null turns
        // every later call through exoPlayer into a no-op.
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    /** Plays [url] (with [audioUrl] beside it, when the video has no sound of its own) from [position]. */
    fun loadVideo(url: String?, audioUrl: String?, position: Long?) {
        // Without a player or a url, it returns and leaves the current media as it was.
        val player = exoPlayer ?: return
        url ?: return
        // One factory builds both the video source and the audio source.
        val factory = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this))
        val video = factory.createMediaSource(MediaItem.fromUri(url))
        // Adaptive video formats carry no sound, so a separate audio source is merged alongside.
        // With a null audioUrl, the video plays alone.
        player.setMediaSource(if (audioUrl == null) video else MergingMediaSource(video, factory.createMediaSource(MediaItem.fromUri(audioUrl))))
        // Prepares the new source, then seeks to the position (0 when null). playWhenReady starts
        // playback once enough is buffered.
        player.prepare()
        player.seekTo(position ?: 0)
        player.playWhenReady = true
    }

    companion object {
        /**
         * Intent extra keys; a caller must put the id and the position (a Long, in ms) under these
         * names.
         */
        const val EXTRA_VIDEO_ID = "video_id"
        const val EXTRA_POSITION = "position"

        // The heights of the service's video streams, by their format number.
        private val heights = mapOf(
            160 to 144, 133 to 240, 134 to 360, 18 to 360, 243 to 360, 135 to 480, 244 to 480,
            136 to 720, 22 to 720, 247 to 720, 137 to 1080, 248 to 1080,
        )

        /** The video streams of a player response, each with the response's best audio stream. */
        fun qualities(response: PlayerResponse): List<VideoQuality> {
            // A response without streaming data gives an empty list and so no qualities.
            val formats = response.streamingData?.adaptiveFormats.orEmpty()
            // Picks the audio format with the highest bitrate. Its url may be null, and every
            // quality shares it.
            val audioUrl = formats.filter { it.isAudio }.maxByOrNull { it.bitrate }?.url
            // Keeps video formats that have a url and an itag in the table, in the response's
            // order. For example, itag 137 becomes a 1080 entry, while an itag missing from the
            // table is dropped. getValue cannot throw here because the filter already checked the
            // key.
            return formats.filter { it.mimeType.startsWith("video") && it.url != null && it.itag in heights }
                .map { VideoQuality(heights.getValue(it.itag), it.url!!, audioUrl) }
        }

        // The video's surface; the video's shape sets the aspect ratio.
        @JvmStatic
        fun createView(activity: VideoPlayerActivity, aspectRatio: MutableFloatState, context: Context): Any {
            // Each factory call makes a new surface, attaches it to the player and adds a size
            // listener.
            val view = SurfaceView(context)
            activity.exoPlayer?.let { player ->
                player.setVideoSurfaceView(view)
                player.addListener(object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        // The ratio is width × pixel ratio / height; 1920×1080 with square pixels
                        // gives about 1.78. A zero height (size not yet known) is skipped, so the
                        // 16/9 default stays.
                        if (videoSize.height > 0) aspectRatio.floatValue = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
                    }
                })
            }
            return view
        }

        @JvmStatic
        fun onSeek(activity: VideoPlayerActivity, position: MutableLongState, value: Float): Any {
            // Truncates the slider's float to ms and updates the state first, so the slider does
            // not jump back before the next poll.
            position.longValue = value.toLong()
            activity.exoPlayer?.seekTo(value.toLong())
            return Unit
        }

        // The screen stays on while the video plays.
        @JvmStatic
        fun activityEffect(activity: VideoPlayerActivity, scope: DisposableEffectScope): Any {
            // Keeps the screen on while the effect is in the composition. The returned disposal
            // clears the flag when the effect leaves or its key changes.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            return scope.onDispose { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        }

        // Another quality picked: it plays from where the video is.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onQualitySelected(
            quality: VideoQuality,
            selected: MutableState<*>,
            activity: VideoPlayerActivity,
            showQualityMenu: MutableState<*>,
            isLoading: MutableState<*>,
        ): Any {
            (selected as MutableState<VideoQuality?>).value = quality
            (showQualityMenu as MutableState<Boolean>).value = false
            // The position is read before loadVideo replaces the source, so the new quality
            // resumes where the old one was. With no player, it is null and loadVideo returns at
            // once.
            activity.loadVideo(quality.url, quality.audioUrl, activity.exoPlayer?.currentPosition)
            (isLoading as MutableState<Boolean>).value = false
            // Every handler returns Unit only to satisfy its Any return type.
            return Unit
        }

        // Play/pause; the state follows.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toggleStateAction(activity: VideoPlayerActivity, isPlaying: MutableState<*>): Any {
            // Without a player, the state is left unchanged.
            val player = activity.exoPlayer ?: return Unit
            // Toggles playWhenReady, so the flag tracks the requested state, not whether frames
            // are playing; during buffering it can be true while nothing moves.
            player.playWhenReady = !player.playWhenReady
            (isPlaying as MutableState<Boolean>).value = player.playWhenReady
            return Unit
        }

        // The quality menu: one line a quality, the one playing marked.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @Composable
        fun controlsColumnContent(
            qualities: MutableState<*>,
            activity: VideoPlayerActivity,
            selected: MutableState<*>,
            showQualityMenu: MutableState<*>,
            isLoading: MutableState<*>,
            scope: ColumnScope,
        ): Any {
            (qualities as MutableState<List<VideoQuality>>).value.forEach { quality ->
                Text(
                    text = "${quality.height}p" + if (selected.value == quality) " ✓" else "",
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onQualitySelected(quality, selected, activity, showQualityMenu, isLoading) }
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                )
            }
            return Unit
        }

        @JvmStatic
        fun finishVideoPlayer(activity: VideoPlayerActivity): Any {
            // Finishing leads to onDestroy, which releases the player.
            activity.finish()
            return Unit
        }

        // The controls over the video: back, play/pause, the quality menu and the slider.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun videoControlsContent(
            activity: VideoPlayerActivity,
            onBack: functions.NoArgFunction,
            isPlaying: MutableState<*>,
            showQualityMenu: MutableState<*>,
            qualities: MutableState<*>,
            selected: MutableState<*>,
            position: MutableLongState,
            duration: MutableLongState,
            scope: AnimatedVisibilityScope,
            composer: Composer,
            changed: Int,
        ): Any = runComposable(composer, changed) {
            // A translucent black layer dims the video behind the controls while they are shown.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
                IconButton(onClick = { onBack.invoke() }, modifier = Modifier.align(Alignment.TopStart)) { `ComposableSingletons$VideoPlayerActivityKt`.a() }
                // The top-end button passes the quality menu's state to showVideoControls.
                IconButton(onClick = { showVideoControls(showQualityMenu) }, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.quality), tint = Color.White)
                }
                IconButton(onClick = { toggleStateAction(activity, isPlaying) }, modifier = Modifier.align(Alignment.Center)) {
                    videoStateContent(isPlaying)
                }
                // The range is 0..duration, with a negative duration clamped to 0. The value is
                // clamped into that range, so before loading (duration 0) the slider sits at 0
                // whatever the position is.
                Slider(
                    value = position.longValue.toFloat().coerceIn(0f, duration.longValue.coerceAtLeast(0).toFloat()),
                    valueRange = 0f..duration.longValue.coerceAtLeast(0).toFloat(),
                    onValueChange = MediaMetadataDatabaseLookup(activity, position, 3) as (Float) -> Unit,
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
                )
                // Placed last in the Box, so the menu draws over the other controls.
                if ((showQualityMenu as MutableState<Boolean>).value) {
                    Column(Modifier.align(Alignment.TopEnd).padding(top = 48.dp).background(Color.Black)) {
                        // The loading flag passed here is a new state created in this composition,
                        // not the screen's isLoading.
                        controlsColumnContent(qualities, activity, selected, showQualityMenu, mutableStateOf(false), this)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun videoStateContent(isPlaying: MutableState<*>): Any {
            // Compares with true because the state is untyped; any other value shows the play
            // icon.
            Icon(
                painterResource(if (isPlaying.value == true) R.drawable.pause else R.drawable.play),
                contentDescription = stringResource(if (isPlaying.value == true) R.string.pause else R.string.play),
                tint = Color.White,
            )
            return Unit
        }

        @JvmStatic
        fun showVideoControls(state: MutableState<*>): Any = showPlayerMenu(state)

        @JvmStatic
        fun hideVideoControls(state: MutableState<*>): Any = hidePlayerMenu(state)

        // The video player: it finds the video's streams (trying the clients in turn), plays the
        // default quality, and shows the controls on a tap.
        @JvmStatic
        @Composable
        fun videoPlayerContent(activity: VideoPlayerActivity, videoId: String, startPosition: Long): Any {
            val qualities = remember { mutableStateOf<List<VideoQuality>>(emptyList()) }
            val selected = remember { mutableStateOf<VideoQuality?>(null) }
            // Starts true, so the spinner shows from the first frame.
            val isLoading = remember { mutableStateOf(true) }
            val errorMessage = remember { mutableStateOf<String?>(null) }
            val showControls = remember { mutableStateOf(true) }
            val showQualityMenu = remember { mutableStateOf(false) }
            // Starts true to match loadVideo, which sets playWhenReady.
            val isPlaying = remember { mutableStateOf(true) }
            // Starts at the requested position, so the slider is placed correctly before the first
            // poll.
            val position = remember { mutableLongStateOf(startPosition) }
            val duration = remember { mutableLongStateOf(0L) }
            // Default ratio until the player reports the video's size.
            val aspectRatio = remember { mutableFloatStateOf(16f / 9f) }
            // Sums the vertical movement of the current drag, in px; it is reset at the end of
            // each drag.
            val dragOffset = remember { mutableFloatStateOf(0f) }
            DisposableEffect(activity, effect = PlaybackErrorOffsetHandler(activity, 2) as DisposableEffectScope.() -> DisposableEffectResult)
            LaunchedEffect(videoId) {
                // Holds the last failure message across the callbacks below; it starts null and
                // stays null if nothing fails.
                val lastError = Ref.ObjectRef<String?>()
                val found = mutableListOf<VideoQuality>()
                // The list holds one client. The loop stops at the first client that yields any
                // quality.
                for (client in listOf(YouTubeClient.MUSIC_WEB)) {
                    // Only the second part of the returned pair is used.
                    val (_, result) = requestFromClient(client, videoId)
                    // A successful result that is not a PlayerResponse adds nothing. A failure
                    // stores its message, which may itself be null.
                    result.onSuccess { response -> (response as? PlayerResponse)?.let { found += qualities(it) } }
                        .onFailure { lastError.element = it.message }
                    if (found.isNotEmpty()) break
                }
                // the player takes its calls on the main thread, where the effect need not have come back from the request
                withContext(Dispatchers.Main) {
                    // Receives the found list (possibly empty) and the last failure message,
                    // together with the states it may set and loadVideo.
                    loadDefaultQuality(found, startPosition, lastError, qualities, selected, activity::loadVideo, isLoading, errorMessage)
                }
            }
            // Restarts whenever the controls are shown or hidden, or loading starts or ends.
            LaunchedEffect(showControls.value, isLoading.value) { hideControlsAfterDelay(showControls, isLoading) }
            LaunchedEffect(activity) {
                // Runs until the effect is cancelled as the composable leaves the composition.
                while (true) {
                    activity.exoPlayer?.let { player ->
                        position.longValue = player.currentPosition
                        // C.TIME_UNSET (duration not yet known) is stored as 0, which the slider
                        // clamps to.
                        duration.longValue = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
                    }
                    // The slider and the duration refresh every 500 ms.
                    delay(500)
                }
            }
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .pointerInput(Unit) { detectTapGestures { `VideoPlayerActivity$VideoPlayerContent$6$3$1`.onTap(showControls, it) } }
                    .pointerInput(Unit) {
                        // At the end of each drag, the accumulated offset decides whether to
                        // finish; each move adds to that offset.
                        detectDragGestures(onDragEnd = { `VideoPlayerActivity$VideoPlayerContent$6$2$1`.onControlsAction({ finishVideoPlayer(activity) }, dragOffset) }, onDrag = QueueComposeLambda(dragOffset, 2) as (PointerInputChange, Offset) -> Unit)
                    },
            ) {
                // The view fills the width, and its height follows the ratio. At 1080 px wide and
                // a ratio of 1.78, it is about 607 px tall.
                AndroidView(
                    factory = MediaMetadataDatabaseLookup(activity, aspectRatio, 2) as (Context) -> View,
                    modifier = Modifier.align(Alignment.Center).fillMaxWidth().aspectRatio(aspectRatio.floatValue),
                )
                // An error message takes the place of the spinner.
                when {
                    errorMessage.value != null -> Text(errorMessage.value!!, color = Color.White, modifier = Modifier.align(Alignment.Center).padding(24.dp))
                    isLoading.value -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
                // Shown only while showControls is true, and drawn last so the controls lie over
                // the video and the spinner.
                AnimatedVisibility(visible = showControls.value) {
                    videoControlsContent(activity, { finishVideoPlayer(activity) }, isPlaying, showQualityMenu, qualities, selected, position, duration, this, currentComposer, 0)
                }
            }
            return Unit
        }

        @JvmStatic
        @Composable
        fun videoPlayerRestart(activity: VideoPlayerActivity, videoId: String, startPosition: Long): Any = videoPlayerContent(activity, videoId, startPosition)
    }
}

// A drag down over the video far enough closes it.
object `VideoPlayerActivity$VideoPlayerContent$6$2$1` {
    /**
     * Net downward drag, in px (y grows downwards), needed to close the player.
     */
    private const val CLOSE_DISTANCE = 300f

    @JvmStatic
    fun onControlsAction(onClose: functions.NoArgFunction, dragOffset: MutableFloatState): Any {
        // Only the net movement counts: 400 down then 150 up gives 250, which does not close. The
        // offset is reset after every drag, closed or not.
        if (dragOffset.floatValue > CLOSE_DISTANCE) onClose.invoke()
        dragOffset.floatValue = 0f
        return Unit
    }

    @JvmStatic
    fun onDrag(dragOffset: MutableFloatState, change: PointerInputChange, dragAmount: Any): Any {
        // Consuming the change keeps other pointer handlers from also acting on it.
        change.consume()
        // Only the vertical part of the movement is added; sideways movement is ignored.
        dragOffset.floatValue += (dragAmount as androidx.compose.ui.geometry.Offset).y
        return Unit
    }
}

// A tap over the video shows or hides the controls.
object `VideoPlayerActivity$VideoPlayerContent$6$3$1` {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onTap(showControls: MutableState<*>, offset: Any): Any {
        (showControls as MutableState<Boolean>).value = !showControls.value
        // A tap flips the controls' visibility; the tap position is not used.
        return Unit
    }
}
