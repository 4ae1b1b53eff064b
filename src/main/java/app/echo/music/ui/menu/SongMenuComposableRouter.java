/*
 * Routes a Composer and an Integer to one of thirty functions, chosen by a mode fixed at
 * construction, using the same scheme as SelectionSongsComposableRouter with a different table.
 * Modes 0 to 6 reach ComposableSingletons$SongMenuKt and 7 to 25 reach
 * ComposableSingletons$YouTubeAlbumMenuKt. Modes 26 to 28 reach
 * ComposableSingletons$YouTubeArtistMenuKt, and the default reaches
 * ComposableSingletons$YouTubePlaylistMenuKt.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SongMenuComposableRouter implements Function2<Object, Object, Object> {
    /**
     * Mode numbers only mean something within this table. Mode 7 here and mode 7 in
     * SelectionSongsComposableRouter reach different functions, so a number has to be paired with
     * the right router class.
     */
    public final int mode;

    /**
     * Accepts any int. Values below 0 or above 28 all land on the playlist default.
     */
    public SongMenuComposableRouter(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before dispatch. A null second argument throws
        // NullPointerException and a non-Integer throws ClassCastException, for every mode.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Each case returns its target's value unchanged. Renumbering or reusing a case changes
        // what every caller already constructed with that number shows, so a new target needs a
        // new number.
        switch (this.mode) {
            case 0:
                return ComposableSingletons$SongMenuKt.lambda$380448652$lambda$18(composer, intValue);
            case 1:
                return ComposableSingletons$SongMenuKt.lambda$160856194$lambda$19(composer, intValue);
            case 2:
                return ComposableSingletons$SongMenuKt.lambda$182249282$lambda$28$lambda$20(composer, intValue);
            case 3:
                return ComposableSingletons$SongMenuKt.lambda$277022497$lambda$21(composer, intValue);
            case 4:
                return ComposableSingletons$SongMenuKt.lambda$139626613$lambda$32$lambda$22(composer, intValue);
            case 5:
                return ComposableSingletons$SongMenuKt.lambda$1544775177$lambda$34(composer, intValue);
            case 6:
                return ComposableSingletons$SongMenuKt.lambda$1685624789$lambda$30(composer, intValue);
            // Album menu targets start here and run through mode 25.
            case 7:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1863608636$lambda$17(composer, intValue);
            case 8:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$410696123$lambda$19(composer, intValue);
            case 9:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1040487476$lambda$20(composer, intValue);
            case 10:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1956014609$lambda$23$lambda$21(composer, intValue);
            case 11:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$2086717598$lambda$25$lambda$23(composer, intValue);
            case 12:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$679991615$lambda$29$lambda$25(composer, intValue);
            case 13:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1734644120$lambda$35(composer, intValue);
            case 14:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$702595485$lambda$36(composer, intValue);
            case 15:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1787124371$lambda$37(composer, intValue);
            case 16:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1683126328$lambda$52(composer, intValue);
            case 17:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$2115608284$lambda$53(composer, intValue);
            case 18:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1235987805$lambda$57(composer, intValue);
            case 19:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1379414506$lambda$61$lambda$58(composer, intValue);
            case 20:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$138383441$lambda$69$lambda$67(composer, intValue);
            case 21:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$307975820$lambda$73$lambda$71(composer, intValue);
            case 22:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$700625674$lambda$78$lambda$75(composer, intValue);
            case 23:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$186770577$lambda$83$lambda$80(composer, intValue);
            case 24:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$2028118813$lambda$85$lambda$86(composer, intValue);
            case 25:
                return ComposableSingletons$YouTubeAlbumMenuKt.lambda$1702957867$lambda$109(composer, intValue);
            // Modes 26 to 28 reach the artist menu's functions.
            case 26:
                return ComposableSingletons$YouTubeArtistMenuKt.lambda$1610915026$lambda$1$lambda$3$lambda$2(composer, intValue);
            case 27:
                return ComposableSingletons$YouTubeArtistMenuKt.lambda$216383994$lambda$1$lambda$8$lambda$7(composer, intValue);
            case 28:
                return ComposableSingletons$YouTubeArtistMenuKt.lambda$274242951$lambda$18$lambda$14(composer, intValue);
            // The default is the only route to the playlist menu's function, and it is also where
            // any unlisted mode ends up.
            default:
                return ComposableSingletons$YouTubePlaylistMenuKt.lambda$1530658605$lambda$1$lambda$8$lambda$7(composer, intValue);
        }
    }
}
