/*
 * Holds a Compose State and, when handed a MusicDatabase, passes both to a playlist menu helper
 * for variant 0 or to a YouTube album menu helper for any other variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;

// Database operation driven by a state, chosen by variant.
public final class MusicDatabaseAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final State state;

    public MusicDatabaseAction(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        State state = this.state;
        // The single argument must be a MusicDatabase; anything else fails this cast before either
        // helper runs.
        MusicDatabase musicDatabase = (MusicDatabase) p1;
        switch (variant) {
            case 0:
                return PlaylistMenuKt.r(state, musicDatabase);
            default:
                return YouTubeAlbumMenuKt.s(state, musicDatabase);
        }
    }
}
