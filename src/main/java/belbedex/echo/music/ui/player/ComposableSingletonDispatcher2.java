/*
 * Maps a fixed kind code to one of thirty two-argument targets and calls that target with the
 * arguments it receives. The two arguments change meaning by kind. Kinds 0 and 1 unbox two Floats
 * for ThumbnailKt, and kind 2 takes an Integer index and an ItemWrapper for AlbumScreenKt.itemKey.
 * Kinds 3 and above treat them as a Composer and changed flags for screen content functions,
 * grouped by screen. Because the class holds nothing but kind, one instance per kind can be reused
 * wherever that target is needed.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;

import app.echo.music.ui.screens.AlbumScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$AccountScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$AlbumScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$BrowseScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$ChartsScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$ExploreScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$HistoryScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$HomeScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$LoginScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$MoodAndGenresScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$NewReleaseScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$StatsScreenKt;
import belbedex.echo.music.ui.utils.ItemWrapper;

public final class ComposableSingletonDispatcher2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The only state. Any value outside 0 to 28, including negatives, selects
     * statsBackIconContent.
     */
    public final int kind;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Both arguments must be non-null Floats: unboxing a null throws
                // NullPointerException, and any other type throws ClassCastException. For example,
                // invoke(0.5f, 2f) reaches scaleByFraction as the primitive floats 0.5 and 2.0.
                return ThumbnailKt.scaleByFraction(((Float) first).floatValue(), ((Float) second).floatValue());
            case 1:
                return ThumbnailKt.offsetByFraction(((Float) first).floatValue(), ((Float) second).floatValue());
            case 2:
                // Here the first argument is an Integer position and the second an ItemWrapper, so
                // this kind serves as a two-argument key function rather than as composable
                // content.
                return AlbumScreenKt.itemKey(((Integer) first).intValue(), (ItemWrapper) second);
            case 3:
                // From here on, the first argument is cast to Composer and the second is unboxed
                // as changed flags. Cases run screen by screen: account, album, browse, charts,
                // explore, history, home, login, mood and genres, then new release.
                return ComposableSingletons$AccountScreenKt.accountTitleContent((Composer) first, ((Integer) second).intValue());
            case 4:
                return ComposableSingletons$AccountScreenKt.accountBackIconContent((Composer) first, ((Integer) second).intValue());
            case 5:
                return ComposableSingletons$AlbumScreenKt.albumBackIconContent((Composer) first, ((Integer) second).intValue());
            case 6:
                return ComposableSingletons$AlbumScreenKt.albumMoreIconContent((Composer) first, ((Integer) second).intValue());
            case 7:
                return ComposableSingletons$AlbumScreenKt.albumPlayIconContent((Composer) first, ((Integer) second).intValue());
            case 8:
                return ComposableSingletons$AlbumScreenKt.albumShuffleIconContent((Composer) first, ((Integer) second).intValue());
            case 9:
                return ComposableSingletons$AlbumScreenKt.albumDownloadIconContent((Composer) first, ((Integer) second).intValue());
            case 10:
                return ComposableSingletons$AlbumScreenKt.albumLikeIconContent((Composer) first, ((Integer) second).intValue());
            case 11:
                return ComposableSingletons$BrowseScreenKt.browseBackIconContent((Composer) first, ((Integer) second).intValue());
            case 12:
                return ComposableSingletons$ChartsScreenKt.chartsBackIconContent((Composer) first, ((Integer) second).intValue());
            case 13:
                return ComposableSingletons$ChartsScreenKt.chartsTitleContent((Composer) first, ((Integer) second).intValue());
            case 14:
                return ComposableSingletons$ChartsScreenKt.chartsMoreIconContent((Composer) first, ((Integer) second).intValue());
            case 15:
                return ComposableSingletons$ExploreScreenKt.exploreTitleContent((Composer) first, ((Integer) second).intValue());
            case 16:
                return ComposableSingletons$HistoryScreenKt.historyBackIconContent((Composer) first, ((Integer) second).intValue());
            case 17:
                return ComposableSingletons$HistoryScreenKt.historyTitleContent((Composer) first, ((Integer) second).intValue());
            case 18:
                return ComposableSingletons$HistoryScreenKt.historySearchIconContent((Composer) first, ((Integer) second).intValue());
            case 19:
                return ComposableSingletons$HistoryScreenKt.historyCloseIconContent((Composer) first, ((Integer) second).intValue());
            case 20:
                return ComposableSingletons$HistoryScreenKt.historyEmptyContent((Composer) first, ((Integer) second).intValue());
            case 21:
                return ComposableSingletons$HomeScreenKt.homeHistoryIconContent((Composer) first, ((Integer) second).intValue());
            case 22:
                return ComposableSingletons$HomeScreenKt.homeStatsIconContent((Composer) first, ((Integer) second).intValue());
            case 23:
                return ComposableSingletons$LoginScreenKt.loginBackIconContent((Composer) first, ((Integer) second).intValue());
            case 24:
                return ComposableSingletons$LoginScreenKt.loginTitleContent((Composer) first, ((Integer) second).intValue());
            case 25:
                return ComposableSingletons$MoodAndGenresScreenKt.moodBackIconContent((Composer) first, ((Integer) second).intValue());
            case 26:
                return ComposableSingletons$MoodAndGenresScreenKt.moodTitleContent((Composer) first, ((Integer) second).intValue());
            case 27:
                return ComposableSingletons$NewReleaseScreenKt.newReleaseBackIconContent((Composer) first, ((Integer) second).intValue());
            case 28:
                return ComposableSingletons$NewReleaseScreenKt.newReleaseTitleContent((Composer) first, ((Integer) second).intValue());
            default:
                // The stats screen target sits in the default branch, so a new kind needs its own
                // case above it, or that value would land here too.
                return ComposableSingletons$StatsScreenKt.statsBackIconContent((Composer) first, ((Integer) second).intValue());
        }
    }

    /**
     * kind is not validated, so a mistyped value goes unnoticed until invoke, where it falls
     * silently to the default branch.
     */
    public ComposableSingletonDispatcher2(int kind) {
        this.kind = kind;
    }
}
