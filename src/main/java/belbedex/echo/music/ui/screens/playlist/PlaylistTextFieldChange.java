/*
 * Handles a text field change for one of five playlist screens. The single argument is cast to
 * TextFieldValue and passed with the held MutableState to that screen's query-change handler.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class PlaylistTextFieldChange implements Function1<Object, Object> {
    // Picks which screen's query handler runs.
    public final int variant;
    public final MutableState state;

    /**
     * Variant 0 is auto, 1 cache, 2 local, 3 online; any other value, including negatives, is the
     * top screen.
     */
    public PlaylistTextFieldChange(MutableState mutableState, int i10) {
        this.variant = i10;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.state;
                // The cast runs only on call, so an argument of another type throws
                // ClassCastException whichever variant is set. The result is whatever the handler
                // returns.
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                return AutoPlaylistScreenKt.onAutoPlaylistQueryChange(mutableState, textFieldValue);
            case 1:
                TextFieldValue textFieldValue2 = (TextFieldValue) obj;
                return CachePlaylistScreenKt.onCachePlaylistQueryChange(this.state, textFieldValue2);
            case 2:
                MutableState mutableState2 = this.state;
                TextFieldValue textFieldValue3 = (TextFieldValue) obj;
                return LocalPlaylistScreenKt.onLocalPlaylistQueryChange(mutableState2, textFieldValue3);
            case 3:
                TextFieldValue textFieldValue4 = (TextFieldValue) obj;
                return OnlinePlaylistScreenKt.onOnlinePlaylistQueryChange(this.state, textFieldValue4);
            default:
                MutableState mutableState3 = this.state;
                TextFieldValue textFieldValue5 = (TextFieldValue) obj;
                return TopPlaylistScreenKt.onTopPlaylistQueryChange(mutableState3, textFieldValue5);
        }
    }
}
