/*
 * Turns a one-argument callback that receives a MusicDatabase into a call to one of two
 * insertPlaylistSongs functions. The id fixed at construction picks which one. The three captured
 * MutableState holders are passed through unchanged, in the order showDialog, pendingSongs,
 * errorMessage.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;

public final class AddToPlaylistDialogAction2 implements Function1<Object, Object> {
    public final int id;
    public final MutableState pendingSongs;
    public final MutableState showDialog;
    public final MutableState errorMessage;

    /**
     * The states come in as showDialog, pendingSongs, errorMessage with the id last, which is not
     * the field declaration order; swapping two states still compiles, so call sites must match
     * this order.
     */
    public AddToPlaylistDialogAction2(MutableState showDialog, MutableState pendingSongs, MutableState errorMessage, int i) {
        this.id = i;
        this.showDialog = showDialog;
        this.pendingSongs = pendingSongs;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object arg) {
        MutableState showDialog = this.showDialog;
        MutableState pendingSongs = this.pendingSongs;
        MutableState errorMessage = this.errorMessage;
        // Any argument that is not a MusicDatabase throws ClassCastException here; a null passes
        // the cast and is handed on.
        MusicDatabase musicDatabase = (MusicDatabase) arg;
        switch (this.id) {
            case 0:
                return AddToPlaylistDialogKt.insertPlaylistSongs(showDialog, pendingSongs, errorMessage, musicDatabase);
            // Every id other than 0, negative ones included, takes the online path, so id 1 and id
            // 7 behave the same.
            default:
                return AddToPlaylistDialogOnlineKt.insertPlaylistSongs(showDialog, pendingSongs, errorMessage, musicDatabase);
        }
    }
}
