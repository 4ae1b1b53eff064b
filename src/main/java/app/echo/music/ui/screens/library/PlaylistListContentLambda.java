/*
 * Supplies the body of either a LazyColumn or a LazyVerticalGrid. invoke receives the container's
 * scope and forwards it to LibraryPlaylistsScreenKt.y for kind 0, or to Y otherwise. Along with
 * the scope go all the captured flags, content functions, five playlists, two states, menu state
 * and coroutine scope. Both branches pass identical captured arguments in the same order and
 * differ only in the scope type and the target. Adding a field therefore means updating the
 * constructor and both calls together.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;

import belbedex.echo.music.db.entities.Playlist;
import app.echo.music.ui.component.MenuState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistListContentLambda implements Function1 {
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;
    public final boolean showHeader;
    public final boolean showSubtitle;
    public final boolean showCount;
    public final boolean showMenu;
    public final boolean showBadge;
    public final Function2 headerContent;
    public final Function2 itemContent;
    public final NavController navigator;
    /**
     * The five Playlist fields are passed by position and share one type. Swapping two at
     * construction still compiles but hands each slot the wrong playlist.
     */
    public final Playlist playlistA;
    public final Playlist playlistB;
    public final State stateRef;
    public final Playlist playlistC;
    public final Playlist playlistD;
    public final Playlist playlistE;
    /**
     * A second State kept apart from stateRef. The two go to separate argument positions and must
     * not be exchanged.
     */
    public final State stateRefB;
    public final MenuState menuState;
    public final CoroutineScope coroutineScope;

    /**
     * headerContent and itemContent may be any Function2.
     */
    public PlaylistListContentLambda(boolean showHeader, boolean showSubtitle, boolean showCount, boolean showMenu, boolean showBadge, Function2 headerContent, Function2 itemContent, NavController navigator, Playlist playlistA, Playlist playlistB, State stateRef, Playlist playlistC, Playlist playlistD, Playlist playlistE, State stateRefB, MenuState menuState, CoroutineScope coroutineScope, int kind) {
        this.kind = kind;
        this.showHeader = showHeader;
        this.showSubtitle = showSubtitle;
        this.showCount = showCount;
        this.showMenu = showMenu;
        this.showBadge = showBadge;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.navigator = navigator;
        this.playlistA = playlistA;
        this.playlistB = playlistB;
        this.stateRef = stateRef;
        this.playlistC = playlistC;
        this.playlistD = playlistD;
        this.playlistE = playlistE;
        this.stateRefB = stateRefB;
        this.menuState = menuState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // The captured coroutineScope is passed as an extra outer receiver next to the scope
                // taken from p1. It never comes from invoke's arguments.
                CoroutineScope $this$LazyVerticalScreen = coroutineScope;
                // Kind 0 needs a LazyListScope from a LazyColumn; a grid scope here throws
                // ClassCastException.
                LazyListScope $this$LazyColumn = (LazyListScope) p1;
                return LibraryPlaylistsScreenKt.y(showHeader, showSubtitle, showCount, showMenu, showBadge, headerContent, itemContent, navigator, playlistA, playlistB, stateRef, playlistC, playlistD, playlistE, stateRefB, menuState, $this$LazyVerticalScreen, $this$LazyColumn);
            }
            default: {
                CoroutineScope $this$LazyVerticalScreen = coroutineScope;
                // Any kind other than 0 needs a LazyGridScope, so such an instance must be given
                // to a grid container.
                LazyGridScope $this$LazyVerticalGrid = (LazyGridScope) p1;
                return LibraryPlaylistsScreenKt.Y(showHeader, showSubtitle, showCount, showMenu, showBadge, headerContent, itemContent, navigator, playlistA, playlistB, stateRef, playlistC, playlistD, playlistE, stateRefB, menuState, $this$LazyVerticalScreen, $this$LazyVerticalGrid);
            }
        }
    }
}
