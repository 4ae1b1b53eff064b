/*
 * Packs an artist, a coroutine scope, a no-argument callback and an int into one two-argument
 * function. A Composer and an int supplied later are passed, together with these values, to one of
 * two ArtistMenuKt functions chosen by variant.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Artist;

public final class ArtistMenuContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final Artist artist;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final functions.NoArgFunction onDismiss;
    /**
     * Holds an int, which is passed unchanged as the fourth argument of either target.
     */
    public final int onSelectAll;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls artistMenuContent, and every other value, not only 1, falls through to
        // artistMenuHeader.
        switch (this.variant) {
            case 0:
                // obj must be a Composer and obj2 a boxed Integer, or the casts throw
                // ClassCastException; a null obj2 throws NullPointerException when unboxed.
                return ArtistMenuKt.artistMenuContent(this.artist, this.coroutineScope, this.onDismiss, this.onSelectAll, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ArtistMenuKt.artistMenuHeader(this.artist, this.coroutineScope, this.onDismiss, this.onSelectAll, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The int i goes into onSelectAll and the last int i2 selects the variant, so swapping them
     * changes both the target and its argument.
     */
    public ArtistMenuContent(Artist artist, kotlinx.coroutines.CoroutineScope scopeHolder, functions.NoArgFunction noArgFunction, int i, int i2) {
        this.variant = i2;
        this.artist = artist;
        this.coroutineScope = scopeHolder;
        this.onDismiss = noArgFunction;
        this.onSelectAll = i;
    }
}
