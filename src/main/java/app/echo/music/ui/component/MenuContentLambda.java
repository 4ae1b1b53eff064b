/*
 * One Function3 class serves fifteen menu and screen composables. Kinds 0 to 13 each have a
 * branch, and every other value falls to the online playlist header. Five untyped slots hold the
 * captured values. Each branch casts them to the types its target needs, then appends the scope
 * from arg1, the Composer from arg2 and the int from arg3. Some constructors take kind from the
 * caller and others fix it, and each arranges its parameters so a typed argument lands in the slot
 * its branch reads. A slot therefore has no single meaning, and its type is defined only per kind.
 */
package app.echo.music.ui.component;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.jvm.functions.Function3;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.db.entities.PlaylistSong;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.menu.AlbumMenuKt;
import app.echo.music.ui.menu.PlaylistMenuKt;
import app.echo.music.ui.menu.SelectionSongsMenuKt;
import app.echo.music.ui.menu.SongMenuKt;
import app.echo.music.ui.menu.YouTubeAlbumMenuKt;
import app.echo.music.ui.menu.YouTubePlaylistMenuKt;
import app.echo.music.ui.menu.YouTubeSongMenuKt;
import app.echo.music.ui.screens.StatsScreenKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.utils.SyncUtils;
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel;

import java.util.List;

/**
 * Lambda for menu content composable rendering.
 */
public final class MenuContentLambda implements Function3<Object, Object, Object, Object> {
    // Selects which composable call invoke() makes.
    public final int kind;
    /**
     * The field names fit only some kinds. For example, onClick holds an Album in kind 2, a Song
     * in kind 7, a HapticFeedback in kind 12 and a CoroutineScope in the default branch.
     */
    public final Object onClick;
    public final Object items;
    public final Object extra;
    public final Object connection;
    public final Object state;

    /**
     * The most general constructor: each argument is stored as given, so the caller's kind must
     * match the types placed in each slot.
     */
    public MenuContentLambda(Object items, Object onClick, Object extra, Object connection, Object state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.items = items;
        this.extra = extra;
        this.connection = connection;
        this.state = state;
    }

    /**
     * When the first argument's static type is Function0, Java picks this overload over the
     * all-Object one, so that value goes to onClick rather than items. Kinds 1 and 3, for example,
     * read onClick as a Function0.
     */
    public MenuContentLambda(kotlin.jvm.functions.Function0<Object> onClick, Object items, Object extra, Object connection, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
        this.extra = extra;
        this.connection = connection;
        this.state = state;
    }

    /**
     * Here state takes a Context, which matches kinds 6, 9 and 11: they cast state to Context and
     * onClick to kotlin.jvm.functions.Function0<Object>.
     */
    public MenuContentLambda(Object items, Object extra, kotlin.jvm.functions.Function0<Object> onClick, Object connection, Context state, int kind) {
        this.kind = kind;
        this.items = items;
        this.extra = extra;
        this.onClick = onClick;
        this.connection = connection;
        this.state = state;
    }

    /**
     * Fixes kind 8. Each parameter goes to the field of the same name, matching case 8's casts: a
     * MusicDatabase in items, a CoroutineScope in extra, a String in connection, a PlaylistSong in
     * state and the Function0 in onClick.
     */
    public MenuContentLambda(MusicDatabase items, kotlin.jvm.functions.Function0<Object> onClick, kotlinx.coroutines.CoroutineScope extra, PlaylistSong state, String connection) {
        this.kind = 8;
        this.items = items;
        this.extra = extra;
        this.connection = connection;
        this.state = state;
        this.onClick = onClick;
    }

    /**
     * Fixes kind 10. Here onClick carries a HomeGridItem and state a CoroutineScope, which is what
     * case 10 casts them to.
     */
    public MenuContentLambda(MusicDatabase connection, State extra, innertube.serializers.HomeGridItem onClick, kotlinx.coroutines.CoroutineScope state, List items) {
        this.kind = 10;
        this.onClick = onClick;
        this.extra = extra;
        this.connection = connection;
        this.state = state;
        this.items = items;
    }

    /**
     * Fixes kind 4, where onClick and extra both hold Function0 values and connection holds the
     * PlayerConnection.
     */
    public MenuContentLambda(kotlin.jvm.functions.Function0<Object> onClick, PlayerConnection connection, List items, kotlin.jvm.functions.Function0<Object> extra, MutableState state) {
        this.kind = 4;
        this.onClick = onClick;
        this.connection = connection;
        this.items = items;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Every branch casts arg2 to Composer and unboxes arg3. arg1 is a LazyItemScope in most
        // branches, a RowScope for kinds 3, 10 and 13, an AnimatedVisibilityScope for kind 0 and a
        // ColumnScope for the default.
        switch (this.kind) {
            case 0:
                return AccountSwitcherDialogKt.accountListContent((List) this.items, (kotlin.jvm.functions.Function0<Object>) this.onClick, (kotlin.jvm.functions.Function0<Object>) this.extra, (String) this.connection, (kotlin.jvm.functions.Function1<Object, Object>) this.state, (AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Kind 1 reads items as a PlayerConnection, extra as an Album and connection as a
            // Context.
            case 1:
                return AlbumMenuKt.albumMenuPlayerItems((kotlin.jvm.functions.Function0<Object>) this.onClick, (PlayerConnection) this.items, (Album) this.extra, (Context) this.connection, (MutableState) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Kinds 2 and 7 share a layout: items is a CoroutineScope, onClick the Album or Song,
            // extra a MusicDatabase, connection a MutableFloatState and state a State.
            case 2:
                return AlbumMenuKt.albumMenuLibraryItems((kotlinx.coroutines.CoroutineScope) this.items, (Album) this.onClick, (MusicDatabase) this.extra, (MutableFloatState) this.connection, (State) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 3:
                return PlaylistMenuKt.playlistMenuActions((kotlin.jvm.functions.Function0<Object>) this.onClick, (MusicDatabase) this.items, (Playlist) this.extra, (kotlinx.coroutines.CoroutineScope) this.connection, (MutableState) this.state, (RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 4:
                return SelectionSongsMenuKt.selectionPlayerItems((kotlin.jvm.functions.Function0<Object>) this.onClick, (PlayerConnection) this.connection, (List) this.items, (kotlin.jvm.functions.Function0<Object>) this.extra, (MutableState) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Kind 5 reads items as the song list and connection as a SyncUtils.
            case 5:
                return SelectionSongsMenuKt.selectionLibraryItems((List) this.items, (kotlin.jvm.functions.Function0<Object>) this.onClick, (MusicDatabase) this.extra, (SyncUtils) this.connection, (MutableState) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Here items and extra are both MutableState values. Swapping them at construction
            // would pass each cast and hand the wrong state to songMenuItems.
            case 6:
                return SongMenuKt.songMenuItems((MutableState) this.items, (MutableState) this.extra, (kotlin.jvm.functions.Function0<Object>) this.onClick, (Song) this.connection, (Context) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 7:
                return SongMenuKt.songMenuLibraryItems((kotlinx.coroutines.CoroutineScope) this.items, (Song) this.onClick, (MusicDatabase) this.extra, (MutableFloatState) this.connection, (State) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 8:
                return SongMenuKt.playlistSongMenuItems((MusicDatabase) this.items, (kotlinx.coroutines.CoroutineScope) this.extra, (String) this.connection, (PlaylistSong) this.state, (kotlin.jvm.functions.Function0<Object>) this.onClick, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Kind 9 takes a State in items, a PlayerConnection in extra and an AlbumItem in
            // connection. Kind 11 below uses a different order for the same kind of player and
            // item values.
            case 9:
                return YouTubeAlbumMenuKt.youTubeAlbumMenuItems((kotlin.jvm.functions.Function0<Object>) this.onClick, (State) this.items, (PlayerConnection) this.extra, (innertube.serializers.AlbumItem) this.connection, (Context) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 10:
                return YouTubePlaylistMenuKt.youTubePlaylistMenuActions((innertube.serializers.HomeGridItem) this.onClick, (State) this.extra, (MusicDatabase) this.connection, (kotlinx.coroutines.CoroutineScope) this.state, (List) this.items, (RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 11:
                return YouTubeSongMenuKt.youTubeSongMenuItems((PlayerConnection) this.items, (innertube.serializers.SongItem) this.extra, (kotlin.jvm.functions.Function0<Object>) this.onClick, (MutableState) this.connection, (Context) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Kind 12 carries a HapticFeedback in onClick, a MenuState in extra, a CoroutineScope
            // in connection and a NavController in state.
            case 12:
                return StatsScreenKt.statsListItems((State) this.items, (HapticFeedback) this.onClick, (MenuState) this.extra, (kotlinx.coroutines.CoroutineScope) this.connection, (androidx.navigation.NavController) this.state, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 13:
                return LocalPlaylistScreenKt.localPlaylistActions((MusicDatabase) this.items, (State) this.onClick, (LocalPlaylistViewModel) this.extra, (androidx.navigation.NavController) this.connection, (MutableState) this.state, (RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Any kind outside 0 to 13, such as 14 or a negative value, ends here. items must be a
            // HomeGridItem and onClick a CoroutineScope, or a cast throws.
            default:
                return OnlinePlaylistScreenKt.onlinePlaylistHeader((innertube.serializers.HomeGridItem) this.items, (kotlinx.coroutines.CoroutineScope) this.onClick, (MenuState) this.extra, (State) this.connection, (MutableState) this.state, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }
}
