/*
 * Wraps three content composables that take a composer and an int as a two-argument function,
 * passing along one captured object picked at construction. invoke unboxes the int argument and
 * routes the call by kind.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.net.Proxy;

public final class ContentComposableBinder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kinds 0 and 1 expect a MutableState in captured, and any other value expects a Proxy.Type. A
     * mismatch throws ClassCastException only when the function is invoked, not when it is built.
     */
    public final int kind;
    public final Object captured;

    public ContentComposableBinder(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return ContentSettingsKt.stateComposableLambda1((MutableState) this.captured, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ContentSettingsKt.stateComposableLambda2((MutableState) this.captured, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ContentSettingsKt.proxyTypeLambda((Proxy.Type) this.captured, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
