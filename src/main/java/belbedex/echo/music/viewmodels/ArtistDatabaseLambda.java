/*
 * Packs an artist entity, its page object and a selector into a one-argument Kotlin function. Its
 * invoke forwards them, with the database it receives, to one of three view model methods.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.ArtistEntity;

public final class ArtistDatabaseLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which view model callback this function forwards to
    public final int kind;

    public final ArtistEntity artist;

    public final innertube.pages.ArtistPage captured;

    public ArtistDatabaseLambda(ArtistEntity artistEntity, innertube.pages.ArtistPage captured, int i) {
        this.kind = i;
        this.artist = artistEntity;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 and 1 are matched, so 2 and any other value reach StatsViewModel$1$1.a. The
        // argument must be a MusicDatabase or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return LibraryArtistsViewModel$1$1.a(this.artist, this.captured, (MusicDatabase) obj);
            case 1:
                return LibraryMixViewModel$2$1.a(this.artist, this.captured, (MusicDatabase) obj);
            default:
                return StatsViewModel$1$1.a(this.artist, this.captured, (MusicDatabase) obj);
        }
    }
}
