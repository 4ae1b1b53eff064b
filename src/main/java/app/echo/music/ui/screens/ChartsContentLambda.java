/*
 * Three-argument callback whose first argument is a layout scope, the second a Composer and the
 * third a boxed int. It joins these with ten captured values (list state, four State holders,
 * haptic feedback, menu state, navigation controller, player connection and coroutine scope) and
 * hands everything to one of two charts-screen content functions. Variant 0 expects a
 * PaddingValues first argument and any other variant a BoxWithConstraintsScope, so callers must
 * pair the variant with the matching scope.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

public final class ChartsContentLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final LazyListState listState;
    public final State primaryState;
    public final State secondaryState;
    public final State tertiaryState;
    public final HapticFeedback hapticFeedback;
    public final MenuState menuState;
    public final NavController navController;
    public final PlayerConnection playerConnection;
    public final CoroutineScope coroutineScope;
    public final State quaternaryState;

    /**
     * quaternaryState is taken after coroutineScope rather than beside the other State holders,
     * and the callees receive it in that same position.
     */
    public ChartsContentLambda(LazyListState listState, State primaryState, State secondaryState, State tertiaryState, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, PlayerConnection playerConnection, CoroutineScope coroutineScope, State quaternaryState, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.hapticFeedback = hapticFeedback;
        this.menuState = menuState;
        this.navController = navController;
        this.playerConnection = playerConnection;
        this.coroutineScope = coroutineScope;
        this.quaternaryState = quaternaryState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // listState and primaryState go into locals because both branches pass them first; the
        // other fields are read in place.
        LazyListState listState = this.listState;
        State state = this.primaryState;
        switch (variant) {
            case 0:
                // Argument order is the ten captured values, then the cast scope, then the
                // Composer, with the unboxed int last. The default branch keeps the same order and
                // differs only in the scope type.
                return ChartsScreenKt.chartsScaffoldContent(listState, state, this.secondaryState, this.tertiaryState, this.hapticFeedback, this.menuState, this.navController, this.playerConnection, this.coroutineScope, this.quaternaryState, (PaddingValues) scopeArg, composer, intValue);
            default:
                return ChartsScreenKt.chartsBoxContent(listState, state, this.secondaryState, this.tertiaryState, this.hapticFeedback, this.menuState, this.navController, this.playerConnection, this.coroutineScope, this.quaternaryState, (BoxWithConstraintsScope) scopeArg, composer, intValue);
        }
    }
}
