/*
 * Provides a column-scoped callback that routes to the history and library songs screen files. It
 * forwards a captured list, MenuState and MutableState together with the scope, the Composer and
 * the unboxed change value. Id 0 calls HistoryScreenKt.r, and any other id calls
 * LibrarySongsScreenKt.g.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.screens.library.LibrarySongsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class SongListColumnLambda implements Function3<Object, Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final MutableState state;
    public final List items;
    public final MenuState menuState;

    /**
     * Arguments arrive as id, state, menuState, list, while the targets take list, menuState,
     * state, the same call order MenuRowLambda uses.
     */
    public SongListColumnLambda(int id, MutableState mutableState, MenuState menuState, List list) {
        this.id = id;
        this.items = list;
        this.menuState = menuState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.id) {
            case 0:
                return HistoryScreenKt.r(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LibrarySongsScreenKt.g(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
