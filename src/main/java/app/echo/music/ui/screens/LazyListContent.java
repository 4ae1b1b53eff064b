/*
 * Holds a song list with haptic feedback, a menu state, a navigation controller, a coroutine scope
 * and two Compose State values, and exposes them as a one-argument function over a LazyListScope.
 * Each invoke passes the seven captured values in constructor order, then the scope, to a
 * songListItems function. Selector 0 picks the explore screen version and any other value the
 * artist screen version.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.artist.ArtistScreenKt;

import java.util.List;

// Adds the given songs to a lazy list.
public final class LazyListContent implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final List items;
    public final HapticFeedback hapticFeedback;
    public final MenuState menuState;
    public final androidx.navigation.NavController controller;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final State state;
    /**
     * Passed right after state as the seventh argument of both targets, so swapping the two State
     * constructor arguments swaps them in the call.
     */
    public final State extraState;

    public LazyListContent(List list, HapticFeedback hapticFeedback, MenuState menuState, androidx.navigation.NavController controller, kotlinx.coroutines.CoroutineScope scope, State state, State state2, int i) {
        this.selector = i;
        this.items = list;
        this.hapticFeedback = hapticFeedback;
        this.menuState = menuState;
        this.controller = controller;
        this.scope = scope;
        this.state = state;
        this.extraState = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ExploreScreenKt.songListItems(this.items, this.hapticFeedback, this.menuState, this.controller, this.scope, this.state, this.extraState, (LazyListScope) obj);
            default:
                return ArtistScreenKt.songListItems(this.items, this.hapticFeedback, this.menuState, this.controller, this.scope, this.state, this.extraState, (LazyListScope) obj);
        }
    }
}
