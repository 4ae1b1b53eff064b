/*
 * Captures a color and two untyped values for one of two composable contents, a bottom-sheet page
 * body or a lyrics image card background, and replays them as a three-argument lambda over scope,
 * Composer and changed flags.
 */
package app.echo.music.ui.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function3;

public final class TimedBottomSheetContent implements Function3<Object, Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int variant;
    /**
     * Held as a raw long and passed as the first argument to both targets.
     */
    public final long color;

    public TimedBottomSheetContent(long color, Object first, Object second, int variant) {
        this.variant = variant;
        this.color = color;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                // For variant 0, first and second must be the page state and a mutable float
                // state, with an AnimatedVisibilityScope; otherwise they must be a String and a
                // Density, with a BoxWithConstraintsScope, and any mismatch throws
                // ClassCastException here.
                return BottomSheetPageKt.pageContent(this.color, (BottomSheetPageState) this.first, (MutableFloatState) this.second, (AnimatedVisibilityScope) scopeArg, composer, intValue);
            default:
                return LyricsImageCardKt.cardBackground(this.color, (String) this.first, (Density) this.second, (BoxWithConstraintsScope) scopeArg, composer, intValue);
        }
    }
}
