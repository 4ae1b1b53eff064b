/*
 * Wraps a list-row composable as a Function2 that takes a Composer and an int. Kind 0 treats item
 * as an ItemSource and calls ItemsKt.itemSourceListItem. Any other kind treats item as a Song and
 * calls ItemsKt.songListItem; both calls use the same selection, title, index and enabled values.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Song;

import kotlin.jvm.functions.Function2;

import innertube.serializers.ItemSource;

public final class SongItemsLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    /**
     * This field is typed Object because it holds either an ItemSource or a Song. Its type must
     * match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object item;
    /**
     * This is a boxed Integer, so it can be null. It is passed to both targets as is, without
     * being unboxed here.
     */
    public final Integer index;
    public final boolean isSelected;
    // 0: item source row, otherwise song row.
    public final int kind;
    public final boolean showTitle;

    public SongItemsLambda(Object item, boolean isSelected, boolean showTitle, Integer index, boolean enabled, int kind) {
        this.kind = kind;
        this.item = item;
        this.isSelected = isSelected;
        this.showTitle = showTitle;
        this.index = index;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ItemSource itemSource = (ItemSource) this.item;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ItemsKt.itemSourceListItem(itemSource, this.isSelected, this.showTitle, this.index, this.enabled, composer, intValue);
            }
            default: {
                Song song = (Song) this.item;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ItemsKt.songListItem(song, this.isSelected, this.showTitle, this.index, this.enabled, composer2, intValue2);
            }
        }
    }
}
