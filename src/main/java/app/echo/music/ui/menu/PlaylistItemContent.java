/*
 * Captures the scope, item list, HomeGridItem, player connection and callback that a playlist menu
 * row needs. When a lazy list invokes it with its item scope, a Composer and an int, it renders
 * playlistMenuItemContent or playlistMenuItemRow. Both targets receive the captured values in the
 * same order, so only the variant differs between them.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.playback.PlayerConnection;

import java.util.List;

public final class PlaylistItemContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final functions.NoArgFunction onAction;
    public final List playlistItems;
    /**
     * Holds a HomeGridItem, which is passed third to either target.
     */
    public final innertube.serializers.HomeGridItem state$delegate;
    public final PlayerConnection playerConnection;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // obj must be a LazyItemScope, obj2 a Composer and obj3 a non-null boxed Integer.
                return YouTubePlaylistMenuKt.playlistMenuItemContent(this.coroutineScope, this.playlistItems, this.state$delegate, this.playerConnection, this.onAction, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return YouTubePlaylistMenuKt.playlistMenuItemRow(this.coroutineScope, this.playlistItems, this.state$delegate, this.playerConnection, this.onAction, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Here the variant comes first in the parameter list and the scope comes last, unlike the
     * other holders in this package.
     */
    public PlaylistItemContent(int i, functions.NoArgFunction noArgFunction, innertube.serializers.HomeGridItem homeGridItem, PlayerConnection playerConnection, List list, kotlinx.coroutines.CoroutineScope scopeHolder) {
        this.variant = i;
        this.coroutineScope = scopeHolder;
        this.playlistItems = list;
        this.state$delegate = homeGridItem;
        this.playerConnection = playerConnection;
        this.onAction = noArgFunction;
    }
}
