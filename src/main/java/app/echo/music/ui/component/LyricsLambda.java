/*
 * Captures the whole state of a lyrics view in one object so that a BoxWithConstraints body can be
 * rendered later as a Function3. The constructor only stores its thirty-four arguments. invoke
 * casts the three arguments Compose supplies to the box scope, the Composer and an int, then hands
 * every stored field and those three values to LyricsKt.lyricsBoxContent. The state holders are
 * stored by reference, so the body receives the same MutableState objects the caller holds, and
 * any write through them reaches the caller.
 */
package app.echo.music.ui.component;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.playback.PlayerConnection;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class LyricsLambda implements Function3<Object, Object, Object, Object> {
    public final Configuration configuration;
    public final Context context;
    public final MutableState currentLine;
    public final MutableIntState currentLineIndex;
    public final MutableLongState currentPosition;
    public MutableState dialogState;
    public final Density density;
    public final MutableState dragOffset;
    public final long durationMs;
    public final MutableState fontSize;
    public final MutableState highlightColor;
    public final MutableState hoveredLine;
    /**
     * isCompact and isSynced are plain booleans fixed at construction, unlike the state-holder
     * fields. A change to either value needs a new instance before the body sees it.
     */
    public final boolean isCompact;
    public final MutableState isDragging;
    public final MutableState isEditing;
    public final MutableState isPlaying;
    public final State isScrolling;
    public final boolean isSynced;
    /**
     * lines is a raw List held by reference. Changes the caller makes to that list are visible to
     * later invocations, and nothing here checks the element type.
     */
    public final List lines;
    public final LazyListState lazyListState;
    public final MutableIntState lastScrollIndex;
    public final String mediaId;
    public final PlayerConnection playerConnection;
    public final State playbackPosition;
    public final MutableState queueState;
    public final MutableState scrollRequest;
    public final MutableState selectedLine;
    public final SnapshotStateList selectedWords;
    public final MutableState showMenu;
    public final MutableState sleepTimerEnd;
    public final CoroutineScope coroutineScope;
    public final MutableState textState;
    public final MutableState wordWrap;
    public final MutableState lyricsPreference;
    public final MutableState isScreenOpened;

    /**
     * lyricsPreference arrives as the LyricsKt$Lyrics$$inlined$rememberEnumPreference$2 type but
     * is stored in a MutableState field, so that type must be a MutableState. The parameter order
     * here matches the order in which invoke passes the values on.
     */
    public LyricsLambda(String mediaId, LazyListState lazyListState, MutableState currentLine, MutableIntState currentLineIndex, LyricsKt$Lyrics$$inlined$rememberEnumPreference$2 lyricsPreference, java.util.List lines, boolean isSynced, MutableState isScreenOpened, PlayerConnection playerConnection, CoroutineScope coroutineScope, MutableLongState currentPosition, long durationMs, State playbackPosition, MutableState isEditing, MutableState textState, MutableState scrollRequest, MutableState selectedLine, MutableState hoveredLine, MutableState fontSize, MutableState wordWrap, MutableState highlightColor, MutableState isDragging, MutableState dragOffset, MutableIntState lastScrollIndex, SnapshotStateList selectedWords, MutableState showMenu, State isScrolling, MutableState sleepTimerEnd, MutableState isPlaying, MutableState queueState, Context context, Configuration configuration, boolean isCompact, Density density) {
        this.mediaId = mediaId;
        this.lazyListState = lazyListState;
        this.currentLine = currentLine;
        this.currentLineIndex = currentLineIndex;
        this.lyricsPreference = lyricsPreference;
        this.lines = lines;
        this.isSynced = isSynced;
        this.isScreenOpened = isScreenOpened;
        this.playerConnection = playerConnection;
        this.coroutineScope = coroutineScope;
        this.currentPosition = currentPosition;
        this.durationMs = durationMs;
        this.playbackPosition = playbackPosition;
        this.isEditing = isEditing;
        this.textState = textState;
        this.scrollRequest = scrollRequest;
        this.selectedLine = selectedLine;
        this.hoveredLine = hoveredLine;
        this.fontSize = fontSize;
        this.wordWrap = wordWrap;
        this.highlightColor = highlightColor;
        this.isDragging = isDragging;
        this.dragOffset = dragOffset;
        this.lastScrollIndex = lastScrollIndex;
        this.selectedWords = selectedWords;
        this.showMenu = showMenu;
        this.isScrolling = isScrolling;
        this.sleepTimerEnd = sleepTimerEnd;
        this.isPlaying = isPlaying;
        this.queueState = queueState;
        this.context = context;
        this.configuration = configuration;
        this.isCompact = isCompact;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Compose supplies the BoxWithConstraints scope first, then the Composer, then a boxed
        // int. A value of another type in any of these slots throws ClassCastException, and a null
        // int throws NullPointerException when unboxed.
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The argument order must match lyricsBoxContent's parameter list exactly. Many
        // neighbouring arguments share the MutableState type, so a swap still compiles but
        // silently mixes up state, for example passing fontSize where wordWrap is expected.
        return LyricsKt.lyricsBoxContent(this.mediaId, this.lazyListState, this.currentLine, this.currentLineIndex, this.lyricsPreference, this.lines, this.isSynced, this.isScreenOpened, this.playerConnection, this.coroutineScope, this.currentPosition, this.durationMs, this.playbackPosition, this.isEditing, this.textState, this.scrollRequest, this.selectedLine, this.hoveredLine, this.fontSize, this.wordWrap, this.highlightColor, this.isDragging, this.dragOffset, this.lastScrollIndex, this.selectedWords, this.showMenu, this.isScrolling, this.sleepTimerEnd, this.isPlaying, this.queueState, this.context, this.configuration, this.isCompact, this.density, BoxWithConstraints, composer, intValue);
    }
}
