/*
 * Adapts a NavController into a (Composer, Integer) function so the artist screens can pass their
 * placeholder or main content around as a value.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

/**
 * Dispatches to one of four composables that take only the NavController, selected by classId.
 */
public final class ArtistScreenOwnerLambda implements Function2 {
    public final int classId;
    public final NavController owner;

    public ArtistScreenOwnerLambda(NavController menuStateHolder, int i) {
        this.classId = i;
        this.owner = menuStateHolder;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen once before the switch, so every branch receives the same Composer and
        // unboxed integer.
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // 0 and 1 give the albums and items placeholders, 2 the artist screen content, and any
        // other value, for example 3, the songs placeholder.
        switch (i) {
            case 0:
                return ArtistAlbumsScreenKt.ArtistAlbumsPlaceholder(this.owner, composer, intValue);
            case 1:
                return ArtistItemsScreenKt.ArtistItemsPlaceholder(this.owner, composer, intValue);
            case 2:
                return ArtistScreenKt.ArtistScreenContent(this.owner, composer, intValue);
            default:
                return ArtistSongsScreenKt.ArtistSongsPlaceholder(this.owner, composer, intValue);
        }
    }
}
