/*
 * Captures an album item, a navigation controller, a callback and an integer. When invoked with a
 * Composer and an Integer, it passes all six values, in that order, to one of two YouTube album
 * menu helpers: variant 0 picks the first, any other value the second.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

// Composable content of the YouTube album menu, chosen by variant.
public final class YouTubeAlbumComposableContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final innertube.serializers.AlbumItem album;
    public final androidx.navigation.NavController controller;
    public final kotlin.jvm.functions.Function0<Object> action;
    /**
     * Passed through unchanged as the fourth helper argument. It is separate from the Integer
     * given to invoke, which becomes the sixth.
     */
    public final int flags;

    /**
     * The last two parameters are both ints, flags fourth and variant fifth, so swapping them
     * still compiles but changes what each helper receives and which helper runs.
     */
    public YouTubeAlbumComposableContent(innertube.serializers.AlbumItem albumItem, androidx.navigation.NavController controller, kotlin.jvm.functions.Function0<Object> noArgFunction, int flags, int variant) {
        this.variant = variant;
        this.album = albumItem;
        this.controller = controller;
        this.action = noArgFunction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                return YouTubeAlbumMenuKt.e(this.album, this.controller, this.action, this.flags, composer, intValue);
            default:
                return YouTubeAlbumMenuKt.d(this.album, this.controller, this.action, this.flags, composer, intValue);
        }
    }
}
