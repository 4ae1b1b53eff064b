/*
 * Captures two values whose types depend on the variant. When invoked with a scope, a Composer and
 * an Integer, it passes them with those arguments to one of four helpers in the album, artist,
 * player and YouTube album menus.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.playback.PlayerConnection;

// Row or item content of several menus; the two captured values have variant-specific types.
public final class MenuRowContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The variant is the last argument, and the two values must be given in the order the chosen
     * case casts them.
     */
    public MenuRowContent(Object firstValue, Object secondValue, int i) {
        this.variant = i;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Nothing checks the captured values at construction, so a mismatch between the variant and
     * the stored types only surfaces here, as a ClassCastException when invoke casts them.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Object firstValue = this.first;
        Object secondValue = this.second;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        // Expected types per variant: 0 takes a database and an Album with a RowScope; 1 a
        // database and an Artist with a LazyItemScope; 2 a State and a PlayerConnection with a
        // LazyItemScope; any other value a database and a State with a RowScope.
        switch (variant) {
            case 0:
                MusicDatabase musicDatabase = (MusicDatabase) firstValue;
                Album album = (Album) secondValue;
                RowScope rowScope = (RowScope) p1;
                return AlbumMenuKt.p(musicDatabase, album, rowScope, composer, intValue);
            case 1:
                MusicDatabase musicDatabase2 = (MusicDatabase) firstValue;
                Artist artist = (Artist) secondValue;
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                return ArtistMenuKt.i(musicDatabase2, artist, lazyItemScope, composer, intValue);
            case 2:
                State state = (State) firstValue;
                PlayerConnection playerConnection = (PlayerConnection) secondValue;
                LazyItemScope lazyItemScope2 = (LazyItemScope) p1;
                return PlayerMenuKt.M(state, playerConnection, lazyItemScope2, composer, intValue);
            default:
                MusicDatabase musicDatabase3 = (MusicDatabase) firstValue;
                State state2 = (State) secondValue;
                RowScope rowScope2 = (RowScope) p1;
                return YouTubeAlbumMenuKt.v(musicDatabase3, state2, rowScope2, composer, intValue);
        }
    }
}
