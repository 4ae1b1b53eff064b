/*
 * Loading placeholders: rounded grey shapes sized like list rows, grid items and text lines, meant
 * to sit inside ShimmerHost. drawShimmerHost draws the content, then a black-to-transparent
 * vertical gradient with DstIn, which keeps each content pixel only as far as the gradient is
 * opaque there.
 */
package belbedex.echo.music.ui.component.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dispatch.SwitchFunction
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Grey shapes where content is still loading, fading out towards the bottom.

@Composable
fun ShimmerHost(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // An alpha just under 1 makes the layer render offscreen, so the DstIn blend masks only this
    // column's pixels and not whatever lies behind it.
    Column(
        horizontalAlignment = horizontalAlignment,
        modifier = modifier
            .graphicsLayer(alpha = 0.99f)
            .drawWithContent { SwitchFunction(4).invoke(this) },
        content = content,
    )
}

fun drawShimmerHost(scope: ContentDrawScope): Any {
    scope.drawContent()
    // The gradient spans the whole draw area: content is fully kept at the top, gone at the
    // bottom, and about half faded at mid-height.
    scope.drawRect(
        brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent)),
        blendMode = BlendMode.DstIn,
    )
    return Unit
}

/**
 * The fill is the theme's on-surface colour at 12% opacity, so it follows both light and dark
 * themes.
 */
@Composable
private fun placeholderColor() = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)

@Composable
fun TextPlaceholder(modifier: Modifier = Modifier, height: Dp = 16.dp) {
    // Padding comes before height and background, so each line takes its height plus 8 dp, for
    // example 24 dp at the default 16 dp, and only the inner part is painted.
    Box(
        modifier
            .padding(vertical = 4.dp)
            .height(height)
            .background(placeholderColor(), RoundedCornerShape(4.dp)),
    )
}

@Composable
fun ListItemPlaceHolder(modifier: Modifier = Modifier, thumbnailShape: Shape = RoundedCornerShape(6.dp)) {
    Row(
        modifier = modifier.fillMaxWidth().height(64.dp).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Spacer(Modifier.size(48.dp).background(placeholderColor(), thumbnailShape))
        Column(Modifier.weight(1f)) {
            TextPlaceholder(Modifier.width(160.dp))
            TextPlaceholder(Modifier.width(100.dp))
        }
    }
}

@Composable
fun GridItemPlaceHolder(
    modifier: Modifier = Modifier,
    thumbnailShape: Shape = RoundedCornerShape(6.dp),
    fillMaxWidth: Boolean = false,
) {
    // Padding comes first, so the 160 dp is the inner width: the item takes 184 dp across, and its
    // square thumbnail is 160 by 160 dp.
    Column(modifier.padding(12.dp).then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.width(160.dp))) {
        Spacer(Modifier.fillMaxWidth().aspectRatio(1f).background(placeholderColor(), thumbnailShape))
        TextPlaceholder(Modifier.fillMaxWidth())
        TextPlaceholder(Modifier.width(80.dp))
    }
}
