/*
 * Turns a playlist song into a call on LocalPlaylistViewModel$1, choosing f for selector 0 and g
 * for every other value.
 */
package belbedex.echo.music.viewmodels;

import belbedex.echo.music.db.entities.PlaylistSong;

public final class PlaylistSongLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which view model callback this function forwards to
    public final int kind;

    public PlaylistSongLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so an argument that is not a PlaylistSong throws
        // whatever the selector is.
        PlaylistSong playlistSong = (PlaylistSong) obj;
        switch (this.kind) {
            case 0:
                return LocalPlaylistViewModel$1.f(playlistSong);
            default:
                return LocalPlaylistViewModel$1.g(playlistSong);
        }
    }
}
