/*
 * Supplies a playlist screen's title column as a three-argument content function. A ColumnScope, a
 * Composer and an Integer arrive at call time and are passed with the stored title to the auto or
 * top screen builder.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PlaylistColumnContent implements Function3<Object, Object, Object, Object> {
    // Picks which screen's column content is composed.
    public final int variant;
    public final String title;

    public PlaylistColumnContent(String str, int i10) {
        this.variant = i10;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i10 = this.variant;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing happens before the switch, so a null third argument throws NullPointerException
        // for either variant. Variant 0 picks the auto builder, any other the top one.
        int iIntValue = ((Integer) obj3).intValue();
        switch (i10) {
            case 0:
                return AutoPlaylistScreenKt.autoPlaylistTitleColumn(this.title, columnScope, composer, iIntValue);
            default:
                return TopPlaylistScreenKt.topPlaylistTitleColumn(this.title, columnScope, composer, iIntValue);
        }
    }
}
