/*
 * Turns a variant number into a two-argument callback that forwards to one of thirty functions.
 * Twenty-seven cases read the arguments as a Compose Composer and an Integer and call a composable
 * singleton of the YouTube song menu, ambient mode, player, queue or video player screens.
 * Variants 9, 28 and the default take other argument pairs and call song menu or queue functions.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import belbedex.echo.music.ui.player.ComposableSingletons$AmbientModeScreenKt;
import belbedex.echo.music.ui.player.ComposableSingletons$PlayerKt;
import belbedex.echo.music.ui.player.ComposableSingletons$QueueKt;
import belbedex.echo.music.ui.player.ComposableSingletons$VideoPlayerActivityKt;
import belbedex.echo.music.ui.player.ComposableSingletons$VideoPlayerScreenKt;
import belbedex.echo.music.ui.player.QueueKt;

// Two-argument dispatcher; the argument types depend on the variant.
public final class SongMenuComposableDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;

    /**
     * The instance captures only the variant, so all data reaches the target through the two
     * invoke arguments.
     */
    public SongMenuComposableDispatcher(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // Unboxing p2 throws a NullPointerException if a Composer case gets a null Integer, and an
        // argument of the wrong type throws a ClassCastException at its cast.
        switch (variant) {
            // Variants 0-8 go to YouTube song menu singletons in no alphabetical order (q, o, u,
            // ...), so the target cannot be derived from the variant number.
            case 0:
                Composer composer = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.q(composer, ((Integer) p2).intValue());
            case 1:
                Composer composer2 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.o(composer2, ((Integer) p2).intValue());
            case 2:
                Composer composer3 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.u(composer3, ((Integer) p2).intValue());
            case 3:
                Composer composer4 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.m(composer4, ((Integer) p2).intValue());
            case 4:
                Composer composer5 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.j(composer5, ((Integer) p2).intValue());
            case 5:
                Composer composer6 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.b(composer6, ((Integer) p2).intValue());
            case 6:
                Composer composer7 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.l(composer7, ((Integer) p2).intValue());
            case 7:
                Composer composer8 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.t(composer8, ((Integer) p2).intValue());
            case 8:
                Composer composer9 = (Composer) p1;
                return ComposableSingletons$YouTubeSongMenuKt.e(composer9, ((Integer) p2).intValue());
            case 9:
                // Variant 9 alone expects a SaverScope and a TextFieldValue, the receiver and
                // value types Compose's Saver save function takes, and calls into the song menu
                // rather than a singleton.
                return SongMenuKt.b((SaverScope) p1, (TextFieldValue) p2);
            // Variants 10-14 go to ambient mode, 15-19 to player, 20-25 to queue, 26 to the video
            // player activity and 27 to the video player screen, all with the Composer and Integer
            // pair.
            case 10:
                Composer composer10 = (Composer) p1;
                return ComposableSingletons$AmbientModeScreenKt.b(composer10, ((Integer) p2).intValue());
            case 11:
                Composer composer11 = (Composer) p1;
                return ComposableSingletons$AmbientModeScreenKt.a(composer11, ((Integer) p2).intValue());
            case 12:
                Composer composer12 = (Composer) p1;
                return ComposableSingletons$AmbientModeScreenKt.d(composer12, ((Integer) p2).intValue());
            case 13:
                Composer composer13 = (Composer) p1;
                return ComposableSingletons$AmbientModeScreenKt.c(composer13, ((Integer) p2).intValue());
            case 14:
                Composer composer14 = (Composer) p1;
                return ComposableSingletons$AmbientModeScreenKt.e(composer14, ((Integer) p2).intValue());
            case 15:
                Composer composer15 = (Composer) p1;
                return ComposableSingletons$PlayerKt.g(composer15, ((Integer) p2).intValue());
            case 16:
                Composer composer16 = (Composer) p1;
                return ComposableSingletons$PlayerKt.c(composer16, ((Integer) p2).intValue());
            case 17:
                Composer composer17 = (Composer) p1;
                return ComposableSingletons$PlayerKt.f(composer17, ((Integer) p2).intValue());
            case 18:
                Composer composer18 = (Composer) p1;
                return ComposableSingletons$PlayerKt.b(composer18, ((Integer) p2).intValue());
            case 19:
                Composer composer19 = (Composer) p1;
                return ComposableSingletons$PlayerKt.k(composer19, ((Integer) p2).intValue());
            case 20:
                Composer composer20 = (Composer) p1;
                return ComposableSingletons$QueueKt.b(composer20, ((Integer) p2).intValue());
            case 21:
                Composer composer21 = (Composer) p1;
                return ComposableSingletons$QueueKt.a(composer21, ((Integer) p2).intValue());
            case 22:
                Composer composer22 = (Composer) p1;
                return ComposableSingletons$QueueKt.f(composer22, ((Integer) p2).intValue());
            case 23:
                Composer composer23 = (Composer) p1;
                return ComposableSingletons$QueueKt.h(composer23, ((Integer) p2).intValue());
            case 24:
                Composer composer24 = (Composer) p1;
                return ComposableSingletons$QueueKt.i(composer24, ((Integer) p2).intValue());
            case 25:
                Composer composer25 = (Composer) p1;
                return ComposableSingletons$QueueKt.c(composer25, ((Integer) p2).intValue());
            case 26:
                Composer composer26 = (Composer) p1;
                return ComposableSingletons$VideoPlayerActivityKt.a(composer26, ((Integer) p2).intValue());
            case 27:
                Composer composer27 = (Composer) p1;
                return ComposableSingletons$VideoPlayerScreenKt.b(composer27, ((Integer) p2).intValue());
            case 28:
                // Variant 28 reverses the usual roles: p1 is an Integer unboxed to int, and p2 a
                // Media3 Timeline.Window.
                return QueueKt.O(((Integer) p1).intValue(), (Timeline.Window) p2);
            // Any variant outside 0-28 lands here and expects an Integer and a Media3 MediaItem,
            // so an out-of-range variant given Composer arguments fails at the Integer cast.
            default:
                return QueueKt.w(((Integer) p1).intValue(), (MediaItem) p2);
        }
    }
}
