/*
 * Fills a column-scoped dropdown with one menu item per song sort type. Each item's text, click
 * handler and trailing icon are supplied by small helper objects built from that sort value.
 */
package app.echo.music.ui.screens.library

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import belbedex.echo.music.constants.SongSortType

// Sort header dropdown content: one menu item for every song sort type.
class SortHeaderDropdownLambda(
    val onSortTypeChange: (SongSortType) -> Unit,
    val menuExpanded: MutableState<Boolean>,
    val sortType: Enum<*>,
) {

    @Composable
    operator fun ColumnScope.invoke(): Unit {
        // Items appear in the enum's declaration order, and the list is rebuilt on every
        // composition.
        for (sortEnum in SongSortType.values()) {
            // Only the trailing icon helper also receives the current sortType, so it sees both
            // the current sort and this entry.
            DropdownMenuItem(
                text = { SortHeaderItemText(sortEnum)() },
                onClick = SortHeaderItemClick(onSortTypeChange, sortEnum, menuExpanded),
                trailingIcon = { SortHeaderItemTrailing(sortType, sortEnum)() }
            )
        }
    }
}
