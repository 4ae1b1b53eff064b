/*
 * Bundles a state and a Context into a no-argument callback. Its invoke runs one album or playlist
 * menu action picked by variant, passing the state first and the context second.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;

public final class AlbumPlaylistMenuAction implements NoArgFunction {
    public final int variant;
    public final Context context;
    public final MutableState state;

    public AlbumPlaylistMenuAction(MutableState mutableState, Context context, int i) {
        this.variant = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // 0 shares the album, 1 copies its link and 2 opens it in a browser; any other value
        // shares a playlist.
        switch (this.variant) {
            case 0:
                return AlbumMenuKt.onShareAlbum(this.state, this.context);
            case 1:
                return AlbumMenuKt.onCopyAlbumLink(this.state, this.context);
            case 2:
                return AlbumMenuKt.onOpenAlbumInBrowser(this.state, this.context);
            default:
                return PlaylistMenuKt.onSharePlaylist(this.state, this.context);
        }
    }
}
