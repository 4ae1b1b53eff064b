/*
 * Composes the navigation icon for the auto, cache or top playlist screen. The focus manager,
 * NavController and three MutableState objects are bound when built. invoke adds the Composer and
 * Integer it receives and forwards all of them unchanged to the chosen screen.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

public final class PlaylistFocusManagerContent implements Function2<Object, Object, Object> {
    // Picks which screen's navigation content is composed.
    public final int variant;
    public final FocusManager focusManager;
    /**
     * Holds the NavController passed as menuStateHolder; it is not a MutableState, though its name
     * sits beside state, state1 and state2.
     */
    public final NavController state3;
    public final MutableState state;
    public final MutableState state1;
    public final MutableState state2;

    /**
     * Only the variant differs between branches; the same five values feed every builder, so
     * swapping two MutableState arguments still compiles but reaches the icon in the swapped
     * order.
     */
    public PlaylistFocusManagerContent(FocusManager focusManager, NavController menuStateHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i10) {
        this.variant = i10;
        this.focusManager = focusManager;
        this.state3 = menuStateHolder;
        this.state = mutableState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return AutoPlaylistScreenKt.autoPlaylistNavigationIcon(this.focusManager, this.state3, this.state, this.state1, this.state2, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return CachePlaylistScreenKt.cachePlaylistNavigationIcon(this.focusManager, this.state3, this.state, this.state1, this.state2, composer2, iIntValue2);
            // Variants 2 and above, and any negative value, compose the top screen's icon.
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return TopPlaylistScreenKt.topPlaylistNavigationIcon(this.focusManager, this.state3, this.state, this.state1, this.state2, composer3, iIntValue3);
        }
    }
}
