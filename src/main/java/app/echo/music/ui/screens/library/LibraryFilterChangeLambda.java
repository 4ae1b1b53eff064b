/*
 * Adapts four filter callbacks to one Function1. invoke casts its argument to the filter enum that
 * variant selects and hands it, with the shared MutableState, to the matching screen's handler,
 * returning whatever that handler returns.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import belbedex.echo.music.constants.AlbumFilter;
import belbedex.echo.music.constants.ArtistFilter;
import belbedex.echo.music.constants.LibraryFilter;
import belbedex.echo.music.constants.SongFilter;

/** Shared filter change lambda; {@code variant} selects the filter type. */
public final class LibraryFilterChangeLambda implements Function1<Object, Object> {
    public final int variant;
    public final MutableState state;

    public LibraryFilterChangeLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        MutableState mutableState = this.state;
        // Variant 0 expects AlbumFilter, 1 ArtistFilter, 2 LibraryFilter, and any other value
        // SongFilter. A mismatched enum throws ClassCastException at the cast, before the handler
        // runs.
        switch (variant) {
            case 0:
                return LibraryAlbumsScreenKt.onAlbumFilterSelected(mutableState, (AlbumFilter) p1);
            case 1:
                return LibraryArtistsScreenKt.onArtistFilterSelected(mutableState, (ArtistFilter) p1);
            case 2:
                return LibraryScreenKt.onLibraryFilterSelected(mutableState, (LibraryFilter) p1);
            default:
                return LibrarySongsScreenKt.onSongFilterSelected(mutableState, (SongFilter) p1);
        }
    }
}
