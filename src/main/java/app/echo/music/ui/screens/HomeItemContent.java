/*
 * Turns a list and a per-item content function into a three-argument lazy-item function. It hands
 * both, with the LazyItemScope, Composer and changed argument, to the primary home list item when
 * classId is 0 and to the secondary one for any other id.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class HomeItemContent implements Function3 {
    public final int classId;
    public final List items;
    public final Function3 itemContent;

    public HomeItemContent(Function3 itemContent, List list, int classId) {
        this.classId = classId;
        this.items = list;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                return HomeScreenKt.homeListItem(this.items, this.itemContent, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            default:
                return HomeScreenKt.homeSecondaryListItem(this.items, this.itemContent, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
