/*
 * Composes one playlist item from a single held object whose type depends on the variant, with the
 * scope, Composer and Integer supplied at call time.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Playlist;

import kotlin.jvm.functions.Function3;

public final class PlaylistItemContent implements Function3<Object, Object, Object, Object> {
    // Variant 0 holds a playlist type, any other a playlist.
    public final int variant;
    public final Object playlist;

    public PlaylistItemContent(Object obj, int i10) {
        this.variant = i10;
        this.playlist = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // The Integer is passed boxed, not unboxed. Variant 0 expects a PlaylistType and a
                // LazyItemScope, any other a Playlist and a ColumnScope; a mismatch throws
                // ClassCastException.
                return AutoPlaylistScreenKt.autoPlaylistTypeItem((PlaylistType) this.playlist, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return LocalPlaylistScreenKt.localPlaylistColumnContent((Playlist) this.playlist, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
