/*
 * Dispatches over a captured player connection, metadata and callback. Kind 0 calls
 * PlayerMenuKt.playbackColumnContent with the first argument cast to ColumnScope. Every other kind
 * calls playbackItemContent with it cast to LazyItemScope. In both calls the Composer and the
 * unboxed int follow the scope.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerMenuItemContent implements Function3<Object, Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final PlayerConnection connection;
    public final MediaMetadata metadata;
    public final Function0<Object> onAction;

    public PlayerMenuItemContent(PlayerConnection playerConnection, MediaMetadata mediaMetadata, Function0<Object> noArgFunction, int i) {
        this.kind = i;
        this.connection = playerConnection;
        this.metadata = mediaMetadata;
        this.onAction = noArgFunction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                // The cast happens before the call, so a caller that passes the wrong scope type
                // for its kind fails here with ClassCastException rather than inside the builder.
                ColumnScope it = (ColumnScope) obj;
                return PlayerMenuKt.playbackColumnContent(this.connection, this.metadata, this.onAction, it, (Composer) obj2, ((Integer) obj3).intValue());
            }
            default: {
                LazyItemScope it = (LazyItemScope) obj;
                return PlayerMenuKt.playbackItemContent(this.connection, this.metadata, this.onAction, it, (Composer) obj2, ((Integer) obj3).intValue());
            }
        }
    }
}
