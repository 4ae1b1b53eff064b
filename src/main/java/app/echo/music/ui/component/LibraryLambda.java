/*
 * Restart lambda for library playlist items. It captures the navigation controller, menu state,
 * coroutine scope, playlist, modifier and two ints. invoke() forwards all of them, with the
 * Composer and int from the caller, to LibraryKt. kind 0 targets the list item and any other value
 * the grid item, and both get the same arguments in the same order.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import belbedex.echo.music.db.entities.Playlist;

public final class LibraryLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which LibraryKt call invoke() makes.
    public final int kind;
    public final androidx.navigation.NavController navController;
    public final MenuState menuState;
    /**
     * Holds a CoroutineScope, passed unchanged in both branches.
     */
    public final kotlinx.coroutines.CoroutineScope callbacks;
    public final Playlist playlist;
    public final Modifier modifier;
    /**
     * width and height are forwarded without any check or conversion.
     */
    public final int width;
    public final int height;

    public LibraryLambda(androidx.navigation.NavController navController, MenuState menuState, kotlinx.coroutines.CoroutineScope callbacks, Playlist playlist, Modifier modifier, int width, int height, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.menuState = menuState;
        this.callbacks = callbacks;
        this.playlist = playlist;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                int intValue = ((Integer)arg2).intValue();
                return LibraryKt.restartPlaylistListItem(this.navController, this.menuState, this.callbacks, this.playlist, this.modifier, this.width, this.height, composer, intValue);
            }
            default: {
                Composer composer = (Composer)arg1;
                int intValue = ((Integer)arg2).intValue();
                return LibraryKt.restartPlaylistGridItem(this.navController, this.menuState, this.callbacks, this.playlist, this.modifier, this.width, this.height, composer, intValue);
            }
        }
    }
}
