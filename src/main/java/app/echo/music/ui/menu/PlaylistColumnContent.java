/*
 * Captures a Playlist and, when given a ColumnScope, a Composer and an Integer, passes the
 * playlist and those three values to one of two playlist menu helpers chosen by the variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Playlist;

// Column content of the playlist menu for a given playlist, chosen by variant.
public final class PlaylistColumnContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int variant;
    public final Playlist playlist;

    public PlaylistColumnContent(Playlist playlist, int i) {
        this.variant = i;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        // Only variant 0 selects the first helper; 1 and any other value, negatives included, go
        // to the second.
        switch (variant) {
            case 0:
                return PlaylistMenuKt.w(this.playlist, columnScope, composer, intValue);
            default:
                return PlaylistMenuKt.h(this.playlist, columnScope, composer, intValue);
        }
    }
}
