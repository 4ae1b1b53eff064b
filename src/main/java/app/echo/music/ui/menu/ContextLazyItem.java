/*
 * Wraps a Context and two states as a three-argument composable callback. Its invoke forwards
 * them, with the scope, Composer and int it receives, to the album share item or to the playlist
 * share buttons, depending on variant.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

public final class ContextLazyItem implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;

    public ContextLazyItem(Context context, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.context = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 expects a LazyItemScope as the first argument, and every other value expects a
        // RowScope. The caller must build the instance with the variant that matches the scope it
        // will pass.
        switch (this.variant) {
            case 0:
                return AlbumMenuKt.albumShareItem(this.context, this.firstState, this.secondState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PlaylistMenuKt.playlistShareButtons(this.context, this.firstState, this.secondState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
