/*
 * Implements a composable body as a plain `(Composer, Int) -> Unit` object and picks one of three
 * bodies by `kind`. Kind 0 shows a dialog destination's content for an entry. Kind 1 passes a
 * `SaveableStateHolder` and an inner composable to `a.a_2.i`. Any other kind shows a navigation
 * destination's content inside an `AnimatedContentScope`. Every body uses the same Compose skip
 * check and wraps its work in trace events while tracing is active.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * `first` and `second` are untyped, so each body casts them to what its kind expects. A mismatch
 * fails with ClassCastException only when the body actually runs.
 */
class ComposeLambda : (Composer, Int) -> Unit {
    // Selects which composable body runs
    val kind: Int
    /**
     * Kind 0 holds a DialogDestination here, kind 1 a SaveableStateHolder, and kind 2 an
     * AnimatedContentScope. `second` holds, in the same order, the entry, the inner composable and
     * the entry.
     */
    val first: Any?
    val second: Any?

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Builds the NavHost body. `kind` is fixed at 2, which the `else` branch handles.
     */
    constructor(entry: l1.j, scope: AnimatedContentScope) {
        kind = 2
        second = entry
        first = scope
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of `changed` equal 2 and the composer is skipping, no
                // input changed. The whole group is then skipped instead of recomposed.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each start event must be paired with the `traceEventEnd` below, so both sit
                    // behind the same tracing check.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -497631156, changed, -1,
                            "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous>.<anonymous> (DialogHost.kt:66)"
                        )
                    }
                    (first as DialogDestination).content.invoke(second as l1.j, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1808964477, changed, -1,
                            "androidx.navigation.compose.LocalOwnersProvider.<anonymous> (NavBackStackEntryProvider.kt:55)"
                        )
                    }
                    // Passes changed flags of 0, so the callee makes its own skip decision.
                    a.a_2.i(first as SaveableStateHolder, second as (Composer, Int) -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // This branch covers kind 2 and any other unlisted kind.
                val entry = second as l1.j
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1263531443, changed, -1,
                            "androidx.navigation.compose.NavHost.<anonymous>.<anonymous> (NavHost.kt:702)"
                        )
                    }
                    // The entry's `d` must be a ComposeDestination, or this cast throws before any
                    // content is drawn.
                    val dest = entry.d as ComposeDestination
                    dest.content.invoke(first as AnimatedContentScope, entry, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
