/*
 * Wraps one MutableState in a no-argument callback that, when invoked, hands that state to one of
 * thirty playlist-screen handlers chosen by an integer variant fixed at construction. Callers
 * build one instance per handler, so one class serves the auto, cache, local, online and top
 * playlist screens. invoke returns whatever the chosen handler returns.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;

public final class AutoPlaylistStateInvoker implements NoArgFunction {
    // Picks which screen callback runs on the shared state.
    public final int variant;
    public final MutableState state;

    /**
     * Variant comes second here but is stored first. Both fields are final, so an instance stays
     * bound to one handler and one state reference for its whole life.
     */
    public AutoPlaylistStateInvoker(MutableState mutableState, int i10) {
        this.variant = i10;
        this.state = mutableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Variant ranges by screen: 0 to 5 auto, 6 to 8 cache, 9 to 21 local, 22 to 25 online, 26
        // to 28 top. Renumbering any case shifts which handler existing callers reach.
        switch (this.variant) {
            case 0:
                return AutoPlaylistScreenKt.onAutoPlaylistSearchOpen(this.state);
            case 1:
                return AutoPlaylistScreenKt.onAutoPlaylistSearchClose(this.state);
            case 2:
                return AutoPlaylistScreenKt.onAutoPlaylistSelectionStart(this.state);
            case 3:
                return AutoPlaylistScreenKt.onAutoPlaylistSelectionExit(this.state);
            case 4:
                return AutoPlaylistScreenKt.onAutoPlaylistMenuOpen(this.state);
            case 5:
                return AutoPlaylistScreenKt.onAutoPlaylistMenuClose(this.state);
            case 6:
                return CachePlaylistScreenKt.onCachePlaylistSearchOpen(this.state);
            case 7:
                return CachePlaylistScreenKt.onCachePlaylistSearchClose(this.state);
            case 8:
                return CachePlaylistScreenKt.onCachePlaylistSelectionExit(this.state);
            case 9:
                return LocalPlaylistScreenKt.onLocalPlaylistSearchOpen(this.state);
            case 10:
                return LocalPlaylistScreenKt.onLocalPlaylistSearchClose(this.state);
            case 11:
                return LocalPlaylistScreenKt.onLocalPlaylistSelectionStart(this.state);
            case 12:
                return LocalPlaylistScreenKt.onLocalPlaylistSelectionExit(this.state);
            case 13:
                return LocalPlaylistScreenKt.onLocalPlaylistMenuOpen(this.state);
            case 14:
                return LocalPlaylistScreenKt.onLocalPlaylistMenuClose(this.state);
            case 15:
                return LocalPlaylistScreenKt.onLocalPlaylistEditDialogOpen(this.state);
            case 16:
                return LocalPlaylistScreenKt.onLocalPlaylistEditDialogClose(this.state);
            case 17:
                return LocalPlaylistScreenKt.onLocalPlaylistDeleteDialogOpen(this.state);
            case 18:
                return LocalPlaylistScreenKt.onLocalPlaylistDeleteDialogClose(this.state);
            case 19:
                return LocalPlaylistScreenKt.onLocalPlaylistRemoveDialogOpen(this.state);
            case 20:
                return LocalPlaylistScreenKt.onLocalPlaylistRemoveDialogClose(this.state);
            case 21:
                return LocalPlaylistScreenKt.onLocalPlaylistSortToggle(this.state);
            case 22:
                return OnlinePlaylistScreenKt.onOnlinePlaylistSearchOpen(this.state);
            case 23:
                return OnlinePlaylistScreenKt.onOnlinePlaylistSearchClose(this.state);
            case 24:
                return OnlinePlaylistScreenKt.onOnlinePlaylistSelectionStart(this.state);
            case 25:
                return OnlinePlaylistScreenKt.onOnlinePlaylistSelectionExit(this.state);
            case 26:
                return TopPlaylistScreenKt.onTopPlaylistSearchOpen(this.state);
            case 27:
                return TopPlaylistScreenKt.onTopPlaylistSearchClose(this.state);
            case 28:
                return TopPlaylistScreenKt.onTopPlaylistSelectionStart(this.state);
            // Any variant not matched above lands here, for example 29, 40 or -1, so an
            // out-of-range value calls onTopPlaylistSelectionExit instead of failing.
            default:
                return TopPlaylistScreenKt.onTopPlaylistSelectionExit(this.state);
        }
    }
}
