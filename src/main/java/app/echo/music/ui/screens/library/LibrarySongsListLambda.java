/*
 * Holds everything the songs list needs. When invoked with the LazyColumn's list scope, it hands
 * all seventeen captured values plus that scope to LibrarySongsScreenKt.b in one call. There is no
 * kind switch, so every invocation takes the same path. The states, menu state and player
 * connection are held as references, so changes made through another holder of the same objects
 * are visible here. sortType and isDescending stay fixed for the life of this object.
 */
package app.echo.music.ui.screens.library;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.constants.SongSortType;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

public final class LibrarySongsListLambda implements Function1 {
    /**
     * The constructor stores the caller's list reference as is. Adding or removing songs through
     * another holder of the same list changes what the next invoke passes on.
     */
    public final ArrayList songs;
    public final Function0 onSongClick;
    public final MutableState dialogState;
    public final MenuState menuState;
    public final MutableState pendingState;
    public final SongSortType sortType;
    public final boolean isDescending;
    public final Function1 headerContent;
    public final Function1 itemContent;
    public final State listState;
    public final MutableState selectionState;
    public final HapticFeedback haptics;
    public final State countState;
    public final PlayerConnection playerConnection;
    public final Context context;
    public final State stateRef;
    public final NavController navigator;

    public LibrarySongsListLambda(ArrayList songs, Function0 onSongClick, MutableState dialogState, MenuState menuState, MutableState pendingState, SongSortType sortType, boolean isDescending, Function1 headerContent, Function1 itemContent, State listState, MutableState selectionState, HapticFeedback haptics, State countState, PlayerConnection playerConnection, Context context, State stateRef, NavController navigator) {
        this.songs = songs;
        this.onSongClick = onSongClick;
        this.dialogState = dialogState;
        this.menuState = menuState;
        this.pendingState = pendingState;
        this.sortType = sortType;
        this.isDescending = isDescending;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.listState = listState;
        this.selectionState = selectionState;
        this.haptics = haptics;
        this.countState = countState;
        this.playerConnection = playerConnection;
        this.context = context;
        this.stateRef = stateRef;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object p1) {
        // The navigator is read into a local before the cast. The order has no effect on the
        // result because the field is final.
        NavController localNavigator = navigator;
        // p1 must be the LazyListScope of the enclosing LazyColumn; anything else throws
        // ClassCastException.
        LazyListScope $this$LazyColumn = (LazyListScope) p1;
        return LibrarySongsScreenKt.b(songs, onSongClick, dialogState, menuState, pendingState, sortType, isDescending, headerContent, itemContent, listState, selectionState, haptics, countState, playerConnection, context, stateRef, localNavigator, $this$LazyColumn);
    }
}
