/*
 * Packs up to four captured values with an int selector c and, when invoked with no arguments,
 * casts those values and passes them to one of 26 static calls, returning whatever that call
 * returns. The constructors differ only in which of the slots e, f, g and d each argument fills;
 * some take c from the caller and four fix it themselves. Each case in invoke reads the slots in
 * its own arrangement, so an instance's c must name a case that reads the slots the way its
 * constructor filled them. All fields are final, so an instance always makes the same call with
 * the same values.
 */
package androidx.compose.material3.internal;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.viewmodels.BackupRestoreViewModel;

import kotlin.Pair;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;

import innertube.serializers.HomeGridItem;
import innertube.serializers.ItemSource;
import innertube.serializers.SongItem;

import echo.music.MainActivity;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.LocalItem;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.dlna.DLNADevice;
import belbedex.echo.music.dlna.DLNAManager;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.ChipsRowKt;
import app.echo.music.ui.component.ItemsKt;
import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.component.SearchBarKt;
import app.echo.music.ui.menu.AlbumMenuKt;
import app.echo.music.ui.menu.LyricsMenuKt;
import app.echo.music.ui.menu.PlayerMenuKt;
import app.echo.music.ui.menu.PlaylistMenuKt;
import app.echo.music.ui.menu.SelectionSongsMenuKt;
import app.echo.music.ui.menu.SongMenuKt;
import app.echo.music.ui.menu.YouTubeSongMenuKt;
import belbedex.echo.music.ui.player.PlayerKt;
import app.echo.music.ui.screens.HomeScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.ui.screens.search.OnlineSearchResultKt;
import belbedex.echo.music.utils.SyncUtils;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class o_2 implements NoArgFunction {
    /**
     * Set once at construction and never changed; invoke switches on it.
     */
    public final int c;
    /**
     * The four slots are typed Object and nothing is checked when they are filled, so a value of
     * the wrong type for the chosen case fails with ClassCastException only when invoke reaches
     * that cast, while a null passes every cast and reaches the target unchanged.
     */
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object d;

    // The boolean parameter is unused; it only sets this constructor's signature apart.
    public o_2(int kind, Object first, Object second, Object third, Object fourth, boolean dummy) {
        // The third value goes to d and the fourth to g, which is the layout cases 1, 20 and 24
        // read as e, f, d, g, so with this constructor those targets get the values in the order
        // given.
        this.c = kind;
        this.e = first;
        this.f = second;
        this.d = third;
        this.g = fourth;
    }

    // Runs the lambda body selected by c.
    @Override
    public final Object invoke() {
        // Any c outside 1 to 25, negatives and 0 included, reaches the default case and runs the
        // OnlineSearchResultKt call.
        switch (this.c) {
            case 1:
                return MainActivity.O((List) this.e, (NavHostController) this.f, (MutableState) this.d, (State) this.g);
            // Cases 2, 5, 8, 10, 15, 22, 23, 25 and the default all read the slots straight
            // through as e, f, g, d.
            case 2:
                return ChipsRowKt.f((Function1<Object, Object>) this.e, (Pair) this.f, (MutableFloatState) this.g, (MutableState) this.d);
            case 3:
                return ItemsKt.m0((CoroutineScope) this.g, (MusicDatabase) this.e, (Album) this.f, (PlayerConnection) this.d);
            case 4:
                return ItemsKt.t0((CoroutineScope) this.g, (MusicDatabase) this.e, (ItemSource) this.f, (PlayerConnection) this.d);
            case 5:
                return SearchBarKt.a((Shape) this.e, (Shape) this.f, (Shape) this.g, (State) this.d);
            case 6:
                return AlbumMenuKt.A((Album) this.f, (NavController) this.g, (NoArgFunction) this.e, (MutableState) this.d);
            case 7:
                return AlbumMenuKt.E((CoroutineScope) this.g, (MutableFloatState) this.e, (Album) this.f, (MusicDatabase) this.d);
            case 8:
                return LyricsMenuKt.F((NoArgFunction) this.e, (LyricsMenuViewModel) this.f, (NoArgFunction) this.g, (NoArgFunction) this.d);
            case 9:
                return PlayerMenuKt.h((Context) this.f, (BackupRestoreViewModel) this.g, (NoArgFunction) this.e, (PlayerConnection) this.d);
            case 10:
                return PlayerMenuKt.p((Context) this.e, (MediaMetadata) this.f, (MusicDatabase) this.g, (State) this.d);
            case 11:
                return PlayerMenuKt.U((NavController) this.f, (MediaMetadata) this.g, (BottomSheetState) this.d, (NoArgFunction) this.e);
            case 12:
                return PlaylistMenuKt.x((CoroutineScope) this.g, (NoArgFunction) this.e, (PlayerConnection) this.f, (MutableState) this.d);
            case 13:
                return PlaylistMenuKt.t((CoroutineScope) this.g, (NoArgFunction) this.e, (String) this.f, (PlayerConnection) this.d);
            case 14:
                return SelectionSongsMenuKt.k0((MusicDatabase) this.e, (CoroutineScope) this.g, (MutableState) this.d, (List) this.f);
            case 15:
                return SelectionSongsMenuKt.e((NoArgFunction) this.e, (MusicDatabase) this.f, (NoArgFunction) this.g, (List) this.d);
            case 16:
                return SelectionSongsMenuKt.D((List) this.f, (NoArgFunction) this.e, (MusicDatabase) this.g, (SyncUtils) this.d);
            case 17:
                return SongMenuKt.D((CoroutineScope) this.g, (MutableFloatState) this.e, (Song) this.f, (MusicDatabase) this.d);
            case 18:
                return SongMenuKt.O((Song) this.f, (NavController) this.g, (NoArgFunction) this.e, (MutableState) this.d);
            case 19:
                return YouTubeSongMenuKt.B((CoroutineScope) this.g, (SongItem) this.f, (NoArgFunction) this.e, (NoArgFunction) this.d);
            case 20:
                return YouTubeSongMenuKt.F((SongItem) this.e, (MusicDatabase) this.f, (State) this.d, (CoroutineScope) this.g);
            case 21:
                // The database read from e becomes the last parameter, after f, g and d; e is cast
                // first, so a wrong type there fails before the other three are checked.
                MusicDatabase musicDatabase = (MusicDatabase) this.e;
                return YouTubeSongMenuKt.j((State) this.f, (SongItem) this.g, (SyncUtils) this.d, musicDatabase);
            case 22:
                return PlayerKt.j0((DLNAManager) this.e, (DLNADevice) this.f, (Context) this.g, (BottomSheetState) this.d);
            case 23:
                return PlayerKt.v((PlayerConnection) this.e, (Context) this.f, (String) this.g, (BottomSheetState) this.d);
            case 24:
                return HomeScreenKt.Z((HapticFeedback) this.e, (MenuState) this.f, (LocalItem) this.d, (CoroutineScope) this.g);
            case 25:
                return OnlinePlaylistScreenKt.p((MusicDatabase) this.e, (State) this.f, (HomeGridItem) this.g, (State) this.d);
            default:
                return OnlineSearchResultKt.a((ItemSource) this.e, (PlayerConnection) this.f, (NavController) this.g, (State) this.d);
        }
    }
    public o_2(MusicDatabase db, CoroutineScope scope, MutableState menuState, List songs) {
        // Fixes c at 14 and fills e, g, d, f so that case 14 calls SelectionSongsMenuKt.k0 with
        // db, scope, menuState and songs in that order.
        this.c = 14;
        this.e = db;
        this.g = scope;
        this.d = menuState;
        this.f = songs;
    }
    public o_2(Object first, Object second, NoArgFunction noArgFunction, Object third, int kind) {
        // Fills f, g, e, d, the layout read by cases 6, 9 and 18, so each of those targets gets
        // the four values in the order they were passed here, with the function third.
        this.c = kind;
        this.f = first;
        this.g = second;
        this.e = noArgFunction;
        this.d = third;
    }

    /**
     * Stores values in the plain order e, f, g, d. Cases 2, 5 and 10 cast in that order. Java
     * picks a more specific overload when the first argument is statically a CoroutineScope or the
     * third a NoArgFunction, and those overloads fill the slots differently.
     */
    public o_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.c = kind;
        this.e = first;
        this.f = second;
        this.g = third;
        this.d = fourth;
    }

    public o_2(List list, NoArgFunction noArgFunction, MusicDatabase musicDatabase, SyncUtils syncUtils) {
        // Fixes c at 16; case 16 reads f, e, g, d, which gives SelectionSongsMenuKt.D the list,
        // function, database and SyncUtils in constructor order.
        this.c = 16;
        this.f = list;
        this.e = noArgFunction;
        this.g = musicDatabase;
        this.d = syncUtils;
    }

    public o_2(NavController menuState, MediaMetadata song, BottomSheetState stateBottomSheet, NoArgFunction noArgFunction) {
        // Fixes c at 11; case 11 reads f, g, d, e, so PlayerMenuKt.U receives the four values in
        // constructor order.
        this.c = 11;
        this.f = menuState;
        this.g = song;
        this.d = stateBottomSheet;
        this.e = noArgFunction;
    }

    public o_2(CoroutineScope scope, SongItem song, NoArgFunction noArgFunction, NoArgFunction otherFunction) {
        // Fixes c at 19; case 19 reads g, f, e, d, matching this layout, so YouTubeSongMenuKt.B
        // gets the scope, the song and the two functions in order.
        this.c = 19;
        this.g = scope;
        this.f = song;
        this.e = noArgFunction;
        this.d = otherFunction;
    }

    /**
     * The scope always lands in g. Cases 3, 4, 7, 12, 13, 17 and 20 cast their CoroutineScope from g.
     * The other three values fill e, f, d in order.
     */
    public o_2(CoroutineScope scope, Object first, Object second, Object third, int kind) {
        // Cases 20 and 24 read e, f, d first and g last, so with this constructor their targets
        // receive the scope as the final argument.
        this.c = kind;
        this.g = scope;
        this.e = first;
        this.f = second;
        this.d = third;
    }

}
