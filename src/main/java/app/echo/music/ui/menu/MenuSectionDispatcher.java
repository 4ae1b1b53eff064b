/*
 * Binds one MutableState to seventeen section builders from the playlist dialog, album, player,
 * playlist, selection, song and YouTube menus, and exposes them as a three-argument Function3. At
 * call time the first argument is a layout scope, the second a Composer and the third a boxed int.
 * The held state is passed ahead of all three. Which scope type the first argument must be depends
 * on the kind, because invoke casts it before the call.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

public final class MenuSectionDispatcher implements Function3<Object, Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Every target receives this same state object as its first argument, so all sections built
     * from one instance read and write the same value.
     */
    public final MutableState selectedTags;

    public MenuSectionDispatcher(MutableState mutableState, int i) {
        this.kind = i;
        this.selectedTags = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableState mutableState = this.selectedTags;
        // Kinds 0, 2 and 6 cast the first argument to ColumnScope and every other kind casts it to
        // LazyItemScope. A caller that supplies the wrong scope for its kind gets a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // The two playlist dialogs and the player menu each pair a ColumnScope builder
                // with a LazyItemScope builder on the next kind: 0 and 1, 2 and 3, and 6 and 7.
                return AddToPlaylistDialogKt.playlistDialogColumn(mutableState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return AddToPlaylistDialogKt.createPlaylistItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return AddToPlaylistDialogOnlineKt.onlinePlaylistDialogColumn(mutableState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return AddToPlaylistDialogOnlineKt.createOnlinePlaylistItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return AlbumMenuKt.albumDownloadItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return AlbumMenuKt.albumSelectItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return PlayerMenuKt.playerDialogColumn(mutableState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return PlayerMenuKt.playerDialogItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return PlaylistMenuKt.playlistDownloadItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return PlaylistMenuKt.playlistEditItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return SelectionSongsMenuKt.selectionDownloadItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return SelectionSongsMenuKt.selectionPlaylistItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return SongMenuKt.songDownloadItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return YouTubeAlbumMenuKt.youTubeAlbumDownloadItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return YouTubeAlbumMenuKt.youTubeAlbumPlaylistItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return YouTubePlaylistMenuKt.youTubePlaylistDownloadItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Only 0 to 15 are matched, so 16 and any other value fall to
            // youTubePlaylistImportItem, which also takes a LazyItemScope.
            default:
                return YouTubePlaylistMenuKt.youTubePlaylistImportItem(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
