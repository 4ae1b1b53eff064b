/*
 * Adapts a three-argument composable call (a layout scope, a Composer and a changed-flags value)
 * to one of three LibraryKt content functions for an album row, passing along the album, menu
 * state and navigation controller captured at construction. The variant selects the target and
 * also fixes which scope type the first argument must have.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Album;

import androidx.navigation.NavController;

public final class AlbumRowContent implements Function3<Object, Object, Object, Object> {
    public final Album album;
    public final NavController controller;
    public final MenuState menuState;
    public final int variant;

    public AlbumRowContent(int variant, Album album, MenuState menuState, NavController controller) {
        this.variant = variant;
        this.album = album;
        this.controller = controller;
        this.menuState = menuState;
    }

    /**
     * Shorthand that always yields variant 0, the trailing-content case, so anything built with it
     * must be invoked with a RowScope.
     */
    public AlbumRowContent(MenuState menuState, Album album, NavController controller) {
        this.variant = 0;
        this.menuState = menuState;
        this.album = album;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The casts are checked only when invoke runs: a scope of the wrong kind for the variant,
        // or a changed argument that is not an Integer, throws ClassCastException here and not at
        // construction.
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                return LibraryKt.albumListTrailingContent(this.menuState, this.album, this.controller, rowScope, composer, (Integer) changedArg);
            // Variants 1 and 2 expect a ColumnScope rather than a RowScope, and their targets take
            // the album first and the menu state last, unlike variant 0.
            case 1:
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                return LibraryKt.albumListMenuContent(this.album, this.controller, this.menuState, columnScope, composer2, (Integer) changedArg);
            default:
                ColumnScope columnScope2 = (ColumnScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                return LibraryKt.albumGridMenuContent(this.album, this.controller, this.menuState, columnScope2, composer3, (Integer) changedArg);
        }
    }
}
