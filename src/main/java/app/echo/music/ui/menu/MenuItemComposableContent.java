/*
 * Adapts two captured no-argument callbacks into a three-argument content lambda. The caller
 * supplies a scope, a Compose Composer and an Integer. Invoke passes the two callbacks, the scope
 * cast to the type the chosen variant expects, the Composer and the unboxed integer to one of five
 * helpers in the custom thumbnail, player and YouTube playlist menus.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

// Menu item content built from two callbacks, chosen by variant.
public final class MenuItemComposableContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function0<Object> first;
    public final kotlin.jvm.functions.Function0<Object> second;

    public MenuItemComposableContent(kotlin.jvm.functions.Function0<Object> noArgFunction, kotlin.jvm.functions.Function0<Object> noArgFunction2, int i) {
        this.variant = i;
        this.first = noArgFunction;
        this.second = noArgFunction2;
    }

    /**
     * The arguments arrive untyped, so the casts define the calling contract: p2 must be a
     * Composer and p3 an Integer. Otherwise a ClassCastException, or a NullPointerException for a
     * null p3, is thrown before any helper runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        // The fields are read into Object locals and cast back to callbacks in each case; since
        // the fields already hold callbacks, those casts cannot fail.
        Object firstValue = this.first;
        Object secondValue = this.second;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        // Variant 2 is the one case that expects p1 to be a ColumnScope. Variants 0, 1, 3 and any
        // other value expect a LazyItemScope, so handing the wrong scope to a variant fails at the
        // cast.
        switch (variant) {
            case 0:
                kotlin.jvm.functions.Function0<Object> noArgFunction = (kotlin.jvm.functions.Function0<Object>) firstValue;
                kotlin.jvm.functions.Function0<Object> noArgFunction2 = (kotlin.jvm.functions.Function0<Object>) secondValue;
                return CustomThumbnailMenuKt.e(noArgFunction, noArgFunction2, (LazyItemScope) p1, composer, intValue);
            case 1:
                kotlin.jvm.functions.Function0<Object> noArgFunction3 = (kotlin.jvm.functions.Function0<Object>) firstValue;
                kotlin.jvm.functions.Function0<Object> noArgFunction4 = (kotlin.jvm.functions.Function0<Object>) secondValue;
                return CustomThumbnailMenuKt.a(noArgFunction3, noArgFunction4, (LazyItemScope) p1, composer, intValue);
            case 2:
                kotlin.jvm.functions.Function0<Object> noArgFunction5 = (kotlin.jvm.functions.Function0<Object>) firstValue;
                kotlin.jvm.functions.Function0<Object> noArgFunction6 = (kotlin.jvm.functions.Function0<Object>) secondValue;
                return PlayerMenuKt.O(noArgFunction5, noArgFunction6, (ColumnScope) p1, composer, intValue);
            case 3:
                kotlin.jvm.functions.Function0<Object> noArgFunction7 = (kotlin.jvm.functions.Function0<Object>) firstValue;
                kotlin.jvm.functions.Function0<Object> noArgFunction8 = (kotlin.jvm.functions.Function0<Object>) secondValue;
                return PlayerMenuKt.b(noArgFunction7, noArgFunction8, (LazyItemScope) p1, composer, intValue);
            default:
                kotlin.jvm.functions.Function0<Object> noArgFunction9 = (kotlin.jvm.functions.Function0<Object>) firstValue;
                kotlin.jvm.functions.Function0<Object> noArgFunction10 = (kotlin.jvm.functions.Function0<Object>) secondValue;
                return YouTubePlaylistMenuKt.o(noArgFunction9, noArgFunction10, (LazyItemScope) p1, composer, intValue);
        }
    }
}
