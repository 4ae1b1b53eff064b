/*
 * Plays a video from a URL at full width on a black page, with a back control on top. One
 * ExoPlayer is remembered per url. DisposableEffects keyed on the activity, the player and the url
 * bind window flags, the player and media loading to the composition. A null url shows only a Go
 * Back button, though a player is still built. The helpers below set and clear keep-screen-on,
 * release a player on dispose, navigate back, and make the SurfaceView the player draws into.
 */
package belbedex.echo.music.ui.player

import android.app.Activity
import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController

// A video inside the app: it plays full width; back (the top button, or "Go Back" when there is no
// video) returns to the screen before.
@Composable
fun VideoPlayerScreen(navController: NavController, url: String?) {
    // If this context is not an Activity, the keep-screen-on effect on the next line is skipped.
    val context = LocalContext.current
    // Keyed on url: a new url builds a new player, while recompositions with the same url reuse
    // the old one.
    val player = remember(url) { ExoPlayer.Builder(context).build() }
    (context as? Activity)?.let { activity -> DisposableEffect(activity, effect = ActivityEffectHandler(activity, 2) as DisposableEffectScope.() -> DisposableEffectResult) }
    // Keyed on player, so a player rebuilt for a new url disposes this effect for the old player
    // and starts it for the new one.
    DisposableEffect(player, effect = VideoExoPlayerEffectHandler(player, 0) as DisposableEffectScope.() -> DisposableEffectResult)
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (url == null) {
            Button(onClick = AmbientVideoStateSupplier(navController, 1) as () -> Unit, modifier = Modifier.align(Alignment.Center), content = goBackButtonContent)
        } else {
            DisposableEffect(url) {
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare()
                // Playback then starts by itself once prepare has buffered enough.
                player.playWhenReady = true
                onDispose { }
            }
            // At full width and 16:9, a screen 1080 px wide gives a view 607.5 px tall.
            AndroidView(
                factory = VideoExoPlayerEffectHandler(player, 1) as (Context) -> View,
                modifier = Modifier.align(Alignment.Center).fillMaxWidth().aspectRatio(16f / 9f),
            )
        }
        // Placed after both branches, so this button draws over the video or the Go Back button
        // whether or not there is a url.
        IconButton(onClick = AmbientVideoStateSupplier(navController, 2) as () -> Unit, modifier = Modifier.align(Alignment.TopStart), content = backIconContent)
    }
}

// The screen stays on while the video shows.
fun videoActivityEffect(activity: Activity, scope: DisposableEffectScope): Any {
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // Clearing the flag on dispose lets the display sleep again once the screen leaves.
    return scope.onDispose { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
}

fun videoNavigateBack(navController: NavController): Any = navController.navigateUp()

fun videoCloseAction(navController: NavController): Any = navController.popBackStack()

// The player goes when the screen does.
fun releasePlayerEffect(player: ExoPlayer, scope: DisposableEffectScope): Any = scope.onDispose { player.release() }

/**
 * also hands back the SurfaceView after it has been set as the player's video surface.
 */
fun createPlayerView(player: ExoPlayer, context: Context): Any = SurfaceView(context).also { player.setVideoSurfaceView(it) }
