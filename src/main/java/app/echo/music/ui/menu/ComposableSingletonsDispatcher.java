/*
 * Routes a call carrying a Composer and a boxed int to one of thirty functions spread over the
 * ComposableSingletons classes for the album, artist, custom thumbnail, import playlist and lyrics
 * menus. Apart from the kind, an instance holds no state, so every call on it reaches the same
 * target. invoke casts the first argument to Composer and unboxes the second. Anything else in the
 * first slot throws ClassCastException, and a null second argument throws NullPointerException.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher implements Function2<Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public ComposableSingletonsDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 13 go to the album menu, 14 to 16 to the artist menu and 17 to 20 to the
        // custom thumbnail menu. Kinds 21 and 22 go to the import dialog, and 23 onward to the
        // lyrics menu.
        switch (this.kind) {
            case 0:
                // Within the album block, icon and text come in adjacent pairs with the icon on
                // the even kind, e.g. 0 and 1 for play next, and 12 and 13 for refetch.
                return ComposableSingletons$AlbumMenuKt.playNextIcon((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$AlbumMenuKt.playNextText((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$AlbumMenuKt.addToQueueIcon((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$AlbumMenuKt.addToQueueText((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ComposableSingletons$AlbumMenuKt.addToPlaylistIcon((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$AlbumMenuKt.addToPlaylistText((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$AlbumMenuKt.downloadIcon((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$AlbumMenuKt.downloadText((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$AlbumMenuKt.artistIcon((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$AlbumMenuKt.artistText((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$AlbumMenuKt.shareIcon((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$AlbumMenuKt.shareText((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$AlbumMenuKt.refetchIcon((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$AlbumMenuKt.refetchText((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                // The artist block has icons only, for play, shuffle and share, with no text
                // counterparts among these cases.
                return ComposableSingletons$ArtistMenuKt.playIcon((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$ArtistMenuKt.shuffleIcon((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$ArtistMenuKt.shareIcon((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                // From here the pairing shifts: the icon sits on the odd kind, 17 or 19, and its
                // text on the next even one.
                return ComposableSingletons$CustomThumbnailMenuKt.pickImageIcon((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$CustomThumbnailMenuKt.pickImageText((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$CustomThumbnailMenuKt.resetThumbnailIcon((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$CustomThumbnailMenuKt.resetThumbnailText((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                // The import dialog entries run title before icon, the reverse of the other pairs.
                return ComposableSingletons$ImportPlaylistDialogKt.importTitle((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$ImportPlaylistDialogKt.importIcon((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$LyricsMenuKt.editLyricsIcon((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$LyricsMenuKt.editLyricsText((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$LyricsMenuKt.searchLyricsIcon((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$LyricsMenuKt.searchLyricsText((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$LyricsMenuKt.refetchLyricsIcon((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$LyricsMenuKt.refetchLyricsText((Composer) obj, ((Integer) obj2).intValue());
            // Only kinds 0 to 28 are matched exactly. 29 and every other value, negative ones
            // included, render lyricsDialogTitle, so a new case added above here changes what
            // those values produce.
            default:
                return ComposableSingletons$LyricsMenuKt.lyricsDialogTitle((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
