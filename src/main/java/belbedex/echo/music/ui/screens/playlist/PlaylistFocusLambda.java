/*
 * Bundles a focus manager, a navigator and three mutable states into a no-argument callback. It
 * forwards them to AutoPlaylistScreenKt for kind 0, CachePlaylistScreenKt for kind 1, and
 * TopPlaylistScreenKt for any other kind. All three targets take the arguments in the same order:
 * focus manager first, then the navigator, then the states as A, B, C.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class PlaylistFocusLambda implements Function0 {
    public final FocusManager focusManager;
    public final androidx.navigation.NavController navigator;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public PlaylistFocusLambda(FocusManager focusManager, androidx.navigation.NavController navigator, MutableState stateA, MutableState stateB, MutableState stateC, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.navigator = navigator;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Copying stateB and stateC into locals does not change behavior; the same final
                // references reach the call.
                MutableState stateSecond = stateB;
                MutableState stateThird = stateC;
                return AutoPlaylistScreenKt.h(focusManager, navigator, stateA, stateSecond, stateThird);
            }
            case 1: {
                MutableState stateSecond = stateB;
                MutableState stateThird = stateC;
                return CachePlaylistScreenKt.g(focusManager, navigator, stateA, stateSecond, stateThird);
            }
            default: {
                MutableState stateSecond = stateB;
                MutableState stateThird = stateC;
                return TopPlaylistScreenKt.a(focusManager, navigator, stateA, stateSecond, stateThird);
            }
        }
    }
}
