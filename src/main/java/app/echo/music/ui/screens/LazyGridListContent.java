/*
 * Wraps a list and a navigation controller as a one-argument function that receives a
 * LazyGridScope and hands all three to a gridItems function. Selector 0 routes to the explore
 * screen version and any other value to the home screen version.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;
import androidx.navigation.NavController;

// Adds the given items to a lazy grid.
public final class LazyGridListContent implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final List items;
    public final NavController controller;

    public LazyGridListContent(List list, NavController controller, int i) {
        this.selector = i;
        this.items = list;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a LazyGridScope. The list's element type is not checked here and is left to
        // the target.
        switch (this.selector) {
            case 0:
                return ExploreScreenKt.gridItems(this.items, this.controller, (LazyGridScope) obj);
            default:
                return HomeScreenKt.gridItems(this.items, this.controller, (LazyGridScope) obj);
        }
    }
}
