/*
 * Holds an ArrayList of songs and, given a MusicDatabase, passes both to the updateDatabase method
 * of one of two YouTubePlaylistMenuKt nested classes.
 */
package app.echo.music.ui.menu;

import app.echo.music.db.MusicDatabase;

import java.util.ArrayList;

public final class PlaylistDbAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final ArrayList songs;

    public PlaylistDbAction(ArrayList arrayList, int i) {
        this.variant = i;
        this.songs = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ArrayList arrayList = this.songs;
        // Variant 0 uses YouTubePlaylistMenu$2$1 and any other value uses $9$1. The argument must
        // be a MusicDatabase or the cast throws.
        switch (this.variant) {
            case 0:
                return YouTubePlaylistMenuKt$YouTubePlaylistMenu$2$1.updateDatabase(arrayList, (MusicDatabase) obj);
            default:
                return YouTubePlaylistMenuKt$YouTubePlaylistMenu$9$1.updateDatabase(arrayList, (MusicDatabase) obj);
        }
    }
}
