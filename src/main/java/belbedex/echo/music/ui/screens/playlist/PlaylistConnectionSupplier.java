/*
 * Captures a PlayerConnection and a song list and, on each invoke, passes both to one of three
 * screen actions chosen by caseIndex. Indices 0 and 1 use the cache playlist screen; any other
 * value uses the local playlist screen.
 */
package belbedex.echo.music.ui.screens.playlist;

import belbedex.echo.music.playback.PlayerConnection;

import java.util.List;

public final class PlaylistConnectionSupplier implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen's lambda body invoke() runs.
    public final int caseIndex;
    public final PlayerConnection connection;
    /**
     * The raw List is passed through as is. Its element type is whatever the chosen target
     * expects.
     */
    public final List songs;

    public PlaylistConnectionSupplier(final PlayerConnection connection, final List songs, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.connection = connection;
        this.songs = songs;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 select the primary and secondary cache playlist actions. Any other value,
        // including negatives, selects LocalPlaylistScreenKt.primarySongsAction.
        switch (this.caseIndex) {
            case 0:
                return CachePlaylistScreenKt.primarySongsAction(this.connection, this.songs);
            case 1:
                return CachePlaylistScreenKt.secondarySongsAction(this.connection, this.songs);
            default:
                return LocalPlaylistScreenKt.primarySongsAction(this.connection, this.songs);
        }
    }
}
