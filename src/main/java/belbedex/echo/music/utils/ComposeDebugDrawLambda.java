/*
 * Routes a single drawing-scope argument to one of two ComposeDebugUtilsKt calls, both given the
 * same Long array and MutableLongState. Because both calls share the array reference, an element
 * written by one call is visible to the other.
 */
package belbedex.echo.music.utils;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

// One class for several lambdas; $id$ selects which body runs
public final class ComposeDebugDrawLambda implements Function1<Object, Object> {
    public final int $id$;
    /**
     * Being an array, its elements can be replaced even though the field itself is final.
     */
    public final Long[] $maxTime;
    public final MutableLongState $operationStartTime;

    public ComposeDebugDrawLambda(Long[] lArr, MutableLongState mutableLongState, int i) {
        this.$id$ = i;
        this.$maxTime = lArr;
        this.$operationStartTime = mutableLongState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id$) {
            case 0:
                return ComposeDebugUtilsKt.buildDebugDrawCache(this.$maxTime, this.$operationStartTime, (CacheDrawScope) obj);
            // Every id except 0 expects a ContentDrawScope here; a CacheDrawScope fails the cast.
            default:
                return ComposeDebugUtilsKt.drawDebugContent(this.$maxTime, this.$operationStartTime, (ContentDrawScope) obj);
        }
    }
}
