/*
 * Defers an album link action on a Context and a State. invoke() shares the album for kind 0,
 * copies its link for kind 1 and opens it in a browser for any other kind.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.runtime.State;

import functions.NoArgFunction;

public final class ContextStateAction implements NoArgFunction {
    // Selects which album callback invoke() forwards to.
    public final int kind;
    public final State state;
    public final Context context;

    /**
     * Kind comes first here, while invoke() passes the context before the state to every helper.
     */
    public ContextStateAction(int i, Context context, State state) {
        this.kind = i;
        this.state = state;
        this.context = context;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YouTubeAlbumMenuKt.shareAlbum(this.context, this.state);
            case 1:
                return YouTubeAlbumMenuKt.copyAlbumLink(this.context, this.state);
            default:
                return YouTubeAlbumMenuKt.openAlbumInBrowser(this.context, this.state);
        }
    }
}
