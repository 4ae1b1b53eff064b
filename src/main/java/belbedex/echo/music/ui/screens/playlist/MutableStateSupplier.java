/*
 * Holds one MutableState and, on each invoke, passes it to a TopPlaylistScreenKt helper. Index 0
 * calls updateMutableState and any other value calls resetMutableState.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.MutableState;

public final class MutableStateSupplier implements kotlin.jvm.functions.Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int caseIndex;
    /**
     * The same state instance goes to every call, so repeated invokes all act on one shared
     * holder.
     */
    public final MutableState state;

    public MutableStateSupplier(final MutableState state, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return TopPlaylistScreenKt.updateMutableState(this.state);
            default:
                return TopPlaylistScreenKt.resetMutableState(this.state);
        }
    }
}
