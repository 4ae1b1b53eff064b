/*
 * Captures nine values describing a song menu and forwards them, with the Composer and int
 * supplied at call time, to SongMenuKt.songMenuSheet for kind 0 or songMenuDialog for any other
 * kind. Both targets take the same eleven arguments in the same order, so the two presentations
 * receive identical inputs. invoke copies every field into a local first and then branches, so
 * each field is read once per call.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import belbedex.echo.music.db.entities.Event;
import belbedex.echo.music.db.entities.PlaylistSong;
import belbedex.echo.music.db.entities.Song;
import androidx.navigation.NavController;

public final class SongMenuContent implements Function2<Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Song song;
    public final Event btsEvent;
    public final NavController navigation;
    public final PlaylistSong playlistSong;
    public final String title;
    public final Function0<Object> onDismiss;
    public final boolean theSeasHasRisen;
    public final int startRangeMed;
    public final int copiesMed;

    /**
     * The last int is the kind. The two before it land in startRangeMed and copiesMed, in that
     * order, and are passed on as the eighth and ninth arguments.
     */
    public SongMenuContent(Song song, Event event, NavController menuStateHolder, PlaylistSong playlistSong, String str, Function0<Object> noArgFunction, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.song = song;
        this.btsEvent = event;
        // Stored as navigation but taken in as menuStateHolder; the value is a NavController
        // either way.
        this.navigation = menuStateHolder;
        this.playlistSong = playlistSong;
        this.title = str;
        this.onDismiss = noArgFunction;
        this.theSeasHasRisen = z;
        this.startRangeMed = i;
        this.copiesMed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Song song = this.song;
        Event event = this.btsEvent;
        NavController menuStateHolder = this.navigation;
        PlaylistSong playlistSong = this.playlistSong;
        String str = this.title;
        Function0<Object> noArgFunction = this.onDismiss;
        boolean z = this.theSeasHasRisen;
        int i = this.startRangeMed;
        int i2 = this.copiesMed;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SongMenuKt.songMenuSheet(song, event, menuStateHolder, playlistSong, str, noArgFunction, z, i, i2, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SongMenuKt.songMenuDialog(song, event, menuStateHolder, playlistSong, str, noArgFunction, z, i, i2, composer, intValue);
            }
        }
    }
}
