/*
 * Zero-argument callback that hands a captured menu state, item list and mutable selection state
 * to a selection-menu function of either the history screen (variant 0) or the library songs
 * screen (any other variant), and returns its result.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.MutableState;

import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.screens.library.LibrarySongsScreenKt;

import java.util.List;

public final class HistoryLibraryMenuLambda implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final MenuState menuState;
    public final List items;
    public final MutableState selectionState;

    /**
     * Takes variant first and selectionState second, yet invoke passes selectionState last, after
     * menuState and items.
     */
    public HistoryLibraryMenuLambda(int variant, MutableState selectionState, MenuState menuState, List items) {
        this.variant = variant;
        this.menuState = menuState;
        this.items = items;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HistoryScreenKt.historySelectionMenu(this.menuState, this.items, this.selectionState);
            default:
                return LibrarySongsScreenKt.librarySongsSelectionMenu(this.menuState, this.items, this.selectionState);
        }
    }
}
