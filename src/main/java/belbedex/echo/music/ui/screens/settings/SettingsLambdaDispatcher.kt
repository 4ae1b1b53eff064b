package belbedex.echo.music.ui.screens.settings

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import com.google.common.util.concurrent.u
import belbedex.echo.music.ui.screens.settings.integrations.`ComposableSingletons$IntegrationScreenKt`
import belbedex.echo.music.ui.utils.LazyGridSnapLayoutInfoProviderKt

/**
 * Merged two-argument lambda bodies; [kind] selects which one [invoke] runs.
 */
class SettingsLambdaDispatcher(val kind: Int) : e7.e_2 {
    /**
     * Each kind number picks one fixed body, so changing a number changes what every caller
     * holding it runs. Any kind above 28, or a negative one, falls to the else branch. A
     * mismatched argument type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> `ComposableSingletons$SettingsScreenKt`.f(p1 as Composer, p2 as Int)
        1 -> `ComposableSingletons$SettingsScreenKt`.a(p1 as Composer, p2 as Int)
        2 -> `ComposableSingletons$SettingsScreenKt`.m(p1 as Composer, p2 as Int)
        3 -> `ComposableSingletons$SettingsScreenKt`.d(p1 as Composer, p2 as Int)
        4 -> `ComposableSingletons$SettingsScreenKt`.h(p1 as Composer, p2 as Int)
        5 -> `ComposableSingletons$SettingsScreenKt`.k(p1 as Composer, p2 as Int)
        6 -> `ComposableSingletons$SettingsScreenKt`.g(p1 as Composer, p2 as Int)
        7 -> `ComposableSingletons$SettingsScreenKt`.e(p1 as Composer, p2 as Int)
        8 -> `ComposableSingletons$SettingsScreenKt`.b(p1 as Composer, p2 as Int)
        9 -> `ComposableSingletons$SettingsScreenKt`.j(p1 as Composer, p2 as Int)
        10 -> `ComposableSingletons$SettingsScreenKt`.l(p1 as Composer, p2 as Int)
        11 -> `ComposableSingletons$StorageSettingsKt`.g(p1 as Composer, p2 as Int)
        12 -> `ComposableSingletons$StorageSettingsKt`.c(p1 as Composer, p2 as Int)
        13 -> `ComposableSingletons$StorageSettingsKt`.e(p1 as Composer, p2 as Int)
        14 -> `ComposableSingletons$StorageSettingsKt`.d(p1 as Composer, p2 as Int)
        15 -> `ComposableSingletons$StorageSettingsKt`.a(p1 as Composer, p2 as Int)
        16 -> `ComposableSingletons$StorageSettingsKt`.f(p1 as Composer, p2 as Int)
        17 -> `ComposableSingletons$StorageSettingsKt`.i(p1 as Composer, p2 as Int)
        18 -> `ComposableSingletons$SupporterScreenKt`.e(p1 as Composer, p2 as Int)
        19 -> `ComposableSingletons$SupporterScreenKt`.d(p1 as Composer, p2 as Int)
        20 -> `ComposableSingletons$UpdaterSettingsKt`.b(p1 as Composer, p2 as Int)
        21 -> `ComposableSingletons$UpdaterSettingsKt`.c(p1 as Composer, p2 as Int)
        22 -> `ComposableSingletons$UpdaterSettingsKt`.a(p1 as Composer, p2 as Int)
        23 -> `ComposableSingletons$UpdaterSettingsKt`.d(p1 as Composer, p2 as Int)
        24 -> `ComposableSingletons$IntegrationScreenKt`.a(p1 as Composer, p2 as Int)
        25 -> `ComposableSingletons$IntegrationScreenKt`.b(p1 as Composer, p2 as Int)
        26 -> LazyGridSnapLayoutInfoProviderKt.a(p1 as Float, p2 as Float)
        // The result stays null unless at least one section below has something to write. Each
        // section creates the bundle on first need, so sections may run in any order without
        // overwriting each other.
        27 -> {
            // Saves the navigation controller's state; null when there is nothing to save.
            p1 as SaverScope
            val controller: l1.n_2 = p2 as l1.b0
            val state = controller.b
            val backStackStates = state.m
            val backQueue = state.f
            val backStackMap = state.l
            val navigatorNames = ArrayList<String>()
            val navigatorStates = u.g(*emptyArray<p6.k_2>())
            for (entry in q6.b0.w0(state.s.a).entries) {
                entry.key as String
                (entry.value as l1.i0_2).javaClass
            }
            var saved: Bundle?
            if (!navigatorNames.isEmpty()) {
                saved = u.g(*emptyArray<p6.k_2>())
                g7.b_2.R("android-support-nav:controller:navigatorState:names", navigatorStates, navigatorNames)
                g7.b_2.P(saved, "android-support-nav:controller:navigatorState", navigatorStates)
            } else {
                saved = null
            }
            if (!backQueue.isEmpty()) {
                if (saved == null) {
                    saved = u.g(*emptyArray<p6.k_2>())
                }
                // One bundle per back-queue entry, kept in queue order, holding its id,
                // destination id, args and saved state.
                val entryStates = ArrayList<Bundle>()
                for (entry in backQueue as Iterable<l1.j>) {
                    val destinationId = entry.d.d.b
                    val id = entry.h
                    val savedStateController = entry.j
                    var args = savedStateController.a()
                    val savedState = u.g(*emptyArray<p6.k_2>())
                    savedStateController.h.c(savedState)
                    val entryState = u.g(*emptyArray<p6.k_2>())
                    g7.b_2.Q("nav-entry-state:id", id, entryState)
                    entryState.putInt("nav-entry-state:destination-id", destinationId)
                    // A null args is replaced by u.g with no pairs, so every entry state always
                    // carries an args key.
                    if (args == null) {
                        args = u.g(*emptyArray<p6.k_2>())
                    }
                    g7.b_2.P(entryState, "nav-entry-state:args", args)
                    g7.b_2.P(entryState, "nav-entry-state:saved-state", savedState)
                    entryStates.add(entryState)
                }
                saved.putParcelableArrayList("android-support-nav:controller:backStack", n2.a_2.N(entryStates))
            }
            if (!backStackMap.isEmpty()) {
                if (saved == null) {
                    saved = u.g(*emptyArray<p6.k_2>())
                }
                // destIds and ids are filled by the same index, so position i in both lists
                // describes the same map entry. For example, {3 -> "a", 7 -> null} gives destIds
                // [3, 7] and ids ["a", ""].
                val destIds = IntArray(backStackMap.size)
                val ids = ArrayList<String>()
                var index = 0
                for (entry in backStackMap.entries) {
                    val destinationId = (entry.key as Number).toInt()
                    var id = entry.value as String?
                    val next = index + 1
                    destIds[index] = destinationId
                    // A null id becomes an empty string so that ids keeps exactly one element per
                    // destination id.
                    if (id == null) {
                        id = ""
                    }
                    ids.add(id)
                    index = next
                }
                g7.b_2.M(saved, "android-support-nav:controller:backStackDestIds", destIds)
                g7.b_2.R("android-support-nav:controller:backStackIds", saved, ids)
            }
            if (!backStackStates.isEmpty()) {
                if (saved == null) {
                    saved = u.g(*emptyArray<p6.k_2>())
                }
                // stateIds records every id whose list is stored. Each list goes under its own
                // key, so id "x" is stored under
                // "android-support-nav:controller:backStackStates:x".
                val stateIds = ArrayList<String>()
                for (entry in backStackStates.entries) {
                    val id = entry.key as String
                    val states = entry.value as q6.o_2
                    stateIds.add(id)
                    val stateBundles = ArrayList<Bundle>()
                    for (entryState in states as Iterable<l1.k_2>) {
                        val stateImpl = entryState.a
                        stateImpl.javaClass
                        val bundle = u.g(*emptyArray<p6.k_2>())
                        g7.b_2.Q("nav-entry-state:id", stateImpl.a, bundle)
                        bundle.putInt("nav-entry-state:destination-id", stateImpl.b)
                        var args = stateImpl.c
                        if (args == null) {
                            args = u.g(*emptyArray<p6.k_2>())
                        }
                        g7.b_2.P(bundle, "nav-entry-state:args", args)
                        g7.b_2.P(bundle, "nav-entry-state:saved-state", stateImpl.d)
                        stateBundles.add(bundle)
                    }
                    val key = "android-support-nav:controller:backStackStates:" + id
                    saved.putParcelableArrayList(key, n2.a_2.N(stateBundles))
                }
                // The id list is written after the per-id lists and names every key written in the
                // loop above.
                g7.b_2.R("android-support-nav:controller:backStackStates", saved, stateIds)
            }
            // The flag is written only when it is true; a false value adds no key and can leave
            // saved null.
            if (controller.e) {
                if (saved == null) {
                    saved = u.g(*emptyArray<p6.k_2>())
                }
                saved.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
            }
            saved
        }
        28 -> {
            // Reads the character at index from pair.c. An index outside the string's bounds
            // throws.
            val pair = p1 as p6.k_2
            val index = p2 as Int
            (pair.c as String)[index]
        }
        else -> {
            // Both casts still run, so wrong argument types throw before false is returned.
            p1 as Char
            p2 as Int
            false
        }
    }
}
