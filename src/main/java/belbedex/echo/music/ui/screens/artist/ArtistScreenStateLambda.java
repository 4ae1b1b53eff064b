/*
 * Adapts one State into a (Composer, Integer) function that draws the title for the albums, items
 * or songs screen, depending on classId.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class ArtistScreenStateLambda implements Function2 {
    public final int classId;
    public final State state;

    public ArtistScreenStateLambda(State state, int i) {
        this.classId = i;
        this.state = state;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // 0 selects ArtistAlbumsTitle, 1 selects ArtistItemsTitle, and every other value selects
        // ArtistSongsTitle; each one gets the same captured State.
        switch (i) {
            case 0:
                return ArtistAlbumsScreenKt.ArtistAlbumsTitle(this.state, composer, intValue);
            case 1:
                return ArtistItemsScreenKt.ArtistItemsTitle(this.state, composer, intValue);
            default:
                return ArtistSongsScreenKt.ArtistSongsTitle(this.state, composer, intValue);
        }
    }
}
