/*
 * Turns one playback connection into one of eleven no-argument player actions chosen by the
 * selector, and returns the chosen action's result.
 */
package belbedex.echo.music.ui.player;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerConnectionSupplier implements functions.NoArgFunction {
    public final int selector;
    public final PlayerConnection connection;

    public PlayerConnectionSupplier(PlayerConnection connection, int selector) {
        this.selector = selector;
        this.connection = connection;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        int i = this.selector;
        PlayerConnection playerConnection = this.connection;
        // Selectors 0 to 2 call ambient and lyrics screen functions, 3 and 4 mini player
        // functions, 5 to 9 full player functions, and 10 or any unlisted value the queue
        // function. Every case receives the same connection.
        switch (i) {
            case 0:
                return AmbientModeScreenKt.ambientTogglePlayAction(playerConnection);
            case 1:
                return LyricsScreenKt.lyricsTogglePlayAction(playerConnection);
            case 2:
                return LyricsScreenKt.lyricsSeekNextAction(playerConnection);
            case 3:
                return MiniPlayerKt.miniPlayerTogglePlayAction(playerConnection);
            case 4:
                return MiniPlayerKt.miniPlayerSeekNextAction(playerConnection);
            case 5:
                return PlayerKt.seekPreviousAction(playerConnection);
            case 6:
                return PlayerKt.togglePlayAction(playerConnection);
            case 7:
                return PlayerKt.seekNextAction(playerConnection);
            case 8:
                return PlayerKt.toggleShuffleAction(playerConnection);
            case 9:
                return PlayerKt.toggleRepeatAction(playerConnection);
            default:
                return QueueKt.queuePlayerAction(playerConnection);
        }
    }
}
