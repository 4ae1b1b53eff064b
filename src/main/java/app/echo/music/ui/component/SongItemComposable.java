/*
 * Captures an item, a Modifier, two content lambdas, three flags and a nullable Integer, and
 * renders them as one list item when invoked with a Composer and a boxed int. The same captured
 * set feeds either the list item built from an ItemSource or the one built from a Song.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import innertube.serializers.ItemSource;

import belbedex.echo.music.db.entities.Song;

// Shared lambda class: the selector picks which list item composable runs.
public final class SongItemComposable implements Function2<Object, Object, Object> {
    /**
     * 0 treats item as ItemSource for youTubeListItem, and any other value treats it as a Song. A
     * mismatched item throws ClassCastException on invoke.
     */
    public final int selector;
    /**
     * The item is stored as Object so one class can hold either item type, and it is only cast
     * inside invoke.
     */
    public final Object item;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function3<Object, Object, Object, Object> firstContent;
    public final Function3<Object, Object, Object, Object> secondContent;
    public final boolean thirdFlag;
    /**
     * A boxed Integer rather than an int, so it may be null, and it is passed through unchanged to
     * the list item composable.
     */
    public final Integer number;

    /**
     * The parameter order matches the order both list item composables receive the values, with
     * the selector appended last.
     */
    public SongItemComposable(Object item, Modifier modifier, Function3<Object, Object, Object, Object> firstContent, Function3<Object, Object, Object, Object> secondContent, boolean firstFlag, boolean secondFlag, Integer number, boolean thirdFlag, int selector) {
        this.selector = selector;
        this.item = item;
        this.modifier = modifier;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.number = number;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Both branches pass the same ten arguments and differ only in the item cast and the
        // target composable, so edits to one call's argument list need the same change in the
        // other.
        switch (this.selector) {
            case 0:
                return ItemsKt.youTubeListItem((ItemSource) this.item, this.modifier, this.firstContent, this.secondContent, this.firstFlag, this.secondFlag, this.number, this.thirdFlag, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return ItemsKt.songListItem((Song) this.item, this.modifier, this.firstContent, this.secondContent, this.firstFlag, this.secondFlag, this.number, this.thirdFlag, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
