/*
 * Adds a shared State to the navigator and playlist passed to LibraryPlaylistsScreenKt item
 * functions. Kind 0 calls h with a grid item scope, and any other kind calls N with a list item
 * scope. The state reference is passed as is on each invocation, and this class never reads its
 * value itself.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import belbedex.echo.music.db.entities.Playlist;

import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class PlaylistItemStateLambda implements Function3 {
    public final NavController navigator;
    public final State stateRef;
    public final Playlist playlist;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public PlaylistItemStateLambda(NavController navigator, State stateRef, Playlist playlist, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.stateRef = stateRef;
        this.playlist = playlist;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                LazyGridItemScope $this$item = (LazyGridItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.h(navigator, stateRef, playlist, $this$item, $composer, $changed);
            }
            default: {
                // Any kind other than 0 requires p1 to be a LazyItemScope; a grid scope throws
                // ClassCastException.
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.N(navigator, stateRef, playlist, $this$item, $composer, $changed);
            }
        }
    }
}
