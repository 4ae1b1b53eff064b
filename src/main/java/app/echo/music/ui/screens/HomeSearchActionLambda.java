/*
 * Zero-argument callback that passes captured haptic feedback, menu state, item, navigation
 * controller and coroutine scope to a long-click handler. The home screen's handler runs for
 * variant 0 and the online search result's handler for any other variant, and the handler's result
 * is returned.
 */
package app.echo.music.ui.screens;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.search.OnlineSearchResultKt;
import androidx.navigation.NavController;
import innertube.serializers.ItemSource;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSearchActionLambda implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final HapticFeedback hapticFeedback;
    public final MenuState menuState;
    public final ItemSource item;
    public final NavController navController;
    public final CoroutineScope coroutineScope;

    /**
     * Parameter order matches the order both handlers take, so the fields go out exactly as they
     * came in.
     */
    public HomeSearchActionLambda(HapticFeedback hapticFeedback, MenuState menuState, ItemSource item, NavController navController, CoroutineScope coroutineScope, int variant) {
        this.variant = variant;
        this.hapticFeedback = hapticFeedback;
        this.menuState = menuState;
        this.item = item;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0, such as 1 or a negative value, routes to searchItemLongClick.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.homeItemLongClick(this.hapticFeedback, this.menuState, this.item, this.navController, this.coroutineScope);
            default:
                return OnlineSearchResultKt.searchItemLongClick(this.hapticFeedback, this.menuState, this.item, this.navController, this.coroutineScope);
        }
    }
}
