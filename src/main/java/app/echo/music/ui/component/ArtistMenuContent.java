/*
 * Bundles one artist, its menu state and a coroutine scope into a three-argument function that a
 * Compose slot can call later. The kind number fixed at construction picks one of three LibraryKt
 * content routines. The slot passes a scope, the Composer and a change-flag Integer, and invoke
 * casts them and forwards them with the stored values, returning whatever the routine returns.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Artist;

public final class ArtistMenuContent implements Function3<Object, Object, Object, Object> {
    /**
     * 0 selects artistMenuButtonContent, 1 selects artistMenuItemContent, and any other value
     * selects artistMenuHeaderContent.
     */
    public final int kind;
    public final MenuState menuState;
    public final Artist artist;
    public final kotlinx.coroutines.CoroutineScope actions;

    public ArtistMenuContent(int i, Artist artist, MenuState menuState, kotlinx.coroutines.CoroutineScope b) {
        this.kind = i;
        this.menuState = menuState;
        this.artist = artist;
        this.actions = b;
    }

    /**
     * Fixes kind at 0 and takes menuState before artist, the reverse of the other constructor.
     */
    public ArtistMenuContent(MenuState menuState, Artist artist, kotlinx.coroutines.CoroutineScope b) {
        this.kind = 0;
        this.menuState = menuState;
        this.artist = artist;
        this.actions = b;
    }

    /**
     * A p0 of the wrong scope type for the kind (RowScope for 0, ColumnScope otherwise) throws
     * ClassCastException, and a null p2 throws NullPointerException when unboxed.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                RowScope FilledTonalIconButton = (RowScope) p0;
                Composer composerImpl = (Composer) p1;
                int notDirty = ((Integer) p2).intValue();
                // Kind 0 passes menuState first, while the other two kinds pass artist first, so
                // keep each call in step with its LibraryKt signature.
                return LibraryKt.artistMenuButtonContent(this.menuState, this.artist, this.actions, FilledTonalIconButton, composerImpl, notDirty);
            case 1:
                ColumnScope ListItem = (ColumnScope) p0;
                Composer composerImpl2 = (Composer) p1;
                int notDirty2 = ((Integer) p2).intValue();
                return LibraryKt.artistMenuItemContent(this.artist, this.actions, this.menuState, ListItem, composerImpl2, notDirty2);
            // Every kind other than 0 and 1, negatives included, lands here.
            default:
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composerImpl3 = (Composer) p1;
                int notDirty3 = ((Integer) p2).intValue();
                return LibraryKt.artistMenuHeaderContent(this.artist, this.actions, this.menuState, columnScope, composerImpl3, notDirty3);
        }
    }
}
