/*
 * Captures a Context and a list so that a later no-argument call can run one of three list actions
 * with them.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import java.util.List;

public final class ListActionThunk implements functions.NoArgFunction {
    public final int variant;
    public final Context context;
    public final List items;

    public ListActionThunk(Context context, List list, int i) {
        this.variant = i;
        this.context = context;
        this.items = list;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Variants 0 and 1 go to SelectionSongsMenuKt. Any other variant, negatives included, goes
        // to YouTubePlaylistMenuKt.playlistMenuContextAction.
        switch (this.variant) {
            case 0:
                // The list is passed first and the context second, the reverse of the constructor
                // order.
                return SelectionSongsMenuKt.selectionContextAction(this.items, this.context);
            case 1:
                return SelectionSongsMenuKt.selectionContextCallback(this.items, this.context);
            default:
                return YouTubePlaylistMenuKt.playlistMenuContextAction(this.items, this.context);
        }
    }
}
