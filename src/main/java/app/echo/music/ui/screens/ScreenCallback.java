/*
 * Turns one captured value into a one-argument function whose invoke casts both the captured value
 * and the argument to the types the chosen screen function expects. The cases cover choosing an
 * account content type, refreshing an album from the music database, history query and source
 * changes, selecting a history song and selecting a home chip. A wrong pairing of selector and
 * types fails only when invoke runs, not at construction.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import belbedex.echo.music.constants.HistorySource;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.AlbumWithSongs;
import belbedex.echo.music.viewmodels.AccountContentType;
import belbedex.echo.music.viewmodels.AccountViewModel;
import belbedex.echo.music.viewmodels.HistoryViewModel;
import belbedex.echo.music.viewmodels.HomeViewModel;
import belbedex.echo.music.playback.PlayerConnection;
import innertube.pages.HomePage;
import innertube.serializers.SongItem;

// One-argument screen callbacks bound to a single captured value.
public final class ScreenCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * The type of target depends on the selector: a view model, an album, a mutable state or the
     * player connection. A mismatch throws on the cast.
     */
    public final int selector;
    public final Object target;

    public ScreenCallback(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 differs from the others: the argument is the MusicDatabase and the captured
        // target is the album, so the database is passed first. Selector 5 and any value outside 0
        // to 4 select the home chip handler.
        switch (this.selector) {
            case 0:
                return AccountScreenKt.selectContentType((AccountViewModel) this.target, (AccountContentType) obj);
            case 1:
                AlbumWithSongs albumWithSongs = (AlbumWithSongs) this.target;
                return AlbumScreenKt.updateAlbum((MusicDatabase) obj, albumWithSongs);
            case 2:
                return HistoryScreenKt.updateQuery((MutableState) this.target, (TextFieldValue) obj);
            case 3:
                return HistoryScreenKt.selectHistorySource((HistoryViewModel) this.target, (HistorySource) obj);
            case 4:
                return HistoryScreenKt.onItemSelected((PlayerConnection) this.target, (SongItem) obj);
            default:
                return HomeScreenKt.selectHomeItem((HomeViewModel) this.target, (HomePage.Chip) obj);
        }
    }
}
