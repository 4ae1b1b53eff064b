/*
 * Wraps four no-argument callbacks over the same navigator and state pair, split across two screen
 * files. Kinds 0 and 1 call LibraryMixScreenKt, and kind 2 and any other value call
 * LibraryPlaylistsScreenKt.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class LibraryMixStateLambda implements Function0 {
    public final NavController navigator;
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public LibraryMixStateLambda(NavController navigator, State stateRef, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return LibraryMixScreenKt.B(navigator, stateRef);
            case 1:
                return LibraryMixScreenKt.K(navigator, stateRef);
            case 2:
                return LibraryPlaylistsScreenKt.G(navigator, stateRef);
            // Kind 3 and any unlisted value, negative ones included, fall through to this branch.
            default:
                return LibraryPlaylistsScreenKt.m(navigator, stateRef);
        }
    }
}
