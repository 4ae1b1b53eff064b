/*
 * Composer-taking callback that passes a captured int flag word, a captured item list, and the
 * per-call Composer and int to the history screen's list content for variant 0, or to the library
 * songs screen's list content for any other variant.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import app.echo.music.ui.screens.library.LibrarySongsScreenKt;

import java.util.List;

public final class HistoryLibraryListLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final int changedFlags;
    public final List items;

    /**
     * Constructor order is changedFlags, then variant, then the list, which differs from the field
     * declaration order.
     */
    public HistoryLibraryListLambda(int changedFlags, int variant, List items) {
        this.variant = variant;
        this.changedFlags = changedFlags;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int changedFlags = this.changedFlags;
        // Both captured values are read into locals once because both branches pass them in the
        // same leading positions.
        List items = this.items;
        switch (variant) {
            case 0:
                return HistoryScreenKt.historyListContent(changedFlags, items, composer, intValue);
            default:
                return LibrarySongsScreenKt.librarySongsListContent(changedFlags, items, composer, intValue);
        }
    }
}
