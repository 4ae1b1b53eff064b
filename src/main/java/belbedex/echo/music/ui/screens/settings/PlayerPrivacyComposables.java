/*
 * Exposes thirty stateless content bodies from the player and privacy settings singletons as one
 * two-argument function, so one class stands in for each of them and the integer kind picks which
 * one runs. Nothing is captured, and each call's composer and int are forwarded unchanged.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.Composer;

public final class PlayerPrivacyComposables implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 24 map to player lambda1 to lambda25 with an offset of one, so kind 9 runs
     * lambda10. Kinds 25 to 28 map to privacy lambda1 to lambda4, so kind 27 runs lambda3. Any
     * other value, including 29 and negatives, runs privacy lambda5.
     */
    public final int kind;

    public PlayerPrivacyComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are converted before the switch, so a null int or a non-Composer first
        // argument fails for every kind.
        int intValue = ((Integer) p2).intValue();
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0:
                return ComposableSingletons$PlayerSettingsKt.lambda1(composer, intValue);
            case 1:
                return ComposableSingletons$PlayerSettingsKt.lambda2(composer, intValue);
            case 2:
                return ComposableSingletons$PlayerSettingsKt.lambda3(composer, intValue);
            case 3:
                return ComposableSingletons$PlayerSettingsKt.lambda4(composer, intValue);
            case 4:
                return ComposableSingletons$PlayerSettingsKt.lambda5(composer, intValue);
            case 5:
                return ComposableSingletons$PlayerSettingsKt.lambda6(composer, intValue);
            case 6:
                return ComposableSingletons$PlayerSettingsKt.lambda7(composer, intValue);
            case 7:
                return ComposableSingletons$PlayerSettingsKt.lambda8(composer, intValue);
            case 8:
                return ComposableSingletons$PlayerSettingsKt.lambda9(composer, intValue);
            case 9:
                return ComposableSingletons$PlayerSettingsKt.lambda10(composer, intValue);
            case 10:
                return ComposableSingletons$PlayerSettingsKt.lambda11(composer, intValue);
            case 11:
                return ComposableSingletons$PlayerSettingsKt.lambda12(composer, intValue);
            case 12:
                return ComposableSingletons$PlayerSettingsKt.lambda13(composer, intValue);
            case 13:
                return ComposableSingletons$PlayerSettingsKt.lambda14(composer, intValue);
            case 14:
                return ComposableSingletons$PlayerSettingsKt.lambda15(composer, intValue);
            case 15:
                return ComposableSingletons$PlayerSettingsKt.lambda16(composer, intValue);
            case 16:
                return ComposableSingletons$PlayerSettingsKt.lambda17(composer, intValue);
            case 17:
                return ComposableSingletons$PlayerSettingsKt.lambda18(composer, intValue);
            case 18:
                return ComposableSingletons$PlayerSettingsKt.lambda19(composer, intValue);
            case 19:
                return ComposableSingletons$PlayerSettingsKt.lambda20(composer, intValue);
            case 20:
                return ComposableSingletons$PlayerSettingsKt.lambda21(composer, intValue);
            case 21:
                return ComposableSingletons$PlayerSettingsKt.lambda22(composer, intValue);
            case 22:
                return ComposableSingletons$PlayerSettingsKt.lambda23(composer, intValue);
            case 23:
                return ComposableSingletons$PlayerSettingsKt.lambda24(composer, intValue);
            case 24:
                return ComposableSingletons$PlayerSettingsKt.lambda25(composer, intValue);
            case 25:
                // Privacy numbering restarts at 1 here, so the offset changes from plus one to
                // minus twenty-four.
                return ComposableSingletons$PrivacySettingsKt.lambda1(composer, intValue);
            case 26:
                return ComposableSingletons$PrivacySettingsKt.lambda2(composer, intValue);
            case 27:
                return ComposableSingletons$PrivacySettingsKt.lambda3(composer, intValue);
            case 28:
                return ComposableSingletons$PrivacySettingsKt.lambda4(composer, intValue);
            default:
                // The privacy numbering continues in RomanizationComposables, which starts at
                // privacy lambda6.
                return ComposableSingletons$PrivacySettingsKt.lambda5(composer, intValue);
        }
    }
}
