/*
 * Single-argument callback that passes a captured item list and a captured three-argument content
 * function to the home screen's list builder for variant 0, or its grid builder for any other
 * variant, with the scope receiver last.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;

public final class HomeItemsLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final List items;
    /**
     * Both branches pass this function unchanged, so one content function serves both the list and
     * the grid form.
     */
    public final kotlin.jvm.functions.Function3<Object, Object, Object, Object> itemContent;

    public HomeItemsLambda(kotlin.jvm.functions.Function3<Object, Object, Object, Object> itemContent, List items, int variant) {
        this.variant = variant;
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object receiver) {
        int variant = this.variant;
        List list = this.items;
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> itemContent = this.itemContent;
        // The receiver cast depends on the variant, so giving a grid scope to a variant-0 instance
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return HomeScreenKt.homeListItems(list, itemContent, (LazyListScope) receiver);
            default:
                return HomeScreenKt.homeGridItems(list, itemContent, (LazyGridScope) receiver);
        }
    }
}
