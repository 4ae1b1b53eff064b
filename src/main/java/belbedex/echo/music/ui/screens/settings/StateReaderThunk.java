/*
 * Defers one of thirty zero-argument actions over a single captured mutable state, so one class
 * serves the state-driven actions of the about, account, appearance, backup, content, privacy,
 * settings, storage and supporter screens. The kind set at construction picks the action, and the
 * state is handed over unread.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;

public final class StateReaderThunk implements functions.NoArgFunction {
    /**
     * Cases are grouped by screen in order: 0–1 about, 2 account, 3–6 appearance, 7 backup, 8–11
     * content, 12–17 privacy, 18 settings, 19–27 storage, 28 and the default supporter. In a
     * numbered group the action index is the kind minus the group start plus one, so kind 21 runs
     * storage stateLambda3.
     */
    public final int kind;
    public final MutableState state;

    public StateReaderThunk(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AboutScreenKt.stateLambda1(this.state);
            case 1:
                return AboutScreenKt.stateLambda2(this.state);
            case 2:
                return AccountSettingsKt.stateLambda(this.state);
            case 3:
                return AppearanceSettingsKt.stateLambda1(this.state);
            case 4:
                return AppearanceSettingsKt.stateLambda2(this.state);
            case 5:
                return AppearanceSettingsKt.stateLambda3(this.state);
            case 6:
                return AppearanceSettingsKt.stateLambda4(this.state);
            case 7:
                return BackupAndRestoreKt.stateLambda(this.state);
            case 8:
                return ContentSettingsKt.stateLambda1(this.state);
            case 9:
                return ContentSettingsKt.stateLambda2(this.state);
            case 10:
                return ContentSettingsKt.stateLambda3(this.state);
            case 11:
                return ContentSettingsKt.stateLambda4(this.state);
            case 12:
                return PrivacySettingsKt.stateLambda1(this.state);
            case 13:
                return PrivacySettingsKt.stateLambda2(this.state);
            case 14:
                return PrivacySettingsKt.stateLambda3(this.state);
            case 15:
                return PrivacySettingsKt.stateLambda4(this.state);
            case 16:
                return PrivacySettingsKt.stateLambda5(this.state);
            case 17:
                return PrivacySettingsKt.stateLambda6(this.state);
            case 18:
                return SettingsScreenKt.stateLambda(this.state);
            case 19:
                return StorageSettingsKt.stateLambda1(this.state);
            case 20:
                return StorageSettingsKt.stateLambda2(this.state);
            case 21:
                return StorageSettingsKt.stateLambda3(this.state);
            case 22:
                return StorageSettingsKt.stateLambda4(this.state);
            case 23:
                return StorageSettingsKt.stateLambda5(this.state);
            case 24:
                return StorageSettingsKt.stateLambda6(this.state);
            case 25:
                return StorageSettingsKt.stateLambda7(this.state);
            case 26:
                return StorageSettingsKt.stateLambda8(this.state);
            case 27:
                return StorageSettingsKt.stateLambda9(this.state);
            case 28:
                return SupporterScreenKt.stateLambda1(this.state);
            default:
                // Catches every kind above 28 and every negative kind, so an invalid kind runs
                // this supporter action rather than failing.
                return SupporterScreenKt.stateLambda2(this.state);
        }
    }
}
