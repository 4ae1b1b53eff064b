/*
 * Routes a three-argument composable call to one of thirty fixed content functions, chosen by the
 * index given at construction. The targets sit in the queue, video player and several screen
 * singleton holders. The first argument is cast to the layout scope that target expects (RowScope,
 * LazyItemScope, ColumnScope or BoxWithConstraintsScope) and the second to Composer, and the third
 * is passed on as an Integer. The result of the target call is returned unchanged, and the final
 * index is the only state.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.echo.music.ui.screens.ComposableSingletons$AccountScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$AlbumScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$BrowseScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$ChartsScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$ExploreScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$HomeScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$MoodAndGenresScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$NewReleaseScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$YouTubeBrowseScreenKt;

public final class ComposableSingletonDispatcher implements kotlin.jvm.functions.Function3<Object, Object, Object, Object>{
    /**
     * Selects the target in invoke, so it must agree with the scope type the caller supplies,
     * since each branch casts the first argument to one specific scope.
     */
    public final int index;
    public ComposableSingletonDispatcher(int index){
        this.index=index;
    }
    @Override
    public final Object invoke(Object scope,Object composer,Object changed){
        switch(index){
            // Indices 0 and 1 go to the queue singletons, the first with a row scope and the
            // second with a lazy item scope.
            case 0:return ComposableSingletons$QueueKt.queueRowSingleton((RowScope)scope,(Composer)composer,(Integer)changed);
            case 1:return ComposableSingletons$QueueKt.queueItemSingleton((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            // Indices 2 and 3 both take a RowScope, going to the video player activity holder and
            // the video player screen holder respectively.
            case 2:return ComposableSingletons$VideoPlayerActivityKt.videoPlayerRowContent((RowScope)scope,(Composer)composer,(Integer)changed);
            case 3:return ComposableSingletons$VideoPlayerScreenKt.videoPlayerScreenRowContent((RowScope)scope,(Composer)composer,(Integer)changed);
            // Indices 4 to 6 use ColumnScope for the account screen, and index 5 calls the third
            // placeholder while index 6 calls the second, so index order does not follow the
            // names.
            case 4:return ComposableSingletons$AccountScreenKt.accountPlaceholderCellContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 5:return ComposableSingletons$AccountScreenKt.accountThirdPlaceholderCellContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 6:return ComposableSingletons$AccountScreenKt.accountSecondPlaceholderCellContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            // Indices 7 to 11 belong to the album screen and mix three scope types: lazy item for
            // 7 and 10, row for 8 and 9, column for 11.
            case 7:return ComposableSingletons$AlbumScreenKt.albumHeaderItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 8:return ComposableSingletons$AlbumScreenKt.albumActionRowContent((RowScope)scope,(Composer)composer,(Integer)changed);
            case 9:return ComposableSingletons$AlbumScreenKt.albumButtonRowContent((RowScope)scope,(Composer)composer,(Integer)changed);
            case 10:return ComposableSingletons$AlbumScreenKt.albumPlaceholderItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 11:return ComposableSingletons$AlbumScreenKt.albumPlaceholderColumnContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            // Index 12 goes to the browse screen, 13 to 15 to charts and 16 and 17 to explore, and
            // 13 and 16 are the only indices taking a BoxWithConstraintsScope.
            case 12:return ComposableSingletons$BrowseScreenKt.browsePlaceholderCellContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 13:return ComposableSingletons$ChartsScreenKt.chartsBoxContent((BoxWithConstraintsScope)scope,(Composer)composer,(Integer)changed);
            case 14:return ComposableSingletons$ChartsScreenKt.chartsColumnContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 15:return ComposableSingletons$ChartsScreenKt.chartsItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 16:return ComposableSingletons$ExploreScreenKt.exploreBoxContent((BoxWithConstraintsScope)scope,(Composer)composer,(Integer)changed);
            case 17:return ComposableSingletons$ExploreScreenKt.exploreColumnContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            // Indices 18 to 24 all target the home screen holder, with 22 and 24 taking
            // ColumnScope and the rest LazyItemScope.
            case 18:return ComposableSingletons$HomeScreenKt.homeHeaderItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 19:return ComposableSingletons$HomeScreenKt.homeSectionItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 20:return ComposableSingletons$HomeScreenKt.homeTitleItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 21:return ComposableSingletons$HomeScreenKt.homeSpacerItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 22:return ComposableSingletons$HomeScreenKt.homeColumnContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 23:return ComposableSingletons$HomeScreenKt.homePlaceholderItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 24:return ComposableSingletons$HomeScreenKt.homePlaceholderColumnContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 25:return ComposableSingletons$MoodAndGenresScreenKt.moodColumnContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 26:return ComposableSingletons$MoodAndGenresScreenKt.moodItemContent((LazyItemScope)scope,(Composer)composer,(Integer)changed);
            case 27:return ComposableSingletons$NewReleaseScreenKt.newReleaseColumnContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            case 28:return ComposableSingletons$YouTubeBrowseScreenKt.textPlaceholderContent((ColumnScope)scope,(Composer)composer,(Integer)changed);
            // Every index outside 0 to 28, negative ones included, reaches shimmerHostItem and so
            // needs a LazyItemScope as its first argument.
            default:return ComposableSingletons$YouTubeBrowseScreenKt.shimmerHostItem((LazyItemScope)scope,(Composer)composer,(Integer)changed);
        }
    }
}
