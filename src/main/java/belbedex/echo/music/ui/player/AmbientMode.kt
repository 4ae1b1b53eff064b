/*
 * Draws a full-screen player that keeps the screen awake and layers the current song's artwork,
 * its title and artists, and playback controls over a black background. AmbientModeScreen holds
 * the screen's state: whether the artwork shows, whether the background is dimmed, whether the
 * menu is open, and the running sideways drag. It passes these states to small top-level functions
 * that read or flip them. A horizontal drag adds up in totalDrag until it crosses the threshold in
 * `AmbientModeScreenKt$AmbientModeScreen$5$1`. A DisposableEffect keyed on the song id starts a
 * database write for each new song.
 */
@file:JvmName("AmbientModeScreenKt")

package belbedex.echo.music.ui.player

import androidx.compose.foundation.layout.ColumnScope
import android.app.Activity
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import app.echo.music.ui.component.BooleanContent
import app.echo.music.ui.component.SearchBarLambdaRouter
import coil3.compose.AsyncImage
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R

// The player full screen, for a screen left on: the artwork (or, toggled off, a plain background)
// under the song and its controls. A sideways swipe skips; the menu dims the background.
@Composable
fun AmbientModeScreen(navController: NavController) {
    // Most of this screen's reads and writes go through the states remembered below, so they
    // survive recomposition and are handed by reference to the helper functions.
    val context = LocalContext.current
    val database = LocalDatabase.current
    // Without a player connection the screen composes nothing at all.
    val playerConnection = LocalPlayerConnection.current ?: return
    val mediaMetadata = playerConnection.mediaMetadata.collectAsState()
    val isPlaying = playerConnection.isPlaying.collectAsState()
    val showArtwork = remember { mutableStateOf(true) }
    // False means the artwork is drawn at 0.7 alpha; true dims it to 0.3 over the black box.
    val dullBackground = remember { mutableStateOf(false) }
    val showMenu = remember { mutableStateOf(false) }
    // This must hold a Float, because onHorizontalDrag and resetTotalDragOnEnd cast it to
    // MutableState<Float> before writing.
    val totalDrag = remember { mutableStateOf(0f) }
    // This is read once per composition and stays null until a song is loaded, so the texts below
    // fall back to empty.
    val metadata = mediaMetadata.value
    (context as? Activity)?.let { activity -> DisposableEffect(activity, effect = ActivityEffectHandler(activity, 0) as DisposableEffectScope.() -> DisposableEffectResult) }
    // Keyed on the song id, the effect runs again only when the song changes and not on every
    // recomposition. Nothing needs undoing, so onDispose is empty.
    metadata?.let { DisposableEffect(it.id) { database.query(MediaMetadataDatabaseLookup(it.id, mediaMetadata, 0) as MusicDatabase.() -> Unit); onDispose { } } }

    // The black background shows through the semi-transparent artwork, so a lower alpha gives a
    // darker picture.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(playerConnection) {
                // pointerInput is keyed on playerConnection, so gesture detection restarts against
                // a new connection if it changes. totalDrag is reset at both the start and the end
                // of each drag, so one swipe never carries over into the next.
                detectHorizontalDragGestures(
                    onDragStart = { `AmbientModeScreenKt$AmbientModeScreen$5$1`.resetTotalDragOnStart(totalDrag) },
                    onDragEnd = { `AmbientModeScreenKt$AmbientModeScreen$5$1`.resetTotalDragOnEnd(totalDrag) },
                    onHorizontalDrag = PlayerComposeLambda(playerConnection, totalDrag, 0) as (PointerInputChange, Float) -> Unit,
                )
            },
    ) {
        // With the artwork off, only the black box and the text remain.
        if (showArtwork.value) {
            AsyncImage(
                metadata?.thumbnailUrl, null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().alpha(if (dullBackground.value) 0.3f else 0.7f),
            )
        }
        // The top-right corner holds two icon buttons and the dropdown anchored beside them.
        Row(Modifier.align(Alignment.TopEnd)) {
            IconButton(onClick = PlayerLazyValueSupplier(showArtwork, showMenu, 2) as () -> Unit, content = StateComposable(showArtwork, 0).composable())
            IconButton(onClick = StateReaderFunction(showMenu, 2) as () -> Unit) { `ComposableSingletons$AmbientModeScreenKt`.a() }
            // The menu is open exactly while showMenu is true. Its content receives the current
            // dullBackground value and a setter that casts its argument to Boolean before storing
            // it.
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = { hideDropdownMenu(showMenu) },
                content = SearchBarLambdaRouter(1, { value: Any? -> dullBackground.value = value as Boolean }, navController, showMenu, showArtwork, dullBackground.value).scoped(),
            )
        }
        // The 32dp padding keeps the title, artists and controls off the screen's bottom-left
        // edge.
        Column(Modifier.align(Alignment.BottomStart).padding(32.dp)) {
            Text(metadata?.title.orEmpty(), color = Color.White, style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold))
            Text(metadata.artistNames(), color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.titleMedium)
            Row {
                // The controls receive the enclosing Row scope, the isPlaying state and the
                // AnimatedVisibility scope.
                AnimatedVisibility(visible = true) { ambientRowVisibilityContent(this@Row, isPlaying, this) }
            }
        }
    }
}

// The screen stays on and full screen while shown.
fun ambientActivityEffect(activity: Activity, scope: DisposableEffectScope): Any {
    // FLAG_KEEP_SCREEN_ON is added when the effect starts and cleared in onDispose, so the screen
    // can sleep again once this screen leaves the composition.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    return scope.onDispose { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
}

/**
 * This composes the screen again for the given NavController. The changed argument is not read,
 * and Unit is returned as Any.
 */
@Composable
fun updateAmbientModeScreen(navController: NavController, changed: Int): Any {
    AmbientModeScreen(navController)
    return Unit
}

/**
 * This does the same as updateAmbientModeScreen: changed is ignored and the whole screen is
 * recomposed.
 */
@Composable
fun updateAmbientModeScreenAfterSkip(navController: NavController, changed: Int): Any {
    AmbientModeScreen(navController)
    return Unit
}

/**
 * This returns navigateUp's Boolean, typed as Any.
 */
fun navigateBack(navController: NavController): Any = navController.navigateUp()

/**
 * Whatever togglePlayPause returns is passed back unchanged.
 */
fun ambientTogglePlayAction(playerConnection: PlayerConnection): Any = playerConnection.togglePlayPause()

// Closing from the menu: the menu goes, then the screen.
@Suppress("UNCHECKED_CAST")
fun dismissAmbientAction(navController: NavController, showMenu: MutableState<*>): Any {
    (showMenu as MutableState<Boolean>).value = false
    // The menu state is cleared before leaving, so it is already closed if this screen is shown
    // again with the same state.
    return navController.navigateUp()
}

// The artwork shown or not; the menu closes.
@Suppress("UNCHECKED_CAST")
fun toggleAmbientStateAction(showArtwork: MutableState<*>, showMenu: MutableState<*>): Any {
    (showArtwork as MutableState<Boolean>).value = !showArtwork.value
    (showMenu as MutableState<Boolean>).value = false
    // Both casts assume Boolean states. The artwork flag is inverted, so true becomes false and
    // false becomes true.
    return Unit
}

// The controls: previous, play/pause, next.
@Suppress("UNCHECKED_CAST")
@Composable
fun ambientRowVisibilityContent(scope: RowScope, isPlaying: State<*>, visibilityScope: AnimatedVisibilityScope): Any {
    // Without a player connection the controls row is not drawn.
    val playerConnection = LocalPlayerConnection.current ?: return Unit
    // The cast assumes isPlaying carries a Boolean, as the collected isPlaying flow does in
    // AmbientModeScreen.
    val playing = (isPlaying as State<Boolean>).value
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        IconButton(onClick = PlayerConnectionSupplier(playerConnection, 5) as () -> Unit) {
            `ComposableSingletons$AmbientModeScreenKt`.d()
        }
        // The middle button's icon and description follow playing: they show pause while playing
        // and play otherwise.
        IconButton(onClick = PlayerConnectionSupplier(playerConnection, 0) as () -> Unit) {
            Icon(painterResource(if (playing) R.drawable.pause else R.drawable.play), contentDescription = stringResource(if (playing) R.string.pause else R.string.play), tint = Color.White)
        }
        IconButton(onClick = PlayerConnectionSupplier(playerConnection, 7) as () -> Unit) {
            `ComposableSingletons$AmbientModeScreenKt`.e()
        }
    }
    return Unit
}

@Composable
fun AlbumArtToggleIcon(showArtwork: MutableState<*>): Any {
    // The icon is at full alpha only while showArtwork holds true. False, or any non-Boolean
    // value, gives 0.5.
    Icon(
        painterResource(R.drawable.album),
        contentDescription = stringResource(R.string.toggle_artwork),
        tint = Color.White,
        modifier = Modifier.alpha(if (showArtwork.value == true) 1f else 0.5f),
    )
    return Unit
}

@Suppress("UNCHECKED_CAST")
// The menu: dimming or brightening the background, showing or hiding the artwork, closing the
// screen.
@Composable
fun DropdownMenuContent(
    setDullBackground: (Any?) -> Any?,
    dullBackground: Boolean,
    navController: NavController,
    showMenu: MutableState<*>,
    showArtwork: MutableState<*>,
    scope: ColumnScope,
): Any {
    // The label names the opposite of the current state: bright_background while dimmed,
    // dull_background otherwise. The click action is given !dullBackground as the value to store.
    DropdownMenuItem(
        text = { Text(stringResource(if (dullBackground) R.string.bright_background else R.string.dull_background)) },
        leadingIcon = BooleanContent(dullBackground, 1).composable(),
        onClick = DeferredAction({ value: Any? -> setDullBackground(value) }, !dullBackground, showMenu, 0) as () -> Unit,
    )
    // This item's icon reflects the artwork state through AlbumArtToggleIcon.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.toggle_artwork)) },
        leadingIcon = { AlbumArtToggleIcon(showArtwork) },
        onClick = PlayerLazyValueSupplier(showArtwork, showMenu, 2) as () -> Unit,
    )
    DropdownMenuItem(
        text = { `ComposableSingletons$AmbientModeScreenKt`.b() },
        leadingIcon = { `ComposableSingletons$AmbientModeScreenKt`.c() },
        onClick = PlayerLazyValueSupplier(navController, showMenu, 1) as () -> Unit,
    )
    return Unit
}

// The dim item's icon: full while the background is dimmed.
@Composable
fun DullBackgroundIcon(dullBackground: Boolean): Any {
    // The icon is at full alpha while the background is dimmed and at half alpha otherwise.
    Icon(painterResource(R.drawable.contrast), contentDescription = null, modifier = Modifier.alpha(if (dullBackground) 1f else 0.5f))
    return Unit
}

/**
 * The new dim value is stored first, then the menu closes. The result of hideDropdownMenu is
 * returned.
 */
fun setDullBackgroundAndCloseMenu(setDullBackground: (Any?) -> Any?, dullBackground: Boolean, showMenu: MutableState<*>): Any {
    setDullBackground.invoke(dullBackground)
    return hideDropdownMenu(showMenu)
}

/**
 * This delegates to showPlayerMenu with the same state.
 */
fun showDropdownMenu(showMenu: MutableState<*>): Any = showPlayerMenu(showMenu)

/**
 * This is also used as the DropdownMenu's onDismissRequest.
 */
fun hideDropdownMenu(showMenu: MutableState<*>): Any = hidePlayerMenu(showMenu)

// The ambient screen's sideways swipe: past a threshold it skips to the next or previous song.
object `AmbientModeScreenKt$AmbientModeScreen$5$1` {
    // dragAmount from detectHorizontalDragGestures is in pixels, so a skip needs about 150 px of
    // net sideways movement.
    private const val SKIP_THRESHOLD = 150f

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onHorizontalDrag(playerConnection: PlayerConnection, totalDrag: MutableState<*>, change: PointerInputChange, dragAmount: Float): Any {
        // Consuming the change stops other pointer handlers from also acting on this drag.
        change.consume()
        val total = totalDrag as MutableState<Float>
        // Movements add up with their sign, so moving back and forth cancels out. For example, +80
        // then -30 then +60 gives 110, which is still under the threshold.
        total.value += dragAmount
        when {
            // A net rightward drag goes to the previous song, and a net leftward drag goes to the
            // next one. Continuing the example, +50 more reaches 160, which is over 150, so
            // seekToPrevious runs and the total goes back to 0. Another full 150 px is then needed
            // before the next skip.
            total.value > SKIP_THRESHOLD -> {
                playerConnection.seekToPrevious()
                total.value = 0f
            }
            total.value < -SKIP_THRESHOLD -> {
                playerConnection.seekToNext()
                total.value = 0f
            }
        }
        return Unit
    }

    // The cast assumes a Float state, as created in AmbientModeScreen.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resetTotalDragOnEnd(totalDrag: MutableState<*>): Any {
        (totalDrag as MutableState<Float>).value = 0f
        return Unit
    }

    // Starting a drag resets the total in the same way as ending one.
    @JvmStatic
    fun resetTotalDragOnStart(totalDrag: MutableState<*>): Any = resetTotalDragOnEnd(totalDrag)
}

// The song shown is kept in the library's songs (so that its page and stats have it).
object `AmbientModeScreenKt$AmbientModeScreen$1$1$1` {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ambientDatabaseQuery(mediaId: String, mediaMetadata: State<*>, database: MusicDatabase): Any {
        // Nothing is written when no song is loaded.
        val metadata = (mediaMetadata as State<MediaMetadata?>).value ?: return Unit
        // The id check skips the insert if the player has already moved on to a different song
        // than the one this query was started for.
        if (metadata.id == mediaId) database.insert(metadata)
        return Unit
    }
}
