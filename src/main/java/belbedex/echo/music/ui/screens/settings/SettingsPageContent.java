/*
 * Turns fourteen settings entry points into two-argument content functions of one shape: each gets
 * the captured navigation controller, scroll behaviour and flags, then the composer and int from
 * the call. The kind fixed at construction picks the entry point, so this one class backs every
 * settings page it wraps.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.ui.screens.settings.integrations.IntegrationScreenKt;
import androidx.navigation.NavController;

public final class SettingsPageContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 about, 1 AI, 2 appearance, 3 content, 4 player, 5 privacy, 6 romanization, 7 to 10 the
     * four storage entries, 11 supporter, 12 updater, and any other value the integration screen,
     * so kind 13 and an out-of-range kind both open integrations.
     */
    public final int kind;
    public final NavController menuStateHolder;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * Captured at construction and passed to the screen unchanged, separately from the int that
     * arrives with each call. The two values are not combined here.
     */
    public final int flags;

    public SettingsPageContent(NavController menuStateHolder, TopAppBarScrollBehavior topAppBarScrollBehavior, int flags, int kind) {
        this.kind = kind;
        this.menuStateHolder = menuStateHolder;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Converted before the switch, so a null int fails for every kind rather than only inside
        // the chosen screen.
        int intValue = ((Integer) p2).intValue();
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0:
                return AboutScreenKt.AboutScreenEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 1:
                return AiSettingsKt.AiSettingsEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 2:
                return AppearanceSettingsKt.AppearanceSettingsEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 3:
                return ContentSettingsKt.ContentSettingsEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 4:
                return PlayerSettingsKt.PlayerSettingsEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 5:
                return PrivacySettingsKt.PrivacySettingsEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 6:
                return RomanizationSettingsKt.RomanizationSettingsEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 7:
                return StorageSettingsKt.StorageSettingsEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 8:
                // Storage is the only screen with more than one entry here. Kinds 7 to 10 select
                // its four entries in order.
                return StorageSettingsKt.StorageSettingsSecondEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 9:
                return StorageSettingsKt.StorageSettingsThirdEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 10:
                return StorageSettingsKt.StorageSettingsFourthEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 11:
                return SupporterScreenKt.SupporterScreenEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            case 12:
                return UpdaterSettingsKt.UpdaterScreenEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
            default:
                return IntegrationScreenKt.IntegrationScreenEntry(this.menuStateHolder, this.scrollBehavior, this.flags, composer, intValue);
        }
    }
}
