/*
 * Single-argument callback that adds items to a LazyListScope for either the history screen or the
 * cache-playlist screen. Each of the two constructors fixes the variant: 0 for history, 1 for
 * cache playlist. Both fill one shared set of fields, and several are typed Object so the same
 * slot can hold a map, a function, a view model, a selection list, a context or a state, depending
 * on which constructor ran. invoke casts those slots back to the types its constructor stored and
 * passes everything, with the scope receiver last, to the matching item builder.
 */
package app.echo.music.ui.screens;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.constants.SongSortType;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;
import belbedex.echo.music.viewmodels.HistoryViewModel;

import androidx.navigation.NavController;

import java.util.List;
import java.util.Map;

public final class HistoryCachePlaylistLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which screen callback this instance runs; the Object fields hold different types per variant.
    public final int variant;
    /**
     * Both variants pass this list as the first list argument of their builder.
     */
    public final List items;
    public final MutableState selectionState;
    public final PlayerConnection playerConnection;
    /**
     * Holds the songs List for variant 0 and a SongSortType for variant 1.
     */
    public final Object sortTypeOrSongs;
    public final boolean flag;
    /**
     * Holds a Map for variant 0 and a Function1 for variant 1; secondMapOrAction follows the same
     * pairing.
     */
    public final Object firstMapOrAction;
    public final Object secondMapOrAction;
    public final HapticFeedback hapticFeedback;
    /**
     * Holds a HistoryViewModel for variant 0 and a SnapshotStateList for variant 1.
     */
    public final Object viewModelOrSelection;
    public final State primaryState;
    public final State secondaryState;
    public final State tertiaryState;
    /**
     * Holds a Context for variant 0 and a second MutableState for variant 1.
     */
    public final Object contextOrState;
    public final MenuState menuState;
    public final NavController navController;

    /**
     * Always builds variant 0, so each Object slot holds the type that the case 0 casts in invoke
     * expect. The parameter order here is the order the history builder takes.
     */
    public HistoryCachePlaylistLambda(boolean flag, List items, Map firstMap, HistoryViewModel viewModel, State primaryState, MenuState menuState, NavController navController, State secondaryState, PlayerConnection playerConnection, State tertiaryState, Map secondMap, Context context, HapticFeedback hapticFeedback, List songs, MutableState selectionState) {
        this.variant = 0;
        this.flag = flag;
        this.items = items;
        this.firstMapOrAction = firstMap;
        this.viewModelOrSelection = viewModel;
        this.primaryState = primaryState;
        this.menuState = menuState;
        this.navController = navController;
        this.secondaryState = secondaryState;
        this.playerConnection = playerConnection;
        this.tertiaryState = tertiaryState;
        this.secondMapOrAction = secondMap;
        this.contextOrState = context;
        this.hapticFeedback = hapticFeedback;
        this.sortTypeOrSongs = songs;
        this.selectionState = selectionState;
    }

    /**
     * Always builds variant 1. The parameter order matches the cache-playlist builder's argument
     * order, so each stored value goes back out in the same position it came in.
     */
    public HistoryCachePlaylistLambda(List items, MutableState selectionState, PlayerConnection playerConnection, SongSortType sortType, boolean flag, kotlin.jvm.functions.Function1<Object, Object> firstAction, kotlin.jvm.functions.Function1<Object, Object> secondAction, HapticFeedback hapticFeedback, SnapshotStateList selection, State primaryState, State secondaryState, State tertiaryState, MutableState otherState, MenuState menuState, NavController navController) {
        this.variant = 1;
        this.items = items;
        this.selectionState = selectionState;
        this.playerConnection = playerConnection;
        this.sortTypeOrSongs = sortType;
        this.flag = flag;
        this.firstMapOrAction = firstAction;
        this.secondMapOrAction = secondAction;
        this.hapticFeedback = hapticFeedback;
        this.viewModelOrSelection = selection;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.contextOrState = otherState;
        this.menuState = menuState;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object receiver) {
        // variant is final and set to 0 or 1 by the constructors, so each branch's casts match
        // what its constructor stored. A variant-0 instance never reaches the SongSortType or
        // Function1 casts.
        switch (this.variant) {
            case 0:
                Map firstMap = (Map) this.firstMapOrAction;
                HistoryViewModel viewModel = (HistoryViewModel) this.viewModelOrSelection;
                Map secondMap = (Map) this.secondMapOrAction;
                Context context = (Context) this.contextOrState;
                List list = this.items;
                LazyListScope lazyListScope = (LazyListScope) receiver;
                // The history builder gets values in the variant-0 constructor's order:
                // sortTypeOrSongs is passed as the songs List just before selectionState, and the
                // scope comes last.
                return HistoryScreenKt.historyListItems(this.flag, list, firstMap, viewModel, this.primaryState, this.menuState, this.navController, this.secondaryState, this.playerConnection, this.tertiaryState, secondMap, context, this.hapticFeedback, (List) this.sortTypeOrSongs, this.selectionState, lazyListScope);
            default:
                // Each Object slot is cast back to its variant-1 type inline. The
                // SnapshotStateList and the second MutableState fill the ninth and thirteenth
                // argument positions.
                return CachePlaylistScreenKt.cachePlaylistItems(this.items, this.selectionState, this.playerConnection, (SongSortType) this.sortTypeOrSongs, this.flag, (kotlin.jvm.functions.Function1<Object, Object>) this.firstMapOrAction, (kotlin.jvm.functions.Function1<Object, Object>) this.secondMapOrAction, this.hapticFeedback, (SnapshotStateList) this.viewModelOrSelection, this.primaryState, this.secondaryState, this.tertiaryState, (MutableState) this.contextOrState, this.menuState, this.navController, (LazyListScope) receiver);
        }
    }
}
