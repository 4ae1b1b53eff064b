/*
 * Maps each kind to a call on one composable holder object, so an instance acts as one fixed
 * function of a Composer and an Int. Kinds 0 to 10 reach the settings screen holder, 11 to 17
 * storage settings, 18 and 19 the supporter screen and 20 to 23 updater settings. Kind 24 and all
 * other kinds reach the integration screen holder. Nothing is stored between calls.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.compose.runtime.Composer
import belbedex.echo.music.ui.screens.settings.integrations.`ComposableSingletons$IntegrationScreenKt`

/**
 * Merged two-argument lambda bodies; [kind] selects which one [invoke] runs.
 */
class SettingsLambdaDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each kind number picks one fixed body, so changing a number changes what every caller
     * holding it runs. Any kind above 24, or a negative one, falls to the else branch. A
     * mismatched argument type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Every branch casts the pair the same way, so p2 must be a boxed Int and a null there
        // throws. Whatever the target returns is passed back unchanged.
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
        // Storage kinds call the holder's members in the order g, c, e, d, a, f, i, so a member's
        // letter says nothing about its kind number.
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
        // Kind 24 and the fallback use the same integration holder but call different members, a
        // and b. A new kind number therefore needs its own branch before else, or it silently runs
        // b.
        24 -> `ComposableSingletons$IntegrationScreenKt`.a(p1 as Composer, p2 as Int)
        else -> `ComposableSingletons$IntegrationScreenKt`.b(p1 as Composer, p2 as Int)
    }
}
