/*
 * Lets a YouTube artist menu be recomposed. It captures the artist item, an action and a changed
 * flag, and invoke hands them, with the Composer and int it receives, to the menu for variant 0 or
 * to its content for any other value.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;
import innertube.serializers.ArtistItem;

public final class YouTubeArtistComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final ArtistItem artist;
    public final NoArgFunction action;
    public final int changed;

    /**
     * The constructor takes the changed flag before the variant, so the third argument is the flag
     * and the fourth is the variant.
     */
    public YouTubeArtistComposable(ArtistItem artistItem, NoArgFunction noArgFunction, int i, int i2) {
        this.variant = i2;
        this.artist = artistItem;
        this.action = noArgFunction;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return YouTubeArtistMenuKt.recomposeArtistMenu(this.artist, this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return YouTubeArtistMenuKt.recomposeArtistMenuContent(this.artist, this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
