/*
 * Defers one of twenty-four menu actions (sharing, navigation, library and history edits, tempo
 * and radio controls) until the item is used. A constructor fills three untyped slots and sets
 * kind. invoke() casts target, action and argument back to the types the chosen helper expects and
 * forwards them. Which slot holds the callback, context or entity varies by case, so the
 * constructor and kind must agree.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.db.entities.Event;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.BottomSheetPageState;
import belbedex.echo.music.utils.SyncUtils;
import belbedex.echo.music.viewmodels.CachePlaylistViewModel;

import java.util.List;

import innertube.serializers.AlbumItem;
import innertube.serializers.ArtistItem;
import innertube.serializers.HomeGridItem;
import innertube.serializers.SongItem;

import functions.NoArgFunction;

import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

public final class MenuActionSupplier implements NoArgFunction {
    // Selects which menu callback invoke() forwards to; the other fields are cast per case.
    public final int kind;
    /**
     * Despite their names, the slots carry whatever each case needs. target is often the Context
     * but holds a List for kind 9 and an ArtistItem for kind 19. action is usually the dismiss
     * callback, but some kinds put a Song, a MusicDatabase, a MutableState or a PlayerConnection
     * there.
     */
    public final Object target;
    public final Object action;
    public final Object argument;

    /**
     * Stores the context in target, the callback in action and the remaining value in argument,
     * with kind taken from the last parameter.
     */
    public MenuActionSupplier(Context context, NoArgFunction noArgFunction, Object obj, int i) {
        this.kind = i;
        this.target = context;
        this.action = noArgFunction;
        this.argument = obj;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // A kind above 22 or below 0 falls through to the default, which shows song details.
        switch (this.kind) {
            case 0:
                return AlbumMenuKt.shareLibraryAlbum((NoArgFunction) this.action, (Context) this.target, (Album) this.argument);
            case 1:
                return ArtistMenuKt.shareArtist((NoArgFunction) this.action, (Context) this.target, (Artist) this.argument);
            case 2:
                return LyricsMenuKt.saveLyrics((NoArgFunction) this.action, (MutableState) this.target, (MusicDatabase) this.argument);
            case 3:
                return PlayerMenuKt.applyTempo((NoArgFunction) this.action, (MutableFloatState) this.target, (MutableIntState) this.argument);
            case 4:
                return PlayerMenuKt.startRadio((PlayerConnection) this.target, (MediaMetadata) this.argument, (NoArgFunction) this.action);
            case 5:
                // Here action must hold the PlayerConnection rather than a callback, or the cast
                // fails with ClassCastException.
                return PlayerMenuKt.resetTempo((PlayerConnection) this.action, (MutableFloatState) this.target, (MutableIntState) this.argument);
            case 6:
                return PlaylistMenuKt.shareLibraryPlaylist((NoArgFunction) this.action, (Context) this.target, (State) this.argument);
            case 7:
                return PlaylistMenuKt.openPlaylistUrl((Context) this.target, (NoArgFunction) this.action, (String) this.argument);
            case 8:
                return PlaylistMenuKt.syncPlaylist((MutableState) this.action, (MutableState) this.argument, (Context) this.target);
            case 9:
                // Kind 9 uses action for the database and target for the list of songs.
                return SelectionSongsMenuKt.removeSelectionFromLibrary((MusicDatabase) this.action, (List) this.target, (MutableState) this.argument);
            case 10:
                return SongMenuKt.showLibrarySongDetails((NoArgFunction) this.action, (BottomSheetPageState) this.target, (Song) this.argument);
            case 11:
                return SongMenuKt.navigateToSongArtist((NoArgFunction) this.action, (NavController) this.target, (Song) this.argument);
            case 12:
                return SongMenuKt.removeFromHistory((NoArgFunction) this.action, (MusicDatabase) this.target, (Event) this.argument);
            case 13:
                return SongMenuKt.removeFromCache((NoArgFunction) this.action, (CachePlaylistViewModel) this.target, (Song) this.argument);
            case 14:
                return SongMenuKt.shareLibrarySong((NoArgFunction) this.action, (Context) this.target, (Song) this.argument);
            case 15:
                // Kinds 15 and 16 keep the Song in action and the database in target.
                return SongMenuKt.toggleSongLike((Song) this.action, (MusicDatabase) this.target, (SyncUtils) this.argument);
            case 16:
                return SongMenuKt.toggleSongInLibrary((Song) this.action, (MusicDatabase) this.target, (CoroutineScope) this.argument);
            case 17:
                return YouTubeAlbumMenuKt.shareYouTubeAlbum((NoArgFunction) this.action, (Context) this.target, (AlbumItem) this.argument);
            case 18:
                return YouTubeArtistMenuKt.shareYouTubeArtist((Context) this.target, (NoArgFunction) this.action, (ArtistItem) this.argument);
            case 19:
                // In this case the database sits in action and the ArtistItem in target.
                return YouTubeArtistMenuKt.toggleArtistSubscription((ArtistItem) this.target, (State) this.argument, (MusicDatabase) this.action);
            case 20:
                return YouTubePlaylistMenuKt.sharePlaylist((Context) this.target, (NoArgFunction) this.action, (HomeGridItem) this.argument);
            case 21:
                return YouTubeSongMenuKt.shareSong((Context) this.target, (NoArgFunction) this.action, (SongItem) this.argument);
            case 22:
                // This Album is the innertube type, not the library entity cast in kind 0.
                return YouTubeSongMenuKt.navigateToSongItem((NavController) this.target, (innertube.Album) this.argument, (NoArgFunction) this.action);
            default:
                return YouTubeSongMenuKt.showSongDetails((NoArgFunction) this.action, (BottomSheetPageState) this.target, (SongItem) this.argument);
        }
    }

    /**
     * Fixed to kind 8. invoke() passes the two states and then the context, in this same order.
     */
    public MenuActionSupplier(MutableState mutableState, MutableState mutableState2, Context context) {
        this.kind = 8;
        this.action = mutableState;
        this.argument = mutableState2;
        this.target = context;
    }

    /**
     * When the third argument's static type is NoArgFunction, Java picks this overload over the
     * Object one below because it is more specific. The callback then goes into action, and the
     * first two values go to target and argument.
     */
    public MenuActionSupplier(Object obj, Object obj2, NoArgFunction noArgFunction, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.action = noArgFunction;
    }

    /**
     * In this generic form, values fill action, target and argument in that order. A caller must
     * place each value in the slot that its kind's case casts it from.
     */
    public MenuActionSupplier(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.action = obj;
        this.target = obj2;
        this.argument = obj3;
    }
}
