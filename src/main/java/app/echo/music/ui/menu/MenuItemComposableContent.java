package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

// Menu item content built from two callbacks, chosen by variant.
public final class MenuItemComposableContent implements e7.f_2 {
    /**
     * 0 and 1 target the custom thumbnail menu, 2 and 3 the player menu, and any other value the
     * YouTube playlist menu.
     */
    public final int variant;
    public final e7.a_2 first;
    public final e7.a_2 second;

    public MenuItemComposableContent(e7.a_2 noArgFunction, e7.a_2 noArgFunction2, int i) {
        this.variant = i;
        this.first = noArgFunction;
        this.second = noArgFunction2;
    }

    /**
     * The Composer and Integer are cast before the switch for every variant. p1 must be a
     * LazyItemScope except in variant 2; the wrong scope throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Object firstValue = this.first;
        Object secondValue = this.second;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        switch (variant) {
            case 0:
                e7.a_2 noArgFunction = (e7.a_2) firstValue;
                e7.a_2 noArgFunction2 = (e7.a_2) secondValue;
                return CustomThumbnailMenuKt.e(noArgFunction, noArgFunction2, (LazyItemScope) p1, composer, intValue);
            case 1:
                e7.a_2 noArgFunction3 = (e7.a_2) firstValue;
                e7.a_2 noArgFunction4 = (e7.a_2) secondValue;
                return CustomThumbnailMenuKt.a(noArgFunction3, noArgFunction4, (LazyItemScope) p1, composer, intValue);
            case 2:
                e7.a_2 noArgFunction5 = (e7.a_2) firstValue;
                e7.a_2 noArgFunction6 = (e7.a_2) secondValue;
                // The only variant expecting a ColumnScope rather than a LazyItemScope.
                return PlayerMenuKt.O(noArgFunction5, noArgFunction6, (ColumnScope) p1, composer, intValue);
            case 3:
                e7.a_2 noArgFunction7 = (e7.a_2) firstValue;
                e7.a_2 noArgFunction8 = (e7.a_2) secondValue;
                return PlayerMenuKt.b(noArgFunction7, noArgFunction8, (LazyItemScope) p1, composer, intValue);
            default:
                e7.a_2 noArgFunction9 = (e7.a_2) firstValue;
                e7.a_2 noArgFunction10 = (e7.a_2) secondValue;
                return YouTubePlaylistMenuKt.o(noArgFunction9, noArgFunction10, (LazyItemScope) p1, composer, intValue);
        }
    }
}
