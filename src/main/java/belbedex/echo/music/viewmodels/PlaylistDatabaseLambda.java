/*
 * Wraps one of three callbacks as a one-argument Kotlin function and stores its captured value
 * untyped. The selector decides the callback and also which types the capture and the argument
 * must have.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.lyrics.LyricsResult;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistDatabaseLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which view model callback this function forwards to
    public final int kind;

    public final Object target;

    public PlaylistDatabaseLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 treat the argument as a MusicDatabase. The default treats it as a
        // LyricsResult and the capture as a LyricsMenuViewModel, so any mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return CachePlaylistViewModel$1.e((ArrayList) this.target, (MusicDatabase) obj);
            case 1:
                return LocalPlaylistViewModel$1.e((List) this.target, (MusicDatabase) obj);
            default:
                return LyricsMenuViewModel$search$1.e((LyricsMenuViewModel) this.target, (LyricsResult) obj);
        }
    }
}
