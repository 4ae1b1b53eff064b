/*
 * Holds the expanded player sheet. BottomSheetPlayer collects the connection's flows and the
 * player settings into Compose state, then passes them, with colours packed as Long, to
 * bottomSheetPlayerContent, which lays out the full player and the queue sheet above it; the
 * collapsed sheet shows MiniPlayer. Seeking turns on one nullable MutableState<Long?>: null means
 * the slider follows the player, and a value means a drag is in progress. finishPlayerSeek seeks
 * to that value and sets it back to null. The cast menu scans media routes only while it is shown.
 * The rest are click handlers and state factories that take the shared states as arguments and
 * return Unit.
 */
@file:JvmName("PlayerKt")

package belbedex.echo.music.ui.player

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.material3.internal.o_2
import android.media.AudioManager
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.BottomSheet
import app.echo.music.ui.component.BottomSheetPageState
import app.echo.music.ui.component.BottomSheetState
import app.echo.music.ui.component.LocalBottomSheetPageState
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.NewMenuItem
import app.echo.music.ui.component.NewMenuTitle
import app.echo.music.ui.component.rememberBottomSheetState
import app.echo.music.ui.component.Lyrics
import app.echo.music.ui.menu.PlayerMenu
import belbedex.echo.music.constants.PlayerBackgroundStyle
import belbedex.echo.music.constants.PlayerBackgroundStyleKey
import belbedex.echo.music.constants.PlayerButtonsStyle
import belbedex.echo.music.constants.PlayerButtonsStyleKey
import belbedex.echo.music.constants.PlayerHorizontalPadding
import belbedex.echo.music.constants.ShowLyricsKey
import belbedex.echo.music.constants.SliderStyle
import belbedex.echo.music.constants.SliderStyleKey
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.dlna.DLNADevice
import belbedex.echo.music.dlna.DLNAManager
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import belbedex.echo.music.viewmodels.LyricsMenuViewModel
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.runComposable
import belbedex.echo.music.ui.utils.ShowMediaInfo
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import coil3.compose.AsyncImage
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalPlayerConnection
import echo.music.MainActivity
import echo.music.R

// The player's enum settings as the player body keeps them (the buttons' and the background's look).
class `PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$2`<T>(state: MutableState<T>) : MutableState<T> by state

/**
 * Forwards every read and write to the wrapped state, so writes reach the preference.
 * bottomSheetPlayerContent casts the background style to the $2 type, so that value must come
 * wrapped in $2.
 */
class `PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$8`<T>(state: MutableState<T>) : MutableState<T> by state

/**
 * Both style settings default to DEFAULT when nothing is stored.
 */
@Composable
private fun backgroundStylePreference() = rememberEnumPreference(PlayerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT)

@Composable
private fun buttonsStylePreference() = rememberEnumPreference(PlayerButtonsStyleKey, PlayerButtonsStyle.DEFAULT)

// The player sheet: the mini player while collapsed, the full player (artwork or lyrics, the song,
// its progress, the controls, the queue sheet) while expanded. Dismissing it stops playback.
@Composable
fun BottomSheetPlayer(state: BottomSheetState, navController: NavController, modifier: Modifier = Modifier, pureBlack: Boolean = false) {
    val context = LocalContext.current
    // With no player connection provided, the whole sheet is left out.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val pageState = LocalBottomSheetPageState.current
    // The clipboard and the DLNA manager are remembered per context, so each is built again only
    // when the context changes.
    val clipboard = remember(context) { context.getSystemService(ClipboardManager::class.java) }
    // Uses the activity's manager when the context is MainActivity. Otherwise it builds a new one
    // on the application context.
    val dlnaManager = remember(context) { (context as? MainActivity)?.dlnaManager ?: DLNAManager(context.applicationContext) }
    val colorScheme = MaterialTheme.colorScheme
    val background = if (pureBlack) Color.Black else colorScheme.surface

    val mediaMetadata = playerConnection.mediaMetadata.collectAsState()
    val currentSong = playerConnection.currentSong.collectAsState(null)
    val isPlaying = playerConnection.isPlaying.collectAsState()
    val playbackState = playerConnection.playbackState.collectAsState()
    val repeatMode = playerConnection.repeatMode.collectAsState()
    val shuffleModeEnabled by playerConnection.shuffleModeEnabled.collectAsState()
    val canSkipPrevious = playerConnection.canSkipPrevious.collectAsState()
    val canSkipNext = playerConnection.canSkipNext.collectAsState()
    val devices = dlnaManager.devices.collectAsState()
    // Starts from the connection's current values, so the first frame shows a real position, and
    // the effects below keep it updated.
    val position = remember { mutableLongStateOf(playerConnection.position.value) }
    val duration = remember { mutableLongStateOf(playerConnection.duration.value) }
    // Keyed on the connection, so a new connection cancels the old collection and starts a new
    // one.
    LaunchedEffect(playerConnection) { playerConnection.position.collect { position.longValue = it } }
    LaunchedEffect(playerConnection) { playerConnection.duration.collect { duration.longValue = it } }

    // The wrapper types matter: the content casts the background style to this exact class.
    val backgroundStyle = `PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$2`(backgroundStylePreference())
    val buttonsStyle = `PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$8`(buttonsStylePreference())
    val sliderStyle = rememberEnumPreference(SliderStyleKey, SliderStyle.DEFAULT)
    val showLyrics = rememberPreference(ShowLyricsKey, false)

    // The bottom system-bar inset, added to both queue bounds so the queue's peek sits above the
    // navigation bar.
    val navigationBars = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    // Dismissed and collapsed bounds are the same height, so a dismissed queue still shows its
    // peek. Fully expanded, it reaches as high as the player sheet.
    val queueSheetState = rememberBottomSheetState(
        dismissedBound = QueuePeekHeight + navigationBars,
        collapsedBound = QueuePeekHeight + navigationBars,
        expandedBound = state.expandedBound,
    )

    // The collapsed content gets the position and duration read here, so the mini player's
    // progress follows the same flows as the full player.
    BottomSheet(
        state = state,
        modifier = modifier,
        background = PlayerVisibilityContent(pureBlack, 1).scoped(),
        onDismiss = PlayerActionLambda(playerConnection, context, state, 5) as () -> Unit,
        collapsedContent = { MiniPlayer(position.longValue, duration.longValue, Modifier.height(MiniPlayerHeight), pureBlack = pureBlack) },
        content = BottomSheetPlayerContentLambda(
            state, queueSheetState, navController, pureBlack,
            colorScheme.onSurface.value.toLong(), colorScheme.onSurfaceVariant.value.toLong(),
            colorScheme.primary.value.toLong(), background.value.toLong(),
            state, showLyrics.value, queueSheetState, shuffleModeEnabled,
            playerConnection, position, pureBlack, menuState, pageState, context, clipboard,
            isPlaying, buttonsStyle, showLyrics, duration, backgroundStyle,
            mediaMetadata, currentSong, repeatMode, canSkipPrevious, canSkipNext, playbackState,
            dlnaManager, devices, sliderStyle,
        ).scoped(),
    )
}

// The full player. The colours are the text's, the secondary text's, the buttons' and the
// background's, as Color values.
@Suppress("UNCHECKED_CAST")
fun bottomSheetPlayerContent(
    state: BottomSheetState,
    queueSheetState: BottomSheetState,
    navController: NavController,
    pureBlack: Boolean,
    textColor: Long,
    secondaryTextColor: Long,
    buttonColor: Long,
    backgroundColor: Long,
    lyricsSheetState: BottomSheetState,
    showLyrics: Boolean,
    queueState: BottomSheetState,
    shuffleModeEnabled: Boolean,
    playerConnection: PlayerConnection,
    position: MutableLongState,
    useBlackBackground: Boolean,
    menuState: MenuState,
    pageState: BottomSheetPageState,
    context: Context,
    clipboard: ClipboardManager,
    isPlaying: State<*>,
    buttonsStyle: MutableState<*>,
    showLyricsState: MutableState<*>,
    duration: MutableLongState,
    backgroundStyle: MutableState<*>,
    mediaMetadataState: State<*>,
    currentSongState: State<*>,
    repeatModeState: State<*>,
    canSkipPreviousState: State<*>,
    canSkipNextState: State<*>,
    playbackState: State<*>,
    dlnaManager: DLNAManager,
    devices: State<*>,
    sliderStyle: State<*>,
    scope: BoxScope,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Any = runComposable(composer, changed) {
    // Without metadata this returns early, so neither the player nor its queue sheet is drawn.
    val mediaMetadata = (mediaMetadataState as State<MediaMetadata?>).value ?: return@runComposable
    val song = (currentSongState as State<Song?>).value
    val playing = (isPlaying as State<Boolean>).value
    // The colours arrive as Color.value bits in a Long; toULong gives back the same bits, so each
    // Color is rebuilt exactly.
    val textTint = Color(textColor.toULong())
    val secondaryTint = Color(secondaryTextColor.toULong())
    val buttonTint = Color(buttonColor.toULong())
    val lyricsShown = showLyricsState as MutableState<Boolean>
    // Remembered once and shared by the slider, the lyrics, the artwork and the time labels; null
    // means no drag is in progress.
    val sliderPosition = remember { createPlayerMenuState() }
    val thumbnailUrl = remember { createPlayerQueueState() }
    // Written on every recomposition, so the blurred background follows the current song's
    // artwork.
    thumbnailUrl.value = mediaMetadata.thumbnailUrl

    // Drawn first, so it sits behind the column. The 0.5 becomes the gradient's and the blur's
    // alpha.
    Box(Modifier.fillMaxSize(), content = PlayerBoxContentLambda(backgroundColor, backgroundStyle as `PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$2`<*>, thumbnailUrl, 0.5f).scoped())
    Column(
        Modifier
            .fillMaxSize()
            .testTag("player")
            .padding(WindowInsets.systemBars.asPaddingValues())
            .padding(bottom = QueuePeekHeight),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = BottomSheetAction(state, 1) as () -> Unit, content = LongComposeLambda(textColor, 4).composable())
            // Collected in place; a null queue title shows an empty line.
            Text(
                text = playerConnection.queueTitle.collectAsState().value.orEmpty(),
                color = secondaryTint,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = PlayerActionLambda2(menuState, mediaMetadata, navController, state, pageState) as () -> Unit, colors = IconButtonDefaults.iconButtonColors(contentColor = textTint)) { `ComposableSingletons$PlayerKt`.b() }
        }
        // Takes all the height left after the fixed rows.
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Chooses by the Boolean passed in; the toggles write the preference state, and the
            // next recomposition brings the new value.
            if (showLyrics) {
                Lyrics(sliderPositionProvider = { sliderPosition.value })
            } else {
                Thumbnail(
                    sliderPositionProvider = { sliderPosition.value },
                    modifier = Modifier.fillMaxSize(),
                    isPlayerExpanded = state.isExpanded,
                    onToggleLyrics = { lyricsShown.value = !lyricsShown.value },
                )
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = PlayerHorizontalPadding), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f), content = ColumnScopeLambda(state, mediaMetadata, navController, 0).scoped())
            // The song counts as liked only when the database row exists and says so; a null song
            // shows the empty heart.
            IconButton(onClick = ToggleLikeAction(playerConnection)) {
                Icon(
                    painterResource(if (song?.song?.liked == true) R.drawable.favorite else R.drawable.favorite_border),
                    contentDescription = stringResource(if (song?.song?.liked == true) R.string.remove_from_liked else R.string.add_to_liked),
                    tint = textTint,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // Each branch remembers its own fraction state, so switching the slider style starts that
        // branch's state again at 0.
        if ((sliderStyle as State<SliderStyle>).value == SliderStyle.SLIM) {
            PlayerComposeContentAdapter(playerConnection, remember { createPlayerLyricsState() }, sliderPosition, 1).composable()()
        } else {
            PlayerComposeContentAdapter(playerConnection, remember { createPlayerLyricsState() }, sliderPosition, 0).composable()()
        }
        // While dragging, the left label shows the dragged position in a fresh state; otherwise it
        // shows the shared player position.
        Box(
            Modifier.fillMaxWidth().padding(horizontal = PlayerHorizontalPadding + 4.dp),
            content = PlayerBoxContent(true, sliderPosition.value?.let { mutableLongStateOf(it) } ?: position, duration, 0).scoped(),
        )
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth().padding(horizontal = PlayerHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shuffle always shows; its icon is at half opacity while shuffle is off.
            IconButton(onClick = PlayerConnectionSupplier(playerConnection, 8) as () -> Unit) {
                Icon(
                    painterResource(R.drawable.shuffle),
                    contentDescription = stringResource(R.string.shuffle),
                    tint = textTint,
                    modifier = Modifier.alpha(if (shuffleModeEnabled) 1f else 0.5f),
                )
            }
            IconButton(onClick = PlayerConnectionSupplier(playerConnection, 5) as () -> Unit, enabled = (canSkipPreviousState as State<Boolean>).value, colors = IconButtonDefaults.iconButtonColors(contentColor = textTint)) { `ComposableSingletons$PlayerKt`.c() }
            // The secondary style takes the theme's secondary container colours; any other style
            // uses the primary button colour with onPrimary content.
            val secondaryButtons = (buttonsStyle as MutableState<PlayerButtonsStyle>).value == PlayerButtonsStyle.SECONDARY
            FilledIconButton(
                onClick = PlayerConnectionAction(playerConnection, playbackState as State<Int>, 4) as () -> Unit,
                modifier = Modifier.size(72.dp),
                shape = CircleShape,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = if (secondaryButtons) MaterialTheme.colorScheme.secondaryContainer else buttonTint,
                    contentColor = if (secondaryButtons) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onPrimary,
                ),
            ) {
                PlayerComposeLambda(playbackState, isPlaying, 1).composable()()
            }
            IconButton(onClick = PlayerConnectionSupplier(playerConnection, 7) as () -> Unit, enabled = (canSkipNextState as State<Boolean>).value, colors = IconButtonDefaults.iconButtonColors(contentColor = textTint)) { `ComposableSingletons$PlayerKt`.f() }
            // Repeat one shows its own icon; repeat off dims the plain icon to half, and any other
            // mode shows it at full opacity.
            IconButton(onClick = PlayerConnectionAction(playerConnection, repeatModeState, 5) as () -> Unit) {
                Icon(
                    painterResource(if ((repeatModeState as State<Int>).value == Player.REPEAT_MODE_ONE) R.drawable.repeat_one else R.drawable.repeat),
                    contentDescription = stringResource(R.string.repeat),
                    tint = textTint,
                    modifier = Modifier.alpha(if (repeatModeState.value == Player.REPEAT_MODE_OFF) 0.5f else 1f),
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = PlayerHorizontalPadding, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Flips the stored preference; the artwork or lyrics switch on the next recomposition.
            IconButton(onClick = { lyricsShown.value = !lyricsShown.value }) {
                Icon(
                    painterResource(R.drawable.lyrics),
                    contentDescription = stringResource(R.string.lyrics),
                    tint = textTint,
                    modifier = Modifier.alpha(if (showLyrics) 1f else 0.5f),
                )
            }
            IconButton(onClick = ContextStateThunk(0, context, mediaMetadataState) as () -> Unit, colors = IconButtonDefaults.iconButtonColors(contentColor = textTint)) { `ComposableSingletons$PlayerKt`.g() }
            // Runs the DLNA step first, then opens the cast menu with its items enabled.
            IconButton(onClick = {
                PlayerLazyValueSupplier(dlnaManager, context, 3).invoke()
                menuState.show { playerSheetContent(context, true, dlnaManager, state, devices, mediaMetadataState, this) }
            }, colors = IconButtonDefaults.iconButtonColors(contentColor = textTint)) { `ComposableSingletons$PlayerKt`.k() }
            // Both navigation buttons navigate first, then collapse the sheet so the new screen
            // can be seen.
            IconButton(onClick = { navController.navigate("lyrics"); state.collapseSoft() }) {
                Icon(painterResource(R.drawable.expand_less), contentDescription = stringResource(R.string.lyrics_full_screen), tint = textTint)
            }
            IconButton(onClick = { navController.navigate("ambient_mode"); state.collapseSoft() }) {
                Icon(painterResource(R.drawable.image), contentDescription = stringResource(R.string.ambient_mode), tint = textTint)
            }
        }
    }
    // Composed after the column, so the queue sheet draws over it. The column's bottom padding
    // keeps the controls clear of its peek.
    Queue(
        state = queueSheetState,
        playerBottomSheetState = state,
        navController = navController,
        background = if (useBlackBackground) Color.Black else MaterialTheme.colorScheme.surfaceContainer,
        onBackgroundColor = secondaryTint,
    )
}

// The player sheet as recomposed on its own.
@Composable
fun playerSheetContent(state: BottomSheetState, navController: NavController, modifier: Modifier, pureBlack: Boolean, changed: Int, default: Int): Any {
    // The recompose flags are not read; the call is the same as composing BottomSheetPlayer
    // directly.
    BottomSheetPlayer(state, navController, modifier, pureBlack)
    return Unit
}

@Composable
fun playerSheetRestart(state: BottomSheetState, navController: NavController, modifier: Modifier, pureBlack: Boolean, changed: Int, default: Int): Any {
    // Same as playerSheetContent above.
    BottomSheetPlayer(state, navController, modifier, pureBlack)
    return Unit
}

// The devices playback could go to (the DLNA renderers found), in a menu; one picked plays there.
// Under them, the volume buttons.
@Suppress("UNCHECKED_CAST")
@Composable
fun playerSheetContent(
    context: Context,
    enabled: Boolean,
    dlnaManager: DLNAManager,
    state: BottomSheetState,
    devices: State<*>,
    mediaMetadata: State<*>,
    scope: ColumnScope,
): Any {
    // The DLNA devices found so far, read each time the menu recomposes.
    val found = (devices as State<List<DLNADevice>>).value
    val mediaRouter = remember(context) { MediaRouter.getInstance(context) }
    // Filled by the router callback, so routes appear and vanish while the menu is open.
    val routes = remember { mutableStateListOf<MediaRouter.RouteInfo>() }
    val isScanning = remember { mutableStateOf(false) }
    // While the menu shows, the media router looks for output routes; it stops as the menu goes.
    DisposableEffect(mediaRouter) {
        // Asks only for routes that can play remotely.
        val selector = MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build()
        val callback = BottomSheetPlayerCallback(mediaRouter, selector, routes)
        mediaRouter.addCallback(selector, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
        // Scanning is marked as started and the list is filled at once, so routes already known
        // show before any callback fires. The object returned from the effect handles disposal.
        isScanning.value = true
        callback.refresh()
        BottomSheetDisposableRouter(mediaRouter, callback, isScanning)
    }
    // Null when there is no shared cast context or no current session; in either case no session
    // item is shown.
    val castSession = CastContext.getSharedInstance()?.sessionManager?.currentCastSession
    NewMenuTitle(stringResource(R.string.cast))
    // The empty message shows only when all three sources are empty.
    if (found.isEmpty() && routes.isEmpty() && castSession == null) {
        Text(
            stringResource(R.string.no_devices_found),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
        )
    }
    found.forEach { device ->
        NewMenuItem(R.drawable.cast, device.name, onClick = o_2(dlnaManager, device, context, state, 22) as () -> Unit, enabled = enabled)
    }
    // A route picked plays there; the one in use disconnects; the running cast session ends.
    routes.forEach { route ->
        val action = if (route.isSelected) CastRouteActionLambda(route, context, state) else CastRouteActionLambda(context, route, state)
        // Every route uses the cast icon; only the click action depends on whether the route is
        // selected.
        NewMenuItem(R.drawable.cast, route.name, onClick = action as () -> Unit, enabled = enabled)
    }
    castSession?.let { session ->
        NewMenuItem(R.drawable.cast, session.castDevice?.friendlyName.orEmpty(), onClick = PlayerActionLambda(context, session, state) as () -> Unit, enabled = enabled)
    }
    // The volume of the music stream, a step at a time.
    val audioManager = remember(context) { context.getSystemService(AudioManager::class.java)!! }
    // Both volume items are always present and ignore the enabled flag.
    NewMenuItem(R.drawable.arrow_upward, stringResource(R.string.volume_up), onClick = VolumeAction(audioManager, context, state, 0) as () -> Unit)
    // Lowering goes one step on the music stream.
    NewMenuItem(R.drawable.arrow_downward, stringResource(R.string.volume_down), onClick = VolumeAction(audioManager, context, state, 1) as () -> Unit)
    return Unit
}

fun selectMediaRoute(context: Context, route: MediaRouter.RouteInfo, state: BottomSheetState): Any {
    // Only selects the route; the context and state are not read.
    route.select()
    return Unit
}

fun disconnectMediaRoute(context: Context, route: MediaRouter.RouteInfo, state: BottomSheetState): Any {
    // Does nothing when the route is not selected; otherwise it drops the router's selection with
    // the disconnected reason.
    if (route.isSelected) MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED)
    return Unit
}

// A route picked from the media router: playback goes there and the menu closes.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun onCastRouteSelected(router: MediaRouter, dlnaManager: DLNAManager, context: Context, scope: CoroutineScope, showMenu: MutableState<*>, route: MediaRouter.RouteInfo): Any {
    // The route is selected first, then the menu flag is cleared so the menu closes.
    route.select()
    (showMenu as MutableState<Boolean>).value = false
    return Unit
}

fun onCastSessionClick(context: Context, castSession: CastSession, state: BottomSheetState): Any {
    // Passing true asks the receiver to stop playing as well as ending the session.
    CastContext.getSharedInstance(context).sessionManager.endCurrentSession(true)
    return Unit
}

// The sheet's moves, for the player sheet and (from the player) the queue sheet.
fun expandPlayerSheet(state: BottomSheetState): Any = state.expandSoft()

/**
 * The soft moves are calls on the sheet state and return whatever that call returns.
 */
fun collapsePlayerSheet(state: BottomSheetState): Any = state.collapseSoft()

fun dismissPlayerSheet(state: BottomSheetState): Any = state.dismiss()

fun expandQueueFromPlayer(queueSheetState: BottomSheetState): Any = queueSheetState.expandSoft()

fun collapseQueueFromPlayer(queueSheetState: BottomSheetState): Any = queueSheetState.collapseSoft()

/**
 * Collapses when expanded, otherwise expands, so from dismissed it also expands.
 */
fun togglePlayerSheet(state: BottomSheetState): Any = if (state.isExpanded) state.collapseSoft() else state.expandSoft()

/**
 * Jumps straight to the dismissed bound through snapTo, unlike the soft moves.
 */
fun hidePlayerSheet(state: BottomSheetState): Any = state.snapTo(state.dismissedBound)

/**
 * Only a dismissed sheet moves; any other sheet is left as it is and Unit is returned.
 */
fun showPlayerSheet(state: BottomSheetState): Any = if (state.isDismissed) state.collapseSoft() else Unit

/**
 * Jumps to the collapsed bound through snapTo.
 */
fun resetPlayerSheet(state: BottomSheetState): Any = state.snapTo(state.collapsedBound)

// The song's title over its artists; an artist's name opens its page and collapses the player.
@Composable
fun playerBoxContent(state: BottomSheetState, mediaMetadata: MediaMetadata, navController: NavController, scope: BoxScope): Any {
    // The last laid-out artist line and the last tap point, both read by onTextClick to find the
    // artist that was tapped.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    val tap = remember { mutableStateOf(Offset.Zero) }
    // Keyed on the song id, so a new song starts without scrolling until its title has been
    // measured.
    val titleOverflows = remember(mediaMetadata.id) { mutableStateOf(false) }
    // Rebuilt only when the metadata object changes.
    val artists = remember(mediaMetadata) {
        buildAnnotatedString {
            mediaMetadata.artists.forEachIndexed { index, artist ->
                if (index > 0) append(", ")
                // Each name's range is marked with its id, and the ", " separators are not marked.
                // Artists with no id get no mark, so tapping them does nothing.
                val start = length
                append(artist.name)
                artist.id?.let { addStringAnnotation(ARTIST_TAG, it, start, length) }
            }
        }
    }
    Column {
        // The title opens the album through the click action.
        Text(
            text = mediaMetadata.title,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = LyricsOffsetCallbackAdapter(titleOverflows, 10) as (TextLayoutResult) -> Unit,
            modifier = (if (titleOverflows.value) Modifier.basicMarquee() else Modifier)
                .clickable(onClick = PlayerActionLambda(mediaMetadata, navController, state, 3) as () -> Unit),
        )
        // The whole artist line is one text; which artist was tapped is worked out from the tap
        // point.
        Text(
            text = artists,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { layout.value = it },
            modifier = Modifier.pointerInput(artists) {
                // The tap point is stored before the lookup, because onTextClick reads it from the
                // state.
                detectTapGestures { offset ->
                    tap.value = offset
                    onTextClick(artists, layout, tap, navController, state)
                }
            },
        )
    }
    return Unit
}

/**
 * The same tag writes the marks in playerBoxContent and reads them in onTextClick, so both must
 * use this value.
 */
private const val ARTIST_TAG = "artist"

// A line of text of the song's details page.
@Composable
fun textRowContent(text: String, scope: ColumnScope): Any {
    // Padded 20 dp by 6 dp, so each line lines up with the menu items.
    Text(text, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp))
    return Unit
}

/**
 * Builds the song's watch link from its id.
 */
private fun songLink(mediaMetadata: MediaMetadata) = "https://music.youtube.com/watch?v=${mediaMetadata.id}"

// Shares the current song's link.
@Suppress("UNCHECKED_CAST")
fun onShareClick(context: Context, mediaMetadata: State<*>): Any {
    // With no current song, nothing is shared.
    val metadata = (mediaMetadata as State<MediaMetadata?>).value ?: return Unit
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, songLink(metadata))
    // A chooser with no title; the new-task flag lets this start from a context that is not an
    // activity.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}

// Copies the current song's link.
@Suppress("UNCHECKED_CAST")
fun onCopyClick(context: Context, mediaMetadata: State<*>): Any {
    // With no current song, nothing is copied.
    val metadata = (mediaMetadata as State<MediaMetadata?>).value ?: return Unit
    return copyTextToClipboard(songLink(metadata), context.getSystemService(ClipboardManager::class.java)!!, context)
}

fun updateFloatState(state: MutableFloatState, value: Float): Any {
    // Sets the float state to the value given.
    state.floatValue = value
    return Unit
}

// The collapse button's icon, in the given colour.
@Composable
fun playerIconContent(color: Long): Any {
    // The colour comes as Color.value bits in a Long and is rebuilt with toULong.
    Icon(painterResource(R.drawable.expand_more), contentDescription = stringResource(R.string.collapse_player), tint = Color(color.toULong()))
    return Unit
}

// The seek slider while dragged: where it is (ms); finishing the drag seeks there.
@Suppress("UNCHECKED_CAST")
fun onProgressChange(value: Float, sliderPosition: MutableState<*>): Any {
    (sliderPosition as MutableState<Long?>).value = value.toLong()
    // Slider values are floats; toLong drops the fraction, so 12345.9 is stored as 12345 ms.
    return Unit
}

/**
 * Both of these only forward to onProgressChange.
 */
fun onSliderChange(value: Float, sliderPosition: MutableState<*>): Any = onProgressChange(value, sliderPosition)

fun onSeekChange(value: Float, sliderPosition: MutableState<*>): Any = onProgressChange(value, sliderPosition)

// A title too long for its line scrolls (from then on: scrolling, it no longer overflows).
@Suppress("UNCHECKED_CAST")
fun onTitleTextLayout(overflows: MutableState<*>, result: TextLayoutResult): Any {
    // Only ever sets the flag to true; a later layout that fits does not reset it, so the title
    // keeps scrolling.
    if (result.hasVisualOverflow) (overflows as MutableState<Boolean>).value = true
    return Unit
}

fun copyTextToClipboard(text: String, clipboard: ClipboardManager, context: Context): Any {
    // The clip's label is the app's name; a short toast confirms the copy.
    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text))
    Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
    return Unit
}

/**
 * Copies only the plain text; any marks are dropped.
 */
fun copyAnnotatedTextToClipboard(text: AnnotatedString, clipboard: ClipboardManager, context: Context): Any =
    copyTextToClipboard(text.text, clipboard, context)

// Starts a radio: the online service's mix that follows the song.
fun onMetadataAction(playerConnection: PlayerConnection, context: Context, mediaMetadata: MediaMetadata): Any {
    // The queue starts from a watch endpoint built from the song's id, with the song's metadata
    // passed along.
    playerConnection.playQueue(YouTubeQueue(WatchEndpoint(videoId = mediaMetadata.id), mediaMetadata))
    Toast.makeText(context, R.string.starting_radio, Toast.LENGTH_SHORT).show()
    return Unit
}

// The song's album page; the player collapses.
fun openMetadataDetails(mediaMetadata: MediaMetadata, navController: NavController, state: BottomSheetState): Any {
    // A song without an album does nothing.
    val album = mediaMetadata.album ?: return Unit
    // Navigates and collapses only when the graph has the album route; otherwise nothing happens.
    if (navController.graph.findNode("album/{albumId}") != null) {
        navController.navigate("album/${album.id}")
        state.collapseSoft()
    }
    return Unit
}

// Stops playback and clears the queue as the player sheet is dismissed.
fun onPlayerSheetAction(playerConnection: PlayerConnection, context: Context, state: BottomSheetState): Any {
    // Playback stops before the items are removed.
    playerConnection.player.stop()
    playerConnection.player.clearMediaItems()
    return Unit
}

// A tap on the artists' line: the artist under it opens.
@Suppress("UNCHECKED_CAST")
fun onTextClick(text: AnnotatedString, layout: MutableState<*>, tap: MutableState<*>, navController: NavController, state: BottomSheetState): Any {
    // Nothing happens if the artist line has not been laid out yet.
    val result = (layout as MutableState<TextLayoutResult?>).value ?: return Unit
    // Maps the tap point to a character index in the laid-out text.
    val offset = result.getOffsetForPosition((tap as MutableState<Offset>).value)
    // The mark covering that index gives the artist id; a tap on a separator or on an unmarked
    // name returns early.
    val artistId = text.getStringAnnotations(ARTIST_TAG, offset, offset).firstOrNull()?.item ?: return Unit
    // Like the album route, this navigates and collapses only when the graph has the artist route.
    if (navController.graph.findNode("artist/{artistId}") != null) {
        navController.navigate("artist/$artistId")
        state.collapseSoft()
    }
    return Unit
}

// The player's menu.
fun onShowMenu(menuState: MenuState, mediaMetadata: MediaMetadata, navController: NavController, state: BottomSheetState, pageState: BottomSheetPageState): Any {
    // The menu's content gets the menu state so its items can close the menu themselves.
    menuState.show(PlayerSheetContent(mediaMetadata, navController, state, pageState, menuState, 0).scoped())
    return Unit
}

// The player menu: fetching its lyrics again, then the menu of the song playing (with the song's details).
@Composable
fun sheetColumnContent(
    mediaMetadata: MediaMetadata,
    navController: NavController,
    state: BottomSheetState,
    pageState: BottomSheetPageState,
    menuState: MenuState,
    scope: ColumnScope,
): Any {
    NewMenuTitle(mediaMetadata.title)
    // The view model is looked up from the current composition.
    val lyricsViewModel = hiltViewModel<LyricsMenuViewModel>()
    // The lyrics flow is remembered per song id and collected with null at first, so the refetch
    // below may receive null.
    val lyrics by remember(mediaMetadata.id) { lyricsViewModel.database.lyrics(mediaMetadata.id) }.collectAsState(null)
    // The menu closes before the refetch starts.
    NewMenuItem(R.drawable.lyrics, stringResource(R.string.refetch_lyrics), onClick = {
        menuState.dismiss()
        lyricsViewModel.refetchLyrics(mediaMetadata, lyrics)
    })
    // The song menu's own dismiss closes this same menu.
    PlayerMenu(mediaMetadata, navController, state, onDismiss = menuState::dismiss)
    return Unit
}

// The song's details page.
fun openMetadataPageAction(mediaMetadata: MediaMetadata, pageState: BottomSheetPageState): Any {
    // Opens the details page through the page state; the menu state is not involved.
    pageState.show { ShowMediaInfo(mediaMetadata) }
    return Unit
}

// Looks for DLNA renderers to play on (the stand-in finds none).
fun dlnaDeviceAction(dlnaManager: DLNAManager, context: Context): Any = dlnaManager.startDiscovery()

// The background the settings choose: the plain colour, a gradient of the primary colour, or the
// artwork blurred.
@Suppress("UNCHECKED_CAST")
@Composable
fun playerBackgroundContent(color: Long, style: MutableState<*>, thumbnailUrl: MutableState<*>, alpha: Float, scope: BoxScope): Any {
    val background = Color(color.toULong())
    // Exactly one of the three styles is drawn, each filling the box.
    when ((style as MutableState<PlayerBackgroundStyle>).value) {
        PlayerBackgroundStyle.DEFAULT -> Box(Modifier.fillMaxSize().background(background))
        // A vertical gradient from the primary colour at the given alpha at the top to the
        // background colour at the bottom.
        PlayerBackgroundStyle.GRADIENT -> Box(
            Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(MaterialTheme.colorScheme.primary.copy(alpha = alpha), background))),
        )
        // The plain colour sits under the blurred artwork, so a null URL or a failed load leaves
        // the plain colour. Modifier.blur takes effect only on Android 12 and above.
        PlayerBackgroundStyle.BLUR -> Box(Modifier.fillMaxSize().background(background)) {
            AsyncImage(
                model = (thumbnailUrl as MutableState<String?>).value,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().blur(100.dp).alpha(alpha),
            )
        }
    }
    return Unit
}

// The seek slider, in the default look and in the slim one; dragging shows where it would seek,
// letting go seeks there.
@Composable
fun playerProgressContent(playerConnection: PlayerConnection, progress: MutableFloatState, sliderPosition: MutableState<*>): Any {
    // The default look: the standard track.
    PlayerSlider(playerConnection, progress, sliderPosition, slim = false)
    return Unit
}

@Composable
fun playerSeekBarContent(playerConnection: PlayerConnection, progress: MutableFloatState, sliderPosition: MutableState<*>): Any {
    // The slim look: the slim track drawn by the track lambda.
    PlayerSlider(playerConnection, progress, sliderPosition, slim = true)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun PlayerSlider(playerConnection: PlayerConnection, progress: MutableFloatState, sliderPosition: MutableState<*>, slim: Boolean) {
    // Each slider collects position and duration itself, apart from the values BottomSheetPlayer
    // keeps.
    val position by playerConnection.position.collectAsState()
    val duration by playerConnection.duration.collectAsState()
    // Updated on every recomposition; the release handler gets this state along with the slider
    // state.
    val playerPosition = remember { mutableLongStateOf(position) }
    playerPosition.longValue = position
    // Runs again whenever the position or the duration changes.
    LaunchedEffect(position, duration) { PlayerStateAction(playerConnection, sliderPosition, progress, 0).invoke() }
    val dragged = (sliderPosition as MutableState<Long?>).value
    // Both looks store the dragged value in the same slider state; only the adapter index differs.
    val onChange = LyricsOffsetCallbackAdapter(sliderPosition, if (slim) 8 else 7) as (Float) -> Unit
    // With an unknown duration the range is 0..0, and a negative duration also gives 0..0; with
    // 200000 ms it is 0..200000.
    val valueRange = 0f..(if (duration == C.TIME_UNSET) 0f else duration.toFloat().coerceAtLeast(0f))
    // Shows the dragged value when there is one, otherwise the player position. It is clamped into
    // the range, so a position past a shorter duration stays at the end.
    Slider(
        value = (dragged ?: position).toFloat().coerceIn(valueRange),
        valueRange = valueRange,
        onValueChange = onChange,
        onValueChangeFinished = PlayerProgressAction(sliderPosition, playerConnection, playerPosition, 0) as () -> Unit,
        modifier = Modifier.fillMaxWidth().padding(horizontal = PlayerHorizontalPadding),
        track = if (slim) { sliderState -> SliderComposeLambda(MaterialTheme.colorScheme.primary.value.toLong(), true, sliderPosition, 2).scoped<SliderState>()(sliderState) } else { sliderState ->
            `ComposableSingletons$PlayerKt`.`m917lambda4$lambda0`(sliderState)
        },
    )
}

// The position and the length of the song under the slider.
@Composable
fun playerProgressBox(showRemaining: Boolean, position: MutableLongState, duration: MutableLongState, scope: BoxScope): Any {
    with(scope) {
        // Pinned to the start edge; at a negative position formatTime shows "0:00".
        Text(formatTime(position.longValue), style = MaterialTheme.typography.labelMedium, modifier = Modifier.align(Alignment.CenterStart))
        // An unknown duration leaves the right-hand label empty.
        Text(
            if (duration.longValue == C.TIME_UNSET) "" else formatTime(duration.longValue),
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
    }
    return Unit
}

fun formatTime(ms: Long): String {
    // Negative times are shown as 0 s; the division drops the milliseconds.
    val seconds = (ms / 1000).coerceAtLeast(0)
    // Hours appear only from 3600 s: 3725000 ms gives "1:02:05", while 65000 ms gives "1:05".
    return if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60) else "%d:%02d".format(seconds / 60, seconds % 60)
}

// The play/pause button's icon; a finished queue shows replay.
@Suppress("UNCHECKED_CAST")
@Composable
fun playerStateContent(playbackState: State<*>, isPlaying: State<*>): Any {
    // An ended queue shows replay whatever isPlaying says; otherwise the icon is pause while
    // playing and play while not.
    val ended = (playbackState as State<Int>).value == Player.STATE_ENDED
    val playing = (isPlaying as State<Boolean>).value
    Icon(
        painterResource(if (ended) R.drawable.replay else if (playing) R.drawable.pause else R.drawable.play),
        contentDescription = stringResource(if (ended) R.string.replay else if (playing) R.string.pause else R.string.play),
        modifier = Modifier.size(36.dp),
    )
    return Unit
}

@Suppress("UNCHECKED_CAST")
@Composable
fun playerStateContent(isPlaying: MutableState<*>): Any {
    // Pause while playing, play otherwise, at the icon's default size.
    val playing = (isPlaying as MutableState<Boolean>).value
    Icon(painterResource(if (playing) R.drawable.pause else R.drawable.play), contentDescription = stringResource(if (playing) R.string.pause else R.string.play))
    return Unit
}

// Play/pause from the player: a finished queue starts over.
@Suppress("UNCHECKED_CAST")
fun togglePlayerPlayPause(playerConnection: PlayerConnection, playbackState: State<*>): Any {
    // An ended queue restarts at item 0, 0 ms, and plays when ready; any other state just toggles.
    if ((playbackState as State<Int>).value == Player.STATE_ENDED) {
        playerConnection.player.seekTo(0, 0)
        playerConnection.player.playWhenReady = true
    } else {
        playerConnection.togglePlayPause()
    }
    return Unit
}

/**
 * The repeat-mode argument is not read; the connection chooses the next mode.
 */
fun togglePlayerRepeat(playerConnection: PlayerConnection, repeatMode: State<*>): Any = playerConnection.toggleRepeatMode()

fun seekPreviousAction(playerConnection: PlayerConnection): Any = playerConnection.seekToPrevious()

/**
 * These five pass straight through to the connection.
 */
fun togglePlayAction(playerConnection: PlayerConnection): Any = playerConnection.togglePlayPause()

fun seekNextAction(playerConnection: PlayerConnection): Any = playerConnection.seekToNext()

fun toggleShuffleAction(playerConnection: PlayerConnection): Any = playerConnection.toggleShuffle()

fun toggleRepeatAction(playerConnection: PlayerConnection): Any = playerConnection.toggleRepeatMode()

// Plays or pauses as the state says.
@Suppress("UNCHECKED_CAST")
fun togglePlayerState(playerConnection: PlayerConnection, isPlaying: MutableState<*>): Any {
    // Flips the state first, then sets playWhenReady from the state, not from the player's own
    // state.
    val state = isPlaying as MutableState<Boolean>
    state.value = !state.value
    playerConnection.player.playWhenReady = state.value
    return Unit
}

// The queue as the player's content, when it shows the queue's songs in place of the artwork.
@Composable
fun playerQueueContent(itemHeight: Float, scope: AnimatedContentScope, items: List<*>): Any {
    Column {
        // Items that are not MediaMetadata are skipped; each row is itemHeight dp tall.
        items.filterIsInstance<MediaMetadata>().forEach { item ->
            Text(item.title, maxLines = 1, modifier = Modifier.height(itemHeight.dp).padding(horizontal = 16.dp))
        }
    }
    return Unit
}

// Letting go of the slider seeks where it was; seeking back or forward moves 10 s.
@Suppress("UNCHECKED_CAST")
fun finishPlayerSeek(sliderPosition: MutableState<*>, playerConnection: PlayerConnection, position: MutableLongState): Any {
    // With no drag value set, nothing happens.
    val target = (sliderPosition as MutableState<Long?>).value ?: return Unit
    playerConnection.seekTo(target)
    // Writes the target into the position at once, so the labels jump before the player reports
    // the new position.
    position.longValue = target
    // Clearing the value hands the slider back to the player.
    sliderPosition.value = null
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun seekPlayerBackward(sliderPosition: MutableState<*>, playerConnection: PlayerConnection, position: MutableLongState): Any {
    (sliderPosition as MutableState<Long?>).value = (position.longValue - SEEK_STEP).coerceAtLeast(0)
    return finishPlayerSeek(sliderPosition, playerConnection, position)
}

@Suppress("UNCHECKED_CAST")
fun seekPlayerForward(sliderPosition: MutableState<*>, playerConnection: PlayerConnection, position: MutableLongState): Any {
    // Takes the player's own duration; the shared position is only the starting point.
    val duration = playerConnection.player.duration
    val target = position.longValue + SEEK_STEP
    (sliderPosition as MutableState<Long?>).value = if (duration == C.TIME_UNSET) target else target.coerceAtMost(duration)
    return finishPlayerSeek(sliderPosition, playerConnection, position)
}

/**
 * The 10 s step in milliseconds.
 */
private const val SEEK_STEP = 10_000L

// Keeps the played fraction in step with the player while the slider is not dragged.
@Suppress("UNCHECKED_CAST")
fun updatePlayerOffset(playerConnection: PlayerConnection, sliderPosition: MutableState<*>, progress: MutableFloatState): Any {
    // While a drag is in progress the fraction is left alone, so it does not jump back under the
    // finger.
    if ((sliderPosition as MutableState<Long?>).value == null) {
        // Takes the connection's current values; for example 30000 of 120000 ms gives 0.25.
        progress.floatValue = progressFraction(playerConnection.position.value, playerConnection.duration.value)
    }
    return Unit
}

// The player's background while its content is hidden.
@Composable
fun boxContent(pureBlack: Boolean, scope: BoxScope): Any {
    // A box of the sheet's background colour over the whole area: black when pureBlack is set,
    // otherwise the surface colour.
    Box(Modifier.fillMaxSize().background(if (pureBlack) Color.Black else MaterialTheme.colorScheme.surface))
    return Unit
}

// The slim slider's track: a thin line, played part in the colour.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sliderTrackContent(color: Long, enabled: Boolean, sliderPosition: MutableState<*>, sliderState: SliderState): Any {
    // The slim track is 2 dp tall with no gap at the thumb and no stop dot; only the active part
    // takes the colour given.
    SliderDefaults.Track(
        sliderState = sliderState,
        enabled = enabled,
        colors = SliderDefaults.colors(activeTrackColor = Color(color.toULong())),
        modifier = Modifier.height(2.dp),
        thumbTrackGapSize = 0.dp,
        drawStopIndicator = null,
    )
    return Unit
}

// The player's menu and dialog flags.
@Suppress("UNCHECKED_CAST")
fun showPlayerMenu(state: MutableState<*>): Any {
    (state as MutableState<Boolean>).value = true
    // Both flags are just a MutableState<Boolean> set to true or false.
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun hidePlayerMenu(state: MutableState<*>): Any {
    (state as MutableState<Boolean>).value = false
    return Unit
}

/**
 * The dialog variants reuse the menu ones unchanged.
 */
fun showPlayerDialog(state: MutableState<*>): Any = showPlayerMenu(state)

fun hidePlayerDialog(state: MutableState<*>): Any = hidePlayerMenu(state)

// The volume buttons: a step of the music stream up or down.
fun raiseVolume(audioManager: AudioManager, context: Context, state: BottomSheetState): Any {
    // One step of the music stream up, showing the system volume panel.
    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
    return Unit
}

fun lowerVolume(audioManager: AudioManager, context: Context, state: BottomSheetState): Any {
    // One step down, with the same panel.
    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
    return Unit
}

// The player sheet opened or closed from a notification or a link.
fun expandSheetAction(context: Context, state: BottomSheetState): Any = state.expandSoft()

/**
 * Both only move the sheet; the context is not read.
 */
fun collapseSheetAction(context: Context, state: BottomSheetState): Any = state.collapseSoft()

// The player's states as it first remembers them: the position the slider is dragged to (none),
// the artwork behind the player (none yet), the slider's played fraction.
fun createPlayerMenuState(): MutableState<Long?> = mutableStateOf(null)

/**
 * No artwork URL until the content writes the first one.
 */
fun createPlayerQueueState(): MutableState<String?> = mutableStateOf(null)

/**
 * The played fraction starts at 0.
 */
fun createPlayerLyricsState(): MutableFloatState = mutableFloatStateOf(0f)

// The player's content changes (the artwork and the lyrics, the play and pause icon) fade.
fun `m893lambda6$lambda1`(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()

/**
 * Like m893, the new content fades in while the old fades out.
 */
fun `m894lambda3$lambda1`(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()

// A DLNA renderer picked: the song playing plays there.
fun j0(dlnaManager: DLNAManager, device: DLNADevice, context: Context, state: BottomSheetState): Any {
    // Sends the song that is playing now; when the context is not MainActivity, or it has no
    // connection or metadata, null is sent.
    dlnaManager.play(device, (context as? MainActivity)?.playerConnection?.mediaMetadata?.value)
    return Unit
}

// Shares the link given (the song's), in the app the user picks.
fun v(playerConnection: PlayerConnection, context: Context, link: String, state: BottomSheetState): Any {
    // Builds a plain-text send intent; the connection and the sheet state are not used.
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    // The chooser lets the user pick the app; the new-task flag is needed when the context is not
    // an activity.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}
