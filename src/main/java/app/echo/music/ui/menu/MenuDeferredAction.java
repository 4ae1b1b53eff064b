/*
 * Holds up to three captured values and forwards them, plus one call argument, to one of six menu
 * actions picked by mode. Slots are untyped and only cast inside invoke, so each mode expects a
 * particular type in each slot. The call argument is a MusicDatabase in four modes, a
 * LazyListScope in mode 1 and a Boolean in mode 2.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.PlaylistSong;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.utils.SyncUtils;
import innertube.serializers.HomeGridItem;
import innertube.serializers.SongItem;

import java.util.List;

public final class MenuDeferredAction implements Function1<Object, Object> {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public MenuDeferredAction(Object obj, Object obj2, Object obj3, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any value outside 0 to 4 reaches toggleLike through default, so an unlisted mode is not
        // rejected.
        switch (this.mode) {
            case 0:
                return SongMenuKt$SongMenu$2$1$1.updateSong((Song) this.first, (String) this.second, (String) this.third, (MusicDatabase) obj);
            case 1:
                return CustomThumbnailMenuKt.customThumbnailItems((NoArgFunction) this.first, (NoArgFunction) this.second, (NoArgFunction) this.third, (LazyListScope) obj);
            case 2:
                return LyricsMenuKt.updateLyricsSetting((NoArgFunction) this.first, (MutableState) this.second, (MusicDatabase) this.third, (Boolean) obj);
            case 3:
                // Mode 3 reads the PlaylistSong from third and the String from second. The
                // dedicated constructor below fills the slots to match this layout.
                return SongMenuKt.removePlaylistSong((CoroutineScope) this.first, (PlaylistSong) this.third, (String) this.second, (MusicDatabase) obj);
            case 4:
                return YouTubePlaylistMenuKt.savePlaylist((HomeGridItem) this.first, (CoroutineScope) this.second, (List) this.third, (MusicDatabase) obj);
            default:
                return YouTubeSongMenuKt.toggleLike((State) this.first, (SongItem) this.second, (SyncUtils) this.third, (MusicDatabase) obj);
        }
    }

    /**
     * Fixes mode 3 and stores each value in the slot case 3 reads. With the general constructor,
     * the string would have to go second and the song third to reach the same result.
     */
    public MenuDeferredAction(CoroutineScope scopeHolder, PlaylistSong playlistSong, String str) {
        this.mode = 3;
        this.first = scopeHolder;
        this.third = playlistSong;
        this.second = str;
    }
}
