/*
 * Wraps a no-argument callback that calls one of two addToPlaylist functions, chosen by id.
 * Nothing arrives at call time, so the action, the database and three MutableState holders the
 * target needs are all captured when the instance is built, and each invoke passes the same
 * objects again.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;
import app.echo.music.db.MusicDatabase;

public final class AddToPlaylistDialogLauncher implements NoArgFunction {
    public final int id;
    public final NoArgFunction action;
    public final MusicDatabase database;
    public final MutableState errorMessage;
    public final MutableState pendingSongs;
    public final MutableState showDialog;

    /**
     * The order here is action, database, pendingSongs, errorMessage, showDialog, id, unlike
     * AddToPlaylistDialogAction2. Mixing up the three MutableState arguments compiles without
     * error but feeds the wrong state to the dialog.
     */
    public AddToPlaylistDialogLauncher(NoArgFunction noArgFunction, MusicDatabase musicDatabase, MutableState pendingSongs, MutableState errorMessage, MutableState showDialog, int i) {
        this.id = i;
        this.action = noArgFunction;
        this.database = musicDatabase;
        this.pendingSongs = pendingSongs;
        this.errorMessage = errorMessage;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        NoArgFunction action = this.action;
        MusicDatabase musicDatabase = this.database;
        MutableState pendingSongs = this.pendingSongs;
        MutableState errorMessage = this.errorMessage;
        MutableState showDialog = this.showDialog;

        // id selects the local or the online playlist dialog
        switch (this.id) {
            case 0:
                return AddToPlaylistDialogKt.addToPlaylist(action, musicDatabase, pendingSongs, errorMessage, showDialog);
            // Any id other than 0 reaches the online variant; for example, id 1 and id -3 both
            // call AddToPlaylistDialogOnlineKt.addToPlaylist.
            default:
                return AddToPlaylistDialogOnlineKt.addToPlaylist(action, musicDatabase, pendingSongs, errorMessage, showDialog);
        }
    }
}
