/*
 * Builds lazy-list rows for YouTube album and song menus from a list of items, a NavController, an
 * action and a state. Invoke forwards these with the LazyItemScope, Composer and int it is given.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;

import java.util.List;

/**
 * Its fields and constructor order match YouTubeMenuAction, so a row and its click callback can be
 * built from the same inputs.
 */
public final class YouTubeLazyItemContent implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public final List items;
    public final NavController menuStateHolder;
    public final NoArgFunction action;
    public final MutableState state;

    public YouTubeLazyItemContent(List list, NavController menuStateHolder, NoArgFunction noArgFunction, MutableState mutableState, int i) {
        this.variant = i;
        this.items = list;
        this.menuStateHolder = menuStateHolder;
        this.action = noArgFunction;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 renders the album-songs row and any other value renders the song row. Both
        // receive the same four captured values in the same order.
        switch (this.variant) {
            case 0:
                return YouTubeAlbumMenuKt.albumSongsMenuItem(this.items, this.menuStateHolder, this.action, this.state, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return YouTubeSongMenuKt.songMenuItem(this.items, this.menuStateHolder, this.action, this.state, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
