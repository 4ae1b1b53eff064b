/*
 * Fits text to its space by lowering the font size step by step. onTextLayout takes one step off
 * the size held in fontSize whenever a layout overflows in width or height. The new size triggers
 * another layout. Once a layout fits, or the next step would fall below the range's minimum,
 * onTextLayout sets readyToDraw. onDrawText draws the text only after that flag is set, so the
 * intermediate sizes never appear on screen. AutoResizeText holds both states and passes them to
 * TextLayoutLambda and AutoResizeLambda for its layout and draw callbacks.
 */
package app.echo.music.ui.component

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// The sizes AutoResizeText may use, from max down to min in steps.
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp)

// Text that shrinks from the range's largest size until it fits, drawn only once it does.
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    /**
     * Keyed on text and range, so new text restarts from the maximum size instead of keeping a
     * size that was shrunk for the old text.
     */
    val fontSize = remember(text, fontSizeRange) { mutableFloatStateOf(fontSizeRange.max.value) }
    /**
     * Reset together with the size, so new text stays hidden until its own fitting is done.
     */
    val readyToDraw = remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        color = color,
        maxLines = maxLines,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = style,
        fontSize = fontSize.floatValue.sp,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = TextLayoutLambda(fontSizeRange, readyToDraw, fontSize, 0) as (TextLayoutResult) -> Unit,
        modifier = modifier.drawWithContent(AutoResizeLambda(readyToDraw, 0) as ContentDrawScope.() -> Unit),
    )
}

/**
 * Example with a range of 12sp to 16sp in 1sp steps: an overflowing layout at 16 sets 15, then 14,
 * and so on. If 12 still overflows, the next size would be 11, which is below the minimum, so the
 * text is shown at 12 and ellipsized.
 */
fun onTextLayout(range: FontSizeRange, readyToDraw: MutableState<Boolean>, fontSize: MutableFloatState, result: TextLayoutResult): Any {
    // A layout that fits goes straight to the ready flag without changing the size.
    if (result.didOverflowHeight || result.didOverflowWidth) {
        val next = fontSize.floatValue - range.step.value
        if (next >= range.min.value) {
            fontSize.floatValue = next
            return Unit
        }
    }
    // Reached when the text fits or no smaller step is allowed. The flag is never cleared here, so
    // a later overflow still shrinks the text while it stays visible.
    readyToDraw.value = true
    return Unit
}

fun onDrawText(readyToDraw: MutableState<Boolean>, scope: ContentDrawScope): Any {
    // Skipping drawContent keeps the text's space laid out but blank.
    if (readyToDraw.value) scope.drawContent()
    return Unit
}
