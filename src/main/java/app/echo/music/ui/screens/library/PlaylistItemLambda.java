/*
 * Maps an eight-way kind to one LibraryPlaylistsScreenKt item function for a single captured
 * playlist and navigator. Kinds 0, 1, 6 and the default branch expect a LazyGridItemScope, while
 * kinds 2 to 5 expect a LazyItemScope. Whoever builds this object must therefore pair the kind
 * with the container that will call it. Each branch passes the same navigator and playlist along
 * with the scope, Composer and change flags it receives.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Playlist;

import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class PlaylistItemLambda implements Function3 {
    public final NavController navigator;
    public final Playlist playlist;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    /**
     * Parameter order differs from field order. Kind comes first here, then playlist, then
     * navigator, unlike LibraryMixItemLambda and PlaylistItemStateLambda, which take kind last.
     */
    public PlaylistItemLambda(int kind, Playlist playlist, NavController navigator) {
        this.kind = kind;
        this.navigator = navigator;
        this.playlist = playlist;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // Grid scope: if kind 0 were built for a plain lazy list, this cast would throw
                // ClassCastException.
                LazyGridItemScope $this$item = (LazyGridItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.I(navigator, playlist, $this$item, $composer, $changed);
            }
            case 1: {
                LazyGridItemScope $this$item = (LazyGridItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.C(navigator, playlist, $this$item, $composer, $changed);
            }
            case 2: {
                // Kinds 2 through 5 switch to the list scope type, so these four kinds must only
                // be invoked from list item content.
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.u(navigator, playlist, $this$item, $composer, $changed);
            }
            case 3: {
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.R(navigator, playlist, $this$item, $composer, $changed);
            }
            case 4: {
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.e(navigator, playlist, $this$item, $composer, $changed);
            }
            case 5: {
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.t(navigator, playlist, $this$item, $composer, $changed);
            }
            case 6: {
                LazyGridItemScope $this$item = (LazyGridItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.x(navigator, playlist, $this$item, $composer, $changed);
            }
            default: {
                // Kind 7 and every value outside 0 to 6 take this grid branch.
                LazyGridItemScope $this$item = (LazyGridItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryPlaylistsScreenKt.p(navigator, playlist, $this$item, $composer, $changed);
            }
        }
    }
}
