package belbedex.echo.music.ui.player

import androidx.compose.runtime.DisposableEffectResult

class ExoPlayerDisposable(private val activity: VideoPlayerActivity) : DisposableEffectResult {
    override fun dispose() {
        // Runs when the effect leaves composition; skipped if the activity's player is null.
        activity.exoPlayer?.release()
    }
}
