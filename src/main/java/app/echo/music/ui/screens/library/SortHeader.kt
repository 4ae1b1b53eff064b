/*
 * Draws a sort row for any enum of orders: the current order's name opens a dropdown of choices,
 * and an arrow button reverses the direction. SortHeader changes no sort state itself; it reports
 * picks through its callbacks and redraws once the caller passes the new values. The menu's open
 * flag can come from the caller or be remembered locally. The default menu lists every constant of
 * the enum in declaration order, built from SortHeaderItemText, SortHeaderItemClick and
 * SortHeaderItemTrailing. sortTypeText maps constants by name, so any enum sharing these names
 * gets the same labels, and every unknown name reads as play time.
 */
package app.echo.music.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R

// The sort row of a library list: the current order, whose menu offers the others, and its
// direction.
@Composable
fun <T : Enum<T>> SortHeader(
    sortType: T,
    sortDescending: Boolean,
    onSortTypeChange: (T) -> Unit,
    onSortDescendingChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    menuExpanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDismissMenu: () -> Unit = { menuExpanded.value = false },
    menuContent: @Composable ColumnScope.() -> Unit = {
        sortType.declaringJavaClass.enumConstants.forEach { sortEnum ->
            DropdownMenuItem(
                text = { SortHeaderItemText(sortEnum)() },
                onClick = SortHeaderItemClick(onSortTypeChange, sortEnum, menuExpanded),
                trailingIcon = { SortHeaderItemTrailing(sortType, sortEnum)() },
            )
        }
    },
) {
    // The label only opens the menu; closing goes through onDismissMenu, whose default clears
    // menuExpanded, so a caller that replaces it must clear the flag itself.
    Row(modifier.padding(start = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(sortTypeText(sortType)),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.clickable { menuExpanded.value = true }.padding(horizontal = 8.dp, vertical = 12.dp),
        )
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = onDismissMenu, content = menuContent)
        // The button passes the negated direction: with sortDescending true it shows
        // arrow_downward, and a click reports false.
        IconButton(onClick = { onSortDescendingChange(!sortDescending) }) {
            Icon(
                painterResource(if (sortDescending) R.drawable.arrow_downward else R.drawable.arrow_upward),
                contentDescription = stringResource(if (sortDescending) R.string.sort_descending else R.string.sort_ascending),
            )
        }
    }
}

// The name of an order, whichever list's it is.
fun sortTypeText(sortType: Enum<*>): Int = when (sortType.name) {
    "CREATE_DATE" -> R.string.sort_by_create_date
    "NAME" -> R.string.sort_by_name
    "ARTIST" -> R.string.sort_by_artist
    "YEAR" -> R.string.sort_by_year
    "SONG_COUNT" -> R.string.sort_by_song_count
    "LENGTH" -> R.string.sort_by_length
    "LAST_UPDATED" -> R.string.sort_by_last_updated
    "CUSTOM" -> R.string.sort_by_custom
    else -> R.string.sort_by_play_time
}

// A menu item's text: the order's name.
class SortHeaderItemText(private val sortEnum: Enum<*>) {
    @Composable
    operator fun invoke() {
        Text(stringResource(sortTypeText(sortEnum)))
    }
}

// A menu item picked: its order becomes the list's and the menu closes.
class SortHeaderItemClick<T>(
    private val onSortTypeChange: (T) -> Unit,
    private val sortEnum: T,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The pick is reported even when it already is the current order; the menu closes after
        // it.
        onSortTypeChange(sortEnum)
        menuExpanded.value = false
    }
}

// A check after the menu item of the current order.
class SortHeaderItemTrailing(private val sortType: Enum<*>, private val sortEnum: Enum<*>) {
    @Composable
    operator fun invoke() {
        // Enum constants are compared by identity, and enumConstants holds each constant once, so
        // in the default menu exactly one item shows the check.
        if (sortType == sortEnum) Icon(painterResource(R.drawable.check), contentDescription = null)
    }
}
