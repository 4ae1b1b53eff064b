/*
 * Reuses one set of six fields for two unrelated three-argument bodies, and which constructor ran
 * decides what each field means. The first constructor sets kind 0 and stores a sort type and two
 * content functions, for a LazyItemScope call into LocalPlaylistScreenKt.a0. The second sets kind
 * 1 and stores three states, for an AnimatedVisibilityScope call into ConnectivityStatusBarKt.a.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import belbedex.echo.music.constants.PlaylistSongSortType;
import belbedex.echo.music.ui.components.ConnectivityStatusBarKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlaylistSongsLambda implements Function3 {
    /**
     * Typed Object because it holds a PlaylistSongSortType for kind 0 and a State for kind 1.
     * valueB and valueC likewise hold functions for kind 0 and states for kind 1.
     */
    public final Object valueA;
    public final boolean flagA;
    public final Object valueB;
    public final Object valueC;
    public final boolean flagB;
    /**
     * Declared as State so both constructors can fill it. Kind 0 stores a MutableState and casts
     * it back before the call.
     */
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public PlaylistSongsLambda(PlaylistSongSortType valueA, boolean flagA, Function1 valueB, Function1 valueC, boolean flagB, MutableState stateRef) {
        this.kind = 0;
        this.valueA = valueA;
        this.flagA = flagA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.flagB = flagB;
        this.stateRef = stateRef;
    }

    /**
     * Both flags keep their order, but the three objects come after them here. The two
     * constructors therefore differ by parameter types, and Java picks one unambiguously.
     */
    public PlaylistSongsLambda(boolean flagA, boolean flagB, State valueA, State valueB, State valueC, State stateRef) {
        this.kind = 1;
        this.flagA = flagA;
        this.flagB = flagB;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                PlaylistSongSortType sortType = (PlaylistSongSortType) valueA;
                Function1 headerContent = (Function1) valueB;
                Function1 itemContent = (Function1) valueC;
                MutableState stateCapture = (MutableState) stateRef;
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LocalPlaylistScreenKt.a0(sortType, flagA, headerContent, itemContent, flagB, stateCapture, $this$item, $composer, $changed);
            }
            default: {
                State isRefreshing = (State) valueA;
                State playlistSongs = (State) valueB;
                State playlist = (State) valueC;
                AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return ConnectivityStatusBarKt.a(flagA, flagB, isRefreshing, playlistSongs, playlist, stateRef, $this$AnimatedVisibility, $composer, $changed);
            }
        }
    }
}
