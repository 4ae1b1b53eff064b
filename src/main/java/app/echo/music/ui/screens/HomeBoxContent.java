/*
 * Captures the whole state needed to draw the home screen body and, when invoked as a
 * three-argument composable function, forwards every captured value plus the
 * BoxWithConstraintsScope, Composer and changed argument to homeBoxContent. Unlike the sibling
 * wrappers it has no classId and a single target. The grid, list and pull-to-refresh states, the
 * view model, database, player connection, navigation and menu objects, and fifteen State holders
 * are held in final fields, so one instance replays the same references on every call.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.viewmodels.HomeViewModel;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

    public final class HomeBoxContent implements Function3 {
        public final LazyGridState gridState;
        public final LazyGridState albumGridState;
        public final LazyListState listState;
        public final State firstState;
        public final State secondState;
        public final HomeViewModel viewModel;
        public final State thirdState;
        public final MusicDatabase database;
        public final State fourthState;
        public final State fifthState;
        public final HapticFeedback haptics;
        public final MenuState menuState;
        public final NavController navController;
        public final PlayerConnection playerConnection;
        public final State sixthState;
        public final State seventhState;
        public final State eighthState;
        /**
         * title is a plain String fixed at construction, so a different title requires a new
         * instance.
         */
        public final String title;
        public final State ninthState;
        public final State tenthState;
        public final State eleventhState;
        public final State twelfthState;
        /**
         * isRefreshing is a primitive copy taken when the instance is built. The State fields are
         * holders whose values can change between invocations, but this flag does not follow later
         * refresh changes, so reflecting a change requires a new instance.
         */
        public final boolean isRefreshing;
        public final State thirteenthState;
        public final State fourteenthState;
        public final CoroutineScope coroutineScope;
        public final PullToRefreshState pullToRefreshState;
        /**
         * headerContent and contentLambda arrive as ComposableLambda but are held as Function3,
         * and they are passed on untouched for homeBoxContent to call.
         */
        public final Function3 headerContent;
        public final Function3 contentLambda;
        public final State fifteenthState;

        /**
         * Parameters are assigned one-to-one to fields, with scopeHolder becoming coroutineScope.
         * Call sites must keep this order exactly, because many neighbours share the type State or
         * LazyGridState, so a swapped pair still compiles.
         */
        public HomeBoxContent(LazyGridState gridState, LazyGridState albumGridState, LazyListState lazyListState, State firstState, State secondState, HomeViewModel homeViewModel, State thirdState, MusicDatabase musicDatabase, State fourthState, State fifthState, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, PlayerConnection playerConnection, State sixthState, State seventhState, State eighthState, String title, State ninthState, State tenthState, State eleventhState, State twelfthState, boolean isRefreshing, State thirteenthState, State fourteenthState, CoroutineScope scopeHolder, PullToRefreshState pullToRefreshState, ComposableLambda headerContent, ComposableLambda contentLambda, State fifteenthState) {
            this.gridState = gridState;
            this.albumGridState = albumGridState;
            this.listState = lazyListState;
            this.firstState = firstState;
            this.secondState = secondState;
            this.viewModel = homeViewModel;
            this.thirdState = thirdState;
            this.database = musicDatabase;
            this.fourthState = fourthState;
            this.fifthState = fifthState;
            this.haptics = hapticFeedback;
            this.menuState = menuState;
            this.navController = navController;
            this.playerConnection = playerConnection;
            this.sixthState = sixthState;
            this.seventhState = seventhState;
            this.eighthState = eighthState;
            this.title = title;
            this.ninthState = ninthState;
            this.tenthState = tenthState;
            this.eleventhState = eleventhState;
            this.twelfthState = twelfthState;
            this.isRefreshing = isRefreshing;
            this.thirteenthState = thirteenthState;
            this.fourteenthState = fourteenthState;
            this.coroutineScope = scopeHolder;
            this.pullToRefreshState = pullToRefreshState;
            this.headerContent = headerContent;
            this.contentLambda = contentLambda;
            this.fifteenthState = fifteenthState;
        }

        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            // Arguments go out in field declaration order, followed by the scope, Composer and
            // changed argument. The scope is cast to BoxWithConstraintsScope, so any other scope
            // type throws ClassCastException.
            return HomeScreenKt.homeBoxContent(this.gridState, this.albumGridState, this.listState, this.firstState, this.secondState, this.viewModel, this.thirdState, this.database, this.fourthState, this.fifthState, this.haptics, this.menuState, this.navController, this.playerConnection, this.sixthState, this.seventhState, this.eighthState, this.title, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.isRefreshing, this.thirteenthState, this.fourteenthState, this.coroutineScope, this.pullToRefreshState, this.headerContent, this.contentLambda, this.fifteenthState, (BoxWithConstraintsScope) scope, (Composer) composer, (Integer) changed);
        }
    }
