/*
 * Packs five captured values into a no-argument NoArgFunction that, when invoked, runs one of
 * thirteen branches spread across menus, dialogs and screens. Every constructor fills the same
 * five Object slots, argument0 to argument4, but each one puts its parameters into different
 * slots. invoke() switches on kind and casts the slots back using the layout that kind expects.
 * Several constructors take kind from the caller, so that kind must match the slot layout its
 * branch reads. Otherwise a cast throws ClassCastException when the action runs, not when the
 * lambda is built.
 */
package echo.music;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.db.entities.PlaylistSong;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.DialogKt;
import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.menu.LyricsMenuKt;
import app.echo.music.ui.menu.PlayerMenuKt;
import app.echo.music.ui.menu.PlaylistMenuKt;
import app.echo.music.ui.menu.SongMenuKt;
import app.echo.music.ui.menu.YouTubePlaylistMenuKt;
import app.echo.music.ui.screens.HomeScreenKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.ui.screens.settings.AccountSettingsKt;
import belbedex.echo.music.ui.screens.settings.SettingsScreenKt;
import belbedex.echo.music.viewmodels.AccountSettingsViewModel;
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel;

import java.util.List;

import innertube.serializers.HomeGridItem;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;

public final class MenuDispatchLambda implements NoArgFunction {
    // Selects the call that invoke() makes.
    public final int kind;
    /**
     * The type of each slot varies by kind, and the casts in invoke() define what each kind must
     * store here.
     */
    public final Object argument2;
    public final Object argument1;
    public final Object argument4;
    public final Object argument0;
    public final Object argument3;

    /**
     * Maps obj to argument2, obj2 to argument1, the MutableState to argument4, obj3 to argument0
     * and obj4 to argument3. The kind passed in must name a branch whose casts fit those slots.
     */
    public MenuDispatchLambda(Object obj, Object obj2, MutableState mutableState, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.argument2 = obj;
        this.argument1 = obj2;
        this.argument4 = mutableState;
        this.argument0 = obj3;
        this.argument3 = obj4;
    }

    /**
     * Fixed kind 1 fills the slots in order, argument0 to argument4, which is the order the
     * dialog-confirm branch reads them.
     */
    public MenuDispatchLambda(NoArgFunction onConfirm, List list, Function1<Object, Object> current, Function1<Object, Object> listState, MutableState scrollState) {this.kind = 1; this.argument0 = onConfirm; this.argument1 = list; this.argument2 = current; this.argument3 = listState; this.argument4 = scrollState; }
    /**
     * Like the first constructor, except that the third parameter goes to argument0, the fourth to
     * argument3 and the trailing MutableState to argument4. kind comes from index.
     */
    public MenuDispatchLambda(Object obj, Object selectionCount, Object selected, Object count, MutableState albums, int index) {this.kind = index; this.argument2 = obj; this.argument1 = selectionCount; this.argument0 = selected; this.argument3 = count; this.argument4 = albums; }
    /**
     * Differs from the previous constructor only in that the fourth parameter goes to argument4
     * and the fifth to argument3. Overload resolution picks the previous constructor whenever the
     * fifth argument's static type is MutableState, so this one is reached only with some other
     * static type there.
     */
    public MenuDispatchLambda(Object obj, Object scope, Object snackbarHostState, Object playlist, Object context, int index) {this.kind = index; this.argument2 = obj; this.argument1 = scope; this.argument0 = snackbarHostState; this.argument4 = playlist; this.argument3 = context; }
    /**
     * Fixed kind 7: the scope goes to argument2, the two States to argument3 and argument1, the
     * PlayerConnection to argument0 and the MusicDatabase to argument4, which is exactly what the
     * home branch casts.
     */
    public MenuDispatchLambda(CoroutineScope obj, State state, State state2, PlayerConnection playerConnection, MusicDatabase viewModel) {this.kind = 7; this.argument2 = obj; this.argument3 = state; this.argument1 = state2; this.argument0 = playerConnection; this.argument4 = viewModel; }
    /**
     * Fixed kind 11 puts the Function1 in argument2 and the Context in argument4, not in
     * parameter order.
     */
    public MenuDispatchLambda(CoroutineScope state, State resultState, AccountSettingsViewModel scope, Context snackbarHostState, Function1<Object, Object> context) {this.kind = 11; this.argument1 = state; this.argument3 = resultState; this.argument0 = scope; this.argument4 = snackbarHostState; this.argument2 = context; }
    /**
     * Fixed kind 6: MusicDatabase goes to argument2, State to argument3, HomeGridItem to
     * argument0, CoroutineScope to argument4 and the List to argument1, which is the layout
     * onYouTubePlaylistMenuAction's branch reads.
     */
    public MenuDispatchLambda(MusicDatabase music, State current, HomeGridItem queue, CoroutineScope listState, List scrollState) {this.kind = 6; this.argument2 = music; this.argument3 = current; this.argument0 = queue; this.argument4 = listState; this.argument1 = scrollState; }

    @Override
    public final Object invoke() {
        // Kinds 1, 6, 7 and 11 have their own constructors, and every other kind must be built
        // with one of the three constructors that take kind as a parameter. Nothing checks kind up
        // front, so a wrong slot type fails at the first cast in its branch.
        switch (this.kind) {
            case 0:
                Function1<Object, Object> unaryFunction = (Function1<Object, Object>) this.argument2;
                List list = (List) this.argument1;
                NavHostController buttonLambdaRouter = (NavHostController) this.argument0;
                MutableState topPadding = (MutableState) this.argument4;
                State mutableStateOf = (State) this.argument3;
                return MainActivity.onListItemSelected(unaryFunction, list, buttonLambdaRouter, topPadding, mutableStateOf);
            case 1:
                NoArgFunction onDismiss = (NoArgFunction) this.argument0;
                List albums = (List) this.argument1;
                Function1<Object, Object> performAction = (Function1<Object, Object>) this.argument2;
                Function1<Object, Object> list2 = (Function1<Object, Object>) this.argument3;
                MutableState songs = (MutableState) this.argument4;
                return DialogKt.onListDialogConfirm(onDismiss, albums, performAction, list2, songs);
            // Kind 2 expects TextFieldValue in both argument0 and argument3, a Context in
            // argument1 and a NoArgFunction in argument2.
            case 2:
                NoArgFunction onSelectAll = (NoArgFunction) this.argument2;
                Context context = (Context) this.argument1;
                MutableState focusedPadding = (MutableState) this.argument4;
                TextFieldValue clipboard = (TextFieldValue) this.argument0;
                TextFieldValue textFieldValue = (TextFieldValue) this.argument3;
                return LyricsMenuKt.onLyricsMenuAction(onSelectAll, context, focusedPadding, clipboard, textFieldValue);
            // Kind 3 needs a BottomSheetState in argument0 and a NoArgFunction in argument3,
            // alongside the MediaMetadata in argument2.
            case 3:
                MediaMetadata navigationBar = (MediaMetadata) this.argument2;
                NavController navController = (NavController) this.argument1;
                BottomSheetState menuState2 = (BottomSheetState) this.argument0;
                NoArgFunction onDismiss2 = (NoArgFunction) this.argument3;
                MutableState suggestions = (MutableState) this.argument4;
                return PlayerMenuKt.onPlayerMenuAction(navigationBar, navController, menuState2, onDismiss2, suggestions);
            // Kind 4 reads the Playlist from argument3 and the MutableState from argument4.
            case 4:
                NoArgFunction navigation = (NoArgFunction) this.argument2;
                MusicDatabase database = (MusicDatabase) this.argument1;
                CoroutineScope scope = (CoroutineScope) this.argument0;
                MutableState textboxPadding = (MutableState) this.argument4;
                Playlist playlist = (Playlist) this.argument3;
                return PlaylistMenuKt.onPlaylistMenuAction(navigation, database, scope, textboxPadding, playlist);
            // Kind 5 takes a PlaylistSong from argument4 and a String from argument3, so whatever
            // constructor builds it must put those values in exactly these slots.
            case 5:
                MusicDatabase database2 = (MusicDatabase) this.argument2;
                NoArgFunction expandMenu = (NoArgFunction) this.argument1;
                CoroutineScope scope2 = (CoroutineScope) this.argument0;
                PlaylistSong playlistSong = (PlaylistSong) this.argument4;
                String onChipScrolledIfNeeded = (String) this.argument3;
                return SongMenuKt.onSongMenuAction(database2, expandMenu, scope2, playlistSong, onChipScrolledIfNeeded);
            case 6:
                MusicDatabase database3 = (MusicDatabase) this.argument2;
                State fullState = (State) this.argument3;
                HomeGridItem fullScreenState = (HomeGridItem) this.argument0;
                CoroutineScope playlist2 = (CoroutineScope) this.argument4;
                List playback = (List) this.argument1;
                return YouTubePlaylistMenuKt.onYouTubePlaylistMenuAction(database3, fullState, fullScreenState, playlist2, playback);
            case 7:
                CoroutineScope onHomeRefresh = (CoroutineScope) this.argument2;
                State yogaLayout = (State) this.argument3;
                State setShowNewButton = (State) this.argument1;
                PlayerConnection recycledCount = (PlayerConnection) this.argument0;
                MusicDatabase currentTabIndex = (MusicDatabase) this.argument4;
                return HomeScreenKt.onHomeAction(onHomeRefresh, yogaLayout, setShowNewButton, recycledCount, currentTabIndex);
            // Kinds 8 and 9 both call into LocalPlaylistScreenKt but need different slot types, so
            // their kind numbers can't be swapped.
            case 8:
                MusicDatabase urlForPlay = (MusicDatabase) this.argument2;
                LocalPlaylistViewModel lowerBound = (LocalPlaylistViewModel) this.argument1;
                NavController iconAlpha = (NavController) this.argument0;
                MutableState isContentTop = (MutableState) this.argument4;
                State isRootInActiveSet = (State) this.argument3;
                return LocalPlaylistScreenKt.onLocalPlaylistMenuAction(urlForPlay, lowerBound, iconAlpha, isContentTop, isRootInActiveSet);
            // Kind 9 needs a Playlist in argument1, a MusicDatabase in argument0 and a
            // SnackbarHostState in argument4.
            case 9:
                CoroutineScope isSystemBarsVisible = (CoroutineScope) this.argument2;
                Playlist startTime = (Playlist) this.argument1;
                MusicDatabase database4 = (MusicDatabase) this.argument0;
                SnackbarHostState icon = (SnackbarHostState) this.argument4;
                Context modifier = (Context) this.argument3;
                return LocalPlaylistScreenKt.onLocalPlaylistSnackbarAction(isSystemBarsVisible, startTime, database4, icon, modifier);
            case 10:
                MenuState transitionState = (MenuState) this.argument2;
                HomeGridItem playlist3 = (HomeGridItem) this.argument1;
                CoroutineScope onExit = (CoroutineScope) this.argument0;
                State isContinueButtonVisible = (State) this.argument3;
                MutableState position = (MutableState) this.argument4;
                return OnlinePlaylistScreenKt.onOnlinePlaylistMenuAction(transitionState, playlist3, onExit, isContinueButtonVisible, position);
            // Reads the layout set by the fixed kind 11 constructor: the scope in argument1, the
            // State in argument3, the view model in argument0, the Context in argument4 and the
            // Function1 in argument2.
            case 11:
                CoroutineScope scope3 = (CoroutineScope) this.argument1;
                State iconId = (State) this.argument3;
                AccountSettingsViewModel isControlsVisible = (AccountSettingsViewModel) this.argument0;
                Context modifier2 = (Context) this.argument4;
                Function1<Object, Object> isDraggingSeek = (Function1<Object, Object>) this.argument2;
                return AccountSettingsKt.onAccountSettingsAction(scope3, iconId, isControlsVisible, modifier2, isDraggingSeek);
            // Runs for kind 12 and for any kind above 12 or below 0. It needs a Context in
            // argument2, a CoroutineScope in argument1 and a MutableState in each of the other
            // three slots.
            default:
                Context playerConnection = (Context) this.argument2;
                CoroutineScope hasDrawnScreen = (CoroutineScope) this.argument1;
                MutableState lyricsClickOffset = (MutableState) this.argument4;
                MutableState thresholdY = (MutableState) this.argument0;
                MutableState alpha = (MutableState) this.argument3;
                return SettingsScreenKt.onSettingsAction(playerConnection, hasDrawnScreen, lyricsClickOffset, thresholdY, alpha);
        }
    }
}
