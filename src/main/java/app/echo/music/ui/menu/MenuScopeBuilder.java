/*
 * Captures nine values for one of four content builders and hands them over, when invoked with a
 * list or grid scope, to fill that scope: lyrics menu content, a YouTube album menu, an account
 * grid or the library albums grid. Each constructor stamps its own variant and stores its
 * arguments in the nine untyped fields in parameter order. Invoke casts each field back to the
 * type that constructor stored there. Adding a layout means adding a constructor with a distinct
 * variant and a matching branch.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.screens.AccountScreenKt;
import app.echo.music.ui.screens.library.LibraryAlbumsScreenKt;
import belbedex.echo.music.viewmodels.AccountViewModel;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel;
import innertube.serializers.AlbumItem;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

public final class MenuScopeBuilder implements Function1<Object, Object> {
    /**
     * Set to 0, 1, 2 or 3 by the constructor used. Any value other than 0, 1 or 2 reaches the
     * library albums branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Album menu layout; invoke later expects a LazyListScope for it.
     */
    public MenuScopeBuilder(AlbumItem albumItem, NoArgFunction noArgFunction, State state, PlayerConnection playerConnection, Context context, MutableState mutableState, MutableIntState mutableIntState, NavController menuStateHolder, MutableState mutableState2) {
        this.variant = 1;
        this.first = albumItem;
        this.second = noArgFunction;
        this.third = state;
        this.fourth = playerConnection;
        this.fifth = context;
        this.sixth = mutableState;
        this.seventh = mutableIntState;
        this.eighth = menuStateHolder;
        this.ninth = mutableState2;
    }

    /**
     * Account layout; invoke later expects a LazyGridScope for it.
     */
    public MenuScopeBuilder(AccountViewModel accountViewModel, State state, State state2, HapticFeedback hapticFeedback, MenuState menuState, CoroutineScope scopeHolder, NavController menuStateHolder, State state3, State state4) {
        this.variant = 2;
        this.first = accountViewModel;
        this.second = state;
        this.third = state2;
        this.fourth = hapticFeedback;
        this.fifth = menuState;
        this.sixth = scopeHolder;
        this.seventh = menuStateHolder;
        this.eighth = state3;
        this.ninth = state4;
    }

    /**
     * Library albums layout: the two composable lambdas are passed on later as Function2 values,
     * and invoke expects a LazyGridScope.
     */
    public MenuScopeBuilder(ComposableLambda composableLambda, ComposableLambda composableLambda2, State state, MutableState mutableState, NavController menuStateHolder, MenuState menuState, CoroutineScope scopeHolder, State state2, State state3) {
        this.variant = 3;
        this.first = composableLambda;
        this.second = composableLambda2;
        this.third = state;
        this.fourth = mutableState;
        this.fifth = menuStateHolder;
        this.sixth = menuState;
        this.seventh = scopeHolder;
        this.eighth = state2;
        this.ninth = state3;
    }

    /**
     * Lyrics menu layout, which holds four separate actions and three mutable states; invoke
     * expects a LazyListScope for it.
     */
    public MenuScopeBuilder(MutableState mutableState, NoArgFunction noArgFunction, LyricsMenuViewModel lyricsMenuViewModel, NoArgFunction noArgFunction2, NoArgFunction noArgFunction3, MutableState mutableState2, NoArgFunction noArgFunction4, MusicDatabase musicDatabase, MutableState mutableState3) {
        this.variant = 0;
        this.first = mutableState;
        this.second = noArgFunction;
        this.third = lyricsMenuViewModel;
        this.fourth = noArgFunction2;
        this.fifth = noArgFunction3;
        this.sixth = mutableState2;
        this.seventh = noArgFunction4;
        this.eighth = musicDatabase;
        this.ninth = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument's type must fit the variant: variants 0 and 1 fill a LazyListScope, and 2
        // and 3 fill a LazyGridScope. A mismatch fails at the cast, before any content is added.
        switch (this.variant) {
            case 0:
                return LyricsMenuKt.lyricsMenuContent((MutableState) this.first, (NoArgFunction) this.second, (LyricsMenuViewModel) this.third, (NoArgFunction) this.fourth, (NoArgFunction) this.fifth, (MutableState) this.sixth, (NoArgFunction) this.seventh, (MusicDatabase) this.eighth, (MutableState) this.ninth, (LazyListScope) obj);
            case 1:
                return YouTubeAlbumMenuKt.albumMenuContent((AlbumItem) this.first, (NoArgFunction) this.second, (State) this.third, (PlayerConnection) this.fourth, (Context) this.fifth, (MutableState) this.sixth, (MutableIntState) this.seventh, (NavController) this.eighth, (MutableState) this.ninth, (LazyListScope) obj);
            case 2:
                return AccountScreenKt.accountGridContent((AccountViewModel) this.first, (State) this.second, (State) this.third, (HapticFeedback) this.fourth, (MenuState) this.fifth, (CoroutineScope) this.sixth, (NavController) this.seventh, (State) this.eighth, (State) this.ninth, (LazyGridScope) obj);
            default:
                // ComposableLambda in the Compose runtime extends Function2, which is why the two
                // stored lambdas can be cast this way.
                return LibraryAlbumsScreenKt.libraryAlbumsGridContent((Function2<Object, Object, Object>) this.first, (Function2<Object, Object, Object>) this.second, (State) this.third, (MutableState) this.fourth, (NavController) this.fifth, (MenuState) this.sixth, (CoroutineScope) this.seventh, (State) this.eighth, (State) this.ninth, (LazyGridScope) obj);
        }
    }
}
