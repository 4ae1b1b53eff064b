/*
 * Fixes a playlist and a name string, then runs one of three header save helpers when called with
 * a MusicDatabase. Variant 0 calls saveName, 1 the first saveValue helper, and any other value the
 * second.
 */
package belbedex.echo.music.ui.screens.playlist;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Playlist;

import kotlin.jvm.functions.Function1;

public final class PlaylistDatabaseInvoker implements Function1<Object, Object> {
    // Picks which header database write runs.
    public final int variant;
    public final Playlist playlist;
    public final String name;

    public PlaylistDatabaseInvoker(Playlist playlist, String str, int i10) {
        this.variant = i10;
        this.playlist = playlist;
        this.name = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // All three branches pass the same two fields and cast the argument to
                // MusicDatabase, so a caller must supply that type whatever the variant.
                return LocalPlaylistScreenKt$LocalPlaylistHeader$1$1.saveName(this.playlist, this.name, (MusicDatabase) obj);
            case 1:
                return LocalPlaylistScreenKt$LocalPlaylistHeader$3$5$2$1$1$2$2.saveValue(this.playlist, this.name, (MusicDatabase) obj);
            default:
                return LocalPlaylistScreenKt$LocalPlaylistHeader$3$5$3$2$1$2$2.saveValue(this.playlist, this.name, (MusicDatabase) obj);
        }
    }
}
