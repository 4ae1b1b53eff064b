/*
 * Bundles two composable bodies that share a MutableState, a java.net.Proxy.Type and a callback.
 * Which body runs is fixed by the constructor that built the object, not by a passed-in index.
 * Kind 0 treats the first argument as an ExposedDropdownMenuBoxScope and calls
 * ContentSettingsKt.h; kind 1 treats it as a ColumnScope and calls ContentSettingsKt.C.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.net.Proxy;

public final class ContentDropdownComposable implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final MutableState state;
    public final Proxy.Type proxyType;
    public final kotlin.jvm.functions.Function1<Object, Object> callback;

    /**
     * Sets kind to 1, the column body; the parameter order state, type, callback tells it apart
     * from the other constructor.
     */
    public ContentDropdownComposable(MutableState mutableState, Proxy.Type type, kotlin.jvm.functions.Function1<Object, Object> callback) {
        this.kind = 1;
        this.state = mutableState;
        this.proxyType = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope = (ExposedDropdownMenuBoxScope) firstArg;
                Composer composer = (Composer) secondArg;
                int changed = ((Integer) thirdArg).intValue();

                // h takes the proxy type before the state, while C below takes the state first;
                // keep these orders when changing either helper.
                return ContentSettingsKt.h(this.proxyType, this.state, this.callback, exposedDropdownMenuBoxScope, composer, changed);
            default:
                ColumnScope columnScope = (ColumnScope) firstArg;
                Composer composer2 = (Composer) secondArg;
                int changed2 = ((Integer) thirdArg).intValue();

                return ContentSettingsKt.C(this.state, this.proxyType, this.callback, columnScope, composer2, changed2);
        }
    }

    /**
     * Sets kind to 0, the dropdown body; taking the Proxy.Type first is what selects this
     * overload.
     */
    public ContentDropdownComposable(Proxy.Type type, MutableState mutableState, kotlin.jvm.functions.Function1<Object, Object> callback) {
        this.kind = 0;
        this.proxyType = type;
        this.state = mutableState;
        this.callback = callback;
    }
}
