/*
 * Three-argument callback used as column content: it receives a ColumnScope, a Composer and a
 * boxed int. It forwards them, after the captured item, navigation controller, menu state and
 * coroutine scope, to a menu-content function of the home screen (variant 0) or the online search
 * results (any other variant).
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.search.OnlineSearchResultKt;
import androidx.navigation.NavController;
import innertube.serializers.ItemSource;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSearchColumnLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final ItemSource item;
    public final NavController navController;
    public final MenuState menuState;
    public final CoroutineScope coroutineScope;

    public HomeSearchColumnLambda(ItemSource item, NavController navController, MenuState menuState, CoroutineScope coroutineScope, int variant) {
        this.variant = variant;
        this.item = item;
        this.navController = navController;
        this.menuState = menuState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // All three arguments are cast before dispatch, so a wrong type fails for either variant.
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        ItemSource item = this.item;
        switch (variant) {
            case 0:
                // Captured values go first and the call-site values last, in the order scope,
                // Composer, then the unboxed int.
                return HomeScreenKt.homeItemMenuContent(item, this.navController, this.menuState, this.coroutineScope, columnScope, composer, intValue);
            default:
                return OnlineSearchResultKt.searchItemMenuContent(item, this.navController, this.menuState, this.coroutineScope, columnScope, composer, intValue);
        }
    }
}
