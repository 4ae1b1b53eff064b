/*
 * Captures a coroutine scope, a media3 SimpleCache and a MutableState. When invoked it gives all
 * three, in that order, to StorageSettingsKt.h for kind 0 or StorageSettingsKt.w for any other
 * kind.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;
import androidx.media3.datasource.cache.SimpleCache;
import kotlinx.coroutines.CoroutineScope;

public final class StorageSettingsThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * Passed through as is; this class launches nothing itself.
     */
    public final CoroutineScope scope;
    public final SimpleCache cache;
    public final MutableState state;

    public StorageSettingsThunk(CoroutineScope scope, SimpleCache cache, MutableState mutableState, int i) {
        this.kind = i;
        this.scope = scope;
        this.cache = cache;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return StorageSettingsKt.h(this.scope, this.cache, this.state);
            // Every nonzero kind calls w.
            default:
                return StorageSettingsKt.w(this.scope, this.cache, this.state);
        }
    }
}
