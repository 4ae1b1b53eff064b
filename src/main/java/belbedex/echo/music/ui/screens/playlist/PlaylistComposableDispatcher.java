/*
 * Routes a three-argument Kotlin function call to one of thirty composable bodies spread over the
 * playlist, search and settings screens, picked by caseIndex. No values are captured; the caller's
 * three arguments are cast and forwarded. In most cases the first argument is the layout scope the
 * body runs in (RowScope, ColumnScope or LazyItemScope). Cases 22 to 27 take a plain value
 * instead, such as a String or an enum constant. The second argument is always the Composer and
 * the third the Integer flag, passed on without unboxing here.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.constants.GridItemSize;
import belbedex.echo.music.constants.LibraryFilter;
import belbedex.echo.music.constants.PlayerBackgroundStyle;
import belbedex.echo.music.ui.screens.search.ComposableSingletons$LocalSearchScreenKt;
import belbedex.echo.music.ui.screens.search.ComposableSingletons$OnlineSearchResultKt;
import belbedex.echo.music.ui.screens.search.ComposableSingletons$OnlineSearchScreenKt;
import belbedex.echo.music.ui.screens.settings.AiSettingsKt;
import belbedex.echo.music.ui.screens.settings.AppearanceSettingsKt;
import belbedex.echo.music.ui.screens.settings.ComposableSingletons$AboutScreenKt;
import belbedex.echo.music.ui.screens.settings.ComposableSingletons$AccountSettingsKt;
import belbedex.echo.music.ui.screens.settings.LyricsPosition;
import belbedex.echo.music.ui.screens.settings.NavigationTab;

public final class PlaylistComposableDispatcher implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    // Selects which composable lambda body invoke() runs.
    public final int caseIndex;

    /**
     * The index is stored without a range check. Any value above 28 or below 0 later selects the
     * account settings row in the default branch.
     */
    public PlaylistComposableDispatcher(
        final int caseIndex
    ) {
        this.caseIndex = caseIndex;
    }
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (caseIndex) {
            // Index 0 is the only entry for ComposableSingletons$LocalPlaylistScreenKt.
            case 0:
                return ComposableSingletons$LocalPlaylistScreenKt.buttonRowContent(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            // Indices 1 to 8 all go to ComposableSingletons$OnlinePlaylistScreenKt. The scope type
            // differs per entry: ColumnScope for 1 and 2, LazyItemScope for 3, 5 and 8, and
            // RowScope for 4, 6 and 7.
            case 1:
                return ComposableSingletons$OnlinePlaylistScreenKt.playlistHeaderPlaceholder(
                    (ColumnScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 2:
                return ComposableSingletons$OnlinePlaylistScreenKt.listItemPlaceholders(
                    (ColumnScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 3:
                return ComposableSingletons$OnlinePlaylistScreenKt.listShimmerItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 4:
                return ComposableSingletons$OnlinePlaylistScreenKt.retryButton(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 5:
                return ComposableSingletons$OnlinePlaylistScreenKt.headerShimmerItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 6:
                return ComposableSingletons$OnlinePlaylistScreenKt.playButton(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 7:
                return ComposableSingletons$OnlinePlaylistScreenKt.shuffleButton(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 8:
                return ComposableSingletons$OnlinePlaylistScreenKt.emptyPlaylistItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            // Indices 9 to 13 go to ComposableSingletons$TopPlaylistScreenKt. The four button
            // entries take a RowScope and 13 takes a LazyItemScope.
            case 9:
                return ComposableSingletons$TopPlaylistScreenKt.cancelButton(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 10:
                return ComposableSingletons$TopPlaylistScreenKt.playButton(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 11:
                return ComposableSingletons$TopPlaylistScreenKt.shuffleButton(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 12:
                return ComposableSingletons$TopPlaylistScreenKt.okButton(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 13:
                return ComposableSingletons$TopPlaylistScreenKt.emptyPlaceholder(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            // Indices 14 to 21 cover the search screens: 14 local search, 15 to 20 online search
            // results, and 21 the online search screen.
            case 14:
                return ComposableSingletons$LocalSearchScreenKt.listItemContent(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 15:
                return ComposableSingletons$OnlineSearchResultKt.resultPlaceholderItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            // 16 and 19 take a ColumnScope, while the neighbouring online search result entries
            // take a LazyItemScope.
            case 16:
                return ComposableSingletons$OnlineSearchResultKt.placeholderColumn(
                    (ColumnScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 17:
                return ComposableSingletons$OnlineSearchResultKt.shimmerItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 18:
                return ComposableSingletons$OnlineSearchResultKt.loadingItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 19:
                return ComposableSingletons$OnlineSearchResultKt.shimmerColumn(
                    (ColumnScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 20:
                return ComposableSingletons$OnlineSearchResultKt.emptyResultItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            case 21:
                return ComposableSingletons$OnlineSearchScreenKt.suggestionItem(
                    (LazyItemScope) first,
                    (Composer) second,
                    (Integer) third
                );
            // From here to 27 the first argument is a value to label, not a layout scope: a String
            // for 22 and an enum constant for 23 to 27.
            case 22:
                return AiSettingsKt.optionLabel(
                    (String) first,
                    (Composer) second,
                    (Integer) third
                );
            // 23 to 27 each expect a different enum type (GridItemSize, PlayerBackgroundStyle,
            // LyricsPosition, NavigationTab, LibraryFilter). Passing one kind of constant to
            // another index throws ClassCastException.
            case 23:
                return AppearanceSettingsKt.gridItemSizeLabel(
                    (GridItemSize) first,
                    (Composer) second,
                    (Integer) third
                );
            case 24:
                return AppearanceSettingsKt.playerBackgroundStyleLabel(
                    (PlayerBackgroundStyle) first,
                    (Composer) second,
                    (Integer) third
                );
            case 25:
                return AppearanceSettingsKt.lyricsPositionLabel(
                    (LyricsPosition) first,
                    (Composer) second,
                    (Integer) third
                );
            case 26:
                return AppearanceSettingsKt.navigationTabLabel(
                    (NavigationTab) first,
                    (Composer) second,
                    (Integer) third
                );
            case 27:
                return AppearanceSettingsKt.libraryFilterLabel(
                    (LibraryFilter) first,
                    (Composer) second,
                    (Integer) third
                );
            // 28 is the last explicit index and the only one for
            // ComposableSingletons$AboutScreenKt.
            case 28:
                return ComposableSingletons$AboutScreenKt.aboutColumnContent(
                    (ColumnScope) first,
                    (Composer) second,
                    (Integer) third
                );
            // Reached by 29 and by any other unlisted index, so it also absorbs out-of-range
            // values.
            default:
                return ComposableSingletons$AccountSettingsKt.buttonRowContent(
                    (RowScope) first,
                    (Composer) second,
                    (Integer) third
                );
        }
    }
}
