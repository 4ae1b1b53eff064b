/*
 * Builds one of four lazy list bodies (lyrics search results, stats screen, artist screen, library
 * albums) when invoked with a LazyListScope. Each constructor fixes kind and spreads its eight
 * arguments over shared slots, and invoke() casts the slots back for the matching helper. The
 * constructor chosen therefore decides both which helper runs and which types the slots hold.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.screens.StatsScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistScreenKt;
import app.echo.music.ui.screens.library.LibraryAlbumsScreenKt;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel;

import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import innertube.pages.ArtistPage;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;

public final class LazyListMenuContent implements Function1<Object, Object> {
    // Selects which list content invoke() builds; set by the constructor used.
    public final int kind;
    /**
     * These slots are untyped and their contents depend on kind. For example, handler holds a
     * NoArgFunction for kind 0, a HapticFeedback for kind 1, an ArtistPage for kind 2 and a
     * Function2 for kind 3.
     */
    public final Object handler;
    public final Object helper;
    public final Object owner;
    public final State extraState;
    public final Object detail;
    public final Object controller;
    /**
     * contentState and extraState are typed State for every kind, so they are passed on without a
     * cast.
     */
    public final State contentState;
    public final Object environment;

    /**
     * Kind 0, the lyrics search results. invoke() passes these eight values back in exactly this
     * parameter order, followed by the scope.
     */
    public LazyListMenuContent(State state, NoArgFunction noArgFunction, LyricsMenuViewModel lyricsMenuViewModel, MusicDatabase musicDatabase, MediaMetadata mediaMetadata, MutableState mutableState, State state2, Context context) {
        this.kind = 0;
        this.contentState = state;
        this.handler = noArgFunction;
        this.helper = lyricsMenuViewModel;
        this.extraState = state2;
        this.owner = musicDatabase;
        this.detail = mediaMetadata;
        this.controller = mutableState;
        this.environment = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every case forwards the slots in the same order as its constructor's parameters, with
        // the scope argument last. A slot filled by a different constructor fails its cast with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return LyricsMenuKt.lyricsSearchResults(this.contentState, (NoArgFunction) this.handler, (LyricsMenuViewModel) this.helper, (MusicDatabase) this.owner, (MediaMetadata) this.detail, (MutableState) this.controller, this.extraState, (Context) this.environment, (LazyListScope) obj);
            case 1:
                // Worked example: an instance built from (s1, haptic, menu, s2, nav, s3, conn, s4)
                // calls statsScreenContent(s1, haptic, menu, s2, nav, s3, conn, s4, scope).
                return StatsScreenKt.statsScreenContent(this.contentState, (HapticFeedback) this.handler, (MenuState) this.helper, this.extraState, (NavController) this.owner, (State) this.detail, (PlayerConnection) this.controller, (State) this.environment, (LazyListScope) obj);
            case 2:
                // Here the artist page sits in handler, and the two State values in contentState
                // and extraState are passed last.
                return ArtistScreenKt.artistScreenContent((ArtistPage) this.handler, (HapticFeedback) this.helper, (MenuState) this.owner, (NavController) this.detail, (CoroutineScope) this.controller, (PlayerConnection) this.environment, this.contentState, this.extraState, (LazyListScope) obj);
            default:
                // At runtime these casts check only the Function2 interface; the generic argument
                // types are not checked.
                return LibraryAlbumsScreenKt.libraryAlbumsContent((Function2<Object, Object, Object>) this.handler, (Function2<Object, Object, Object>) this.helper, this.contentState, (MutableState) this.controller, (NavController) this.owner, (MenuState) this.detail, this.extraState, (State) this.environment, (LazyListScope) obj);
        }
    }

    /**
     * Kind 1, the stats screen content. The NavController goes into owner and the PlayerConnection
     * into controller.
     */
    public LazyListMenuContent(State state, HapticFeedback hapticFeedback, MenuState menuState, State state2, NavController menuStateHolder, State state3, PlayerConnection playerConnection, State state4) {
        this.kind = 1;
        this.contentState = state;
        this.handler = hapticFeedback;
        this.helper = menuState;
        this.extraState = state2;
        this.owner = menuStateHolder;
        this.detail = state3;
        this.controller = playerConnection;
        this.environment = state4;
    }

    /**
     * Kind 2, the artist screen content. Unlike kinds 0 and 1, the first State goes into
     * contentState only after the six typed values.
     */
    public LazyListMenuContent(ArtistPage screenState, HapticFeedback hapticFeedback, MenuState menuState, NavController menuStateHolder, CoroutineScope scopeHolder, PlayerConnection playerConnection, State state, State state2) {
        this.kind = 2;
        this.handler = screenState;
        this.helper = hapticFeedback;
        this.owner = menuState;
        this.detail = menuStateHolder;
        this.controller = scopeHolder;
        this.environment = playerConnection;
        this.contentState = state;
        this.extraState = state2;
    }

    /**
     * Kind 3. invoke casts both lambdas to Function2, so each must also be one or invoke
     * throws ClassCastException.
     */
    public LazyListMenuContent(ComposableLambda composableLambda, ComposableLambda composableLambda2, State state, MutableState mutableState, NavController menuStateHolder, MenuState menuState, State state2, State state3) {
        this.kind = 3;
        this.handler = composableLambda;
        this.helper = composableLambda2;
        this.contentState = state;
        this.controller = mutableState;
        this.owner = menuStateHolder;
        this.detail = menuState;
        this.extraState = state2;
        this.environment = state3;
    }
}
