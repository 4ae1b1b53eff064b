/*
 * Zero-argument callback that passes a captured player connection, Android context and State to a
 * play action of either the stats screen (variant 0) or the library songs screen (any other
 * variant), and returns its result.
 */
package app.echo.music.ui.screens;

import android.content.Context;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.screens.library.LibrarySongsScreenKt;

public final class StatsLibraryPlayLambda implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final PlayerConnection playerConnection;
    public final Context context;
    public final State state;

    /**
     * The State holder itself is stored and passed, not its current value, so the callee sees
     * whatever it holds at the time invoke runs.
     */
    public StatsLibraryPlayLambda(PlayerConnection playerConnection, Context context, State state, int variant) {
        this.variant = variant;
        this.playerConnection = playerConnection;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return StatsScreenKt.statsPlayAction(this.playerConnection, this.context, this.state);
            default:
                return LibrarySongsScreenKt.librarySongsPlayAction(this.playerConnection, this.context, this.state);
        }
    }
}
