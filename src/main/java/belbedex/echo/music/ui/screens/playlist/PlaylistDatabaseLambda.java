/*
 * Pairs a fixed playlist with the MusicDatabase given at call time and forwards both to one of
 * three LocalPlaylistScreenKt functions. Kind 0 calls u, kind 1 calls e0, and any other value
 * calls z.
 */
package belbedex.echo.music.ui.screens.playlist;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Playlist;

import kotlin.jvm.functions.Function1;

public final class PlaylistDatabaseLambda implements Function1 {
    public final Playlist playlist;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public PlaylistDatabaseLambda(Playlist playlist, int kind) {
        this.kind = kind;
        this.playlist = playlist;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // The local holds the same reference, so the called function receives the very
                // Playlist object stored in the field.
                Playlist snapshot = playlist;
                return LocalPlaylistScreenKt.u((MusicDatabase) p1, snapshot);
            }
            case 1: {
                Playlist snapshot = playlist;
                return LocalPlaylistScreenKt.e0((MusicDatabase) p1, snapshot);
            }
            default: {
                Playlist snapshot = playlist;
                return LocalPlaylistScreenKt.z((MusicDatabase) p1, snapshot);
            }
        }
    }
}
