/*
 * Binds two captured objects to one of four one-argument actions: an ambient-mode database query,
 * a lyrics database update, a video activity view factory, or a video activity seek handler. Both
 * fields are typed Object and are cast per selector, so which constructor built the instance and
 * which selector it holds decide what the fields must contain.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.models.MediaMetadata;

public final class MediaMetadataDatabaseLookup implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final Object metadataOrState;
    public final Object query;

    /**
     * General constructor. Its state argument goes into metadataOrState, which selector 0 casts to
     * State, selector 2 to MutableFloatState and selector 3 to MutableLongState.
     */
    public MediaMetadataDatabaseLookup(Object query, State state, int selector) {
        this.selector = selector;
        this.query = query;
        this.metadataOrState = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.selector;
        Object obj2 = this.query;
        Object obj3 = this.metadataOrState;
        switch (i) {
            case 0:
                return AmbientModeScreenKt$AmbientModeScreen$1$1$1.ambientDatabaseQuery((String) obj2, (State) obj3, (MusicDatabase) arg);
            case 1:
                // Selector 1 reads metadataOrState as MediaMetadata, which is the object the
                // second constructor stores there.
                return LyricsScreenKt$LyricsScreen$2$1$1.lyricsDatabaseUpdate((MediaMetadata) obj3, (String) obj2, (MusicDatabase) arg);
            case 2:
                return VideoPlayerActivity.createView((VideoPlayerActivity) obj2, (MutableFloatState) obj3, (Context) arg);
            default:
                return VideoPlayerActivity.onSeek((VideoPlayerActivity) obj2, (MutableLongState) obj3, (Float) arg);
        }
    }

    /**
     * Fixes the selector at 1 so the stored metadata and query string line up with the lyrics
     * update case.
     */
    public MediaMetadataDatabaseLookup(MediaMetadata mediaMetadata, String query) {
        this.selector = 1;
        this.metadataOrState = mediaMetadata;
        this.query = query;
    }
}
