/*
 * Captures a Playlist and a boolean. On invoke it passes them, with the Composer and int, to one
 * of three ItemsKt composables, chosen by kind 0, kind 1 or any other value.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Playlist;

public final class ItemsPlaylistLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which ItemsKt call invoke() makes.
    public final int kind;
    public final Playlist playlist;
    public final boolean flag;

    public ItemsPlaylistLambda(Playlist playlist, boolean flag, int kind) {
        this.kind = kind;
        this.playlist = playlist;
        this.flag = flag;
    }

    /**
     * Shortcut constructor that always sets kind 1. It takes the flag before the playlist and
     * behaves like calling the other constructor with kind 1.
     */
    public ItemsPlaylistLambda(boolean flag, Playlist playlist) {
        this.kind = 1;
        this.flag = flag;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer)arg1;
        int intValue = ((Integer)arg2).intValue();
        switch (kind) {
            case 0:
                return ItemsKt.playlistItemContent(this.playlist, this.flag, composer, intValue);
            case 1:
                return ItemsKt.playlistItemBody(this.playlist, this.flag, composer, intValue);
            // Reached for kind 2 and for any other value outside 0 and 1, negatives included.
            default:
                return ItemsKt.playlistGridContent(this.playlist, this.flag, composer, intValue);
        }
    }
}
