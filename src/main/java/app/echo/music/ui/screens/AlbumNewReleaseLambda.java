/*
 * Single-argument callback that fills a lazy list or lazy grid. invoke receives the layout scope
 * and passes it, after the captured State holders, haptic feedback, menu state, navigation
 * controller and coroutine scope, to either an album-screen or a new-release-screen item builder.
 * The variant picks the builder, so it also fixes which scope type the receiver must be.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.ui.component.MenuState;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

public final class AlbumNewReleaseLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final State primaryState;
    public final State tertiaryState;
    public final HapticFeedback hapticFeedback;
    public final MenuState menuState;
    public final NavController navController;
    public final CoroutineScope coroutineScope;
    public final State secondaryState;

    /**
     * Constructor parameter order differs from the field declaration order, and tertiaryState
     * comes last before variant. Callers must follow this signature, not the field list.
     */
    public AlbumNewReleaseLambda(State primaryState, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, CoroutineScope coroutineScope, State secondaryState, State tertiaryState, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.hapticFeedback = hapticFeedback;
        this.menuState = menuState;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object receiver) {
        int variant = this.variant;
        State state = this.tertiaryState;
        // Variant 0 casts the receiver to LazyListScope and any other variant casts it to
        // LazyGridScope. A receiver of the wrong kind throws ClassCastException before either
        // builder runs.
        switch (variant) {
            case 0:
                return AlbumScreenKt.albumListItems(this.primaryState, this.hapticFeedback, this.menuState, this.navController, this.coroutineScope, this.secondaryState, state, (LazyListScope) receiver);
            default:
                return NewReleaseScreenKt.newReleaseGridItems(this.primaryState, this.hapticFeedback, this.menuState, this.navController, this.coroutineScope, this.secondaryState, state, (LazyGridScope) receiver);
        }
    }
}
