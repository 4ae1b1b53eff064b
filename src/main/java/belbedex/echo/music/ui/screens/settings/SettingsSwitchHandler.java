/*
 * Takes one argument and reads it by kind. Kind 0 treats it as a Boolean for ContentSettingsKt.s,
 * kind 1 as a CryptoType for SupporterScreenKt.e, and the default as a String for
 * AccountSettingsKt.a. For kinds 0 and 1 the three stored values are MutableStates; the second
 * constructor stores a coroutine scope, an account view model and one state for kind 2.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.viewmodels.AccountSettingsViewModel;

public final class SettingsSwitchHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final MutableState state;
    public final Object first;
    public final Object second;

    /**
     * Meant for kinds 0 and 1, whose branches cast first and second back to MutableState.
     */
    public SettingsSwitchHandler(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.state = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException on a null argument.
                boolean booleanValue = ((Boolean) obj).booleanValue();

                return ContentSettingsKt.s(this.state, (MutableState) this.first, (MutableState) this.second, booleanValue);
            case 1:
                // The CryptoType arrives as the argument; the three states are passed ahead of it.
                CryptoType cryptoType = (CryptoType) obj;

                return SupporterScreenKt.e(this.state, (MutableState) this.first, (MutableState) this.second, cryptoType);
            default:

                return AccountSettingsKt.a((kotlinx.coroutines.CoroutineScope) this.first, (AccountSettingsViewModel) this.second, this.state, (String) obj);
        }
    }

    /**
     * Fixes kind at 2, so the default branch reads first as the scope and second as the view
     * model; state is passed third, before the String.
     */
    public SettingsSwitchHandler(kotlinx.coroutines.CoroutineScope scope, AccountSettingsViewModel viewModel, MutableState mutableState) {
        this.kind = 2;
        this.first = scope;
        this.second = viewModel;
        this.state = mutableState;
    }
}
