/*
 * Chooses AnimatedContent enter and exit transitions for navigation entries. Kind 0 returns an
 * enter transition for the target entry, and other kinds return an exit transition for the initial
 * entry. When the navigator's or the caller's pop flag is set, popEnter and popExit are used;
 * otherwise enter and exit. The first non-null result among the ComposeDestinations from
 * `y2.g_2.i0` wins, and `popFallback` or `fallback` covers the rest.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState

class TransitionLambda(
    val navigator: ComposeNavigator,
    val popFallback: AnimatedContentTransitionScope<*>.() -> Any?,
    val fallback: AnimatedContentTransitionScope<*>.() -> Any?,
    val isPopping: MutableState<Boolean>,
    val kind: Int,
) : AnimatedContentTransitionScope<*>.() -> Any? {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): Any? {
        // Kind 0 picks the enter transition, any other kind the exit transition
        if (kind == 0) {
            // The target entry's `d` must be a ComposeDestination, or this cast throws.
            val x = ((p1.targetState as l1.j).d as ComposeDestination)
            if (navigator.isPop.value || isPopping.value) {
                // Items that are not ComposeDestinations, or have no popEnter result, are skipped.
                // If the first item yields null and the second yields a transition, the second
                // item's transition is used.
                return y2.g_2.i0(x)
                    .mapNotNull {
                        (it as? ComposeDestination)?.popEnter?.invoke(p1) as EnterTransition?
                    }
                    .firstOrNull() ?: popFallback.invoke(p1) as EnterTransition?
            }
            return y2.g_2.i0(x)
                .mapNotNull {
                    (it as? ComposeDestination)?.enter?.invoke(p1) as EnterTransition?
                }
                .firstOrNull() ?: fallback.invoke(p1) as EnterTransition?
        }
        // Exit transitions belong to `initialState`, the entry being left.
        val x = ((p1.initialState as l1.j).d as ComposeDestination)
        if (navigator.isPop.value || isPopping.value) {
            return y2.g_2.i0(x)
                .mapNotNull {
                    (it as? ComposeDestination)?.popExit?.invoke(p1) as ExitTransition?
                }
                .firstOrNull() ?: popFallback.invoke(p1) as ExitTransition?
        }
        return y2.g_2.i0(x)
            .mapNotNull {
                (it as? ComposeDestination)?.exit?.invoke(p1) as ExitTransition?
            }
            .firstOrNull() ?: fallback.invoke(p1) as ExitTransition?
    }
}
