/*
 * Holds nine captured values for one of two composable row callbacks. Invoke forwards them, plus
 * the scope, Composer and int it receives, to either the lyrics search actions row or an online
 * playlist song item. The constructor used fixes the variant and decides which type sits in each
 * untyped field. Invoke casts the fields back by that same layout, so the constructors and invoke
 * must be kept in step.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel;
import innertube.serializers.HomeGridItem;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

public final class MediaLazyItemContent implements Function3<Object, Object, Object, Object> {
    /**
     * Set only by the constructors: 1 for the playlist-item layout and 0 for the lyrics-search
     * layout.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final State fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Fields are filled out of parameter order: the first State goes to fourth and the
     * MusicDatabase goes to third, matching the cast order in the default branch.
     */
    public MediaLazyItemContent(HomeGridItem homeGridItem, NavController menuStateHolder, State state, MusicDatabase musicDatabase, State state2, MenuState menuState, CoroutineScope scopeHolder, MutableState mutableState, PlayerConnection playerConnection) {
        this.variant = 1;
        this.first = homeGridItem;
        this.second = menuStateHolder;
        this.fourth = state;
        this.third = musicDatabase;
        this.fifth = state2;
        this.sixth = menuState;
        this.seventh = scopeHolder;
        this.eighth = mutableState;
        this.ninth = playerConnection;
    }

    /**
     * Here the first MutableState lands in eighth, the trailing State in fourth and the second
     * MutableState in ninth. Invoke reads them back from those slots, so reordering them only here
     * would break the casts.
     */
    public MediaLazyItemContent(MutableState mutableState, NoArgFunction noArgFunction, Context context, TextFieldValue textFieldValue, TextFieldValue textFieldValue2, LyricsMenuViewModel lyricsMenuViewModel, MediaMetadata mediaMetadata, MutableState mutableState2, State state) {
        this.variant = 0;
        this.eighth = mutableState;
        this.first = noArgFunction;
        this.second = context;
        this.third = textFieldValue;
        this.fourth = state;
        this.fifth = textFieldValue2;
        this.sixth = lyricsMenuViewModel;
        this.seventh = mediaMetadata;
        this.ninth = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // This branch receives a RowScope, unlike the default branch, which receives a
                // LazyItemScope.
                return LyricsMenuKt.lyricsSearchActions((MutableState) this.eighth, (NoArgFunction) this.first, (Context) this.second, (TextFieldValue) this.third, (TextFieldValue) this.fifth, (LyricsMenuViewModel) this.sixth, (MediaMetadata) this.seventh, (MutableState) this.ninth, (State) this.fourth, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return OnlinePlaylistScreenKt.onlinePlaylistSongItem((HomeGridItem) this.first, (NavController) this.second, (State) this.fourth, (MusicDatabase) this.third, (State) this.fifth, (MenuState) this.sixth, (CoroutineScope) this.seventh, (MutableState) this.eighth, (PlayerConnection) this.ninth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
