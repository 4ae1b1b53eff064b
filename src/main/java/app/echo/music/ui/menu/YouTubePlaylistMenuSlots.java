/*
 * Maps a variant number to one of thirty composable singletons. Invoke treats its two arguments as
 * a Compose Composer and a boxed Integer and passes both straight to the selected function.
 * Variants 0-19 use the YouTube playlist menu singletons, and 20 onward use the YouTube song menu
 * singletons.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

// Picks one of the composable slots of the YouTube playlist and song menus by variant.
public final class YouTubePlaylistMenuSlots implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;

    /**
     * Only the variant is stored, so one instance can be invoked repeatedly with different
     * Composer and Integer values.
     */
    public YouTubePlaylistMenuSlots(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // Both arguments are cast before the switch, so a wrong type or a null Integer fails
        // whichever variant is set.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Target names do not follow variant order (variant 0 calls j, variant 1 calls f), so read
        // the mapping here rather than deriving it.
        switch (variant) {
            case 0:
                return ComposableSingletons$YouTubePlaylistMenuKt.j(composer, intValue);
            case 1:
                return ComposableSingletons$YouTubePlaylistMenuKt.f(composer, intValue);
            case 2:
                return ComposableSingletons$YouTubePlaylistMenuKt.g(composer, intValue);
            case 3:
                return ComposableSingletons$YouTubePlaylistMenuKt.q(composer, intValue);
            case 4:
                return ComposableSingletons$YouTubePlaylistMenuKt.h(composer, intValue);
            case 5:
                return ComposableSingletons$YouTubePlaylistMenuKt.m(composer, intValue);
            case 6:
                return ComposableSingletons$YouTubePlaylistMenuKt.w(composer, intValue);
            case 7:
                return ComposableSingletons$YouTubePlaylistMenuKt.c(composer, intValue);
            case 8:
                return ComposableSingletons$YouTubePlaylistMenuKt.n(composer, intValue);
            case 9:
                return ComposableSingletons$YouTubePlaylistMenuKt.e(composer, intValue);
            case 10:
                return ComposableSingletons$YouTubePlaylistMenuKt.s(composer, intValue);
            case 11:
                return ComposableSingletons$YouTubePlaylistMenuKt.b(composer, intValue);
            case 12:
                return ComposableSingletons$YouTubePlaylistMenuKt.a(composer, intValue);
            case 13:
                return ComposableSingletons$YouTubePlaylistMenuKt.u(composer, intValue);
            case 14:
                return ComposableSingletons$YouTubePlaylistMenuKt.r(composer, intValue);
            case 15:
                return ComposableSingletons$YouTubePlaylistMenuKt.l(composer, intValue);
            case 16:
                return ComposableSingletons$YouTubePlaylistMenuKt.d(composer, intValue);
            case 17:
                return ComposableSingletons$YouTubePlaylistMenuKt.p(composer, intValue);
            case 18:
                return ComposableSingletons$YouTubePlaylistMenuKt.v(composer, intValue);
            case 19:
                return ComposableSingletons$YouTubePlaylistMenuKt.k(composer, intValue);
            // From here the targets switch to YouTube song menu singletons. Their names overlap
            // those above: c is reached by variant 7 in the playlist group and by variant 27 here.
            // None of these ten are among the song menu singletons that
            // SongMenuComposableDispatcher reaches.
            case 20:
                return ComposableSingletons$YouTubeSongMenuKt.r(composer, intValue);
            case 21:
                return ComposableSingletons$YouTubeSongMenuKt.i(composer, intValue);
            case 22:
                return ComposableSingletons$YouTubeSongMenuKt.k(composer, intValue);
            case 23:
                return ComposableSingletons$YouTubeSongMenuKt.p(composer, intValue);
            case 24:
                return ComposableSingletons$YouTubeSongMenuKt.s(composer, intValue);
            case 25:
                return ComposableSingletons$YouTubeSongMenuKt.h(composer, intValue);
            case 26:
                return ComposableSingletons$YouTubeSongMenuKt.d(composer, intValue);
            case 27:
                return ComposableSingletons$YouTubeSongMenuKt.c(composer, intValue);
            case 28:
                return ComposableSingletons$YouTubeSongMenuKt.n(composer, intValue);
            // Variant 29, and any value outside 0-28, reaches this default.
            default:
                return ComposableSingletons$YouTubeSongMenuKt.g(composer, intValue);
        }
    }
}
