/*
 * Base navigator that changes the back stack only through a NavigatorState. getState throws
 * IllegalStateException while state is still null. navigate pushes the non-null results of
 * transformEntry in order. popBackStack walks from the top down to a given entry and hands that
 * entry to the state's pop.
 */
package app.navigation

import flow.StateValue

abstract class Navigator {

    @JvmField
    var state: NavigatorState? = null

    @JvmField
    var attached: Boolean = false

    fun getState(): NavigatorState {
        return state ?: error("You cannot access the Navigator's state until the Navigator is attached")
    }

    open fun transformEntry(destination: NavDestination): NavDestination? = destination

    open fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?,
    ) {
        val pipeline1 = entries.asSequence()
        // The sequence is lazy, so each entry is transformed and pushed before the next is read.
        val pipeline2 = pipeline1.map(DispatchFunction(this, options))
        val pipeline3 = pipeline2.filterNotNull()
        for (entry in pipeline3) {
            getState().push(entry as NavBackStackEntry)
        }
    }

    open fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean,
    ) {
        val collection = (getState().backStack.current as StateValue).value as List<NavBackStackEntry>
        check(collection.contains(popUpTo)) {
            "popBackStack was called with $popUpTo which does not exist in back stack $collection"
        }
        var entry: NavBackStackEntry? = null
        // For stack [A, B, C] with popUpTo B, the loop visits C and then B, breaks and pops B. If
        // isPopAllowed returns false at once, entry stays null and nothing is popped.
        val iterator = collection.listIterator(collection.size)
        // walk back from the top of the stack until popUpTo is reached
        while (isPopAllowed()) {
            entry = iterator.previous()
            if (entry == popUpTo) {
                break
            }
        }
        if (entry != null) {
            getState().pop(entry, savedState)
        }
    }

    open fun isPopAllowed(): Boolean = true

    abstract fun createDestination(): NavDestination
}
