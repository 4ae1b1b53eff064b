/*
 * Turns twelve state-changing actions, such as view-type toggles and menu or dialog show and
 * dismiss steps, into one NoArgFunction. Each instance carries only a MutableState and a variant.
 * invoke passes the state to the chosen screen function and returns its result, so each caller
 * must pair a variant with the state that function expects.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;

/** Shared no-argument lambda over a state; {@code variant} selects which body runs. */
public final class StateActionDispatcher implements NoArgFunction {
    /**
     * Values 0 to 10 select a listed action; 11 and any other value dismiss the songs menu.
     */
    public final int variant;
    public final MutableState state;

    public StateActionDispatcher(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MutableState mutableState = this.state;
        switch (variant) {
            case 0:
                return LibraryAlbumsScreenKt.toggleAlbumsViewType(mutableState);
            case 1:
                return LibraryArtistsScreenKt.toggleArtistsViewType(mutableState);
            case 2:
                return LibraryMixScreenKt.toggleMixViewType(mutableState);
            // The playlists screen owns four actions here, variants 3 to 6, more than any other
            // screen in this class.
            case 3:
                return LibraryPlaylistsScreenKt.showCreatePlaylistDialog(mutableState);
            case 4:
                return LibraryPlaylistsScreenKt.dismissCreatePlaylistDialog(mutableState);
            case 5:
                return LibraryPlaylistsScreenKt.togglePlaylistsViewType(mutableState);
            case 6:
                return LibraryPlaylistsScreenKt.dismissPlaylistsMenu(mutableState);
            case 7:
                return LibraryScreenKt.showLibraryMenu(mutableState);
            case 8:
                return LibraryScreenKt.dismissLibraryMenu(mutableState);
            case 9:
                return LibraryScreenKt.toggleLibraryViewType(mutableState);
            case 10:
                return LibrarySongsScreenKt.toggleSongsViewType(mutableState);
            default:
                return LibrarySongsScreenKt.dismissSongsMenu(mutableState);
        }
    }
}
