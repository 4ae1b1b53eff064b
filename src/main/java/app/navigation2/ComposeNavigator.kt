/*
 * Navigator for destinations tagged "composable". It creates ComposeDestination nodes with default
 * content and pushes entries into the shared navigator state from `b()`. It pops entries and can
 * move an entry to STARTED. `isPop` records whether the last operation was a pop: pushing clears
 * it and popping sets it. TransitionLambda reads it to choose between pop and regular transitions.
 */
package app.navigation2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.room.q0_2
import app.navigation.d0
import app.navigation.h0_2
import app.navigation.i0_2
import t7.i1_2

@h0_2("composable")
class ComposeNavigator : i0_2<l1.w>() {
    val isPop = mutableStateOf(false)
    override fun a(): l1.w = ComposeDestination(this, ComposeNavigatorContent.defaultContent)
    /**
     * An entry is handled unless it is found both in the `c` set and in the back-stack list. If
     * `q6.q_2.p1` returns an entry from the back-stack list, `c` is updated with that entry first.
     * Then `c` is updated with the pushed entry, and the entry goes to `state.f`.
     */
    override fun d(entries: List<l1.j>, options: d0?) {
        entries.forEach { entry ->
            val state = b()
            state.c.let {
                // Entries already transitioning and on the back stack are skipped
                if (!(it.value as Iterable<*>).any { item -> item === entry } ||
                    !((state.e.c as i1_2).value as Iterable<*>).any { item -> item === entry }
                ) {
                    val backStackEntry = q6.q_2.p1((state.e.c as i1_2).value as List<*>) as l1.j?
                    if (backStackEntry != null)
                        it.k(null, q0_2.R(it.value as Set<l1.j>, backStackEntry))
                    it.k(null, q0_2.R(it.value as Set<l1.j>, entry))
                    state.f(entry)
                }
            }
        }
        // Cleared after all entries are pushed, so the following animation uses enter and exit
        // transitions.
        isPop.value = false
    }

    override fun e(popUpTo: l1.j, savedState: Boolean) {
        b().e(popUpTo, savedState)
        // Set after the pop is delegated, so the transition shown next uses popEnter and popExit.
        isPop.value = true
    }

    fun moveEntryToStarted(entry: l1.j) {
        b().let {
            it.c.let { flow ->
                flow.k(null, q0_2.R(flow.value as Set<l1.j>, entry))
            }
            // Throws IllegalStateException when the entry is absent from `it.h.b.f`.
            if (!it.h.b.f.contains(entry)) {
                throw IllegalStateException("Cannot transition entry that is not in the back stack")
            }
            // Only entries that pass the check above have their lifecycle moved to STARTED.
            entry.b(Lifecycle.State.STARTED)
        }
    }
}
