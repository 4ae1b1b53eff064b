/*
 * Lets seven composable bodies that each need only one MutableState share a single Function2. Five
 * are view-type icons for the albums, artists, mix, playlists and library screens, and two are
 * media-info sections. invoke unpacks the Composer and int and forwards them, with the stored
 * state, to the body that variant picks.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import belbedex.echo.music.ui.utils.ShowMediaInfoKt;

/** Shared composable lambda over a state; {@code variant} selects which body runs. */
public final class LibrarySectionStateLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState state;

    public LibrarySectionStateLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Values 0 to 5 select a listed case. Any other value draws the media-info header, so
        // variant 6 and any out-of-range value behave the same.
        switch (variant) {
            case 0:
                return LibraryAlbumsScreenKt.albumsViewTypeIcon(this.state, composer, intValue);
            case 1:
                return LibraryArtistsScreenKt.artistsViewTypeIcon(this.state, composer, intValue);
            case 2:
                return LibraryMixScreenKt.mixViewTypeIcon(this.state, composer, intValue);
            case 3:
                return LibraryPlaylistsScreenKt.playlistsViewTypeIcon(this.state, composer, intValue);
            case 4:
                return LibraryScreenKt.libraryViewTypeIcon(this.state, composer, intValue);
            case 5:
                return ShowMediaInfoKt.mediaInfoDetailsContent(this.state, composer, intValue);
            default:
                return ShowMediaInfoKt.mediaInfoHeaderContent(this.state, composer, intValue);
        }
    }
}
