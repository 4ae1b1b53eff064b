/*
 * Builds a four-column lazy grid of menu cells. GridMenu supplies the grid and runs the caller's
 * content lambda in its LazyGridScope. Inside that lambda, GridMenuItem calls add cells in the
 * order they are made. Each cell is drawn by IconCell, which stacks the icon over a label.
 * iconButtonContent draws the same cell from a label passed as an untyped function.
 */
package app.echo.music.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import belbedex.echo.music.ui.utils.composable

// A menu laid out as a grid of icons with their labels.
@Composable
fun GridMenu(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    content: LazyGridScope.() -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

/**
 * Not composable itself: it registers one item with the LazyGridScope, and the item's content is
 * composed when the grid lays that item out. A disabled cell ignores clicks and draws at half
 * opacity.
 */
fun LazyGridScope.GridMenuItem(
    icon: Int,
    title: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    item {
        Box(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onClick)
                .alpha(if (enabled) 1f else 0.5f)
                .padding(8.dp),
        ) {
            IconCell(icon) { GridMenuLabel(title) }
        }
    }
}

@Composable
private fun GridMenuLabel(title: Int) {
    // maxLines 2 lets a longer label wrap once inside the quarter-width cell. Text beyond two
    // lines is cut off.
    Text(
        stringResource(title),
        style = MaterialTheme.typography.labelMedium,
        textAlign = TextAlign.Center,
        maxLines = 2,
        modifier = Modifier.fillMaxWidth(),
    )
}

// A grid cell: the icon over its label.
@Composable
private fun IconCell(icon: Int, label: @Composable () -> Unit) {
    // fillMaxWidth with CenterHorizontally centres the icon over the label inside the cell's
    // width.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(bottom = 4.dp))
        label()
    }
}

@Composable
fun iconButtonContent(icon: Int, label: (Any?, Any?) -> Any?, scope: BoxScope): Any {
    // The label arrives as an untyped two-argument function and is turned into a composable by
    // composable() before IconCell calls it.
    IconCell(icon, label.composable())
    return Unit
}
