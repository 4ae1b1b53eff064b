/*
 * Turns one ItemSource into a RowScope composable body. Invoke casts the scope, Composer and boxed
 * int up front and passes them with the item to either the row content or the badges content.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import innertube.serializers.ItemSource;

// Shared lambda class: the selector picks which composable body runs.
public final class RowScopeItemLambda implements Function3<Object, Object, Object, Object> {
    public final int selector;
    public final ItemSource item;

    public RowScopeItemLambda(ItemSource item, int selector) {
        this.selector = selector;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        RowScope rowScope = (RowScope) scopeValue;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        // Selector 0 gives the row content and any other value, such as 1, gives the badges, so
        // filling both slots takes two separate instances.
        switch (this.selector) {
            case 0:
                return ItemsKt.youTubeItemRow(this.item, rowScope, composer, intValue);
            default:
                return ItemsKt.youTubeItemBadges(this.item, rowScope, composer, intValue);
        }
    }
}
