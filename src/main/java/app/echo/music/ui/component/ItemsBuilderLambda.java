/*
 * Freezes the full argument list of one of two ItemsKt item composables, a thumbnail built from a
 * String or an item built from an ItemSource, so it can be replayed as a two-argument lambda that
 * adds only a Composer and changed flags. The constructors differ by parameter types, so overload
 * resolution picks the variant, and invoke casts the shared fields back to the types that
 * constructor stored.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import innertube.serializers.ItemSource;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Each constructor fixes the variant, and the shared fields change meaning with it. For 0, item is
 * a String, shapeOrScope a Shape and indexOrContent an Integer. For 1, they are ItemSource, CoroutineScope and Function3<Object, Object, Object, Object>.
 */
public final class ItemsBuilderLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final boolean thirdFlag;
    public final Modifier modifier;
    public final Object item;
    public final Object indexOrContent;
    public final Object shapeOrScope;
    /**
     * dimension, the three flags and the two ints below go to both targets in the same relative
     * order.
     */
    public final float dimension;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * changed and defaults are ints captured at construction and forwarded ahead of the changed
     * argument given to invoke, which is a separate value.
     */
    public final int changed;
    public final int defaults;

    /**
     * Variant 1 constructor: content is stored in indexOrContent and scope in shapeOrScope,
     * matching the casts in the default branch of invoke.
     */
    public ItemsBuilderLambda(ItemSource item, Modifier modifier, CoroutineScope scope, Function3<Object, Object, Object, Object> content, float dimension, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int changed, int defaults) {
        this.variant = 1;
        this.item = item;
        this.modifier = modifier;
        this.shapeOrScope = scope;
        this.indexOrContent = content;
        this.dimension = dimension;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0 constructor; index is a boxed Integer, and a null index passes the cast in invoke.
     */
    public ItemsBuilderLambda(String item, boolean firstFlag, boolean secondFlag, Shape shape, Modifier modifier, Integer index, boolean thirdFlag, float dimension, int changed, int defaults) {
        this.variant = 0;
        this.item = item;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.shapeOrScope = shape;
        this.modifier = modifier;
        this.indexOrContent = index;
        this.thirdFlag = thirdFlag;
        this.dimension = dimension;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The constructors only ever set 0 or 1, so the default branch is reached exactly when the
        // ItemSource constructor was used.
        switch (variant) {
            case 0:
                return ItemsKt.thumbnailContent((String) this.item, this.firstFlag, this.secondFlag, (Shape) this.shapeOrScope, this.modifier, (Integer) this.indexOrContent, this.thirdFlag, this.dimension, this.changed, this.defaults, composer, intValue);
            default:
                return ItemsKt.sourceItemContent((ItemSource) this.item, this.modifier, (CoroutineScope) this.shapeOrScope, (Function3<Object, Object, Object, Object>) this.indexOrContent, this.dimension, this.firstFlag, this.secondFlag, this.thirdFlag, this.changed, this.defaults, composer, intValue);
        }
    }
}
