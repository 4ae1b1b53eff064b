/*
 * A no-argument action that captures a NavController and an Artist. When run, it hands both to
 * LibraryKt and returns that call's result. kind 0 uses the list variant, and any other value uses
 * the grid variant.
 */
package app.echo.music.ui.component;

import belbedex.echo.music.db.entities.Artist;

public final class LibraryArtistAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which LibraryKt call invoke() makes.
    public final int kind;
    public final androidx.navigation.NavController navController;
    public final Artist artist;

    public LibraryArtistAction(androidx.navigation.NavController navController, Artist artist, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.artist = artist;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LibraryKt.openArtistFromList(this.navController, this.artist);
            default:
                return LibraryKt.openArtistFromGrid(this.navController, this.artist);
        }
    }
}
