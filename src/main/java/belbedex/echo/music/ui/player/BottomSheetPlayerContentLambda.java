/*
 * Captures every input of the bottom sheet player so a three-argument Box content lambda can
 * render it later: sheet states, colors, flags, the playback connection, position and duration
 * counters, menu and page state, context, clipboard, the DLNA manager and a set of observed
 * states. Construction stores each value exactly once. Each invoke passes them all, in the
 * constructor's own order, to the player content function, followed by the BoxScope, composer and
 * change flags it receives, and returns that function's result.
 */
package belbedex.echo.music.ui.player;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.navigation.NavController;
import belbedex.echo.music.dlna.DLNAManager;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.BottomSheetPageState;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.MenuState;

public final class BottomSheetPlayerContentLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * The four colors are held as raw longs and passed through untouched. The constructor and the
     * forwarded call take them as primary, secondary, tertiary, surface, which is not the order
     * the fields are declared in here.
     */
    public final long colorPrimary;
    public final long colorSecondary;
    public final long colorSurface;
    public final long colorTertiary;
    public final Context context;
    public final ClipboardManager clipboard;
    public final DLNAManager dlnaManager;
    public final MutableState enumPreference;
    /**
     * The four booleans are final and copied at construction, so a changed flag only reaches the
     * content through a newly built instance.
     */
    public final boolean isDark;
    public final boolean isExpanded;
    public final boolean isShuffle;
    public final boolean showLyrics;
    public final BottomSheetState lyricsSheet;
    public final PlayerConnection playerConnection;
    public final BottomSheetState playerSheet;
    /**
     * The position and duration counters are stored by reference, so the content works on the same
     * holders the caller created, not on copies of their values.
     */
    public final MutableLongState positionMs;
    public final BottomSheetState queueSheet;
    public final MutableState selectedItem;
    public final BottomSheetState videoSheet;
    public final NavController listState;
    public final MutableLongState durationMs;
    public final BottomSheetPageState pageState;
    public final MenuState menuState;
    /**
     * This field and enumPreference are declared as MutableState but are filled from
     * rememberEnumPreference-typed constructor arguments, so those argument types must be
     * assignable to MutableState for the assignments to compile.
     */
    public final MutableState showDialog;
    public final State albumState;
    public final State artistState;
    public final State artworkState;
    public final State castState;
    public final State lyricsState;
    public final State queueState;
    public final State uiState;
    public final State titleState;
    public final State volumeState;

    /**
     * Thirty-three parameters, in the exact order invoke forwards them. Adding, removing or moving
     * one means changing this signature, the call below and the content function's own parameter
     * list together, or values will land in the wrong slots.
     */
    public BottomSheetPlayerContentLambda(BottomSheetState playerSheet, BottomSheetState queueSheet, NavController listState, boolean isExpanded, long colorPrimary, long colorSecondary, long colorTertiary, long colorSurface, BottomSheetState lyricsSheet, boolean showLyrics, BottomSheetState videoSheet, boolean isShuffle, PlayerConnection playerConnection, MutableLongState positionMs, boolean isDark, MenuState menuState, BottomSheetPageState pageState, Context context, ClipboardManager clipboard, State uiState, PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$8 showDialog, MutableState selectedItem, MutableLongState durationMs, PlayerKt$BottomSheetPlayer$$inlined$rememberEnumPreference$2 enumPreference, State titleState, State artistState, State albumState, State artworkState, State lyricsState, State queueState, DLNAManager dlnaManager, State castState, State volumeState) {
        this.playerSheet = playerSheet;
        this.queueSheet = queueSheet;
        this.listState = listState;
        this.isExpanded = isExpanded;
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
        this.colorTertiary = colorTertiary;
        this.colorSurface = colorSurface;
        this.lyricsSheet = lyricsSheet;
        this.showLyrics = showLyrics;
        this.videoSheet = videoSheet;
        this.isShuffle = isShuffle;
        this.playerConnection = playerConnection;
        this.positionMs = positionMs;
        this.isDark = isDark;
        this.menuState = menuState;
        this.pageState = pageState;
        this.context = context;
        this.clipboard = clipboard;
        this.uiState = uiState;
        this.showDialog = showDialog;
        this.selectedItem = selectedItem;
        this.durationMs = durationMs;
        this.enumPreference = enumPreference;
        this.titleState = titleState;
        this.artistState = artistState;
        this.albumState = albumState;
        this.artworkState = artworkState;
        this.lyricsState = lyricsState;
        this.queueState = queueState;
        this.dlnaManager = dlnaManager;
        this.castState = castState;
        this.volumeState = volumeState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Casts the scope to BoxScope and the composer to Composer, and unboxes the change flags;
        // a null flag throws before the content function is reached. The three lambda arguments
        // always come after the thirty-three captured values.
        return PlayerKt.bottomSheetPlayerContent(this.playerSheet, this.queueSheet, this.listState, this.isExpanded, this.colorPrimary, this.colorSecondary, this.colorTertiary, this.colorSurface, this.lyricsSheet, this.showLyrics, this.videoSheet, this.isShuffle, this.playerConnection, this.positionMs, this.isDark, this.menuState, this.pageState, this.context, this.clipboard, this.uiState, this.showDialog, this.selectedItem, this.durationMs, this.enumPreference, this.titleState, this.artistState, this.albumState, this.artworkState, this.lyricsState, this.queueState, this.dlnaManager, this.castState, this.volumeState, (BoxScope) scope, (Composer) composer, (Integer) changed);
    }
}
