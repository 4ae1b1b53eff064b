/*
 * Dialog building blocks. DefaultDialog, ActionPromptDialog and ListDialog each open a window and
 * pass their slots through router classes, which call the Surface and Column functions here and,
 * through the public bodies further down, draw the actual parts. Slot lambdas go out as plain
 * function types through givenContent and givenScoped, and come back in through composable() and
 * scoped(). A DefaultDialog is built as a window, then a surface, then a column holding the icon,
 * title, content and buttons. TextFieldDialog holds the typed text in remembered states and hands
 * it over on OK or on keyboard done, then closes. The click and keyboard helpers run their
 * callbacks before closing or navigating.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.echo.music.ui.component

import androidx.navigation.NavController
import belbedex.echo.music.ui.screens.settings.accountSettingsItem
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import belbedex.echo.music.ui.utils.composable
import echo.music.R
import belbedex.echo.music.ui.utils.scoped

// A dialog: an optional icon and title over its content, its buttons in a row at the end. Its
// window takes the screen's width (the surface keeps a margin): a window that wraps its content
// is measured at two widths where the host's frame differs from the preferred dialog width, and a
// text field in it then lays out anew on every pass, so the screen never settles.
@Composable
fun DefaultDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    buttons: (@Composable FlowRowScope.() -> Unit)? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit,
) {
    // An optional slot is converted only when it is present, so a missing icon, title or buttons
    // reaches the body as null and that part is left out.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = DialogFieldLambda(modifier, horizontalAlignment, icon?.let { givenContent(it) }, title?.let { givenContent(it) }, buttons?.let { givenScoped(it) }, givenScoped(content), 0).composable(),
    )
}

// Composable content handed to a given class, which casts it to the app's names of the function types.
@Suppress("UNCHECKED_CAST")
internal fun givenContent(content: @Composable () -> Unit): (Any?, Any?) -> Any? =
    (content as (Any?, Any?) -> Any?).let { body -> { composer, changed -> body(composer, changed) } }

// (A composable lambda is a Function2 and a Function3 at once: Kotlin's cast would take it for the first.)
private fun <S> givenScoped(content: @Composable S.() -> Unit): (Any?, Any?, Any?) -> Any? =
    (content as Any).unchecked<(Any?, Any?, Any?) -> Any?>().let { body -> { scope, composer, changed -> body(scope, composer, changed) } }

/**
 * The cast to T is erased at runtime, so no check happens here; a wrong type fails only when the
 * result is called.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

/**
 * The surface keeps a 24dp side margin inside the full-width window and takes its shape, colour
 * and elevation from AlertDialogDefaults.
 */
@Composable
private fun DialogSurface(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    buttons: (@Composable FlowRowScope.() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = Modifier.padding(horizontal = 24.dp),
        shape = AlertDialogDefaults.shape,
        color = AlertDialogDefaults.containerColor,
        tonalElevation = AlertDialogDefaults.TonalElevation,
        content = DialogFieldLambda(modifier, horizontalAlignment, icon?.let { givenContent(it) }, title?.let { givenContent(it) }, buttons?.let { givenScoped(it) }, givenScoped(content), 1).composable(),
    )
}


/**
 * Parts are drawn in this order: icon, title, content, buttons. Everything sits inside 24dp of
 * padding.
 */
@Composable
private fun DialogColumn(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    buttons: (@Composable FlowRowScope.() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier.padding(24.dp), horizontalAlignment = horizontalAlignment) {
        DialogIcon(this, icon, title)
        DialogTitle(this, icon, title)
        content()
        // The button row appears only when buttons are given. Arrangement.End packs them to the
        // end, and FlowRow moves them to a new line when they do not fit.
        if (buttons != null) {
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
                content = DialogContentLambda(givenScoped(buttons), 0).scoped(),
            )
        }
    }
}

// The icon, centred above the title.
@Composable
private fun DialogIcon(scope: ColumnScope, icon: (@Composable () -> Unit)?, title: (@Composable () -> Unit)?) {
    // The icon takes the secondary colour through LocalContentColor, and 16dp separates it from
    // the title.
    if (icon != null) {
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.secondary) {
            Box(with(scope) { Modifier.align(Alignment.CenterHorizontally) }.padding(bottom = 16.dp)) { icon() }
        }
    }
}

// The title: centred under an icon, else at the start.
@Composable
private fun DialogTitle(scope: ColumnScope, icon: (@Composable () -> Unit)?, title: (@Composable () -> Unit)?) {
    // A title with an icon is centred under it; without an icon it starts at the leading edge.
    if (title != null) {
        ProvideTextStyle(MaterialTheme.typography.headlineSmall) {
            Box(
                with(scope) { Modifier.align(if (icon == null) Alignment.Start else Alignment.CenterHorizontally) }
                    .padding(bottom = 16.dp),
            ) { title() }
        }
    }
}

/**
 * Buttons are drawn in labelLarge through a router that is given both the buttons and the row's
 * scope.
 */
@Composable
private fun DialogButtons(scope: FlowRowScope, buttons: @Composable FlowRowScope.() -> Unit) {
    ProvideTextStyle(MaterialTheme.typography.labelLarge, FlowRowContent(givenScoped(buttons), scope, 1).composable())
}

// A dialog that asks to confirm a choice: its title (or title bar) over its content, then reset
// (when given), cancel and OK.
@Composable
fun ActionPromptDialog(
    title: String? = null,
    titleBar: (@Composable RowScope.() -> Unit)? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onReset: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Unlike DefaultDialog, this window keeps the platform's default width.
    Dialog(onDismissRequest = onDismiss, content = DialogButtonsContent(titleBar?.let { givenScoped(it) }, title, givenScoped(content), onConfirm, onCancel, onReset, 0).composable())
}

@Composable
private fun PromptSurface(
    titleBar: (@Composable RowScope.() -> Unit)?,
    title: String?,
    content: @Composable ColumnScope.() -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onReset: (() -> Unit)?,
) {
    // The prompt's surface keeps the alert shape and colour but sets no elevation or margin of its
    // own.
    Surface(
        shape = AlertDialogDefaults.shape,
        color = AlertDialogDefaults.containerColor,
        content = DialogButtonsContent(titleBar?.let { givenScoped(it) }, title, givenScoped(content), onConfirm, onCancel, onReset, 1).composable(),
    )
}

@Composable
private fun PromptColumn(
    titleBar: (@Composable RowScope.() -> Unit)?,
    title: String?,
    content: @Composable ColumnScope.() -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onReset: (() -> Unit)?,
) {
    Column(Modifier.padding(24.dp)) {
        // A title bar takes precedence over the title text; with neither, the content begins after
        // the spacer.
        if (titleBar != null) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = titleBar)
        } else if (title != null) {
            StringComposableRouter(title, 2).invoke(currentComposer, 0)
        }
        // A zero-size spacer padded by 8dp on each side takes 16dp of height.
        Spacer(Modifier.padding(8.dp))
        content()
        // Reset sits at the start. The weighted spacer pushes cancel and OK to the end, whether or
        // not reset is present.
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            if (onReset != null) {
                TextButton(onClick = ThunkDispatcher(3, onReset) as () -> Unit, content = SingletonComposableDispatch(3).scoped())
            }
            Spacer(Modifier.weight(1f))
            // Cancel and OK use the platform's own string resources, so they follow the system
            // language.
            TextButton(onClick = ThunkDispatcher(2, onCancel) as () -> Unit) { Text(stringResource(android.R.string.cancel)) }
            TextButton(onClick = ThunkDispatcher(1, onConfirm) as () -> Unit) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

// A dialog listing its items.
@Composable
fun ListDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    // The list content is cast back from the router's parameter to LazyListScope before it is
    // called.
    Dialog(onDismissRequest = onDismiss, content = DialogModifierLambda(0, { content(it as LazyListScope) }, modifier).composable())
}

@Composable
private fun ListSurface(modifier: Modifier, content: LazyListScope.() -> Unit) {
    Surface(shape = AlertDialogDefaults.shape, color = AlertDialogDefaults.containerColor) {
        LazyColumn(modifier.padding(vertical = 24.dp), content = content)
    }
}

// A dialog asking for one text (or several, one field each); done hands over what was typed.
@Composable
fun TextFieldDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    initialTextFieldValue: TextFieldValue = TextFieldValue(),
    placeholder: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    isInputValid: (String) -> Boolean = { it.isNotEmpty() },
    onDone: (String) -> Unit = {},
    textFields: List<Pair<String, TextFieldValue>>? = null,
    onDoneMultiple: ((List<String>) -> Unit)? = null,
    extraContent: (@Composable () -> Unit)? = null,
) {
    // The cursor starts at the end of the initial text; for "Mix" the selection is TextRange(3).
    // The state is remembered without keys, so later changes to initialTextFieldValue are ignored.
    val single = remember {
        mutableStateOf(initialTextFieldValue.copy(selection = TextRange(initialTextFieldValue.text.length)))
    }
    // There is one state per given field, again remembered without keys. It is null when
    // textFields is null, and that switches the whole dialog to a single field.
    val multiple = remember { textFields?.map { mutableStateOf(it.second) } }
    // Every field must pass the check. The default check rejects empty text, so one empty field
    // disables OK. An empty field list passes, because all() is true on an empty list.
    val valid = if (multiple != null) multiple.all { isInputValid(it.value.text) } else isInputValid(single.value.text)
    DefaultDialog(
        onDismiss = onDismiss,
        modifier = modifier,
        icon = icon,
        title = title,
        buttons = {
            TextButton(onClick = ThunkDispatcher(0, onDismiss) as () -> Unit) { Text(stringResource(android.R.string.cancel)) }
            TextButton(
                enabled = valid,
                onClick = {
                    if (multiple != null) {
                        // With several fields, OK hands over the texts through onDoneMultiple,
                        // which may be null, and onDismiss is passed to the router as well.
                        TextLayoutLambda({ value: Any? -> onDoneMultiple?.invoke(value as List<String>) }, multiple, onDismiss, 2).invoke(null)
                    } else {
                        // With one field, OK hands its text to onDone.
                        TextLayoutLambda({ value: Any? -> onDone(value as String) }, single, onDismiss, 3).invoke(null)
                    }
                },
            ) { Text(stringResource(android.R.string.ok)) }
        },
    ) {
        // Labels are looked up by index in textFields, so the field states and the given pairs
        // stay in the same order.
        if (multiple != null && textFields != null) {
            multiple.forEachIndexed { index, state ->
                TextField(
                    value = state.value,
                    onValueChange = AutoResizeLambda(state, 1) as (TextFieldValue) -> Unit,
                    label = { Text(textFields[index].first) },
                    singleLine = singleLine,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                )
            }
        } else {
            // The keyboard offers Done only for a single-line field. Done does nothing while the
            // input is invalid, which matches the disabled OK.
            TextField(
                value = single.value,
                onValueChange = AutoResizeLambda(single, 1) as (TextFieldValue) -> Unit,
                placeholder = placeholder,
                singleLine = singleLine,
                keyboardOptions = KeyboardOptions(imeAction = if (singleLine) ImeAction.Done else ImeAction.None),
                keyboardActions = KeyboardActions(onDone = { if (valid) TextLayoutLambda({ value: Any? -> onDone(value as String) }, single, onDismiss, 3).invoke(this) }),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Extra content is drawn last, below the fields.
        extraContent?.invoke()
    }
}

// The bodies the given dialog lambdas call.

@Composable
fun restartDialog(
    onDismiss: () -> Any?,
    modifier: Modifier,
    icon: ((Any?, Any?) -> Any?)?,
    title: ((Any?, Any?) -> Any?)?,
    buttons: ((Any?, Any?, Any?) -> Any?)?,
    horizontalAlignment: Alignment.Horizontal,
    content: (Any?, Any?, Any?) -> Any?,
    changed: Int,
    default: Int,
): Any {
    // Converts the plain function types back and draws the default dialog. The changed and default
    // ints are not passed on.
    DefaultDialog({ onDismiss() }, modifier, icon?.composable(), title?.composable(), buttons?.scoped(), horizontalAlignment, content.scoped())
    return Unit
}

@Composable
fun alignedContent(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    icon: ((Any?, Any?) -> Any?)?,
    title: ((Any?, Any?) -> Any?)?,
    buttons: ((Any?, Any?, Any?) -> Any?)?,
    content: (Any?, Any?, Any?) -> Any?,
): Any {
    // The surface body with its slots converted back; used as a router body.
    DialogSurface(modifier, horizontalAlignment, icon?.composable(), title?.composable(), buttons?.scoped(), content.scoped())
    return Unit
}

@Composable
fun alignedBody(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    icon: ((Any?, Any?) -> Any?)?,
    title: ((Any?, Any?) -> Any?)?,
    buttons: ((Any?, Any?, Any?) -> Any?)?,
    content: (Any?, Any?, Any?) -> Any?,
): Any {
    // The column body with its slots converted back.
    DialogColumn(modifier, horizontalAlignment, icon?.composable(), title?.composable(), buttons?.scoped(), content.scoped())
    return Unit
}

@Composable
fun columnContent(scope: ColumnScope, icon: ((Any?, Any?) -> Any?)?, title: ((Any?, Any?) -> Any?)?): Any {
    // Draws only the icon. The title is passed so the call matches the icon's signature.
    DialogIcon(scope, icon?.composable(), title?.composable())
    return Unit
}

@Composable
fun columnBody(scope: ColumnScope, icon: ((Any?, Any?) -> Any?)?, title: ((Any?, Any?) -> Any?)?): Any {
    // Draws the title, which is centred only when an icon is present.
    DialogTitle(scope, icon?.composable(), title?.composable())
    return Unit
}

// A dialog's content in its body text style.
@Composable
fun dialogContent(scope: ColumnScope, content: (Any?, Any?) -> Any?): Any {
    // Applies bodyMedium to the content, so plain Text in a dialog body takes that style unless it
    // sets its own.
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) { content.composable()() }
    return Unit
}

@Composable
fun dialogFlowRowContent(buttons: (Any?, Any?, Any?) -> Any?, scope: FlowRowScope): Any {
    // Converts the buttons back and draws them through DialogButtons, using the row's scope.
    DialogButtons(scope, buttons.scoped())
    return Unit
}

@Composable
fun flowRowButtons(buttons: (Any?, Any?, Any?) -> Any?, scope: FlowRowScope): Any {
    // Calls the raw buttons function with the current composer and a changed value of 0, inside
    // the labelLarge style.
    ProvideTextStyle(MaterialTheme.typography.labelLarge) { buttons(scope, currentComposer, 0) }
    return Unit
}

@Composable
fun flowRowActions(buttons: (Any?, Any?, Any?) -> Any?, scope: FlowRowScope): Any {
    // Buttons drawn here take the primary colour as their content colour.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.primary) { buttons(scope, currentComposer, 0) }
    return Unit
}

@Composable
fun restartTitledDialog(
    title: String?,
    titleBar: ((Any?, Any?, Any?) -> Any?)?,
    onDismiss: () -> Any?,
    onConfirm: () -> Any?,
    onCancel: () -> Any?,
    onReset: (() -> Any?)?,
    content: (Any?, Any?, Any?) -> Any?,
    changed: Int,
    default: Int,
): Any {
    // Rebuilds a prompt dialog. Each plain callback is wrapped back into a function returning
    // Unit, and an absent reset stays null.
    ActionPromptDialog(title, titleBar?.scoped(), { onDismiss() }, { onConfirm() }, { onCancel() }, onReset?.let { { it() } }, content.scoped())
    return Unit
}

@Composable
fun dialogContentRecompose(
    titleBar: ((Any?, Any?, Any?) -> Any?)?,
    title: String?,
    content: (Any?, Any?, Any?) -> Any?,
    onConfirm: () -> Any?,
    onCancel: () -> Any?,
    onReset: (() -> Any?)?,
): Any {
    // The prompt's surface body, with its callbacks rewrapped in the same way.
    PromptSurface(titleBar?.scoped(), title, content.scoped(), { onConfirm() }, { onCancel() }, onReset?.let { { it() } })
    return Unit
}

@Composable
fun dialogLayoutRecompose(
    titleBar: ((Any?, Any?, Any?) -> Any?)?,
    title: String?,
    content: (Any?, Any?, Any?) -> Any?,
    onConfirm: () -> Any?,
    onCancel: () -> Any?,
    onReset: (() -> Any?)?,
): Any {
    // The prompt's column body: title, content and the row of buttons.
    PromptColumn(titleBar?.scoped(), title, content.scoped(), { onConfirm() }, { onCancel() }, onReset?.let { { it() } })
    return Unit
}

@Composable
fun modifierContent(modifier: Modifier, content: (Any?) -> Any?): Any {
    // The list content receives the LazyListScope as its untyped argument.
    ListSurface(modifier) { content(this) }
    return Unit
}

@Composable
fun modifierBody(modifier: Modifier, content: (Any?) -> Any?): Any {
    // A bare list with the same 24dp vertical padding as ListSurface but no surface.
    LazyColumn(modifier.padding(vertical = 24.dp)) { content(this) }
    return Unit
}

@Composable
fun dialogTitle(title: String): Any {
    // The prompt's title is kept to a single line in titleLarge, and a longer title ends in an
    // ellipsis.
    Text(title, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
    return Unit
}

// A line of a dialog's text, at most maxLines long.
@Composable
fun dialogText(text: String, maxLines: Int): Any {
    // Text beyond maxLines is cut with an ellipsis.
    Text(text, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
    return Unit
}

// The buttons' clicks.
fun dialogDismiss(onDismiss: () -> Any?): Any? = onDismiss()

/**
 * Each click helper only forwards to its callback and returns that callback's result.
 */
fun dialogConfirm(onConfirm: () -> Any?): Any? = onConfirm()

fun dialogCancel(onCancel: () -> Any?): Any? = onCancel()

fun dialogClose(onClose: () -> Any?): Any? = onClose()

// Done in a text dialog: what was typed goes to onDone and the dialog closes.
fun onKeyboardAction(onDone: (Any?) -> Any?, state: MutableState<TextFieldValue>, onDismiss: () -> Any?, scope: KeyboardActionScope?): Any? {
    // The text is handed over before the dialog closes; the keyboard scope is not used.
    onDone(state.value.text)
    return onDismiss()
}

fun onListKeyboardAction(onDone: (Any?) -> Any?, states: List<MutableState<TextFieldValue>>, onDismiss: () -> Any?, scope: KeyboardActionScope?): Any? {
    // The texts are listed in the same order as the fields.
    onDone(states.map { it.value.text })
    return onDismiss()
}

fun onTextValueChange(state: MutableState<TextFieldValue>, value: TextFieldValue): Any {
    // Every keystroke replaces the whole value, including selection and composition.
    state.value = value
    return Unit
}

// OK in a dialog listing items to tick: the ticked ones (each as toResult gives it) go to
// onConfirm, then the dialog closes.
fun onListDialogConfirm(
    onDismiss: () -> Any?,
    items: List<*>,
    onConfirm: (Any?) -> Any?,
    toResult: (Any?) -> Any?,
    ticked: MutableState<List<Boolean>>,
): Any? {
    // Items are matched to ticks by index, and an index past the end of ticked counts as not
    // ticked. For items [a, b, c] with ticked [true, false], only toResult(a) is sent.
    onConfirm(items.filterIndexed { index, _ -> ticked.value.getOrElse(index) { false } }.map(toResult))
    return onDismiss()
}

// A dialog's buttons that leave the dialog's page: labelled with the text, a click runs onClick
// (which closes the dialog) and goes back to the page before.
@Composable
fun dialogButtonRecompose(onClick: () -> Any?, navController: NavController, text: String): Any {
    // onClick runs before navigateUp, so the dialog closes while its page is still on top.
    Button(onClick = { onClick(); navController.navigateUp() }) { Text(text) }
    return Unit
}

@Composable
fun dialogTextButtonRecompose(onClick: () -> Any?, navController: NavController, text: String): Any {
    // Same order as the filled button: the click first, then back navigation.
    TextButton(onClick = { onClick(); navController.navigateUp() }) { Text(text) }
    return Unit
}

// A dialog's line that opens the account settings: the account settings' own line.
@Composable
fun dialogItem(navController: NavController, onBack: () -> Any?, title: String, flags: Int): Any =
    accountSettingsItem(navController, onBack, title, flags)
