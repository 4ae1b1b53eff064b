/*
 * Adapts one of three hide-on-scroll FAB composables to a Function2 that takes a Composer and an
 * int. The constructor stores a box scope, a scroll state, the content callback and numeric
 * settings. invoke chooses the target by variant and casts the stored ScrollableState down to the
 * concrete state type that target accepts. All other fields pass through unchanged, in the same
 * order for every target.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

public final class HideOnScrollFabScrollableLambda implements Function2<Object, Object, Object> {
    public final BoxScope boxScope;
    public final NoArgFunction content;
    public final int count;
    public final boolean enabled;
    public final int flags;
    public final int padding;
    /**
     * This field is declared as the common ScrollableState so one field can serve all three
     * variants. Its runtime type must match variant, or the cast in invoke throws
     * ClassCastException.
     */
    public final ScrollableState scrollState;
    // 0: lazy grid, 1: plain scroll, otherwise lazy list.
    public final int variant;

    /**
     * Nothing here checks variant against scrollState, so a mismatch only shows up when invoke
     * runs.
     */
    public HideOnScrollFabScrollableLambda(BoxScope boxScope, boolean enabled, ScrollableState scrollState, int padding, NoArgFunction content, int count, int flags, int variant) {
        this.variant = variant;
        this.boxScope = boxScope;
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.padding = padding;
        this.content = content;
        this.count = count;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1, including negative values, falls through to the lazy-list
        // case.
        switch (this.variant) {
            case 0: {
                LazyGridState lazyGridState = (LazyGridState) this.scrollState;
                Composer composer = (Composer) obj;
                // Compose passes the Composer first and a boxed Integer second. A null second
                // argument throws NullPointerException when it is unboxed.
                int intValue = ((Integer) obj2).intValue();
                return HideOnScrollFABKt.hideOnScrollFabLazyGrid(this.boxScope, this.enabled, lazyGridState, this.padding, this.content, this.count, this.flags, composer, intValue);
            }
            case 1: {
                ScrollState scrollState = (ScrollState) this.scrollState;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return HideOnScrollFABKt.hideOnScrollFabScroll(this.boxScope, this.enabled, scrollState, this.padding, this.content, this.count, this.flags, composer2, intValue2);
            }
            default: {
                LazyListState lazyListState = (LazyListState) this.scrollState;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return HideOnScrollFABKt.hideOnScrollFabLazyList(this.boxScope, this.enabled, lazyListState, this.padding, this.content, this.count, this.flags, composer3, intValue3);
            }
        }
    }
}
