/*
 * Filter-chip pickers. ChipsRow draws a horizontally scrolling row with one chip per value and
 * label; a chip is selected when its value equals currentValue, and a click passes its value on.
 * ExpandableChipsRow adds a button that opens the same choices as a vertical list, using two
 * remembered states shared with the list: an open flag and the arrow's rotation. Choosing from the
 * list passes the value on and then closes the list. Most of the top-level functions here are
 * bodies for router classes, and each returns Unit as Any.
 */
package app.echo.music.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.internal.o_2
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.echo.music.ui.screens.OptionStats
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import echo.music.R

// One filter chip a choice, the current one selected; a click picks it.
@Composable
fun <E> ChipsRow(
    chips: List<Pair<E, String>>,
    currentValue: E,
    onValueUpdate: (E) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied inside the scroll, so the 12dp margins at the ends scroll along with the
    // chips.
    Row(
        modifier = modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips keep the list's order. Any chip whose value equals currentValue shows as selected,
        // so duplicate values are selected together. An empty list gives an empty row.
        chips.forEach { (value, label) ->
            FilterChip(
                selected = currentValue == value,
                onClick = ChipsRowActionRouter({ onValueUpdate(it as E) }, value, 0) as () -> Unit,
                label = StringComposableRouter(label, 0).composable(),
                colors = FilterChipDefaults.filterChipColors(),
            )
        }
    }
}

// The chips row with a button that unfolds all choices as a list.
@Composable
fun <E> ExpandableChipsRow(
    chips: List<Pair<E, String>>,
    currentValue: E,
    onValueUpdate: (E) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both states are remembered locally, so the list starts closed again whenever the composable
    // re-enters composition.
    val expanded = remember { mutableStateOf(false) }
    val rotation = remember { mutableFloatStateOf(0f) }
    // An unchecked cast back to E, so a value of another type fails only inside onValueUpdate.
    val select: (Any?) -> Any? = { onValueUpdate(it as E) }
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the chips the width the button leaves free.
            ChipsRow(chips, currentValue, onValueUpdate, Modifier.weight(1f))
            // The router is built with a different selector depending on whether the list is open
            // when the button is pressed.
            IconButton(onClick = { ChipsRowFloatRouter(expanded, rotation, if (expanded.value) 1 else 0).invoke() }) {
                Icon(
                    painterResource(R.drawable.expand_more),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation.floatValue),
                )
            }
        }
        // The list is shown only while expanded is true, and its rows share the same expanded and
        // rotation states as the button.
        AnimatedVisibility(visible = expanded.value, content = ChipsColumnLambda(expanded, rotation, chips, select).scoped())
    }
}

/**
 * Fills the animated area with the list at full width. The visibility scope is not used.
 */
@Composable
fun animatedChipsContent(
    expanded: MutableState<Boolean>,
    rotation: MutableFloatState,
    chips: List<Pair<*, String>>,
    onSelect: (Any?) -> Any?,
    scope: AnimatedVisibilityScope,
): Any {
    Column(Modifier.fillMaxWidth(), content = ChipsColumnLambda(chips, onSelect as (Any?) -> Any?, rotation, expanded).scoped())
    return Unit
}

// All choices, one a line; picking one folds the list.
@Composable
fun chipsColumn(
    chips: List<Pair<*, String>>,
    onSelect: (Any?) -> Any?,
    rotation: MutableFloatState,
    expanded: MutableState<Boolean>,
    scope: ColumnScope,
): Any {
    // Each chip becomes a full-width clickable row with 16dp horizontal and 12dp vertical padding.
    // An empty list shows nothing.
    chips.forEach { chip ->
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = o_2({ value: Any? -> onSelect(value) }, chip, rotation, expanded, 2) as () -> Unit)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) { ComposableCallRouter(chip, 4).invoke(currentComposer, 0) }
    }
    return Unit
}

/**
 * Opens the list and turns the arrow 180 degrees, so it points the other way while the list is
 * shown.
 */
fun expandAction(expanded: MutableState<Boolean>, rotation: MutableFloatState): Any {
    expanded.value = true
    rotation.floatValue = 180f
    return Unit
}

/**
 * Closes the list and turns the arrow back to 0 degrees.
 */
fun collapseAction(expanded: MutableState<Boolean>, rotation: MutableFloatState): Any {
    expanded.value = false
    rotation.floatValue = 0f
    return Unit
}

/**
 * Both click paths pass the chip's value to the same callback and return its result.
 */
fun onChipClick(onValueUpdate: (Any?) -> Any?, value: Any?): Any? = onValueUpdate(value)

fun onChipLongClick(onValueUpdate: (Any?) -> Any?, value: Any?): Any? = onValueUpdate(value)

/**
 * labelLarge is the style inside chips; chipText below uses bodyLarge for the lines of the open
 * list.
 */
@Composable
fun chipLabel(label: String): Any {
    Text(label, style = MaterialTheme.typography.labelLarge)
    return Unit
}

@Composable
fun chipText(label: String): Any {
    Text(label, style = MaterialTheme.typography.bodyLarge)
    return Unit
}

/**
 * Shows the chip's label, which is the second value of the pair.
 */
@Composable
fun itemContent(chip: Pair<*, String>): Any = chipText(chip.second)

// A label held in a state.
@Composable
fun stateContent(label: State<String>): Any = chipLabel(label.value)

/**
 * Shows the period label for each statistics option.
 */
@Composable
fun optionStatsContent(option: OptionStats): Any = chipLabel(
    stringResource(
        when (option) {
            // The when is used as an expression over the enum, so adding an OptionStats constant
            // stops the build until it is mapped here.
            OptionStats.DAYS -> R.string.days
            OptionStats.WEEKS -> R.string.weeks
            OptionStats.MONTHS -> R.string.months
            OptionStats.YEARS -> R.string.years
            OptionStats.CONTINUOUS -> R.string.continuous
        },
    ),
)

// A choice picked from the unfolded list: it is taken, and the list folds.
fun f(onSelect: (Any?) -> Any?, chip: Pair<*, String>, rotation: MutableFloatState, expanded: MutableState<Boolean>): Any {
    // The value is passed on before the list closes, so the choice is delivered even though the
    // list is leaving the screen.
    onChipClick(onSelect, chip.first)
    return collapseAction(expanded, rotation)
}
