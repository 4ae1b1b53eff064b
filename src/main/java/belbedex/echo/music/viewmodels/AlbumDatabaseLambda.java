/*
 * Packs an album, its page object and a selector into a one-argument Kotlin function. Its invoke
 * hands all three, plus the database it receives, to one of four view model methods.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;

public final class AlbumDatabaseLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which view model callback this function forwards to
    public final int kind;

    public final Album album;

    public final innertube.pages.AlbumPage captured;

    public AlbumDatabaseLambda(Album album, innertube.pages.AlbumPage captured, int i) {
        this.kind = i;
        this.album = album;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors other than 0, 1 and 2 take the default branch, so 3 or -1 both reach
        // StatsViewModel$2$1.a. An argument that is not a MusicDatabase throws ClassCastException
        // at the cast.
        switch (this.kind) {
            case 0:
                return AlbumViewModel$1.e(this.album, this.captured, (MusicDatabase) obj);
            case 1:
                return LibraryAlbumsViewModel$1$1.d(this.album, this.captured, (MusicDatabase) obj);
            case 2:
                return LibraryMixViewModel$1$1.a(this.album, this.captured, (MusicDatabase) obj);
            default:
                return StatsViewModel$2$1.a(this.album, this.captured, (MusicDatabase) obj);
        }
    }
}
