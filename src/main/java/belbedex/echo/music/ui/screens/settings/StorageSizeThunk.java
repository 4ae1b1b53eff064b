/*
 * Reads a Compose State through StorageSettingsKt.e for kind 0 or StorageSettingsKt.a otherwise
 * and returns the float result boxed.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.State;

public final class StorageSizeThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final State state;

    public StorageSizeThunk(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Nothing is cached here; each call reruns the target and boxes a fresh Float.
                return Float.valueOf(StorageSettingsKt.e(this.state));
            default:
                return Float.valueOf(StorageSettingsKt.a(this.state));
        }
    }
}
