package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.ui.screens.settings.AccountSettingsKt;


/**
 * receiver and argument change meaning with the variant. Variant 0 needs a Function1 and a
 * MutableState, and variant 1 needs two MutableStates, with receiver passed last.
 */
public final class DeferredAction implements functions.NoArgFunction {
    public final int variant;
    public final Object receiver;
    public final boolean enabled;
    public final Object argument;

    /**
     * The receiver is cast to the type its variant needs.
     */
    public DeferredAction(Object playerContent, boolean z, Object obj, int i) {
        this.variant = i;
        this.receiver = playerContent;
        this.enabled = z;
        this.argument = obj;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AmbientModeScreenKt.setDullBackgroundAndCloseMenu((kotlin.jvm.functions.Function1<Object, Object>) this.receiver, this.enabled, (MutableState) this.argument);
            default:
                return AccountSettingsKt.updateAccountState(this.enabled, (MutableState) this.argument, (MutableState) this.receiver);
        }
    }

    /**
     * Builds variant 1. The second MutableState goes into receiver, which updateAccountState
     * receives last.
     */
    public DeferredAction(boolean z, MutableState mutableState, MutableState mutableState2) {
        this.variant = 1;
        this.enabled = z;
        this.argument = mutableState;
        this.receiver = mutableState2;
    }
}
