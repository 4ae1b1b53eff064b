/*
 * Defers a call on a captured index and list: id 0 forwards them to HistoryScreenKt.v and any
 * other id to LibrarySongsScreenKt.c, returning that result unchanged.
 */
package app.echo.music.ui.screens;

import app.echo.music.ui.screens.library.LibrarySongsScreenKt;

import java.util.List;

import functions.NoArgFunction;

public final class ListValueLambda implements NoArgFunction {
    // Selects the function that invoke forwards to.
    public final int id;
    public final int index;
    public final List items;

    /**
     * Index comes first and id second, both plain ints, so the compiler cannot catch them if they
     * are swapped.
     */
    public ListValueLambda(int index, int id, List list) {
        this.id = id;
        this.index = index;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HistoryScreenKt.v(this.index, this.items);
            default:
                return LibrarySongsScreenKt.c(this.index, this.items);
        }
    }
}
