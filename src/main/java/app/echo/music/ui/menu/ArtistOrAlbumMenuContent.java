/*
 * Adapts a captured LocalItem to the two-argument Function2 shape. At call time it takes a
 * Composer and a boxed int, then forwards both with the item to a thumbnail or title function
 * chosen by kind.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.db.entities.LocalItem;

public final class ArtistOrAlbumMenuContent implements Function2<Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Must be an Artist when kind is 0 or 1 and an Album for every other kind, because invoke
     * casts it and a mismatch throws ClassCastException.
     */
    public final LocalItem item;

    public ArtistOrAlbumMenuContent(LocalItem localItem, int i) {
        this.kind = i;
        this.item = localItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ArtistMenuKt.artistThumbnail((Artist) this.item, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ArtistMenuKt.artistTitle((Artist) this.item, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AlbumMenuKt.albumThumbnail((Album) this.item, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
