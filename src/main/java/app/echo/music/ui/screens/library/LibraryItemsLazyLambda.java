/*
 * Gives lazy list and lazy grid item slots a single Function3 implementation for the header and
 * filter rows of the albums, artists, mix and playlists screens. The constructor captures one
 * Function2 content block and a variant. invoke casts its three arguments to a scope, a Composer
 * and an int, then forwards them with the captured block to the chosen screen function. List
 * variants cast the first argument to LazyItemScope and grid variants cast it to
 * LazyGridItemScope. An instance must therefore be handed only to the container kind its variant
 * expects.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Shared lazy list or grid item lambda; {@code variant} selects which body runs. */
public final class LibraryItemsLazyLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Values 0 to 14 pick a listed case, and any other value runs the playlists list filter body.
     * The numbering is not grouped by container. For albums, 0 and 1 are list cases and 2 and 3
     * are grid cases. For artists, 4 is a list case, 5 and 6 are grid cases, and 7 is a list case
     * again.
     */
    public final int variant;
    /**
     * The same block goes to whichever header or filter function the variant selects; this class
     * never calls the block itself.
     */
    public final Function2<Object, Object, Object> content;

    public LibraryItemsLazyLambda(Function2<Object, Object, Object> binaryFunction, int variant) {
        this.variant = variant;
        this.content = binaryFunction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Function2<Object, Object, Object> binaryFunction = this.content;
        // Each case repeats the unpacking inside its own braces so the local names can be reused
        // with a different scope type. In every case p3 must be a non-null Integer, or unboxing
        // fails before the screen function runs.
        switch (variant) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryAlbumsScreenKt.albumsListHeaderItem(binaryFunction, scope, composer, intValue);
                }
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryAlbumsScreenKt.albumsListFilterItem(binaryFunction, scope, composer, intValue);
                }
            case 2:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryAlbumsScreenKt.albumsGridHeaderItem(binaryFunction, scope, composer, intValue);
                }
            case 3:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryAlbumsScreenKt.albumsGridFilterItem(binaryFunction, scope, composer, intValue);
                }
            // The artists list header sits at 4, but its matching list filter is at 7, after the
            // two artists grid cases.
            case 4:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryArtistsScreenKt.artistsListHeaderItem(binaryFunction, scope, composer, intValue);
                }
            case 5:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryArtistsScreenKt.artistsGridHeaderItem(binaryFunction, scope, composer, intValue);
                }
            case 6:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryArtistsScreenKt.artistsGridFilterItem(binaryFunction, scope, composer, intValue);
                }
            case 7:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryArtistsScreenKt.artistsListFilterItem(binaryFunction, scope, composer, intValue);
                }
            case 8:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryMixScreenKt.mixListHeaderItem(binaryFunction, scope, composer, intValue);
                }
            case 9:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryMixScreenKt.mixListFilterItem(binaryFunction, scope, composer, intValue);
                }
            case 10:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryMixScreenKt.mixGridHeaderItem(binaryFunction, scope, composer, intValue);
                }
            case 11:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryMixScreenKt.mixGridFilterItem(binaryFunction, scope, composer, intValue);
                }
            // Playlists places its grid cases, 12 and 13, before its list cases, the reverse of
            // the albums and mix order.
            case 12:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryPlaylistsScreenKt.playlistsGridHeaderItem(binaryFunction, scope, composer, intValue);
                }
            case 13:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryPlaylistsScreenKt.playlistsGridFilterItem(binaryFunction, scope, composer, intValue);
                }
            case 14:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryPlaylistsScreenKt.playlistsListHeaderItem(binaryFunction, scope, composer, intValue);
                }
            // The fallback casts p1 to LazyItemScope. An out-of-range variant used inside a grid
            // therefore fails at this cast during composition, not when the instance is built.
            default:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    return LibraryPlaylistsScreenKt.playlistsListFilterItem(binaryFunction, scope, composer, intValue);
                }
        }
    }
}
