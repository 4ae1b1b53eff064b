/*
 * Routes one argument to one of five functions by id, passing along the same two MutableState
 * holders each time. Ids 0 and 1 treat the argument as a MusicDatabase and query playlist songs.
 * Ids 2 and above treat it as a LazyListScope and add menu items to it.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;

public final class MenuListBuilder implements Function1<Object, Object> {
    public final int id;
    public final MutableState pendingSongs;
    public final MutableState showDialog;

    public MenuListBuilder(MutableState showDialog, MutableState pendingSongs, int i) {
        this.id = i;
        this.showDialog = showDialog;
        this.pendingSongs = pendingSongs;
    }

    @Override
    public final Object invoke(Object arg) {
        MutableState showDialog = this.showDialog;
        MutableState pendingSongs = this.pendingSongs;
        switch (this.id) {
            case 0:
                return AddToPlaylistDialogKt.queryPlaylistSongs(showDialog, pendingSongs, (MusicDatabase) arg);
            case 1:
                return AddToPlaylistDialogOnlineKt.queryPlaylistSongs(showDialog, pendingSongs, (MusicDatabase) arg);
            case 2:
                // The expected argument type depends on id: handing a MusicDatabase to id 2, or a
                // LazyListScope to id 0, throws ClassCastException at the cast.
                return AlbumMenuKt.albumMenuItems(showDialog, pendingSongs, (LazyListScope) arg);
            case 3:
                return YouTubeAlbumMenuKt.albumMenuItems(showDialog, pendingSongs, (LazyListScope) arg);
            // Id 4 and every id not listed, negative ones included, build the YouTube playlist
            // menu items.
            default:
                return YouTubePlaylistMenuKt.playlistMenuItems(showDialog, pendingSongs, (LazyListScope) arg);
        }
    }
}
