/*
 * Zero-argument callback that passes a stored album and Android context to one of three static
 * album-screen actions, chosen by the variant fixed at construction, and returns that action's
 * result unchanged.
 */
package app.echo.music.ui.screens;

import android.content.Context;

import belbedex.echo.music.db.entities.AlbumWithSongs;

public final class AlbumActionLambda implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final AlbumWithSongs album;
    public final Context context;

    public AlbumActionLambda(AlbumWithSongs album, Context context, int variant) {
        this.variant = variant;
        this.album = album;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Variant 0 calls albumPlayAction and 1 calls albumShuffleAction. Every other value,
        // including negative ones, falls to albumShareAction, so variant 5 behaves like variant 2.
        switch (this.variant) {
            case 0:
                return AlbumScreenKt.albumPlayAction(this.album, this.context);
            case 1:
                return AlbumScreenKt.albumShuffleAction(this.album, this.context);
            default:
                return AlbumScreenKt.albumShareAction(this.album, this.context);
        }
    }
}
