/*
 * Binds a MusicDatabase and a State so a menu item can later run one database action. Kind 0
 * deletes a playlist; every other kind toggles an album's library entry.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;

import functions.NoArgFunction;

public final class DatabaseMenuAction implements NoArgFunction {
    // Selects which menu callback invoke() forwards to.
    public final int kind;
    public final MusicDatabase database;
    public final State state;

    /**
     * Kind is the last parameter, and both helpers receive the state before the database.
     */
    public DatabaseMenuAction(MusicDatabase musicDatabase, State state, int i) {
        this.kind = i;
        this.database = musicDatabase;
        this.state = state;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlaylistMenuKt.deletePlaylist(this.state, this.database);
            default:
                return YouTubeAlbumMenuKt.toggleAlbumInLibrary(this.state, this.database);
        }
    }
}
