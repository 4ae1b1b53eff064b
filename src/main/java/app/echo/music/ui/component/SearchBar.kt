/*
 * Holds neither the text nor the active flag itself. Both belong to the caller, and each change
 * goes out through onQueryChange or onActiveChange, so the bar moves only once the caller passes
 * the new value back. Activation comes from a tap on the inactive row or from focus gained while
 * inactive, and the back press asks to leave. Placeholder and colors are drawn by Material's
 * TextFieldDefaults.DecorationBox, which shares the field's interaction source. The untyped
 * functions below wrap these steps for plain lambdas.
 */
package app.echo.music.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.State
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.d_2
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import belbedex.echo.music.ui.utils.composable

// The search field at the top of the screen. A tap makes it active: the field takes the keyboard
// and content (suggestions, results) shows under it; the search key runs onSearch.
@Composable
fun SearchBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = d_2(22).composable(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        focusedIndicatorColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        disabledIndicatorColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ),
    content: @Composable ColumnScope.() -> Unit,
) {
    // One remembered interaction source is given to both the field and the decoration box, so the
    // decoration sees the field's focus and press states.
    val interactionSource = remember { MutableInteractionSource() }
    // Runs each time active changes, after composition. By then the focusRequester modifier below
    // is attached; requestFocus on an unattached requester throws. Becoming inactive does nothing
    // here.
    LaunchedEffect(active) {
        if (active) focusRequester.requestFocus()
    }
    // Only while active, back ends the search instead of leaving the screen.
    BackHandler(enabled = active) { onActiveChange(false) }
    Column(modifier) {
        // 48dp high with a 24dp corner radius, half the height, so the ends are fully round. clip
        // comes before background so the fill follows that shape. The row's click is off while
        // active, leaving taps to the field.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .height(48.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .clickable(enabled = !active, onClick = SingleArgSupplier({ value: Any? -> onActiveChange(value as Boolean) }, 4) as () -> Unit),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leadingIcon != null) Box(Modifier.padding(start = 4.dp)) { leadingIcon() }
            // enabled = active: while inactive the field takes no input, so taps land on the row.
            // singleLine with ImeAction.Search shows a search key rather than a line break.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                enabled = active,
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = IconTextLambdaRouter({ value: Any? -> onSearch(value as String) }, query, 1) as KeyboardActionScope.() -> Unit),
                interactionSource = interactionSource,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused && !active) onActiveChange(true) }
                    .testTag("search_field"),
                decorationBox = { innerTextField ->
                    SearchBarLambdaRouter(0, query, interactionSource, givenContent(placeholder), colors, active)(givenContent(innerTextField), currentComposer, 0)
                },
            )
            if (trailingIcon != null) Box(Modifier.padding(end = 4.dp)) { trailingIcon() }
        }
        // content is composed only while active. Turning inactive removes it, together with any
        // state it remembered.
        if (active) content()
    }
}

/**
 * value = query.text is what the box uses to decide whether to show the placeholder on empty text.
 * Content padding is zero because the row and field already pad the text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchBarDecoration(
    query: TextFieldValue,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    placeholder: @Composable () -> Unit,
    colors: TextFieldColors,
    innerTextField: @Composable () -> Unit,
) {
    TextFieldDefaults.DecorationBox(
        value = query.text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = placeholder,
        colors = colors,
        contentPadding = PaddingValues(0.dp),
    )
}

@Composable
fun searchBarDecoration(
    query: TextFieldValue,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    placeholder: (Any?, Any?) -> Any?,
    colors: TextFieldColors,
    innerTextField: (Any?, Any?) -> Any?,
): Any {
    SearchBarDecoration(query, enabled, interactionSource, placeholder.composable(), colors, innerTextField.composable())
    return Unit
}

// The search key: the typed query goes to onSearch.
fun onSearchAction(onSearch: (Any?) -> Any?, query: TextFieldValue, scope: KeyboardActionScope): Any? = onSearch(query.text)

// A tap on the inactive bar makes it active.
fun searchBarAction(onActiveChange: (Any?) -> Any?): Any? = onActiveChange(true)

// The bar's shape as it opens: the first while closed (progress 0), the second once open (1),
// the third on the way between.
fun a(closedShape: Shape, openShape: Shape, movingShape: Shape, progress: State<*>): Any = when (progress.value) {
    // The state's value is compared by equality, so only a Float of exactly 0f or 1f picks an end
    // shape. For example, 0.5f gives movingShape, and a Double 0.0 is not equal to 0f.
    0f -> closedShape
    1f -> openShape
    else -> movingShape
}
