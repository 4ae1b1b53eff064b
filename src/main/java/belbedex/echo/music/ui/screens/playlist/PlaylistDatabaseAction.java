package belbedex.echo.music.ui.screens.playlist;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.db.entities.PlaylistEntity;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

/**
 * Binds two values and takes a MusicDatabase as the single call argument, or an ActivityResult for
 * the default branch.
 */
public final class PlaylistDatabaseAction implements Function1<Object, Object> {
    // Picks which action runs; the held values are cast to match it.
    public final int variant;
    public final Object playlist;
    /**
     * Its type depends on the variant: Uri, Pair or String for 0 to 2, and MutableState
     * for the default.
     */
    public final Object value;

    public PlaylistDatabaseAction(Object obj, Object obj2, int i10) {
        this.variant = i10;
        this.playlist = obj;
        this.value = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return LocalPlaylistScreenKt$LocalPlaylistHeader$1$1.saveThumbnailUri((Playlist) this.playlist, (Uri) this.value, (MusicDatabase) obj);
            case 1:
                return LocalPlaylistScreenKt$LocalPlaylistHeader$3$5$4$1$3$1$1.saveEdit((Playlist) this.playlist, (Pair) this.value, (MusicDatabase) obj);
            case 2:
                return LocalPlaylistScreenKt.renameLocalPlaylist((PlaylistEntity) this.playlist, (String) this.value, (MusicDatabase) obj);
            // Every variant above 2 or below 0 treats both held values as MutableState and the
            // argument as an ActivityResult.
            default:
                return LocalPlaylistScreenKt.onLocalPlaylistResult((MutableState) this.playlist, (MutableState) this.value, (ActivityResult) obj);
        }
    }
}
