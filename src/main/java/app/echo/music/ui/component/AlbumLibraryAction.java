/*
 * Captures a navigation controller, an album and a variant code so that a no-argument callback can
 * open the album later through one of two LibraryKt functions, chosen when invoke runs.
 */
package app.echo.music.ui.component;

import belbedex.echo.music.db.entities.Album;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class AlbumLibraryAction implements Function0<Object> {
    public final NavController controller;
    public final Album album;
    public final int variant;

    public AlbumLibraryAction(NavController controller, Album album, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.album = album;
    }

    @Override
    public final Object invoke() {
        // Variant 0 uses the list form; any other value, including negatives, falls through to the
        // grid form.
        switch (this.variant) {
            case 0:
                return LibraryKt.openAlbumFromList(this.controller, this.album);
            default:
                return LibraryKt.openAlbumFromGrid(this.controller, this.album);
        }
    }
}
