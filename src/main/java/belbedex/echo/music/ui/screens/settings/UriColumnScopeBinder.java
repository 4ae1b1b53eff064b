/*
 * Adapts two column-scope composable bodies that share a URI handler and a mutable state to the
 * three-argument function interface. Kind 0 picks the about-screen body and every other value the
 * supporter-screen body, with the column scope, composer and unboxed int coming from each call.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;

public final class UriColumnScopeBinder implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    public final UriHandler uriHandler;
    public final MutableState state;

    public UriColumnScopeBinder(UriHandler uriHandler, MutableState mutableState, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
        this.state = mutableState;
    }

    /**
     * A null third argument fails on unboxing before either body runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return AboutScreenKt.uriStateColumnLambda(this.uriHandler, this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return SupporterScreenKt.uriStateColumnLambda(this.uriHandler, this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
