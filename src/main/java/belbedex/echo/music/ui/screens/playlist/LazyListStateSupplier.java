/*
 * Wraps one captured LazyListState as a no-argument function. Each invoke passes that state to one
 * of three screen helpers chosen by caseIndex and returns the helper's result unchanged.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.lazy.LazyListState;

public final class LazyListStateSupplier implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen's lambda body invoke() runs.
    public final int caseIndex;
    public final LazyListState listState;

    public LazyListStateSupplier(final LazyListState listState, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // 0 uses the helper nested under OnlinePlaylistScreen, 1 uses LocalPlaylistScreenKt, and
        // any other value uses OnlinePlaylistScreenKt.readListState.
        switch (this.caseIndex) {
            case 0:
                return OnlinePlaylistScreenKt$OnlinePlaylistScreen$4$1.readListState(this.listState);
            case 1:
                return LocalPlaylistScreenKt.readListState(this.listState);
            default:
                return OnlinePlaylistScreenKt.readListState(this.listState);
        }
    }
}
