/*
 * Composes the sort header of the albums, artists or playlists screen from values captured at
 * construction: a sort enum, a flag, two callbacks, an expanded state and a count state. invoke
 * casts the stored enum to the sort type its variant requires. It then forwards everything, with
 * the given Composer and int, to that screen's header function.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import belbedex.echo.music.constants.AlbumSortType;
import belbedex.echo.music.constants.ArtistSortType;
import belbedex.echo.music.constants.PlaylistSortType;

/** Shared sort header lambda; {@code variant} selects the screen and the sort type's enum class. */
public final class SortedLibrarySectionLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState expandedState;
    public final State itemCountState;
    /**
     * Despite its name this is a boolean flag, passed straight through as the second argument of
     * the header function.
     */
    public final boolean onAction;
    /**
     * The constructor's first Function1 lands here and the second lands in onFilterSelect.
     * Swapping the two arguments swaps what each header parameter receives, with no error.
     */
    public final Function1<Object, Object> onSortAction;
    public final Function1<Object, Object> onFilterSelect;
    /**
     * Typed as plain Enum so one class can carry any of the three sort types; the matching cast
     * happens only in invoke.
     */
    public final Enum sortEnum;

    public SortedLibrarySectionLambda(Enum sortType, boolean onAction, Function1<Object, Object> unaryFunction, Function1<Object, Object> unaryFunction2, MutableState mutableState, State state, int variant) {
        this.variant = variant;
        this.sortEnum = sortType;
        this.onAction = onAction;
        this.onSortAction = unaryFunction;
        this.onFilterSelect = unaryFunction2;
        this.expandedState = mutableState;
        this.itemCountState = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Variant 0 needs an AlbumSortType, 1 an ArtistSortType, and any other value a
        // PlaylistSortType. A stored enum of the wrong class throws ClassCastException when the
        // header is composed, not when the lambda is built.
        switch (variant) {
            case 0:
                return LibraryAlbumsScreenKt.albumsSortHeader((AlbumSortType) this.sortEnum, this.onAction, this.onSortAction, this.onFilterSelect, this.expandedState, this.itemCountState, composer, intValue);
            case 1:
                return LibraryArtistsScreenKt.artistsSortHeader((ArtistSortType) this.sortEnum, this.onAction, this.onSortAction, this.onFilterSelect, this.expandedState, this.itemCountState, composer, intValue);
            default:
                return LibraryPlaylistsScreenKt.playlistsSortHeader((PlaylistSortType) this.sortEnum, this.onAction, this.onSortAction, this.onFilterSelect, this.expandedState, this.itemCountState, composer, intValue);
        }
    }
}
