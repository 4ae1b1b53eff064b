/*
 * Adapts twelve screen-content functions to one three-argument Compose lambda. The two captured
 * values and an int kind are fixed at construction. invoke passes those values, together with the
 * scope, Composer and Integer it receives, to the function chosen by kind, and returns that
 * function's result.
 */
package app.ui.compose;

import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;

import home.HomeSection;

import belbedex.echo.music.models.SimilarRecommendation;
import app.echo.music.ui.screens.AccountScreenKt;
import app.echo.music.ui.screens.HomeScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistScreenKt;
import app.echo.music.ui.screens.library.LibrarySongsScreenKt;
import belbedex.echo.music.ui.screens.search.LocalSearchScreenKt;
import belbedex.echo.music.ui.utils.ShowMediaInfoKt;
import belbedex.echo.music.viewmodels.AccountViewModel;
import belbedex.echo.music.viewmodels.ArtistViewModel;
import belbedex.echo.music.viewmodels.LocalFilter;
import belbedex.echo.music.viewmodels.LocalSearchViewModel;

import java.util.List;


public final class ComposeScreenLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Kind selects the target function. first and second must have the types that function's casts
     * expect, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeScreenLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Any kind outside 1 to 11 falls through to mediaInfoRow. An unknown kind is therefore not
        // rejected, and first must then be a String and second a Function2.
        switch (kind) {
            // Every kind receives a scope, a Composer and an Integer.
            case 1: return AccountScreenKt.accountGridItem((AccountViewModel) first, (State) second, (LazyGridItemScope) arg1, (Composer) arg2, (Integer) arg3);
            // Kinds 2, 3 and 5 take a NavController as second. Kinds 4 and 6 instead take another
            // Function3, which is handed on as content.
            case 2: return HomeScreenKt.itemListContent((List) first, (NavController) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            case 3: return HomeScreenKt.similarRecommendationItem((SimilarRecommendation) first, (NavController) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            case 4: return HomeScreenKt.similarRecommendationContent((SimilarRecommendation) first, (Function3<Object, Object, Object, Object>) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            case 5: return HomeScreenKt.homeSectionItem((HomeSection) first, (NavController) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            case 6: return HomeScreenKt.homeSectionContent((HomeSection) first, (Function3<Object, Object, Object, Object>) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            // Kind 7 is the only case that expects a RowScope, so it can only be used in a row's
            // content.
            case 7: return ArtistScreenKt.artistActions((ArtistViewModel) first, (Context) second, (RowScope) arg1, (Composer) arg2, (Integer) arg3);
            // Kind 8 needs a NoArgFunction as first and a MutableState as second.
            case 8: return LibrarySongsScreenKt.librarySongsItem((NoArgFunction) first, (MutableState) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            case 9: return LocalSearchScreenKt.localFilterItem((LocalSearchViewModel) first, (LocalFilter) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            // Kinds 10 and 11 both take a MutableState as first. Kind 10 pairs it with a Context,
            // while kind 11 pairs it with a second MutableState.
            case 10: return ShowMediaInfoKt.mediaInfoItem((MutableState) first, (Context) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            case 11: return ShowMediaInfoKt.mediaDetailsItem((MutableState) first, (MutableState) second, (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            // The default branch alone expects a ColumnScope as arg1.
            default: return ShowMediaInfoKt.mediaInfoRow((String) first, (Function2<Object, Object, Object>) second, (ColumnScope) arg1, (Composer) arg2, (Integer) arg3);
        }
    }
}
