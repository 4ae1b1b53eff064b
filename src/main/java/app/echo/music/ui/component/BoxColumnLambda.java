/*
 * Adapts one captured content lambda into a three-argument composable body. Invoke receives a
 * layout scope, a Composer and a boxed int, and passes them with the content to one of four static
 * helpers.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared lambda class: the selector picks which composable body runs.
public final class BoxColumnLambda implements Function3<Object, Object, Object, Object> {
    public final int selector;
    public final Function2<Object, Object, Object> content;

    public BoxColumnLambda(Function2<Object, Object, Object> content, int selector) {
        this.selector = selector;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        // Selectors 0 and 1 expect a BoxScope as the first argument, while 2 and any other value
        // expect a ColumnScope. The wrong scope type fails the cast with ClassCastException before
        // any helper runs. The Items helpers take content first, while the menu helpers take the
        // scope first.
        switch (this.selector) {
            case 0:
                return ItemsKt.boxOverlay(this.content, (BoxScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 1:
                return ItemsKt.boxThumbnail(this.content, (BoxScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 2:
                return NewMenuComponentsKt.menuSection((ColumnScope) scopeValue, this.content, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return NewMenuComponentsKt.menuGroup((ColumnScope) scopeValue, this.content, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
