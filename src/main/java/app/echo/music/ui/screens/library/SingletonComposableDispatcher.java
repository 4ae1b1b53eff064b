/*
 * Bundles thirty stateless two-argument bodies into one Function2 keyed by variant. They cover
 * composable icons and text for the songs and playlist screens, plus item-key functions for song
 * and playlist lists. Instances hold only variant, so one instance per variant can serve every
 * call site that needs that body. The two arguments mean different things by case: a Composer and
 * an int for composable bodies, and an Integer and an ItemWrapper for key functions.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import belbedex.echo.music.ui.utils.ItemWrapper;

import belbedex.echo.music.ui.screens.playlist.AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.ComposableSingletons$AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.ComposableSingletons$CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.ComposableSingletons$LocalPlaylistScreenKt;

/** Shared two-argument lambda; {@code variant} selects which body runs. */
public final class SingletonComposableDispatcher implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 28 each map to one listed body. Variant 29 and any value outside the range fall
     * to the local playlist menu icon.
     */
    public final int variant;

    public SingletonComposableDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch casts p1 and p2 on the spot. A wrong pairing fails with ClassCastException,
        // or with NullPointerException when a composable case receives a null int.
        switch (this.variant) {
            // Cases 0 to 2 compose songs-screen singletons: the sort icon, the shuffle icon and
            // the empty-list text.
            case 0:
                return ComposableSingletons$LibrarySongsScreenKt.songsSortIcon((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ComposableSingletons$LibrarySongsScreenKt.songsShuffleIcon((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ComposableSingletons$LibrarySongsScreenKt.songsEmptyText((Composer) p1, ((Integer) p2).intValue());
            // Cases 3 to 5 are key functions, not composables. p1 stays a boxed Integer instead of
            // being unboxed, and p2 is cast to ItemWrapper.
            case 3:
                return LibrarySongsScreenKt.songListItemKey((Integer) p1, (ItemWrapper) p2);
            case 4:
                return AutoPlaylistScreenKt.autoPlaylistItemKey((Integer) p1, (ItemWrapper) p2);
            case 5:
                return CachePlaylistScreenKt.cachePlaylistItemKey((Integer) p1, (ItemWrapper) p2);
            // Cases 6 to 13 draw auto playlist controls, 14 to 17 draw cache playlist controls,
            // and 18 onward draw local playlist controls. Each gets the Composer and int unpacked
            // from p1 and p2.
            case 6:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistPlayIcon((Composer) p1, ((Integer) p2).intValue());
            case 7:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistShuffleIcon((Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistDownloadIcon((Composer) p1, ((Integer) p2).intValue());
            case 9:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistDownloadedIcon((Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistBackIcon((Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistSearchIcon((Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistMenuIcon((Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistCloseIcon((Composer) p1, ((Integer) p2).intValue());
            case 14:
                return ComposableSingletons$CachePlaylistScreenKt.cachePlaylistPlayIcon((Composer) p1, ((Integer) p2).intValue());
            case 15:
                return ComposableSingletons$CachePlaylistScreenKt.cachePlaylistShuffleIcon((Composer) p1, ((Integer) p2).intValue());
            case 16:
                return ComposableSingletons$CachePlaylistScreenKt.cachePlaylistBackIcon((Composer) p1, ((Integer) p2).intValue());
            case 17:
                return ComposableSingletons$CachePlaylistScreenKt.cachePlaylistSearchIcon((Composer) p1, ((Integer) p2).intValue());
            case 18:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistPlayIcon((Composer) p1, ((Integer) p2).intValue());
            case 19:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistShuffleIcon((Composer) p1, ((Integer) p2).intValue());
            case 20:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistEditIcon((Composer) p1, ((Integer) p2).intValue());
            case 21:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistSyncIcon((Composer) p1, ((Integer) p2).intValue());
            case 22:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistBackIcon((Composer) p1, ((Integer) p2).intValue());
            case 23:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistSearchIcon((Composer) p1, ((Integer) p2).intValue());
            case 24:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistCloseIcon((Composer) p1, ((Integer) p2).intValue());
            case 25:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistSortIcon((Composer) p1, ((Integer) p2).intValue());
            case 26:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistDownloadIcon((Composer) p1, ((Integer) p2).intValue());
            case 27:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistDownloadedIcon((Composer) p1, ((Integer) p2).intValue());
            case 28:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistQueueIcon((Composer) p1, ((Integer) p2).intValue());
            default:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistMenuIcon((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
