/*
 * Binds one MutableState to one of six no-argument state actions, three from the playlist menu and
 * three from the song menu. This lets the same state object back show, hide and toggle callbacks.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

public final class MenuStateAction implements functions.NoArgFunction {
    public final int variant;
    public final MutableState state;

    public MenuStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Variants 0 to 2 call YouTubePlaylistMenuKt and 3 to 4 call YouTubeSongMenuKt. Anything
        // else, not only 5, calls songMenuToggleState.
        switch (this.variant) {
            case 0:
                return YouTubePlaylistMenuKt.playlistMenuShowState(mutableState);
            case 1:
                return YouTubePlaylistMenuKt.playlistMenuHideState(mutableState);
            case 2:
                return YouTubePlaylistMenuKt.playlistMenuToggleState(mutableState);
            case 3:
                return YouTubeSongMenuKt.songMenuShowState(mutableState);
            case 4:
                return YouTubeSongMenuKt.songMenuHideState(mutableState);
            default:
                return YouTubeSongMenuKt.songMenuToggleState(mutableState);
        }
    }
}
