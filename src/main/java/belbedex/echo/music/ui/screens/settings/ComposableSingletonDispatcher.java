/*
 * Maps an integer kind to one of thirty stateless composable functions, so a single Function2
 * class can stand in for each of them. invoke() casts its two arguments to a Composer and an
 * Integer and hands both to the chosen target; nothing else is captured. Kinds 0 to 2 go to the
 * account settings singletons, 3 to 12 to the AI settings singletons, and 13 upward to the
 * appearance settings singletons.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.Composer;

/**
 * Implements the Kotlin two-argument function type with Object parameters and result, and returns
 * each target's result unchanged.
 */
public final class ComposableSingletonDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;

    /**
     * Stores only the kind, so two instances with the same kind behave identically.
     */
    public ComposableSingletonDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Kinds 0 to 2 call ComposableSingletons$AccountSettingsKt in the order f, d, c.
            case 0:
                return ComposableSingletons$AccountSettingsKt.f((Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ComposableSingletons$AccountSettingsKt.d((Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ComposableSingletons$AccountSettingsKt.c((Composer) composer, ((Integer) changed).intValue());
            // Kinds 3 to 12 call ComposableSingletons$AiSettingsKt; for example kind 7 reaches l
            // and kind 12 reaches i.
            case 3:
                return ComposableSingletons$AiSettingsKt.f((Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ComposableSingletons$AiSettingsKt.k((Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ComposableSingletons$AiSettingsKt.c((Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ComposableSingletons$AiSettingsKt.e((Composer) composer, ((Integer) changed).intValue());
            case 7:
                return ComposableSingletons$AiSettingsKt.l((Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ComposableSingletons$AiSettingsKt.j((Composer) composer, ((Integer) changed).intValue());
            case 9:
                return ComposableSingletons$AiSettingsKt.h((Composer) composer, ((Integer) changed).intValue());
            case 10:
                return ComposableSingletons$AiSettingsKt.b((Composer) composer, ((Integer) changed).intValue());
            case 11:
                return ComposableSingletons$AiSettingsKt.d((Composer) composer, ((Integer) changed).intValue());
            case 12:
                return ComposableSingletons$AiSettingsKt.i((Composer) composer, ((Integer) changed).intValue());
            // Kinds 13 to 28 and the default call ComposableSingletons$AppearanceSettingsKt; kind
            // 13 reaches f and kind 28 reaches p.
            case 13:
                return ComposableSingletons$AppearanceSettingsKt.f((Composer) composer, ((Integer) changed).intValue());
            case 14:
                return ComposableSingletons$AppearanceSettingsKt.t((Composer) composer, ((Integer) changed).intValue());
            case 15:
                return ComposableSingletons$AppearanceSettingsKt.s((Composer) composer, ((Integer) changed).intValue());
            case 16:
                return ComposableSingletons$AppearanceSettingsKt.x((Composer) composer, ((Integer) changed).intValue());
            case 17:
                return ComposableSingletons$AppearanceSettingsKt.a((Composer) composer, ((Integer) changed).intValue());
            case 18:
                return ComposableSingletons$AppearanceSettingsKt.q((Composer) composer, ((Integer) changed).intValue());
            case 19:
                return ComposableSingletons$AppearanceSettingsKt.b((Composer) composer, ((Integer) changed).intValue());
            case 20:
                return ComposableSingletons$AppearanceSettingsKt.u((Composer) composer, ((Integer) changed).intValue());
            case 21:
                return ComposableSingletons$AppearanceSettingsKt.w((Composer) composer, ((Integer) changed).intValue());
            case 22:
                return ComposableSingletons$AppearanceSettingsKt.m((Composer) composer, ((Integer) changed).intValue());
            case 23:
                return ComposableSingletons$AppearanceSettingsKt.n((Composer) composer, ((Integer) changed).intValue());
            case 24:
                return ComposableSingletons$AppearanceSettingsKt.g((Composer) composer, ((Integer) changed).intValue());
            case 25:
                return ComposableSingletons$AppearanceSettingsKt.B((Composer) composer, ((Integer) changed).intValue());
            case 26:
                return ComposableSingletons$AppearanceSettingsKt.z((Composer) composer, ((Integer) changed).intValue());
            case 27:
                return ComposableSingletons$AppearanceSettingsKt.G((Composer) composer, ((Integer) changed).intValue());
            case 28:
                return ComposableSingletons$AppearanceSettingsKt.p((Composer) composer, ((Integer) changed).intValue());
            // Any kind of 29 or more, and any negative kind, lands here and calls C rather than
            // failing.
            default:
                return ComposableSingletons$AppearanceSettingsKt.C((Composer) composer, ((Integer) changed).intValue());
        }
    }
}
