/*
 * Holds a menu state, an album and a navigation controller, and when invoked with no arguments
 * forwards all three to the LibraryKt list or grid menu action that the stored variant selects.
 */
package app.echo.music.ui.component;

import belbedex.echo.music.db.entities.Album;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class AlbumMenuAction implements Function0<Object> {
    public final Album album;
    public final NavController controller;
    public final MenuState menuState;
    public final int variant;

    public AlbumMenuAction(int variant, Album album, MenuState menuState, NavController controller) {
        this.variant = variant;
        this.menuState = menuState;
        this.album = album;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the list action; every other variant, not just 1, reaches the grid
        // action, so any new target needs its own case before default.
        switch (this.variant) {
            case 0:
                return LibraryKt.albumListMenuAction(this.menuState, this.album, this.controller);
            default:
                return LibraryKt.albumGridMenuAction(this.menuState, this.album, this.controller);
        }
    }
}
