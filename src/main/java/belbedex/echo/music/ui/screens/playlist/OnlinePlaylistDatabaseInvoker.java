/*
 * Adapts one of two online playlist operations to a one-argument function: the held HomeGridItem
 * and State are fixed at construction, and the MusicDatabase arrives as the call argument.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;

import kotlin.jvm.functions.Function1;

import innertube.serializers.HomeGridItem;

public final class OnlinePlaylistDatabaseInvoker implements Function1<Object, Object> {
    // Picks which online playlist database action runs.
    public final int variant;
    public final HomeGridItem database;
    public final State state;

    public OnlinePlaylistDatabaseInvoker(HomeGridItem homeGridItem, State state, int i10) {
        this.variant = i10;
        this.database = homeGridItem;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                State state = this.state;
                // The argument is cast to MusicDatabase on each call, so another type throws
                // ClassCastException here.
                return OnlinePlaylistScreenKt.importOnlinePlaylist(this.database, state, (MusicDatabase) obj);
            // Every variant except 0, negatives included, calls syncOnlinePlaylist.
            default:
                State state2 = this.state;
                return OnlinePlaylistScreenKt.syncOnlinePlaylist(this.database, state2, (MusicDatabase) obj);
        }
    }
}
