/*
 * Builds the rows of a settings screen in Compose. PreferenceEntry lays out the shared row, and
 * the switch, list and slider preferences hand it a title, a description and trailing content.
 * List and slider each remember a MutableState<Boolean> that the setter functions below change;
 * while it is true their dialog is composed, and setting it false removes the dialog. The slider
 * also keeps a float copy of value for the dialog to edit. confirmSliderValue passes that copy to
 * onValueChange and closes the dialog, so dragging alone changes nothing outside.
 */
package app.echo.music.ui.component

import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import echo.music.R

// A settings row: icon, title over description (and any content), trailing content; a click runs
// onClick.
@Composable
fun PreferenceEntry(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    description: String? = null,
    content: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    isEnabled: Boolean = true,
) {
    // Modifier order matters here. clickable comes before padding, so the padded area is part of
    // the touch target, and alpha dims everything inside, to half when disabled. The row reacts to
    // clicks only when it is enabled and has an onClick; without one it shows no ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled && onClick != null) { onClick?.invoke() }
            .alpha(if (isEnabled) 1f else 0.5f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Box(Modifier.padding(end = 16.dp)) { icon() }
        }
        // weight(1f) gives the text column all the width left after the icon and trailing content,
        // which pushes the trailing content to the end edge.
        Column(Modifier.weight(1f)) {
            // The title lambda draws its own text. ProvideTextStyle only makes titleMedium the
            // default for Text inside it, so a style the title sets itself wins.
            ProvideTextStyle(MaterialTheme.typography.titleMedium) { title() }
            if (description != null) {
                Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Extra content sits under the description in the same column, so it shares that
            // column's width and start edge.
            content?.invoke()
        }
        if (trailingContent != null) {
            Box(Modifier.padding(start = 8.dp)) { trailingContent() }
        }
    }
}

/**
 * Both the row and the switch change the value: a row click calls onCheckedChange(!checked), and
 * the switch calls it with its new state. Nothing is stored here, so the switch moves only once
 * the caller passes the new checked back. When disabled, neither the row nor the switch responds.
 */
@Composable
fun SwitchPreference(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    description: String? = null,
    icon: (@Composable () -> Unit)? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isEnabled: Boolean = true,
) {
    PreferenceEntry(
        modifier = modifier,
        title = title,
        description = description,
        icon = icon,
        trailingContent = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = isEnabled,
                thumbContent = BooleanContent(checked, 0).composable(),
            )
        },
        onClick = { onCheckedChange(!checked) },
        isEnabled = isEnabled,
    )
}

// The switch's thumb: a check when on, a cross when off.
@Composable
fun preferenceSwitchRecompose(checked: Boolean): Any {
    // Sized to SwitchDefaults.IconSize so it fits inside the thumb. With a null
    // contentDescription, accessibility services treat it as decorative.
    Icon(
        painter = painterResource(if (checked) R.drawable.check else R.drawable.close),
        contentDescription = null,
        modifier = Modifier.size(SwitchDefaults.IconSize),
    )
    return Unit
}

// A choice among values: the row shows the selected one, a click lists all of them to pick from.
@Composable
fun <T> ListPreference(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    selectedValue: T,
    values: List<T>,
    valueText: @Composable (T) -> String,
    onValueSelected: (T) -> Unit,
    isEnabled: Boolean = true,
) {
    // Remembered across recompositions and starting false, so the dialog is closed on first show.
    // The cast is needed because initialShowDialog returns Any.
    @Suppress("UNCHECKED_CAST")
    val showDialog = remember { initialShowDialog() as MutableState<Boolean> }
    if (showDialog.value) {
        ListDialog(onDismiss = PreferenceGetterRouter(showDialog, 3) as () -> Unit) {
            items(values) { value ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Any pick closes the dialog before onValueSelected runs. This
                            // includes a pick of the value already selected, which is still
                            // reported.
                            hideDialog(showDialog)
                            onValueSelected(value)
                        }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick = null leaves the tap to the row's clickable. Selection is decided
                    // by ==, so values that are equal, such as equal data class instances, all
                    // show as selected.
                    RadioButton(selected = value == selectedValue, onClick = null)
                    Text(valueText(value), modifier = Modifier.padding(start = 16.dp))
                }
            }
        }
    }
    PreferenceEntry(
        modifier = modifier,
        title = title,
        description = valueText(selectedValue),
        icon = icon,
        onClick = PreferenceGetterRouter(showDialog, 2) as () -> Unit,
        isEnabled = isEnabled,
    )
}

/**
 * reified T lets enumValues<T>() list every constant in declaration order. The lambdas are
 * noinline because they are passed on as values to ListPreference, which is not inline.
 */
@Composable
inline fun <reified T : Enum<T>> EnumListPreference(
    modifier: Modifier = Modifier,
    noinline title: @Composable () -> Unit,
    noinline icon: (@Composable () -> Unit)? = null,
    selectedValue: T,
    noinline valueText: @Composable (T) -> String,
    noinline onValueSelected: (T) -> Unit,
    isEnabled: Boolean = true,
) {
    ListPreference(modifier, title, icon, selectedValue, enumValues<T>().toList(), valueText, onValueSelected, isEnabled)
}

// A fraction between 0 and 1 picked with a slider in a dialog; reset goes back to the default.
@Composable
fun SliderPreference(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    value: Float,
    defaultValue: Float,
    onValueChange: (Float) -> Unit,
    isEnabled: Boolean = true,
) {
    @Suppress("UNCHECKED_CAST")
    val showDialog = remember { initialShowDialog() as MutableState<Boolean> }
    // Keyed on value: when the caller passes a new value, the working copy is rebuilt from it. For
    // example, if value changes from 0.30 to 0.75 elsewhere, the slider state is recreated at
    // 0.75.
    val slider = remember(value) { mutableFloatStateOf(value) }
    if (showDialog.value) {
        ActionPromptDialog(
            titleBar = { title() },
            onDismiss = PreferenceGetterRouter(showDialog, 3) as () -> Unit,
            onConfirm = TripleArgInvoker({ value: Any? -> onValueChange(value as Float) }, showDialog, slider, 2) as () -> Unit,
            onCancel = { hideDialog(showDialog) },
            onReset = FloatStateSupplier(defaultValue, slider, showDialog, 0) as () -> Unit,
        ) { ColumnContentDispatcher(slider, 6).scoped<ColumnScope>()(this) }
    }
    // Two decimals in the default locale: 0.5 shows as 0.50, or as 0,50 where a comma is the
    // decimal mark.
    PreferenceEntry(
        modifier = modifier,
        title = title,
        description = "%.2f".format(value),
        icon = icon,
        onClick = PreferenceGetterRouter(showDialog, 2) as () -> Unit,
        isEnabled = isEnabled,
    )
}

// The slider preference drawn again by its restart lambda (MetadataComposeLambda), with the
// arguments it was drawn with; its reset goes back to that value. [changed] and [default] are the
// Compose compiler's flags.
@Composable
fun restartPreferenceEntry(
    modifier: Modifier,
    title: (Any?, Any?) -> Any?,
    icon: (Any?, Any?) -> Any?,
    value: Float,
    onValueChange: (Any?) -> Any?,
    isEnabled: Boolean,
    changed: Int,
    default: Int,
): Any {
    SliderPreference(modifier, title.composable(), icon.composable(), value, value, { onValueChange(it) }, isEnabled)
    return Unit
}

/**
 * The Slider is given no valueRange, so it uses Material3's default 0f..1f. The text above it
 * repeats the working value with two decimals.
 */
@Composable
fun sliderDialogContent(slider: MutableFloatState, scope: ColumnScope): Any {
    Text("%.2f".format(SingleArgSupplier(slider, 3).invoke() as Float), style = MaterialTheme.typography.bodyLarge)
    Slider(value = slider.floatValue, onValueChange = FloatStateLambda(slider, 3) as (Float) -> Unit)
    return Unit
}

// A section's title among the settings.
@Composable
fun PreferenceGroupTitle(title: String, modifier: Modifier = Modifier) {
    // uppercase() uses the invariant locale, so Audio becomes AUDIO whatever the device language.
    Text(
        text = title.uppercase(),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

@Composable
fun preferenceTitle(title: String, modifier: Modifier, changed: Int, default: Int): Any {
    PreferenceGroupTitle(title, modifier)
    return Unit
}

// Compiled content, run in the composition it is handed.
fun contentWrapper(composer: Composer, changed: Int, content: (Any?, Any?) -> Any?): Any? = content(composer, changed)

/**
 * Returns Any, so the callers above cast it to MutableState<Boolean>. It starts false, so the
 * dialog begins hidden.
 */
fun initialShowDialog(): Any = mutableStateOf(false)

fun showDialog(state: MutableState<Boolean>): Any {
    state.value = true
    return Unit
}

fun hideDialog(state: MutableState<Boolean>): Any {
    state.value = false
    return Unit
}

fun toggleDialog(state: MutableState<Boolean>): Any {
    state.value = !state.value
    return Unit
}

fun showMenu(state: MutableState<Boolean>): Any = showDialog(state)

fun hideMenu(state: MutableState<Boolean>): Any = hideDialog(state)

fun toggleMenu(state: MutableState<Boolean>): Any = toggleDialog(state)

/**
 * Writes only the dialog's working copy; the caller's value stays as it is until
 * confirmSliderValue.
 */
fun onPreferenceSliderChanged(slider: MutableFloatState, value: Float): Any {
    slider.floatValue = value
    return Unit
}

fun readSliderValue(slider: MutableFloatState): Any = slider.floatValue

// Reset: the slider goes back to the value given; the dialog stays open.
fun applySliderValue(value: Float, slider: MutableFloatState, showDialog: MutableState<Boolean>): Any {
    // onValueChange is not called here, so the default reaches the caller only if OK follows.
    slider.floatValue = value
    return Unit
}

// OK: the slider's value is kept and the dialog closes.
fun confirmSliderValue(onValueChange: (Any?) -> Any?, slider: MutableFloatState, showDialog: MutableState<Boolean>): Any {
    // The new value goes out before the dialog closes. Once the caller passes it back as value,
    // the remember(value) key rebuilds the working copy from it.
    onValueChange(slider.floatValue)
    showDialog.value = false
    return Unit
}

/** The preferences' fixed parts: the label of a slider dialog's reset. */
object `ComposableSingletons$PreferenceKt` {
    @JvmStatic
    @Composable
    fun preferenceRowContent(scope: RowScope): Any {
        Text(stringResource(R.string.reset))
        return Unit
    }
}
