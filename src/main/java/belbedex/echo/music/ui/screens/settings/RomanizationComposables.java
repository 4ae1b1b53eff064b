/*
 * Exposes thirty stateless content bodies as one two-argument function: the remaining privacy
 * settings singletons, the romanization singletons and the first settings-screen singleton. The
 * kind set at construction picks the body, the composer and int from each call are forwarded
 * unchanged, and nothing is captured.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.Composer;

public final class RomanizationComposables implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 6 run privacy lambda6 to lambda12 (kind plus six, so kind 2 runs lambda8). Kinds
     * 7 to 28 run romanization lambda1 to lambda22 (kind minus six, so kind 10 runs lambda4).
     * Every other value, including 29 and negatives, runs the settings-screen lambda1.
     */
    public final int kind;

    public RomanizationComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are converted before the switch, so a null int or a wrongly typed first
        // argument fails regardless of kind.
        int intValue = ((Integer) p2).intValue();
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0:
                // Takes up the privacy numbering at lambda6, after privacy lambda5, the last body
                // that PlayerPrivacyComposables reaches.
                return ComposableSingletons$PrivacySettingsKt.lambda6(composer, intValue);
            case 1:
                return ComposableSingletons$PrivacySettingsKt.lambda7(composer, intValue);
            case 2:
                return ComposableSingletons$PrivacySettingsKt.lambda8(composer, intValue);
            case 3:
                return ComposableSingletons$PrivacySettingsKt.lambda9(composer, intValue);
            case 4:
                return ComposableSingletons$PrivacySettingsKt.lambda10(composer, intValue);
            case 5:
                return ComposableSingletons$PrivacySettingsKt.lambda11(composer, intValue);
            case 6:
                return ComposableSingletons$PrivacySettingsKt.lambda12(composer, intValue);
            case 7:
                // The offset switches here, so kind 7 is romanization lambda1.
                return ComposableSingletons$RomanizationSettingsKt.lambda1(composer, intValue);
            case 8:
                return ComposableSingletons$RomanizationSettingsKt.lambda2(composer, intValue);
            case 9:
                return ComposableSingletons$RomanizationSettingsKt.lambda3(composer, intValue);
            case 10:
                return ComposableSingletons$RomanizationSettingsKt.lambda4(composer, intValue);
            case 11:
                return ComposableSingletons$RomanizationSettingsKt.lambda5(composer, intValue);
            case 12:
                return ComposableSingletons$RomanizationSettingsKt.lambda6(composer, intValue);
            case 13:
                return ComposableSingletons$RomanizationSettingsKt.lambda7(composer, intValue);
            case 14:
                return ComposableSingletons$RomanizationSettingsKt.lambda8(composer, intValue);
            case 15:
                return ComposableSingletons$RomanizationSettingsKt.lambda9(composer, intValue);
            case 16:
                return ComposableSingletons$RomanizationSettingsKt.lambda10(composer, intValue);
            case 17:
                return ComposableSingletons$RomanizationSettingsKt.lambda11(composer, intValue);
            case 18:
                return ComposableSingletons$RomanizationSettingsKt.lambda12(composer, intValue);
            case 19:
                return ComposableSingletons$RomanizationSettingsKt.lambda13(composer, intValue);
            case 20:
                return ComposableSingletons$RomanizationSettingsKt.lambda14(composer, intValue);
            case 21:
                return ComposableSingletons$RomanizationSettingsKt.lambda15(composer, intValue);
            case 22:
                return ComposableSingletons$RomanizationSettingsKt.lambda16(composer, intValue);
            case 23:
                return ComposableSingletons$RomanizationSettingsKt.lambda17(composer, intValue);
            case 24:
                return ComposableSingletons$RomanizationSettingsKt.lambda18(composer, intValue);
            case 25:
                return ComposableSingletons$RomanizationSettingsKt.lambda19(composer, intValue);
            case 26:
                return ComposableSingletons$RomanizationSettingsKt.lambda20(composer, intValue);
            case 27:
                return ComposableSingletons$RomanizationSettingsKt.lambda21(composer, intValue);
            case 28:
                return ComposableSingletons$RomanizationSettingsKt.lambda22(composer, intValue);
            default:
                // The default also absorbs invalid kinds, so a mistyped kind shows this body
                // rather than throwing.
                return ComposableSingletons$SettingsScreenKt.lambda1(composer, intValue);
        }
    }
}
