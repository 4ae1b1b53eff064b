/*
 * Wraps one float so that a four-argument composable can render the player queue, or a grid item
 * on the charts or explore screen.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import app.echo.music.ui.screens.ComposableSingletons$ChartsScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$ExploreScreenKt;

import java.util.List;

public final class PlayerListContent implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int variant;
    public final float value;

    public PlayerListContent(float f, int i) {
        this.variant = i;
        this.value = f;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The meaning of obj2 changes with the variant. Variant 0 casts it to a List, while
        // variant 1 and the default cast it to an Integer and unbox it, so passing the wrong shape
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                return PlayerKt.playerQueueContent(this.value, (AnimatedContentScope) obj, (List) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                // Variant 1 and the default call same-named gridItemContent functions that live in
                // different classes.
                return ComposableSingletons$ChartsScreenKt.gridItemContent(this.value, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ComposableSingletons$ExploreScreenKt.gridItemContent(this.value, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
