/*
 * Pairs an item index with a snapshot state list and forwards both to a toggleSelection function
 * when invoked with no arguments. The selector picks which screen's function runs: the album
 * screen, or the auto, cache, local, online or top playlist screen. The index and list are fixed
 * at construction, so a different index needs another instance.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import belbedex.echo.music.ui.screens.playlist.AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.TopPlaylistScreenKt;

// Selection callback for an indexed entry of a song list screen.
public final class PlaylistSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final int index;
    public final SnapshotStateList selection;

    public PlaylistSupplier(SnapshotStateList snapshotStateList, int i, int i2) {
        this.selector = i2;
        this.index = i;
        this.selection = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        // 0 is the album screen, 1 auto, 2 cache, 3 local and 4 online. Selector 5 and every other
        // value, negatives included, reach the top playlist screen.
        switch (this.selector) {
            case 0:
                return AlbumScreenKt.toggleSelection(this.index, this.selection);
            case 1:
                return AutoPlaylistScreenKt.toggleSelection(this.index, this.selection);
            case 2:
                return CachePlaylistScreenKt.toggleSelection(this.index, this.selection);
            case 3:
                return LocalPlaylistScreenKt.toggleSelection(this.index, this.selection);
            case 4:
                return OnlinePlaylistScreenKt.toggleSelection(this.index, this.selection);
            default:
                return TopPlaylistScreenKt.toggleSelection(this.index, this.selection);
        }
    }
}
