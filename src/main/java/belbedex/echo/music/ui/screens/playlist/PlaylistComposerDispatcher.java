/*
 * Routes a two-argument Kotlin function call to one of thirty bodies in the playlist, search and
 * settings screens, picked by caseIndex. In most cases the arguments are a Composer and an int
 * flag, forwarded to a composable. Cases 17 to 19 instead take an Integer index and an item and
 * return the screen's key function result. No state is captured beyond the index.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.PlaylistSong;
import belbedex.echo.music.ui.screens.search.ComposableSingletons$LocalSearchScreenKt;
import belbedex.echo.music.ui.screens.search.ComposableSingletons$OnlineSearchResultKt;
import belbedex.echo.music.ui.screens.search.ComposableSingletons$OnlineSearchScreenKt;
import belbedex.echo.music.ui.screens.settings.ComposableSingletons$AboutScreenKt;
import belbedex.echo.music.ui.screens.settings.ComposableSingletons$AccountSettingsKt;
import belbedex.echo.music.ui.utils.ItemWrapper;

public final class PlaylistComposerDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * The index is not range-checked; values past 28 or below 0 fall to the logoutIcon default.
     */
    public PlaylistComposerDispatcher(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both locals are declared once without an initializer and assigned in at most one case
        // per call. Java allows final here because only one branch runs.
        final Composer composer;
        final int changed;

        switch (caseIndex) {
            case 0:
                // Unlike the other Composer cases, this one passes the Integer straight through
                // without unboxing it into changed.
                return ComposableSingletons$LocalPlaylistScreenKt.titleContent(
                    (Composer) arg1, (Integer) arg2
                );
            case 1:
                composer = (Composer) arg1;
                // Assigning to the int local unboxes arg2, so a null arg2 throws
                // NullPointerException here, before the target is called.
                changed = (Integer) arg2;
                // Cases 0 to 3 go to ComposableSingletons$LocalPlaylistScreenKt, 4 to 8 to
                // ComposableSingletons$OnlinePlaylistScreenKt, and 9 to 16 to
                // ComposableSingletons$TopPlaylistScreenKt.
                return ComposableSingletons$LocalPlaylistScreenKt.navigationIcon(
                    composer, changed
                );
            case 2:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$LocalPlaylistScreenKt.searchIcon(
                    composer, changed
                );
            case 3:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$LocalPlaylistScreenKt.moreIcon(
                    composer, changed
                );
            case 4:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlinePlaylistScreenKt.searchTitle(
                    composer, changed
                );
            case 5:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlinePlaylistScreenKt.menuMoreIcon(
                    composer, changed
                );
            case 6:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlinePlaylistScreenKt.searchIcon(
                    composer, changed
                );
            case 7:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlinePlaylistScreenKt.moreVertIcon(
                    composer, changed
                );
            case 8:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlinePlaylistScreenKt.itemMoreIcon(
                    composer, changed
                );
            case 9:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.moreMenuIcon(
                    composer, changed
                );
            case 10:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.searchLabel(
                    composer, changed
                );
            case 11:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.moreVertIcon(
                    composer, changed
                );
            case 12:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.searchIcon(
                    composer, changed
                );
            case 13:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.offlineIcon(
                    composer, changed
                );
            case 14:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.loadingIndicator(
                    composer, changed
                );
            case 15:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.downloadIcon(
                    composer, changed
                );
            case 16:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$TopPlaylistScreenKt.queueMusicIcon(
                    composer, changed
                );
            case 17:
                // From 17 to 19 the argument roles change: arg1 is an Integer index and arg2 the
                // element, so invoking these cases with a Composer throws ClassCastException.
                final Integer index = (Integer) arg1;
                final PlaylistSong playlistSong = (PlaylistSong) arg2;

                // 17 expects a PlaylistSong, while 18 and 19 expect an ItemWrapper. Giving an
                // ItemWrapper to case 17 fails the cast.
                return LocalPlaylistScreenKt.songKey(
                     index, playlistSong
                );
            case 18:
                final Integer indexOfWrapper = (Integer) arg1;
                final ItemWrapper itemWrapper = (ItemWrapper) arg2;

                return LocalPlaylistScreenKt.wrappedSongKey(
                     indexOfWrapper, itemWrapper
                );
            case 19:
                final Integer indexOfWrp = (Integer) arg1;
                final ItemWrapper wrpedItem = (ItemWrapper) arg2;

                // 19 is the TopPlaylistScreenKt counterpart of case 18, with the same
                // index-and-wrapper argument shape.
                return TopPlaylistScreenKt.wrappedSongKey(
                     indexOfWrp, wrpedItem
                );
            case 20:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                // Cases 20 to 24 cover the search screens: 20 local search, 21 online search
                // results, and 22 to 24 the online search screen.
                return ComposableSingletons$LocalSearchScreenKt.iconContent(
                    (Composer) composer, changed
                );
            case 21:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlineSearchResultKt.iconContent(
                    (Composer) composer, changed
                );
            case 22:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlineSearchScreenKt.searchIcon(
                    (Composer) composer, changed
                );
            case 23:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlineSearchScreenKt.clearIcon(
                    (Composer) composer, changed
                );
            case 24:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$OnlineSearchScreenKt.backIcon(
                    (Composer) composer, changed
                );
            case 25:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                // 25 and 26 go to the about screen. 27, 28 and the default go to account settings.
                return ComposableSingletons$AboutScreenKt.appIcon(
                    (Composer) composer, changed
                );
            case 26:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$AboutScreenKt.titleText(
                    (Composer) composer, changed
                );
            case 27:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$AccountSettingsKt.accountIcon(
                    (Composer) composer, changed
                );
            case 28:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$AccountSettingsKt.loginIcon(
                    (Composer) composer, changed
                );
            // Reached by 29 and by every unlisted index, so it also absorbs out-of-range values.
            default:
                composer = (Composer) arg1;
                changed = (Integer) arg2;
                return ComposableSingletons$AccountSettingsKt.logoutIcon(
                    (Composer) composer, changed
                );
        }
    }
}
