/*
 * Composes the local playlist header: header content for variant 0, header layout for any other.
 * The playlist, its songs, the play, shuffle and back callbacks, a snackbar host state, a modifier
 * and an int flags value are bound at construction. invoke adds the Composer and Integer and
 * passes all ten values in one order.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import belbedex.echo.music.db.entities.Playlist;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

import java.util.List;

public final class PlaylistScreenContent implements Function2<Object, Object, Object> {
    // Picks which local playlist content is composed.
    public final int variant;
    public final Playlist playlist;
    public final List songs;
    public final NoArgFunction onPlay;
    public final NoArgFunction onShuffle;
    public final NoArgFunction onBack;
    public final SnackbarHostState snackbarState;
    public final Modifier modifier;
    /**
     * Forwarded unchanged to both builders; nothing here reads it.
     */
    public final int flags;

    /**
     * The two trailing ints are easy to swap: flags comes before variant, so a caller writing them
     * in reverse still compiles and selects a different branch.
     */
    public PlaylistScreenContent(Playlist playlist, List list, NoArgFunction noArgFunction, NoArgFunction noArgFunction2, NoArgFunction noArgFunction3, SnackbarHostState snackbarHostState, Modifier modifier, int i10, int i11) {
        this.variant = i11;
        this.playlist = playlist;
        this.songs = list;
        this.onPlay = noArgFunction;
        this.onShuffle = noArgFunction2;
        this.onBack = noArgFunction3;
        this.snackbarState = snackbarHostState;
        this.modifier = modifier;
        this.flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return LocalPlaylistScreenKt.localPlaylistHeaderContent(this.playlist, this.songs, this.onPlay, this.onShuffle, this.onBack, this.snackbarState, this.modifier, this.flags, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return LocalPlaylistScreenKt.localPlaylistHeaderLayout(this.playlist, this.songs, this.onPlay, this.onShuffle, this.onBack, this.snackbarState, this.modifier, this.flags, composer2, iIntValue2);
        }
    }
}
