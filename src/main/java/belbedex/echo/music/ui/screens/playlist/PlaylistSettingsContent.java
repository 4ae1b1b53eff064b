/*
 * Composes either a playlist search field or proxy settings content from seven held values whose
 * types depend on which constructor built the instance. Fields songs and focusRequester are typed
 * Object, and state3 and state4 are typed State, so both layouts fit in one class. invoke casts
 * them back to the shape the chosen branch needs.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;

import belbedex.echo.music.ui.screens.settings.ContentSettingsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.net.Proxy;

public final class PlaylistSettingsContent implements Function2<Object, Object, Object> {
    // Variants 0 and 1 hold a song list and focus requester; variant 2 holds a proxy type and callback.
    public final int variant;
    public final MutableState state;
    public final Object songs;
    public final Object focusRequester;
    public final MutableState state1;
    public final MutableState state2;
    public final State state3;
    public final State state4;

    /**
     * This constructor takes the variant as a parameter. Objects built here reach a matching
     * branch only with 0 (local search field) or 1 (online search field), since the default branch
     * casts songs to Proxy.Type.
     */
    public PlaylistSettingsContent(SnapshotStateList snapshotStateList, FocusRequester focusRequester, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, State state, State state2, int i10) {
        this.variant = i10;
        this.songs = snapshotStateList;
        this.focusRequester = focusRequester;
        this.state = mutableState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
        this.state3 = state;
        this.state4 = state2;
    }

    /**
     * Fixes the variant at 2 and stores MutableState objects in state3 and state4, which the
     * default branch casts back to MutableState.
     */
    public PlaylistSettingsContent(MutableState mutableState, Proxy.Type type, Function1<Object, Object> unaryFunction, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = 2;
        this.state = mutableState;
        this.songs = type;
        this.focusRequester = unaryFunction;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
        this.state3 = mutableState4;
        this.state4 = mutableState5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first two casts restore the list and focus requester stored as Object; a
                // mismatch throws ClassCastException here.
                return LocalPlaylistScreenKt.localPlaylistSearchField((SnapshotStateList) this.songs, (FocusRequester) this.focusRequester, this.state, this.state1, this.state2, this.state3, this.state4, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return OnlinePlaylistScreenKt.onlinePlaylistSearchField((SnapshotStateList) this.songs, (FocusRequester) this.focusRequester, this.state, this.state1, this.state2, this.state3, this.state4, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ContentSettingsKt.proxySettingsContent(this.state, (Proxy.Type) this.songs, (Function1<Object, Object>) this.focusRequester, this.state1, this.state2, (MutableState) this.state3, (MutableState) this.state4, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
