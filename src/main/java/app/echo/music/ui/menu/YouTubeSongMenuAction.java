/*
 * Pairs a Context with a SongItem and runs one of three YouTubeSongMenuKt actions: kind 0
 * shareSong, kind 1 copySongLink, and any other kind openSongExternally.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import innertube.serializers.SongItem;

public final class YouTubeSongMenuAction implements Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final SongItem item;
    public final Context context;

    /**
     * The two-argument constructor fixes kind at 2, so instances built this way always take the
     * default branch and call openSongExternally.
     */
    public YouTubeSongMenuAction(Context context, SongItem songItem) {
        this.kind = 2;
        this.item = songItem;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YouTubeSongMenuKt.shareSong(this.context, this.item);
            case 1:
                return YouTubeSongMenuKt.copySongLink(this.context, this.item);
            default: {
                SongItem songItem = this.item;
                Context context = this.context;
                return YouTubeSongMenuKt.openSongExternally(context, songItem);
            }
        }
    }

    /**
     * Takes an explicit kind; 0 and 1 are the only values that avoid the default branch.
     */
    public YouTubeSongMenuAction(Context context, SongItem songItem, int i) {
        this.kind = i;
        this.context = context;
        this.item = songItem;
    }
}
