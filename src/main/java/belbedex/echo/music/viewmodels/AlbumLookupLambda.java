/*
 * Uses the same selector scheme as the album function that takes a page object, but captures only
 * an album and passes the database first, then the album.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;

public final class AlbumLookupLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which view model callback this function forwards to
    public final int kind;

    public final Album album;

    /**
     * Here the selector is the first constructor parameter, not the last.
     */
    public AlbumLookupLambda(int i, Album album) {
        this.kind = i;
        this.album = album;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0, 1 and 2 are matched, and every other value goes to StatsViewModel$2$1.d.
        switch (this.kind) {
            case 0:
                return AlbumViewModel$1.f((MusicDatabase) obj, this.album);
            case 1:
                return LibraryAlbumsViewModel$1$1.a((MusicDatabase) obj, this.album);
            case 2:
                return LibraryMixViewModel$1$1.d((MusicDatabase) obj, this.album);
            default:
                return StatsViewModel$2$1.d((MusicDatabase) obj, this.album);
        }
    }
}
