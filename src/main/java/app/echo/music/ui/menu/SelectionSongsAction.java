/*
 * Turns a selection of songs into menu-entry callbacks. Each instance captures two actions, a
 * player connection and the song list, and its invoke passes all four, always in the same order,
 * to one of nine selection handlers picked by variant.
 */
package app.echo.music.ui.menu;

import belbedex.echo.music.playback.PlayerConnection;

import functions.NoArgFunction;

import java.util.List;

public final class SelectionSongsAction implements NoArgFunction {
    public final int variant;
    public final NoArgFunction primaryAction;
    /**
     * The same List object given to the constructor is handed to every handler.
     */
    public final List songs;
    public final NoArgFunction secondaryAction;
    public final PlayerConnection playerConnection;

    /**
     * Shorthand for the play-selection entry, with the variant fixed at 0.
     */
    public SelectionSongsAction(NoArgFunction noArgFunction, PlayerConnection playerConnection, List list, NoArgFunction noArgFunction2) {
        this.variant = 0;
        this.primaryAction = noArgFunction;
        this.songs = list;
        this.secondaryAction = noArgFunction2;
        this.playerConnection = playerConnection;
    }

    /**
     * Variants: 0 play, 1 shuffle, 2 play next, 3 add to queue, 4 add to playlist, 5 download, 6
     * remove download, 7 like. Any other value, including a negative one, deletes the selection.
     */
    public SelectionSongsAction(NoArgFunction noArgFunction, PlayerConnection playerConnection, List list, NoArgFunction noArgFunction2, int i) {
        this.variant = i;
        this.primaryAction = noArgFunction;
        this.playerConnection = playerConnection;
        this.songs = list;
        this.secondaryAction = noArgFunction2;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Every branch takes primaryAction first and secondaryAction last; what each action does
        // is up to the handler.
        switch (this.variant) {
            case 0:
                return SelectionSongsMenuKt.onPlaySelection(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            case 1:
                return SelectionSongsMenuKt.onShuffleSelection(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            case 2:
                return SelectionSongsMenuKt.onPlayNextSelection(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            case 3:
                return SelectionSongsMenuKt.onAddSelectionToQueue(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            case 4:
                return SelectionSongsMenuKt.onAddSelectionToPlaylist(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            case 5:
                return SelectionSongsMenuKt.onDownloadSelection(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            case 6:
                return SelectionSongsMenuKt.onRemoveSelectionDownload(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            case 7:
                return SelectionSongsMenuKt.onLikeSelection(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
            default:
                return SelectionSongsMenuKt.onDeleteSelection(this.primaryAction, this.playerConnection, this.songs, this.secondaryAction);
        }
    }
}
