/*
 * Packs up to eight captured values and a variant into one three-argument function, which lazy
 * lists and constrained boxes call with their scope, a Composer and an int. invoke picks one of
 * nine screen functions by variant and casts each slot to the type that function needs, so a
 * holder built with the wrong mix of values fails only when invoked. There are three constructors:
 * a general one that takes the variant, one fixed to variant 1, and one fixed to variant 7.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.db.MusicDatabase;
import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.db.entities.AlbumWithSongs;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.screens.AlbumScreenKt;
import app.echo.music.ui.screens.ChartsScreenKt;
import app.echo.music.ui.screens.StatsScreenKt;
import app.echo.music.ui.screens.YouTubeBrowseScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistScreenKt;

public final class ScreenContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Selects the target in invoke. The two typed constructors fix it at 1 or 7.
     */
    public final int variant;

    // Captured values; what each one holds depends on variant.
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Declared after seventh. Both typed constructors fill it from their MutableState parameter,
     * and variants 1 and 7 read it later in their argument list than its name suggests.
     */
    public final Object third;
    public final Object eighth;

    /**
     * Always builds variant 1. The MutableState goes into third, so passing these values to the
     * general constructor in this same order would put them in the wrong slots.
     */
    public ScreenContent(AlbumWithSongs albumWithSongs, androidx.navigation.NavController menuStateHolder, MusicDatabase musicDatabase, Context context, MenuState menuState, MutableState mutableState, PlayerConnection playerConnection, State state) {
        this.variant = 1;
        this.first = albumWithSongs;
        this.second = menuStateHolder;
        this.fourth = musicDatabase;
        this.fifth = context;
        this.sixth = menuState;
        this.third = mutableState;
        this.seventh = playerConnection;
        this.eighth = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // What each slot holds depends on the variant. For example, first is a VideoPlayerActivity
        // in 0, an AlbumWithSongs in 1, a LazyItemScope in 2 and a SectionData in 3.
        switch (this.variant) {
            case 0:
                // Variant 0 expects an AnimatedVisibilityScope as obj and needs MutableLongStates
                // in both seventh and eighth.
                return VideoPlayerActivity.videoControlsContent((VideoPlayerActivity) this.first, (functions.NoArgFunction) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, (MutableLongState) this.seventh, (MutableLongState) this.eighth, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Variant 1 reads the slots in the order first, second, fourth, fifth, sixth,
                // third, seventh, eighth, which matches its typed constructor.
                return AlbumScreenKt.albumSongItem((AlbumWithSongs) this.first, (androidx.navigation.NavController) this.second, (MusicDatabase) this.fourth, (Context) this.fifth, (MenuState) this.sixth, (MutableState) this.third, (PlayerConnection) this.seventh, (State) this.eighth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Variants 2 and 5 are laid out in a BoxWithConstraintsScope, and every other
                // variant expects a LazyItemScope.
                return ChartsScreenKt.chartsSectionContent((LazyItemScope) this.first, (section.SectionData) this.second, (State) this.third, (State) this.fourth, (HapticFeedback) this.fifth, (MenuState) this.sixth, (androidx.navigation.NavController) this.seventh, (PlayerConnection) this.eighth, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ChartsScreenKt.chartsSongItem((section.SectionData) this.first, (State) this.second, (State) this.third, (HapticFeedback) this.fourth, (MenuState) this.fifth, (androidx.navigation.NavController) this.sixth, (PlayerConnection) this.seventh, (kotlinx.coroutines.CoroutineScope) this.eighth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return StatsScreenKt.statsItemContent((State) this.first, (State) this.second, (State) this.third, (HapticFeedback) this.fourth, (MenuState) this.fifth, (State) this.sixth, (androidx.navigation.NavController) this.seventh, (PlayerConnection) this.eighth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return YouTubeBrowseScreenKt.browseSectionContent((State) this.first, (State) this.second, (State) this.third, (PlayerConnection) this.fourth, (MenuState) this.fifth, (androidx.navigation.NavController) this.sixth, (HapticFeedback) this.seventh, (kotlinx.coroutines.CoroutineScope) this.eighth, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return YouTubeBrowseScreenKt.browseItemContent((SnapLayoutInfoProvider) this.first, (LazyGridState) this.second, (browse.BrowseItem) this.third, (State) this.fourth, (State) this.fifth, (PlayerConnection) this.sixth, (MenuState) this.seventh, (androidx.navigation.NavController) this.eighth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                // As in variant 1, third is read out of place here: it comes after seventh, so its
                // MutableState is the seventh argument.
                return ArtistScreenKt.artistSongItem((State) this.first, (State) this.second, (HapticFeedback) this.fourth, (MenuState) this.fifth, (androidx.navigation.NavController) this.sixth, (kotlinx.coroutines.CoroutineScope) this.seventh, (MutableState) this.third, (State) this.eighth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any variant outside 0 to 7 renders artistSectionItem, which needs a
            // innertube.pages.ArtistSection in first.
            default:
                return ArtistScreenKt.artistSectionItem((innertube.pages.ArtistSection) this.first, (State) this.second, (State) this.third, (HapticFeedback) this.fourth, (MenuState) this.fifth, (androidx.navigation.NavController) this.sixth, (kotlinx.coroutines.CoroutineScope) this.seventh, (PlayerConnection) this.eighth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Each argument goes into the slot at the same position and the last int is the variant. The
     * caller must match the slot types that the chosen branch casts to.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.eighth = obj8;
    }

    /**
     * Always builds variant 7, with slots laid out the way artistSongItem reads them.
     */
    public ScreenContent(State navBackStackEntry, State state, HapticFeedback hapticFeedback, MenuState menuState, androidx.navigation.NavController navController, kotlinx.coroutines.CoroutineScope mainLooperHandler, MutableState destinationLabel, State index) {
        this.first = navBackStackEntry;
        this.second = state;
        this.fourth = hapticFeedback;
        this.fifth = menuState;
        this.sixth = navController;
        this.seventh = mainLooperHandler;
        this.third = destinationLabel;
        this.eighth = index;
        this.variant = 7;
    }
}
