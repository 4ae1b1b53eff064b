/*
 * Carries every argument of a draggable scroll bar composable (list state, modifier, two colors,
 * four dimensions and six integers) so the call can be replayed as a two-argument lambda that adds
 * only a Composer and changed flags. The variant chooses between the overlay and thumb functions,
 * which receive the same fields in the same order.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DraggableScrollBarInvoker implements Function2<Object, Object, Object> {
    public final int variant;
    public final LazyListState listState;
    public final Modifier modifier;
    /**
     * Colors are held as raw long values and forwarded unchanged; the constructor takes firstColor
     * before secondColor while the fields are declared the other way round, so the argument order
     * in invoke is what counts, not the declaration order.
     */
    public final long secondColor;
    public final long firstColor;
    public final float firstDimension;
    public final float secondDimension;
    public final float thirdDimension;
    public final float fourthDimension;
    /**
     * The six integers are passed by position; swapping any two in a constructor call changes
     * which target parameter receives them without a compile error, because all of them are int.
     */
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    public final int sixthValue;

    public DraggableScrollBarInvoker(LazyListState listState, Modifier modifier, long firstColor, long secondColor, float firstDimension, float secondDimension, float thirdDimension, float fourthDimension, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int sixthValue, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.modifier = modifier;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.thirdDimension = thirdDimension;
        this.fourthDimension = fourthDimension;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects the overlay; every other variant renders the thumb.
        switch (this.variant) {
            case 0:
                return DraggableScrollBarOverlayKt.scrollBarOverlay(this.listState, this.modifier, this.firstColor, this.secondColor, this.firstDimension, this.secondDimension, this.thirdDimension, this.fourthDimension, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, this.sixthValue, (Composer) composerArg, (Integer) changedArg);
            default:
                return DraggableScrollBarOverlayKt.scrollBarThumb(this.listState, this.modifier, this.firstColor, this.secondColor, this.firstDimension, this.secondDimension, this.thirdDimension, this.fourthDimension, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, this.sixthValue, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
