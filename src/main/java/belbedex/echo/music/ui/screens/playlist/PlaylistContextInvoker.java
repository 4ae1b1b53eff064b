/*
 * Binds a song list and an Android Context into a no-argument callback. It calls
 * onLocalPlaylistSongsDownload for variant 0 and onLocalPlaylistSongsRemoveDownload for any other.
 */
package belbedex.echo.music.ui.screens.playlist;

import android.content.Context;

import functions.NoArgFunction;

import java.util.List;

public final class PlaylistContextInvoker implements NoArgFunction {
    // Picks which song list action runs.
    public final int variant;
    public final List songs;
    public final Context context;

    /**
     * Context comes first here but second in each handler call.
     */
    public PlaylistContextInvoker(Context context, List list, int i10) {
        this.variant = i10;
        this.songs = list;
        this.context = context;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LocalPlaylistScreenKt.onLocalPlaylistSongsDownload(this.songs, this.context);
            default:
                return LocalPlaylistScreenKt.onLocalPlaylistSongsRemoveDownload(this.songs, this.context);
        }
    }
}
