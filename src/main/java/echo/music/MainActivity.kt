/*
 * Runs the app's single Compose window. MainActivity binds MusicService between onStart and onStop
 * and publishes the resulting PlayerConnection as snapshot state. Its companion holds the bodies
 * that build the shell around a navigation graph: activityContent applies the theme and boxContent
 * reads the bar preferences. boxWithConstraintsContent creates the NavController, the search state
 * and the player sheet state, and provides the database, the player connection, downloads, sync,
 * the menu and the page state to everything below through composition locals. Searches from the
 * search bar or from shared text reach search, which records history and opens the results route
 * when the graph has it.
 */
package echo.music

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.material3.internal.o_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.echo.music.ui.component.rememberBottomSheetState
import belbedex.echo.music.ui.player.BottomSheetPlayer
import belbedex.echo.music.ui.player.MiniPlayerHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.d_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.BottomSheetMenu
import app.echo.music.ui.component.BottomSheetPage
import app.echo.music.ui.component.BottomSheetPageState
import app.echo.music.ui.component.BottomSheetState
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.DialogFieldLambda
import app.echo.music.ui.component.LocalBottomSheetPageState
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SearchBar
import app.echo.music.ui.screens.Screens
import app.innertube.LambdaDispatcher
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.echo.music.ui.screens.enterTransition
import app.echo.music.ui.screens.exitTransition
import app.echo.music.ui.screens.homeMoreRoutes
import app.echo.music.ui.screens.homeRoutes
import app.echo.music.ui.screens.popEnterTransition
import app.echo.music.ui.screens.popExitTransition
import app.echo.music.ui.screens.library.libraryMoreRoutes
import app.echo.music.ui.screens.library.libraryRoutes
import belbedex.echo.music.ui.screens.search.LocalSearchScreen
import belbedex.echo.music.constants.DarkModeKey
import belbedex.echo.music.constants.DefaultOpenTabKey
import belbedex.echo.music.constants.PureBlackKey
import belbedex.echo.music.constants.SearchSource
import belbedex.echo.music.constants.SearchSourceKey
import belbedex.echo.music.constants.SlimNavBarKey
import belbedex.echo.music.db.entities.SearchHistory
import belbedex.echo.music.dlna.DLNAManager
import belbedex.echo.music.playback.DownloadUtil
import belbedex.echo.music.playback.MusicService
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.screens.search.OnlineSearchScreen
import belbedex.echo.music.ui.screens.settings.DarkMode
import belbedex.echo.music.ui.screens.settings.NavigationTab
import belbedex.echo.music.ui.screens.settings.settingsRoutes
import belbedex.echo.music.ui.theme.EchoMusicTheme
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.utils.dataStore
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.utils.toEnum
import belbedex.echo.music.viewmodels.BackupRestoreViewModel
import belbedex.echo.music.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// The navigation bar's height (Material 3's).
val NavigationBarHeight = 80.dp

// The app's database, for the screens, menus and dialogs under the shell.
val LocalDatabase = staticCompositionLocalOf<MusicDatabase> { error("No database provided") }

// The bound MusicService's connection (null while unbound), for the screens and the player.
val LocalPlayerConnection = staticCompositionLocalOf<PlayerConnection?> { error("No PlayerConnection provided") }

// The downloads and the account's sync, for the menus that download, like or keep items.
val LocalDownloadUtil = staticCompositionLocalOf<DownloadUtil> { error("No DownloadUtil provided") }
/**
 * Like the other locals here, reading it outside the shell's CompositionLocalProvider runs the
 * default, which throws IllegalStateException through error().
 */
val LocalSyncUtils = staticCompositionLocalOf<SyncUtils> { error("No SyncUtils provided") }

/**
 * Injected fields are filled by Hilt_MainActivity during super.onCreate, before setContent runs.
 * Reading one earlier throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var downloadUtil: DownloadUtil

    @Inject
    lateinit var syncUtils: SyncUtils

    @Inject
    lateinit var dlnaManager: DLNAManager

    /** The top bar scroll of the pages the graph's routes show (the shell's), while the shell shows. */
    @OptIn(ExperimentalMaterial3Api::class)
    var topBarScrollBehavior: TopAppBarScrollBehavior? = null

    /** The bound MusicService's connection, null while unbound. */
    var playerConnection by mutableStateOf<PlayerConnection?>(null)
        /**
         * Only the service connection below assigns it. Because it is snapshot state, each
         * assignment recomposes its readers, such as the shell's CompositionLocalProvider and the
         * key of the player sheet effect.
         */
        private set

    private val serviceConnection = object : ServiceConnection {
        // A binder that is not a MusicBinder leaves playerConnection unchanged. The new connection
        // is given the database and the activity's lifecycleScope.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is MusicService.MusicBinder) {
                playerConnection = PlayerConnection(service, database, lifecycleScope)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The old connection is disposed before it is dropped; the safe call means a second
            // call after unbinding does nothing.
            playerConnection?.dispose()
            playerConnection = null
        }
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE creates the service if it isn't running, and binding happens again on
        // every start.
        bindService(Intent(this, MusicService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // unbindService does not deliver onServiceDisconnected, so the callback is invoked by hand
        // to dispose of the connection and clear it before the activity stops.
        unbindService(serviceConnection)
        serviceConnection.onServiceDisconnected(null)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window's content is set once; its composable comes from
        // ActivityStateComposableLambda, which is given this activity.
        setContent(content = ActivityStateComposableLambda(this, 0).composable())
    }

    // The bodies of the screen's parts, as the given lambda classes of this package call them.
    companion object {
        // The slides of the screens and bars, as LambdaDispatcher hands them on: a full width or
        // height in from or out to a side, half a height, and the screens' own transitions.
        @JvmStatic fun slideInFromRight(fullWidth: Int): Int = fullWidth
        /**
         * With fullWidth 1080, this gives -1080: the content ends its whole width to the left.
         */
        @JvmStatic fun slideOutToLeft(fullWidth: Int): Int = -fullWidth
        /**
         * Also -1080 for a width of 1080, so the content starts one width to the left and slides
         * in to zero.
         */
        @JvmStatic fun slideInFromLeft(fullWidth: Int): Int = -fullWidth
        @JvmStatic fun slideOutToRight(fullWidth: Int): Int = fullWidth
        /**
         * Both bottom slides use the positive height: for 1920 the content starts, or ends, 1920
         * pixels below.
         */
        @JvmStatic fun slideInFromBottom(fullHeight: Int): Int = fullHeight
        @JvmStatic fun slideOutToBottom(fullHeight: Int): Int = fullHeight
        /**
         * Both top slides use the negative height: for 1920 the offset is -1920, one full height
         * above.
         */
        @JvmStatic fun slideInFromTop(fullHeight: Int): Int = -fullHeight
        @JvmStatic fun slideOutToTop(fullHeight: Int): Int = -fullHeight
        /**
         * Integer division: 1920 gives 960, and an odd 1081 gives 540.
         */
        @JvmStatic fun halfHeightOffset(fullHeight: Int): Int = fullHeight / 2
        /**
         * The unary minus applies first and the division then truncates toward zero, so 1081 gives
         * -540, mirroring halfHeightOffset.
         */
        @JvmStatic fun negativeHalfHeightOffset(fullHeight: Int): Int = -fullHeight / 2
        @JvmStatic fun fullWidthOffset(fullWidth: Int): Int = fullWidth
        @JvmStatic fun negativeFullWidthOffset(fullWidth: Int): Int = -fullWidth

        /** The search chips' layer: drawn clipped to their bounds while they slide in. */
        @JvmStatic
        fun applyGraphicsLayer(scope: GraphicsLayerScope): Any {
            // Clipping uses the layer's shape, RectangleShape by default, so the sliding chips are
            // cut at their own bounds.
            scope.clip = true
            return Unit
        }

        /**
         * Hands the scope to the screens package's enterTransition; the result is returned typed
         * as Any.
         */
        @JvmStatic
        fun enterTransition(scope: AnimatedContentTransitionScope<*>): Any = app.echo.music.ui.screens.enterTransition(scope)

        /**
         * Same for the exit transition.
         */
        @JvmStatic
        fun exitTransition(scope: AnimatedContentTransitionScope<*>): Any = app.echo.music.ui.screens.exitTransition(scope)

        // The screen: the theme the settings choose, around the shell.
        @JvmStatic
        @Composable
        fun activityContent(activity: MainActivity): Any {
            val darkMode by rememberEnumPreference(DarkModeKey, DarkMode.AUTO)
            val pureBlack by rememberPreference(PureBlackKey, false)
            // AUTO follows isSystemInDarkTheme. Otherwise only ON is dark, so OFF gives the light
            // theme.
            val useDarkTheme = if (darkMode == DarkMode.AUTO) isSystemInDarkTheme() else darkMode == DarkMode.ON
            EchoMusicTheme(darkTheme = useDarkTheme, pureBlack = pureBlack) {
                // The Box fills the window with the surface colour and passes its content to
                // BoxScopeLambda, which is given this activity.
                Box(
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface),
                    content = BoxScopeLambda(activity, 0).scoped(),
                )
            }
            return Unit
        }

        @JvmStatic
        @Composable
        fun boxContent(activity: MainActivity, scope: BoxScope): Any {
            val pureBlack by rememberPreference(PureBlackKey, false)
            val slimNavBar by rememberPreference(SlimNavBarKey, false)
            // BoxWithConstraints supplies the maxHeight that boxWithConstraintsContent uses as the
            // player sheet's expanded bound.
            BoxWithConstraints(Modifier.fillMaxSize()) {
                boxWithConstraintsContent(activity, pureBlack, slimNavBar, this)
            }
            return Unit
        }

        // The shell: the search bar on top, the screen of the current route, the bottom bar with
        // the main screens the graph has, and the menu and page hosts over them.
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun boxWithConstraintsContent(activity: MainActivity, pureBlack: Boolean, slimNavBar: Boolean, scope: BoxWithConstraintsScope): Any {
            val navController = rememberNavController()
            // Held as State, so each read of navBackStackEntry.value recomposes when navigation
            // moves.
            val navBackStackEntry = navController.currentBackStackEntryAsState()
            val coroutineScope = rememberCoroutineScope()
            // enterAlways hides the top bar on scrolling down and brings it back on any scroll up.
            val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
            val focusManager = LocalFocusManager.current
            val menuState = remember { MenuState() }
            val pageState = remember { BottomSheetPageState() }
            // Assigned on every composition, so the activity always holds the behaviour that the
            // current shell uses.
            activity.topBarScrollBehavior = scrollBehavior
            // Built once per NavController, because mainGraph blocks on a DataStore read; it is
            // null when no start route can be found.
            val graph = remember(navController) { mainGraph(activity, navController, scrollBehavior) }
            // Keeps the main screens whose route exists in the graph, in the order of MainScreens.
            // A null graph gives an empty list, which hides the navigation bar and the settings
            // button.
            val navigationItems = remember(graph) { Screens.MainScreens.filter { graph?.findNode(it.route) != null } }

            // Both survive recreation; TextFieldValue.Saver keeps the text and the selection.
            val query = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
            val active = rememberSaveable { mutableStateOf(false) }
            // Backed by the SearchSourceKey preference and ONLINE when unset, so a switch of
            // source is stored.
            val searchSource = rememberEnumPreference(SearchSourceKey, SearchSource.ONLINE)
            val onActiveChange: (Boolean) -> Unit = { newActive ->
                active.value = newActive
                if (!newActive) {
                    focusManager.clearFocus()
                    query.value = TextFieldValue()
                }
            }
            val onQueryChange: (TextFieldValue) -> Unit = { query.value = it }
            // What is said to the voice input comes into the field.
            val voiceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { onQueryChange(TextFieldValue(it, TextRange(it.length))) }
            }
            val onSearch = androidx.compose.foundation.m_2(onActiveChange, navController, activity, 10) as (String) -> Unit

            // An item opened from the search shows its page: the search closes.
            LaunchedEffect(navController) {
                // drop(1) skips the entry that is current when collection starts, so a search
                // still open after recreation isn't closed at once. Every later change of
                // destination closes an active search.
                navController.currentBackStackEntryFlow.drop(1).collect { if (active.value) onActiveChange(false) }
            }

            DisposableEffect(navController, effect = MainActivityEffectLambda(activity, navController) as DisposableEffectScope.() -> DisposableEffectResult)

            // The full-screen lyrics and ambient mode fill the window: no search bar, navigation bar or player sheet.
            val fullScreen = navBackStackEntry.value?.destination?.route in listOf("lyrics", "ambient_mode")
            // The player sheet: collapsed to the mini player over the bottom bar while something
            // plays, dismissed otherwise.
            val showNavigationBar = !active.value && navigationItems.isNotEmpty() && !fullScreen
            // The system navigation inset plus the 80 dp bar while the bar shows: with a 24 dp
            // inset that is 104 dp, or 24 dp when the bar is hidden.
            val bottomBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() +
                if (showNavigationBar) NavigationBarHeight else 0.dp
            // Collapsed places the mini player on top of that height, expanded fills the
            // constraints' maxHeight, and dismissed is 0 dp.
            val playerBottomSheetState = rememberBottomSheetState(
                dismissedBound = 0.dp,
                collapsedBound = bottomBarHeight + MiniPlayerHeight,
                expandedBound = scope.maxHeight,
            )
            // The mini player counts only when the sheet is not dismissed and the route is not
            // full screen.
            val hasMiniPlayer = !playerBottomSheetState.isDismissed && !fullScreen
            // Runs again whenever the connection binds or unbinds or the sheet state changes, so
            // the listener follows the current player.
            DisposableEffect(activity.playerConnection, playerBottomSheetState) { bottomSheetEffect(activity, playerBottomSheetState, this) as DisposableEffectResult }

            // Everything below reads these; LocalPlayerConnection is null until the service binds.
            CompositionLocalProvider(
                LocalDatabase provides activity.database,
                LocalPlayerConnection provides activity.playerConnection,
                LocalDownloadUtil provides activity.downloadUtil,
                LocalSyncUtils provides activity.syncUtils,
                LocalMenuState provides menuState,
                LocalBottomSheetPageState provides pageState,
            ) {
                // nestedScroll passes the content's scrolling to the enterAlways behaviour, which
                // moves the top bar.
                Scaffold(
                    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                    containerColor = if (pureBlack) Color.Black else MaterialTheme.colorScheme.surface,
                    topBar = {
                        if (!fullScreen) SearchBar(
                            modifier = Modifier.statusBarsPadding(),
                            query = query.value,
                            onQueryChange = onQueryChange,
                            onSearch = onSearch,
                            active = active.value,
                            onActiveChange = onActiveChange,
                            placeholder = MutableStateComposableLambda(searchSource, 0).composable(),
                            leadingIcon = { listContent(active, onActiveChange, navigationItems, navBackStackEntry, navController) },
                            trailingIcon = {
                                Row {
                                    DialogFieldLambda(query.value, { value: Any? -> onQueryChange(value as TextFieldValue) }, voiceLauncher, activity, active, searchSource, 2).composable()()
                                    // Clear, source switch or settings button, depending on
                                    // whether the search is active.
                                    topBarActions(navigationItems, onQueryChange, navController, coroutineScope, scrollBehavior, searchSource, activity, active.value, this)
                                }
                            },
                        ) {
                            // The panel under the search bar; no player sheet state is passed.
                            bottomSheetContent(null, searchSource, query.value, navController, onQueryChange, pureBlack, onSearch, activity, this)
                        }
                    },
                    bottomBar = {
                        AnimatedVisibility(
                            visible = hasMiniPlayer || showNavigationBar,
                            content = BoxConstraintsLambda(hasMiniPlayer, activity, showNavigationBar).scoped(),
                        )
                    },
                ) { padding ->
                    if (graph != null) {
                        // Drawn only when there is a graph; the Scaffold's padding keeps routes
                        // clear of the search bar and of the bottom spacer.
                        NavHost(
                            navController = navController,
                            graph = graph,
                            modifier = Modifier.fillMaxSize().padding(padding),
                            enterTransition = { LambdaDispatcher(12)(this) as androidx.compose.animation.EnterTransition },
                            exitTransition = { LambdaDispatcher(13)(this) as androidx.compose.animation.ExitTransition },
                            popEnterTransition = { popEnterTransition(this) as androidx.compose.animation.EnterTransition },
                            popExitTransition = { popExitTransition(this) as androidx.compose.animation.ExitTransition },
                        )
                    }
                }
                // Drawn after the Scaffold so it lies over the screens, and left out on
                // full-screen routes.
                if (!fullScreen) BottomSheetPlayer(state = playerBottomSheetState, navController = navController, pureBlack = pureBlack)
                // The bar sits outside the Scaffold, aligned to the bottom over the Scaffold's
                // spacer, and slides down by navigationBarOffset as the player opens.
                AnimatedVisibility(
                    visible = showNavigationBar,
                    enter = slideInVertically(initialOffsetY = LambdaDispatcher(9) as (Int) -> Int),
                    exit = slideOutVertically(targetOffsetY = LambdaDispatcher(10) as (Int) -> Int),
                    modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.offset { navigationBarOffset(playerBottomSheetState, this) as IntOffset },
                ) {
                    NavigationBar(containerColor = if (pureBlack) Color.Black else MaterialTheme.colorScheme.surfaceContainer) {
                        navigationItems.forEach { screen ->
                            val selected = navBackStackEntry.value?.destination?.hierarchy?.any { it.route == screen.route } == true
                            // The icon and the label come from MainActivityComposableLambda with
                            // index 0 and 1; slimNavBar drops the label.
                            NavigationBarItem(
                                selected = selected,
                                icon = MainActivityComposableLambda(selected, screen, 0).composable(),
                                label = if (slimNavBar) null else MainActivityComposableLambda(selected, screen, 1).composable(),
                                onClick = {
                                    if (selected) {
                                        // A tap on the selected item brings the top bar back into
                                        // view; a tap on any other item navigates.
                                        onScreenItemClickSecondary(screen, onActiveChange, selected, navController, coroutineScope, scrollBehavior)
                                    } else {
                                        onScreenItemClick(screen, onActiveChange, selected, navController, coroutineScope, scrollBehavior)
                                    }
                                },
                            )
                        }
                    }
                }
                // The menu and page hosts come last, so they draw above the player and the bar.
                BottomSheetMenu(menuState)
                BottomSheetPage(pageState)
            }
            return Unit
        }

        // The room the bottom bars take under the screen's content: the mini player's, over the
        // navigation bar's.
        @JvmStatic
        @Composable
        fun animatedVisibilityContent(hasMiniPlayer: Boolean, activity: MainActivity, showNavigationBar: Boolean, scope: AnimatedVisibilityScope): Any {
            // The height adds the two parts. With both showing it is MiniPlayerHeight plus 80 dp
            // above the navigation inset; with neither, only the inset remains.
            Spacer(
                Modifier
                    .navigationBarsPadding()
                    .height((if (hasMiniPlayer) MiniPlayerHeight else 0.dp) + (if (showNavigationBar) NavigationBarHeight else 0.dp)),
            )
            return Unit
        }

        // The navigation bar moves down out of the way as the player opens.
        fun navigationBarOffset(playerBottomSheetState: BottomSheetState, density: Density): Any =
            IntOffset(0, with(density) { (NavigationBarHeight * playerBottomSheetState.progress).roundToPx() })

        // While the shell shows, a queue that starts playing brings the mini player up (the
        // player sheet collapses from dismissed), and so does one already playing.
        @JvmStatic
        fun bottomSheetEffect(activity: MainActivity, playerBottomSheetState: BottomSheetState, scope: DisposableEffectScope): Any {
            // Without a bound player, nothing is registered and disposal does nothing.
            val player = activity.playerConnection?.player ?: return scope.onDispose { }
            // An item that is already loaded when the effect starts brings the mini player up. A
            // collapsed or expanded sheet is left where it is.
            if (player.currentMediaItem != null && playerBottomSheetState.isDismissed) playerBottomSheetState.collapseSoft()
            val listener = object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    // Only a move to a non-null item while the sheet is dismissed collapses it; a
                    // null item never dismisses the sheet.
                    if (mediaItem != null && playerBottomSheetState.isDismissed) playerBottomSheetState.collapseSoft()
                }
            }
            player.addListener(listener)
            // The listener lives as long as the effect, so a new connection or a new sheet state
            // removes it from the old player.
            return scope.onDispose { player.removeListener(listener) }
        }

        // The graph of the routes whose screens exist; it starts on the main screen the settings
        // name when the graph has it, else on another main screen, else on the page a link to a
        // destination (NavDeepLinkBuilder's) opened the app on. Null while there is none.
        @OptIn(ExperimentalMaterial3Api::class)
        private fun mainGraph(activity: MainActivity, navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior): NavGraph? {
            // Reads the stored default tab synchronously on the calling thread, so the start route
            // is known before the graph is created.
            val tab = runBlocking { activity.dataStore.data.first()[DefaultOpenTabKey] }.toEnum(NavigationTab.HOME)
            val graph = navController.createGraph(startDestination = Screens.of(tab).route) {
                androidx.compose.foundation.m_2(navController, scrollBehavior, activity, 9)(this)
            }
            // The stored tab's route may be missing from the graph. For example, if LIBRARY is
            // stored but library routes aren't built, the first main screen found below becomes
            // the start.
            if (graph.findNode(graph.startDestinationRoute) == null) {
                // Fallbacks in order: the first MainScreens entry that is in the graph, then the
                // route of the last id in the deep-link ids extra. With neither, the result is
                // null, so no NavHost is drawn.
                val start = Screens.MainScreens.firstOrNull { graph.findNode(it.route) != null }?.route
                    ?: activity.intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)?.lastOrNull()?.let { graph.findNode(it)?.route }
                    ?: return null
                graph.setStartDestination(start)
            }
            return graph
        }

        // The routes of the main screens (the bottom bar's): home, explore, library.
        @JvmStatic
        fun buildRoutes(navController: NavHostController, builder: NavGraphBuilder): Any = homeRoutes(navController, builder).also { libraryRoutes(navController, builder) }

        // The routes of the pages an item opens: album, artist, playlist and their lists.
        @JvmStatic
        fun buildNestedRoutes(navController: NavHostController, builder: NavGraphBuilder): Any = app.echo.music.ui.screens.pageRoutes(navController, builder)

        // The routes of search results, history, statistics and charts.
        @JvmStatic
        fun buildMoreRoutes(navController: NavHostController, builder: NavGraphBuilder): Any = homeMoreRoutes(navController, builder).also { libraryMoreRoutes(navController, builder) }

        // The routes of the settings pages.
        @JvmStatic
        fun buildOtherRoutes(navController: NavHostController, builder: NavGraphBuilder): Any = settingsRoutes(navController, builder)

        // A search: it is kept in the history and, where the graph has the online results page,
        // that page opens.
        private fun search(activity: MainActivity, navController: NavController, text: String) {
            // the privacy setting's pause keeps the search out of the history
            if (kotlinx.coroutines.runBlocking { activity.dataStore.data.first()[belbedex.echo.music.constants.PauseSearchHistoryKey] } != true) {
                // Skipped only when the pause preference is true; a missing key reads as null and
                // counts as not paused. The preference is read again, blocking, on each search.
                activity.database.query { insert(SearchHistory(query = text)) }
            }
            // currentBackStackEntry is checked first because navController.graph throws while no
            // graph is set. A graph without the results route still gets the history entry.
            if (navController.currentBackStackEntry != null && navController.graph.findNode("search/{query}") != null) {
                // Uri.encode keeps the text from breaking the route pattern: a/b c becomes
                // a%2Fb%20c.
                navController.navigate("search/${Uri.encode(text)}")
            }
        }

        // A bottom bar item picked while another screen shows: its screen opens, in place of
        // the main screen before it.
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        fun onScreenItemClick(
            screen: Screens,
            onActiveChange: (Boolean) -> Any?,
            selected: Boolean,
            navController: NavHostController,
            coroutineScope: CoroutineScope,
            scrollBehavior: TopAppBarScrollBehavior,
        ): Any {
            onActiveChange(false)
            navController.navigate(screen.route) {
                // Popping to the start destination with saveState removes the previous tab's pages
                // and saves them.
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                // restoreState brings back this tab's saved pages, and launchSingleTop avoids a
                // second copy on top.
                restoreState = true
            }
            return Unit
        }

        // The bottom bar item of the screen shown picked again: the top bar comes back into view.
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        fun onScreenItemClickSecondary(
            screen: Screens,
            onActiveChange: (Boolean) -> Any?,
            selected: Boolean,
            navController: NavHostController,
            coroutineScope: CoroutineScope,
            scrollBehavior: TopAppBarScrollBehavior,
        ): Any {
            onActiveChange(false)
            coroutineScope.launch {
                // Animates heightOffset from its current value, for example -64, back to 0, where
                // the top bar is fully shown.
                animate(scrollBehavior.state.heightOffset, 0f) { value, _ -> scrollBehavior.state.heightOffset = value }
            }
            return Unit
        }

        @JvmStatic
        @Composable
        fun screenItemIcon(selected: Boolean, screen: Screens): Any {
            // The active icon is used while selected and the inactive one otherwise; the title
            // doubles as the content description.
            Icon(
                painter = painterResource(if (selected) screen.iconIdActive else screen.iconIdInactive),
                contentDescription = stringResource(screen.titleId),
            )
            return Unit
        }

        @JvmStatic
        @Composable
        fun screenItemLabel(selected: Boolean, screen: Screens): Any {
            Text(text = stringResource(screen.titleId), maxLines = 1)
            return Unit
        }

        // The search bar's leading button: back (out of the search, or to the screen before)
        // or, on a main screen, into the search.
        @JvmStatic
        @Composable
        fun listContent(
            active: MutableState<Boolean>,
            onActiveChange: (Boolean) -> Any?,
            navigationItems: List<Screens>,
            navBackStackEntry: State<NavBackStackEntry?>,
            navController: NavHostController,
        ): Any {
            val showBack = remember(navigationItems) {
                // derivedStateOf recomputes only when the states it reads change, and it is
                // remembered per navigationItems.
                derivedStateOf(o_2(navigationItems, navController, navBackStackEntry, active, 1) as () -> Boolean)
            }
            IconButton(onClick = MenuDispatchLambda({ value: Any? -> onActiveChange(value as Boolean) }, navigationItems, active, navController, navBackStackEntry, 0) as () -> Unit) {
                stateContent(showBack)
            }
            return Unit
        }

        @JvmStatic
        fun onListItemSelected(
            onActiveChange: (Boolean) -> Any?,
            navigationItems: List<Screens>,
            navController: NavHostController,
            active: MutableState<Boolean>,
            navBackStackEntry: State<NavBackStackEntry?>,
        ): Any {
            // The order matters. An active search closes first. Next, off a main screen with an
            // entry behind, navigateUp runs. Otherwise, as on a main screen or on a first page
            // opened by a link, the search opens.
            when {
                active.value -> onActiveChange(false)
                !onMainScreen(navigationItems, navBackStackEntry.value) && navController.previousBackStackEntry != null -> navController.navigateUp()
                else -> onActiveChange(true)
            }
            return Unit
        }

        /**
         * A null entry counts as a main screen, so before the first navigation the button shows
         * search.
         */
        private fun onMainScreen(navigationItems: List<Screens>, entry: NavBackStackEntry?) =
            entry == null || navigationItems.any { it.route == entry.destination.route }

        // Whether the leading button shows back: while searching, or off the main screens.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun O(navigationItems: List<*>, navController: NavHostController, active: MutableState<*>, navBackStackEntry: State<*>): Any =
            active.value == true || !onMainScreen(navigationItems as List<Screens>, navBackStackEntry.value as NavBackStackEntry?)

        // The leading button's icon: back, or search.
        @JvmStatic
        @Composable
        fun stateContent(showBack: State<Boolean>): Any {
            // Shows arrow_back with the back label, or search with the search label, from the same
            // state.
            Icon(
                painter = painterResource(if (showBack.value) R.drawable.arrow_back else R.drawable.search),
                contentDescription = stringResource(if (showBack.value) R.string.back else R.string.search),
            )
            return Unit
        }

        // The search bar's trailing buttons while searching: clear the query, switch where to
        // search.
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun topBarActions(
            navigationItems: List<Screens>,
            onQueryChange: (TextFieldValue) -> Any?,
            navController: NavHostController,
            coroutineScope: CoroutineScope,
            scrollBehavior: TopAppBarScrollBehavior,
            searchSource: State<SearchSource>,
            activity: MainActivity,
            active: Boolean,
            scope: RowScope,
        ): Any {
            // While searching, the clear and source buttons show. When not searching, the settings
            // button shows, and only if the graph has main screens.
            if (active) {
                // Empties the text and the selection, but the search stays open.
                IconButton(onClick = { onQueryChange(TextFieldValue()) }) {
                    d_2(11).composable()()
                }
                // Writes searchSource.value.toggle() back into the preference-backed state, so the
                // choice is stored.
                IconButton(onClick = { (searchSource as MutableState<SearchSource>).value = searchSource.value.toggle() }) {
                    stateIcon(searchSource as MutableState<SearchSource>)
                }
            } else if (navigationItems.isNotEmpty()) {
                // The main screens' way to the settings.
                IconButton(onClick = { navController.navigate("settings") }) {
                    d_2(10).composable()()
                }
            }
            return Unit
        }

        // The search field's voice input, while nothing is typed: the search opens and the
        // recognizer listens (its prompt says where the search goes); without one a message says so.
        @JvmStatic
        @Composable
        fun textFieldContent(
            query: TextFieldValue,
            onQueryChange: (Any?) -> Any?,
            launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            context: Context,
            active: MutableState<Boolean>,
            searchSource: MutableState<SearchSource>,
        ): Any {
            // Nothing is drawn while the field holds any text.
            if (query.text.isNotEmpty()) return Unit
            // Resolved during composition, so the prompt names the source that was selected when
            // the button was drawn.
            val prompt = stringResource(if (searchSource.value == SearchSource.LOCAL) R.string.search_library else R.string.search_online)
            IconButton(onClick = {
                active.value = true
                try {
                    launcher.launch(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                            .putExtra(RecognizerIntent.EXTRA_PROMPT, prompt),
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no app handles ACTION_RECOGNIZE_SPEECH, launch throws
                    // ActivityNotFoundException and a short toast shows instead; the search stays
                    // open.
                    Toast.makeText(context, R.string.voice_search_unavailable, Toast.LENGTH_SHORT).show()
                }
            }) {
                d_2(13).composable()()
            }
            return Unit
        }

        // The search bar's placeholder: where it searches.
        @JvmStatic
        @Composable
        fun stateLabel(searchSource: MutableState<SearchSource>): Any {
            Text(stringResource(if (searchSource.value == SearchSource.LOCAL) R.string.search_library else R.string.search_online))
            return Unit
        }

        @JvmStatic
        @Composable
        fun stateIcon(searchSource: MutableState<SearchSource>): Any {
            // The library icon and label for LOCAL, the language icon and the online label for any
            // other source.
            val local = searchSource.value == SearchSource.LOCAL
            Icon(
                painter = painterResource(if (local) R.drawable.library_music else R.drawable.language),
                contentDescription = stringResource(if (local) R.string.search_source_local else R.string.search_source_online),
            )
            return Unit
        }

        // Under the active search bar: where to search, then what the source offers for the query.
        @JvmStatic
        @Composable
        fun bottomSheetContent(
            playerBottomSheetState: BottomSheetState?,
            searchSource: MutableState<SearchSource>,
            query: TextFieldValue,
            navController: NavHostController,
            onQueryChange: (TextFieldValue) -> Any?,
            pureBlack: Boolean,
            onSearch: (String) -> Any?,
            activity: MainActivity,
            scope: ColumnScope,
        ): Any {
            // Starting at false with the target set to true makes the chips slide in on first
            // composition; remember keeps later recompositions from replaying the slide.
            val chipsShown = remember { MutableTransitionState(false).apply { targetState = true } }
            AnimatedVisibility(
                visibleState = chipsShown,
                modifier = Modifier.graphicsLayer(LambdaDispatcher(11) as GraphicsLayerScope.() -> Unit),
                enter = slideInVertically(initialOffsetY = LambdaDispatcher(14) as (Int) -> Int),
                exit = slideOutVertically(targetOffsetY = LambdaDispatcher(15) as (Int) -> Int),
            ) { animatedStateContent(searchSource, this) }
            // Keyed on the source, so a switch fades between the two panels.
            Crossfade(targetState = searchSource.value, label = "searchSource") { source ->
                searchSourceContent(query, navController, onQueryChange, pureBlack, onSearch, activity, source)
            }
            return Unit
        }

        // The choice of where to search.
        @JvmStatic
        @Composable
        fun animatedStateContent(searchSource: MutableState<SearchSource>, scope: AnimatedVisibilityScope): Any {
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One FilterChip per SearchSource entry, in declaration order. The chip matching
                // the current source is selected, and a click stores its source.
                SearchSource.entries.forEach { source ->
                    FilterChip(
                        selected = searchSource.value == source,
                        onClick = { searchSource.value = source },
                        label = {
                            Text(stringResource(if (source == SearchSource.LOCAL) R.string.search_source_local else R.string.search_source_online))
                        },
                    )
                }
            }
            return Unit
        }

        // What a source offers for the query: online, the service's suggestions (OnlineSearchScreen);
        // in the library, the past searches that start with it; one picked is searched again, its
        // arrow puts it in the field.
        @JvmStatic
        @Composable
        fun searchSourceContent(
            query: TextFieldValue,
            navController: NavHostController,
            onQueryChange: (TextFieldValue) -> Any?,
            pureBlack: Boolean,
            onSearch: (String) -> Any?,
            activity: MainActivity,
            source: SearchSource,
        ): Any {
            if (source == SearchSource.ONLINE) {
                // Online, OnlineSearchScreen gets the query text, a way to fill the field, and
                // onSearch.
                OnlineSearchScreen(query.text, { onQueryChange(it) }, navController, { onSearch(it) }, pureBlack)
                return Unit
            }
            // The library searched for what is typed, where it is the source
            if (query.text.isNotEmpty()) {
                // Typed text with the library as source shows LocalSearchScreen; dismissing it
                // acts as a back press.
                LocalSearchScreen(query.text, navController, onDismiss = { activity.onBackPressedDispatcher.onBackPressed() })
                return Unit
            }
            // Reached only with an empty query. The flow is remembered per text and collected
            // starting from an empty list, so rows appear once the database answers.
            val history by remember(query.text) { activity.database.searchHistory(query.text) }.collectAsState(emptyList())
            val openDialog = remember { mutableStateOf(false) }
            LazyColumn(Modifier.fillMaxSize().background(if (pureBlack) Color.Black else MaterialTheme.colorScheme.surface)) {
                // Rows are keyed by their id, so each keeps its state as the history changes.
                items(history, key = { it.id }) { item ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onSearch(item.query) }.padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painterResource(R.drawable.history), contentDescription = null)
                        Text(item.query, modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
                        // The arrow fills the field with the past query and puts the cursor at its
                        // end, without running a search.
                        IconButton(onClick = { onQueryChange(TextFieldValue(item.query, TextRange(item.query.length))) }) {
                            Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
                        }
                    }
                }
                // The clear button is offered only when there is history.
                if (history.isNotEmpty()) {
                    item {
                        TextButton(onClick = { openDialog.value = true }, modifier = Modifier.padding(8.dp)) {
                            Text(stringResource(R.string.clear_search_history))
                        }
                    }
                }
            }
            // hasHistory enables the dialog's OK button.
            if (openDialog.value) MainActivityDialogLambda(openDialog, pureBlack, activity, history.isNotEmpty()).composable()()
            return Unit
        }

        // Asks before the search history is cleared.
        @OptIn(ExperimentalLayoutApi::class)
        @JvmStatic
        @Composable
        fun dialogContent(openDialog: MutableState<Boolean>, pureBlack: Boolean, activity: MainActivity, hasHistory: Boolean): Any {
            // Dismissing, Cancel and OK all close the dialog. OK is enabled only when there is
            // history; it clears the history through a database query and then closes.
            DefaultDialog(
                onDismiss = { openDialog.value = false },
                modifier = if (pureBlack) Modifier.background(Color.Black) else Modifier,
                title = d_2(12).composable(),
                buttons = {
                    TextButton(onClick = { openDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
                    TextButton(
                        enabled = hasHistory,
                        onClick = {
                            activity.database.query { clearSearchHistory() }
                            openDialog.value = false
                        },
                    ) { Text(stringResource(android.R.string.ok)) }
                },
            ) {
                Text(stringResource(R.string.clear_search_history_confirm))
            }
            return Unit
        }

        // Text shared to the app is searched.
        @JvmStatic
        fun handleTextInput(navController: NavHostController, activity: MainActivity, text: String): Any {
            // Blank or whitespace-only text is ignored.
            if (text.isNotBlank()) search(activity, navController, text)
            return Unit
        }

        // While the shell shows, text shared to the app (at its start, once the navigation has
        // its first page, or later) goes to handleTextInput.
        @JvmStatic
        fun navigationDisposableEffect(activity: MainActivity, navController: NavHostController, scope: DisposableEffectScope): Any {
            val onText = MainActivityEffectLambda(navController, activity)
            // Only ACTION_SEND intents that carry an EXTRA_TEXT string are handled; other intents
            // pass unnoticed.
            val listener = Consumer<Intent> { intent ->
                if (intent.action == Intent.ACTION_SEND) intent.getStringExtra(Intent.EXTRA_TEXT)?.let { onText(it) }
            }
            // Waits for the first back stack entry, so the graph exists before the launch intent's
            // text is searched. It then removes EXTRA_TEXT, so a later read of the same intent
            // doesn't search again.
            val start = activity.lifecycleScope.launch { navController.currentBackStackEntryFlow.first(); listener.accept(activity.intent); activity.intent.removeExtra(Intent.EXTRA_TEXT) }
            // New intents that reach the running activity go through the same listener.
            activity.addOnNewIntentListener(listener)
            // Disposal cancels a start that is still waiting and stops listening.
            return scope.onDispose { start.cancel(); activity.removeOnNewIntentListener(listener) }
        }

        // A backup the app was opened with (the activity's intent's document) is restored.
        @JvmStatic
        fun handleBackupRestore(viewModel: BackupRestoreViewModel, context: Context): Any {
            // Does nothing unless context is an Activity whose intent carries a data Uri.
            val uri = (context as? android.app.Activity)?.intent?.data ?: return Unit
            viewModel.restore(context, uri)
            return Unit
        }

        // Home is loaded again and the dialog that asked for it closes.
        @JvmStatic
        fun handleHomeState(viewModel: HomeViewModel, openDialog: MutableState<Boolean>): Any {
            // refresh runs before the dialog flag is cleared.
            viewModel.refresh()
            openDialog.value = false
            return Unit
        }

        // The graph's routes: the main screens', the pages', the lists' and the settings', whose
        // screens' top bars scroll with [scrollBehavior].
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        fun buildNavigationGraph(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, activity: MainActivity, builder: NavGraphBuilder): Any {
            // topBarScrollBehavior is set before any route is added; NavigationLambda then runs
            // for kinds 0 to 3 in order against the same builder.
            activity.topBarScrollBehavior = scrollBehavior
            for (kind in 0..3) NavigationLambda(navController as NavHostController, kind)(builder)
            return Unit
        }

        // A search typed or picked: the search bar closes and the search runs.
        @JvmStatic
        fun handleRoute(onActiveChange: (Boolean) -> Unit, navController: NavController, activity: MainActivity, text: String): Any {
            // Blank text changes nothing and the search stays open. Otherwise the bar closes
            // before the search runs, so the results open with the search inactive.
            if (text.isNotBlank()) {
                onActiveChange(false)
                search(activity, navController, text)
            }
            return Unit
        }
    }
}
