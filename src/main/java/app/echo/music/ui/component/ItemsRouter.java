/*
 * Wraps one ItemSource so it can be rendered as a composable slot taking a Composer and a boxed
 * int. The selector chooses between that item's thumbnail content and its subtitle content.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import innertube.serializers.ItemSource;

// Shared lambda class: the selector picks which composable body runs.
public final class ItemsRouter implements Function2<Object, Object, Object> {
    public final int selector;
    public final ItemSource item;

    public ItemsRouter(ItemSource item, int selector) {
        this.selector = selector;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        // Selector 0 draws the thumbnail, and any other value, such as 1, draws the subtitle.
        switch (this.selector) {
            case 0:
                return ItemsKt.youTubeThumbnail(this.item, composer, intValue);
            default:
                return ItemsKt.youTubeSubtitle(this.item, composer, intValue);
        }
    }
}
