/*
 * Captures an index and a SnapshotStateList. When invoked with a Composer and changed flags, it
 * passes them to the selectionHeaderContent function of one of seven screens chosen by kind:
 * queue, album, auto, cache, local, online, and top playlist for 6 and any other value. All seven
 * targets take index, then list, then composer, then flags, which lets one class serve them all.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.echo.music.ui.screens.AlbumScreenKt;
import belbedex.echo.music.ui.screens.playlist.AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.TopPlaylistScreenKt;

public final class PlaylistScreenComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Passed unchanged; nothing here checks it against the size of items.
     */
    public final int index;
    public final int kind;
    public final SnapshotStateList items;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return QueueKt.selectionHeaderContent(this.index, this.items, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AlbumScreenKt.selectionHeaderContent(this.index, this.items, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return AutoPlaylistScreenKt.selectionHeaderContent(this.index, this.items, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return CachePlaylistScreenKt.selectionHeaderContent(this.index, this.items, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return LocalPlaylistScreenKt.selectionHeaderContent(this.index, this.items, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return OnlinePlaylistScreenKt.selectionHeaderContent(this.index, this.items, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TopPlaylistScreenKt.selectionHeaderContent(this.index, this.items, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Arguments arrive as list, index, kind, while the targets take index before list. For
     * example, new PlaylistScreenComposeLambda(list, 3, 4) calls
     * LocalPlaylistScreenKt.selectionHeaderContent(3, list, composer, changed).
     */
    public PlaylistScreenComposeLambda(SnapshotStateList snapshotStateList, int index, int kind) {
        this.kind = kind;
        this.items = snapshotStateList;
        this.index = index;
    }
}
