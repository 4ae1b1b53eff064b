package belbedex.echo.music.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

// The given Java lambda classes hand composable content over in its compiled form: a Function2
// taking (Composer, changed), or a Function3 taking (scope, Composer, changed). These turn it back
// into composable content.

fun ((Any?, Any?) -> Any?).composable(): @Composable () -> Unit = { this(currentComposer, 0) }

fun <S> ((Any?, Any?, Any?) -> Any?).scoped(): @Composable S.() -> Unit = { this@scoped(this, currentComposer, 0) }

// Runs composable content in the composition a compiled caller hands over (for bodies that take
// more values than a composable function can be called with from there).
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit): Any {
    (content as (Composer, Int) -> Unit)(composer, changed)
    return Unit
}

// A Function4 taking (scope, value, Composer, changed): a route's content (of its back stack
// entry) or a lazy list's item (of its index).
fun <S, T> ((Any?, Any?, Any?, Any?) -> Any?).scopedWith(): @Composable S.(T) -> Unit = { value -> this@scopedWith(this, value, currentComposer, 0) }
