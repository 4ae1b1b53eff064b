/*
 * Holds a NavController, the media metadata, a BottomSheetState and a callback, and supplies them
 * as the leading arguments to one of two PlayerMenuKt builders when invoked as a Function3. Kind 0
 * builds through menuColumnContent with a ColumnScope first argument. Any other kind builds
 * through menuItemContent with a LazyItemScope. The second call argument is cast to Composer and
 * the third is unboxed from Integer before forwarding.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.BottomSheetState;
import androidx.navigation.NavController;

public final class PlayerMenuContent implements Function3<Object, Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * The constructor parameter feeding this field is named menuStateHolder, but it is a
     * NavController and is forwarded as one.
     */
    public final NavController navigator;
    public final MediaMetadata metadata;
    public final BottomSheetState sheetState;
    public final Function0<Object> onAction;

    public PlayerMenuContent(NavController menuStateHolder, MediaMetadata mediaMetadata, BottomSheetState bottomSheetState, Function0<Object> noArgFunction, int i) {
        this.kind = i;
        this.navigator = menuStateHolder;
        this.metadata = mediaMetadata;
        this.sheetState = bottomSheetState;
        this.onAction = noArgFunction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final NavController menuStateHolder = this.navigator;
        final MediaMetadata mediaMetadata = this.metadata;
        final BottomSheetState bottomSheetState = this.sheetState;
        final Function0<Object> noArgFunction = this.onAction;
        switch (this.kind) {
            case 0:
                return PlayerMenuKt.menuColumnContent(menuStateHolder, mediaMetadata, bottomSheetState, noArgFunction, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PlayerMenuKt.menuItemContent(menuStateHolder, mediaMetadata, bottomSheetState, noArgFunction, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
