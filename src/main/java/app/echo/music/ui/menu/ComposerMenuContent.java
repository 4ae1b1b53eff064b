/*
 * Captures an album, a navigation controller, a dismiss callback and an int. When called with a
 * Composer and a boxed int, it renders the album menu header for kind 0 or the album menu content
 * for any other kind.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Album;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

public final class ComposerMenuContent implements Function2<Object, Object, Object> {
    // Selects which album content invoke() renders.
    public final int kind;
    public final Album album;
    public final NavController menuStateHolder;
    public final NoArgFunction onDismiss;
    public final int changed;

    /**
     * The last parameter is kind and the one before it is the stored int. Swapping them at a call
     * site still compiles but renders the wrong content.
     */
    public ComposerMenuContent(Album album, NavController menuStateHolder, NoArgFunction noArgFunction, int i, int i2) {
        this.kind = i2;
        this.album = album;
        this.menuStateHolder = menuStateHolder;
        this.onDismiss = noArgFunction;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AlbumMenuKt.albumMenuHeader(this.album, this.menuStateHolder, this.onDismiss, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AlbumMenuKt.albumMenuContent(this.album, this.menuStateHolder, this.onDismiss, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
