/*
 * Pairs one captured object with a variant to form a one-argument callback. Invoke passes the
 * argument and that object to a database update for an album page, album, artist, playlist entity,
 * playlist, song or event. For variant 4 it instead reports a new float value to the player
 * connection.
 */
package app.echo.music.ui.menu;

import innertube.pages.AlbumPage;
import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.db.entities.Event;
import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.db.entities.PlaylistEntity;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.playback.PlayerConnection;

public final class MusicDatabaseAction2 implements Function1<Object, Object> {
    /**
     * Its type depends on variant: AlbumPage, Album, Artist, PlaylistEntity, PlayerConnection,
     * Playlist or Song for 0 to 6, and Event for any other value.
     */
    public final Object target;
    public final int variant;

    public MusicDatabaseAction2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return YouTubeAlbumMenuKt$YouTubeAlbumMenu$1$1$1.updateDatabase((AlbumPage) this.target, (MusicDatabase) obj);
            case 1:
                Album album = (Album) this.target;
                return AlbumMenuKt.updateAlbumInDatabase((MusicDatabase) obj, album);
            case 2:
                return ArtistMenuKt.updateArtistInDatabase((MusicDatabase) obj, (Artist) this.target);
            case 3:
                return ImportPlaylistDialogKt.savePlaylistEntity((PlaylistEntity) this.target, (MusicDatabase) obj);
            case 4:
                // This is the only branch whose argument is a Float rather than a MusicDatabase.
                return PlayerMenuKt.onPlayerValueChange((PlayerConnection) this.target, (Float) obj);
            case 5:
                Playlist playlist = (Playlist) this.target;
                return PlaylistMenuKt.updatePlaylistInDatabase((MusicDatabase) obj, playlist);
            case 6:
                return SongMenuKt.updateSongInDatabase((Song) this.target, (MusicDatabase) obj);
            default:
                Event event = (Event) this.target;
                return SongMenuKt.updateEventInDatabase(event, (MusicDatabase) obj);
        }
    }
}
