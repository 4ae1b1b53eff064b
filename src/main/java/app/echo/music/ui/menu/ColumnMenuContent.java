/*
 * Holds one captured value and a kind. When invoked with a layout scope, a Composer and a boxed
 * int, it renders one of four menu headers or items by casting the value to the type that helper
 * expects.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Song;

import innertube.serializers.HomeGridItem;
import innertube.serializers.SongItem;

import kotlin.jvm.functions.Function3;

public final class ColumnMenuContent implements Function3<Object, Object, Object, Object> {
    // Selects which content invoke() renders for the captured value.
    public final int kind;
    public final Object value;

    /**
     * The kind is not range-checked: 0 to 2 each pick a helper, and every other value renders the
     * YouTube song header. The value must match the type that case casts to, or invoke throws
     * ClassCastException.
     */
    public ColumnMenuContent(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third argument is unboxed with intValue(), so a null there throws
                // NullPointerException.
                return LyricsMenuKt.lyricsSearchItem((Context) this.value, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SongMenuKt.librarySongHeader((Song) this.value, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return YouTubePlaylistMenuKt.playlistMenuHeader((HomeGridItem) this.value, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return YouTubeSongMenuKt.songMenuHeader((SongItem) this.value, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
