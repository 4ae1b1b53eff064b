/*
 * Click counterpart of the YouTube menu rows. It captures the same items, NavController, action
 * and state, and when invoked with no arguments it runs the album-songs click handler for variant
 * 0 or the song click handler for any other value.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;
import androidx.navigation.NavController;

import java.util.List;

public final class YouTubeMenuAction implements NoArgFunction {
    public final int variant;
    public final List items;
    public final NavController menuStateHolder;
    public final NoArgFunction action;
    public final MutableState state;

    /**
     * The parameter order matches YouTubeLazyItemContent, so a row and its click action can be
     * built from one set of values.
     */
    public YouTubeMenuAction(List list, NavController menuStateHolder, NoArgFunction noArgFunction, MutableState mutableState, int i) {
        this.variant = i;
        this.items = list;
        this.menuStateHolder = menuStateHolder;
        this.action = noArgFunction;
        this.state = mutableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return YouTubeAlbumMenuKt.onAlbumSongsMenuItemClick(this.items, this.menuStateHolder, this.action, this.state);
            default:
                return YouTubeSongMenuKt.onSongMenuItemClick(this.items, this.menuStateHolder, this.action, this.state);
        }
    }
}
