/*
 * Supplies item content for lazy lists, and in one mode for a column, across several screens. Each
 * instance captures up to seven values and, when called with a scope, a Composer and an Integer,
 * forwards them to one of six builders chosen by mode. Four constructors fix their own mode (0, 1,
 * 3 and 5) and fill the slots in the order their target reads them. The eight-argument constructor
 * takes the mode from the caller and is the only way to reach modes 2 and 4, which share one slot
 * layout.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlinx.coroutines.CoroutineScope;
import browse.BrowseItem;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.screens.AlbumScreenKt;
import app.echo.music.ui.screens.StatsScreenKt;
import app.echo.music.ui.screens.YouTubeBrowseScreenKt;
import belbedex.echo.music.ui.screens.settings.SettingsScreenKt;
import belbedex.echo.music.viewmodels.StatsViewModel;
import androidx.navigation.NavController;

import java.util.List;

public final class MenuLazyItemContent implements Function3<Object, Object, Object, Object> {
    public final int mode;
    /**
     * Generic slots. Each constructor writes them in a different order, so the matching case in
     * invoke is the only record of what a slot holds for a given mode.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Mode 1 layout: the slots hold the arguments in declaration order, first to seventh, exactly
     * as playerMenuItem receives them.
     */
    public MenuLazyItemContent(State state, Context context, MediaMetadata mediaMetadata, MusicDatabase musicDatabase, MutableState mutableState, NavController menuStateHolder, NoArgFunction noArgFunction) {
        this.mode = 1;
        this.first = state;
        this.second = context;
        this.third = mediaMetadata;
        this.fourth = musicDatabase;
        this.fifth = mutableState;
        this.sixth = menuStateHolder;
        this.seventh = noArgFunction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The Integer argument is cast but not unboxed here, so a null reaches the target instead
        // of failing in this method. Any mode above 4 goes to the settings group, whose scope
        // argument is a ColumnScope rather than a LazyItemScope.
        switch (this.mode) {
            case 0:
                // Mode 0 reads the callback from seventh and the database from fourth, which is
                // where the mode 0 constructor puts them.
                return AddToPlaylistDialogOnlineKt.onlinePlaylistItem((CoroutineScope) this.first, (NoArgFunction) this.seventh, (SnapshotStateList) this.second, (Function1<Object, Object>) this.third, (MusicDatabase) this.fourth, (Function1<Object, Object>) this.fifth, (SnapshotStateMap) this.sixth, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return PlayerMenuKt.playerMenuItem((State) this.first, (Context) this.second, (MediaMetadata) this.third, (MusicDatabase) this.fourth, (MutableState) this.fifth, (NavController) this.sixth, (NoArgFunction) this.seventh, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                // Modes 2 and 4 share a layout: scope in first, two States in second and third,
                // menu state in fourth, haptic feedback in fifth and the nav controller in sixth.
                // Only seventh differs: it holds a State for albumSongItem and a BrowseItem for
                // browseScreenItem.
                return AlbumScreenKt.albumSongItem((State) this.seventh, (State) this.second, (State) this.third, (HapticFeedback) this.fifth, (MenuState) this.fourth, (NavController) this.sixth, (CoroutineScope) this.first, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                // The four lists are read from first, seventh, second and third, which is where
                // the List constructor stores its first to fourth parameters, so statsItem gets
                // them in parameter order.
                return StatsScreenKt.statsItem((List) this.first, (List) this.seventh, (List) this.second, (List) this.third, (StatsViewModel) this.fifth, (State) this.fourth, (State) this.sixth, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return YouTubeBrowseScreenKt.browseScreenItem((BrowseItem) this.seventh, (State) this.second, (State) this.third, (HapticFeedback) this.fifth, (MenuState) this.fourth, (NavController) this.sixth, (CoroutineScope) this.first, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // The MutableStates are read from third, fifth, fourth and sixth, which the String
                // constructor fills from its parameters in order, so settingsGroupContent receives
                // them in parameter order.
                return SettingsScreenKt.settingsGroupContent((String) this.seventh, (Context) this.second, (CoroutineScope) this.first, (MutableState) this.third, (MutableState) this.fifth, (MutableState) this.fourth, (MutableState) this.sixth, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * The mode is not checked. With 2 the first argument must be a State, and with 4 a BrowseItem.
     * Any other value sends the same slots to a target that casts them to different types.
     */
    public MenuLazyItemContent(Object obj, State state, State state2, HapticFeedback hapticFeedback, MenuState menuState, NavController menuStateHolder, CoroutineScope scopeHolder, int mode) {
        this.mode = mode;
        this.seventh = obj;
        this.second = state;
        this.third = state2;
        this.fifth = hapticFeedback;
        this.fourth = menuState;
        this.sixth = menuStateHolder;
        this.first = scopeHolder;
    }

    /**
     * Fixes mode 5. The label string goes to seventh and the context to second, matching what case
     * 5 reads.
     */
    public MenuLazyItemContent(String str, Context context, CoroutineScope scopeHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.mode = 5;
        this.seventh = str;
        this.second = context;
        this.first = scopeHolder;
        this.third = mutableState;
        this.fifth = mutableState2;
        this.fourth = mutableState3;
        this.sixth = mutableState4;
    }

    /**
     * Fixes mode 3. The view model goes to fifth and the two States to fourth and sixth, the slots
     * case 3 reads.
     */
    public MenuLazyItemContent(List list, List list2, List list3, List list4, StatsViewModel statsViewModel, State state, State state2) {
        this.mode = 3;
        this.first = list;
        this.seventh = list2;
        this.second = list3;
        this.third = list4;
        this.fifth = statsViewModel;
        this.fourth = state;
        this.sixth = state2;
    }

    /**
     * Fixes mode 0. The database lands in fourth and the callback in seventh, and case 0 reads
     * them from there.
     */
    public MenuLazyItemContent(CoroutineScope scopeHolder, NoArgFunction noArgFunction, SnapshotStateList snapshotStateList, Function1<Object, Object> unaryFunction, Function1<Object, Object> unaryFunction2, SnapshotStateMap snapshotStateMap, MusicDatabase musicDatabase) {
        this.mode = 0;
        this.first = scopeHolder;
        this.seventh = noArgFunction;
        this.second = snapshotStateList;
        this.third = unaryFunction;
        this.fourth = musicDatabase;
        this.fifth = unaryFunction2;
        this.sixth = snapshotStateMap;
    }
}
