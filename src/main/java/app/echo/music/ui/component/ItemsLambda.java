/*
 * Holds one Album and renders it through one of two ItemsKt composables when called with a
 * Composer and a boxed int. kind 0 calls albumItemContent, and any other value calls
 * albumItemBody.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.Album;

public final class ItemsLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which ItemsKt call invoke() makes.
    public final int kind;
    public final Album album;

    public ItemsLambda(int kind, Album album) {
        this.kind = kind;
        this.album = album;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer)arg1;
        // The second argument must be an Integer, or the unboxing cast throws.
        int intValue = ((Integer)arg2).intValue();
        switch (kind) {
            case 0:
                return ItemsKt.albumItemContent(this.album, composer, intValue);
            default:
                return ItemsKt.albumItemBody(this.album, composer, intValue);
        }
    }
}
