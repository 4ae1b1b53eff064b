package app.echo.music.ui.screens;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.search.OnlineSearchResultKt;

/**
 * Long-click handler for one item, from the home screen (variant 0) or from online search results
 * (any other value). Both receive haptics, menu state, item, navController and coroutineScope in
 * the same order.
 */
public final class HomeSearchActionLambda implements e7.a_2 {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final HapticFeedback hapticFeedback;
    public final MenuState menuState;
    public final i3.h0_2 item;
    public final l1.n_2 navController;
    public final q7.b0 coroutineScope;

    /**
     * variant is the last constructor argument.
     */
    public HomeSearchActionLambda(HapticFeedback hapticFeedback, MenuState menuState, i3.h0_2 item, l1.n_2 navController, q7.b0 coroutineScope, int variant) {
        this.variant = variant;
        this.hapticFeedback = hapticFeedback;
        this.menuState = menuState;
        this.item = item;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.homeItemLongClick(this.hapticFeedback, this.menuState, this.item, this.navController, this.coroutineScope);
            default:
                return OnlineSearchResultKt.searchItemLongClick(this.hapticFeedback, this.menuState, this.item, this.navController, this.coroutineScope);
        }
    }
}
