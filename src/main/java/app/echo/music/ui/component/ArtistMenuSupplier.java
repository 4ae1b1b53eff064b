/*
 * Captures a menu state, an artist and a coroutine scope, then on invoke hands them to the
 * LibraryKt list or grid artist menu action according to the variant; the scope is passed through
 * unchanged for the callee to use.
 */
package app.echo.music.ui.component;

import belbedex.echo.music.db.entities.Artist;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ArtistMenuSupplier implements Function0<Object> {
    public final MenuState menuState;
    public final Artist artist;
    public final CoroutineScope scope;
    public final int variant;

    public ArtistMenuSupplier(int variant, Artist artist, MenuState menuState, CoroutineScope scope) {
        this.variant = variant;
        this.menuState = menuState;
        this.artist = artist;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 reaches the grid action.
        switch (this.variant) {
            case 0:
                return LibraryKt.artistListMenuAction(this.menuState, this.artist, this.scope);
            default:
                return LibraryKt.artistGridMenuAction(this.menuState, this.artist, this.scope);
        }
    }
}
