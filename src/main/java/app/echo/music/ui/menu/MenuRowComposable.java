/*
 * Exposes many scoped composable bodies through one three-argument callback that takes a receiver
 * scope, a Composer and an int flags value. The id fixed at construction picks the body, and also
 * the type the first argument is cast to. Ids 0 to 16 reach the selection-songs, song and YouTube
 * album, artist, playlist and song menus. Ids 17 and up reach the lyrics screen, mini player,
 * player and queue. Every argument is forwarded unchanged.
 */
package app.echo.music.ui.menu;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import belbedex.echo.music.ui.player.ComposableSingletons$LyricsScreenKt;
import belbedex.echo.music.ui.player.ComposableSingletons$MiniPlayerKt;
import belbedex.echo.music.ui.player.ComposableSingletons$PlayerKt;
import belbedex.echo.music.ui.player.ComposableSingletons$QueueKt;

public final class MenuRowComposable implements Function3<Object, Object, Object, Object> {
    /**
     * The only state is the id, so the caller must pair each id with a first argument of the scope
     * type that id's case casts to.
     */
    public final int id;

    public MenuRowComposable(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int id = this.id;

        // A null flags value throws NullPointerException on unboxing, before any case is chosen.
        int intValue = ((Integer) flagsArg).intValue();

        // The scope type varies within a single target: id 3 casts to RowScope, but id 4 of the
        // same holder casts to ColumnScope. A mismatched scope throws ClassCastException.
        return switch (id) {
            case 0 -> ComposableSingletons$SelectionSongsMenuKt.m338lambda12$lambda8((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 1 -> ComposableSingletons$SelectionSongsMenuKt.m335lambda10$lambda5((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 2 -> ComposableSingletons$SelectionSongsMenuKt.m334lambda9$lambda3((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 3 -> ComposableSingletons$SelectionSongsMenuKt.m357lambda21$lambda16((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 4 -> ComposableSingletons$SelectionSongsMenuKt.m354lambda21$lambda0((ColumnScope) scopeArg, (Composer) composerArg, intValue);
            case 5 -> ComposableSingletons$SelectionSongsMenuKt.m361lambda27$lambda13((ColumnScope) scopeArg, (Composer) composerArg, intValue);
            // Ids 6 and 7 take a LazyItemScope but id 8 takes a RowScope, so the song menu uses
            // two different receiver types.
            case 6 -> ComposableSingletons$SongMenuKt.m291lambda9$lambda0((LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            case 7 -> ComposableSingletons$SongMenuKt.m292lambda8$lambda2((LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            case 8 -> ComposableSingletons$SongMenuKt.m283lambda12$lambda3((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 9 -> ComposableSingletons$YouTubeAlbumMenuKt.m570lambda3$lambda1((LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            case 10 -> ComposableSingletons$YouTubeAlbumMenuKt.m572lambda5$lambda3((LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            case 11 -> ComposableSingletons$YouTubeAlbumMenuKt.m569lambda2$lambda0((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 12 -> ComposableSingletons$YouTubeArtistMenuKt.m564lambda4$lambda0((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 13 -> ComposableSingletons$YouTubePlaylistMenuKt.m666lambda5$lambda1((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 14 -> ComposableSingletons$YouTubePlaylistMenuKt.m662lambda2$lambda0((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 15 -> ComposableSingletons$YouTubeSongMenuKt.m559lambda4$lambda2((LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            case 16 -> ComposableSingletons$YouTubeSongMenuKt.m556lambda3$lambda0((LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            // For ids 17, 18 and 26, the first argument is a SliderState, not a layout scope.
            // Callers must pass the slider's state object in the scope position.
            case 17 -> ComposableSingletons$LyricsScreenKt.m821lambda7$lambda5((SliderState) scopeArg, (Composer) composerArg, intValue);
            case 18 -> ComposableSingletons$LyricsScreenKt.m819lambda6$lambda2((SliderState) scopeArg, (Composer) composerArg, intValue);
            case 19 -> ComposableSingletons$MiniPlayerKt.m875lambda3$lambda1((AnimatedVisibilityScope) scopeArg, (Composer) composerArg, intValue);
            case 20 -> ComposableSingletons$PlayerKt.m906lambda16$lambda7((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 21 -> ComposableSingletons$PlayerKt.m902lambda10$lambda6((BoxScope) scopeArg, (Composer) composerArg, intValue);
            // Ids 21 to 23 and 27 take a BoxScope, and id 19 takes an AnimatedVisibilityScope.
            case 22 -> ComposableSingletons$PlayerKt.lambda$834392970$lambda$0((BoxScope) scopeArg, (Composer) composerArg, intValue);
            case 23 -> ComposableSingletons$PlayerKt.m905lambda15$lambda1((BoxScope) scopeArg, (Composer) composerArg, intValue);
            case 24 -> ComposableSingletons$PlayerKt.m918lambda2$lambda0((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 25 -> ComposableSingletons$PlayerKt.m907lambda18$lambda0((RowScope) scopeArg, (Composer) composerArg, intValue);
            case 26 -> ComposableSingletons$PlayerKt.m917lambda4$lambda0((SliderState) scopeArg, (Composer) composerArg, intValue);
            case 27 -> ComposableSingletons$QueueKt.m523lambda2$lambda0((BoxScope) scopeArg, (Composer) composerArg, intValue);
            case 28 -> ComposableSingletons$QueueKt.m524lambda2$lambda1((RowScope) scopeArg, (Composer) composerArg, intValue);
            // Id 29 and every id outside 0 to 28 reach this queue body, which casts the first
            // argument to RowScope.
            default -> ComposableSingletons$QueueKt.m519lambda2$lambda10((RowScope) scopeArg, (Composer) composerArg, intValue);
        };
    }
}
