/*
 * Turns one captured value into a one-argument callback. For classId 0 it subscribes using a State
 * and the MusicDatabase passed in; otherwise it handles an Album passed in, using a captured list
 * of album pairs.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ArtistScreenCallbackLambda implements Function1 {
    public final int classId;
    /**
     * Typed as Object because its real type depends on classId: a State for 0 and a List
     * otherwise. A mismatch fails at the cast in invoke.
     */
    public final Object captured;

    public ArtistScreenCallbackLambda(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                State artistPage = (State) this.captured;
                return ArtistScreenKt.ArtistSubscribe(artistPage, (MusicDatabase) obj);
            default:
                List albumPairs = (List) this.captured;
                Album album = (Album) obj;
                return ArtistScreenKt.ArtistAlbumSelected(albumPairs, album);
        }
    }
}
