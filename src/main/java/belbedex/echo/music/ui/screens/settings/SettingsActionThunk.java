package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import coil3.disk.DiskCache;
import java.net.Proxy;
import kotlinx.coroutines.CoroutineScope;

/**
 * first and second change type with kind: callback and float state for 0, callback and proxy type
 * for 1, and scope and image disk cache for the rest.
 */
public final class SettingsActionThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState state;

    public SettingsActionThunk(Object first, Object second, MutableState state, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppearanceSettingsKt.e((kotlin.jvm.functions.Function1<Object, Object>) this.first, (MutableFloatState) this.second, this.state);
            case 1:
                kotlin.jvm.functions.Function1<Object, Object> callback = (kotlin.jvm.functions.Function1<Object, Object>) this.first;
                Proxy.Type type = (Proxy.Type) this.second;

                // The state goes first here although it is the last constructor argument.
                return ContentSettingsKt.O(this.state, type, callback);
            default:

                return StorageSettingsKt.b((CoroutineScope) this.first, (DiskCache) this.second, this.state);
        }
    }
}
