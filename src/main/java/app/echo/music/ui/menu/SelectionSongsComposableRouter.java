/*
 * Routes a Composer and an Integer to one of thirty functions, chosen by a mode fixed at
 * construction. Nothing else is captured, so every call passes only those two values. Modes 0 to 6
 * reach ComposableSingletons$SelectionSongsMenuKt, and modes 7 and above, plus the default, reach
 * ComposableSingletons$SongMenuKt.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionSongsComposableRouter implements Function2<Object, Object, Object> {
    /**
     * The only field. It is final, so an instance keeps routing to the same target for its whole
     * life.
     */
    public final int mode;

    /**
     * No range check: any value below 0 or above 28 reaches songMenuContent through default.
     */
    public SelectionSongsComposableRouter(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch. A non-Integer second argument throws
        // ClassCastException and a null one throws NullPointerException on unboxing, whatever the
        // mode.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Each case forwards the same two values and returns the target's result unchanged. To
        // change what a mode shows, edit the target. To change which target a number reaches, edit
        // this table, which also affects every place that constructs the router with that number.
        switch (this.mode) {
            case 0:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$85531544$lambda$4$lambda$1(composer, intValue);
            case 1:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$1415491404$lambda$7$lambda$6(composer, intValue);
            case 2:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$1104548854$lambda$11$lambda$10(composer, intValue);
            case 3:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$4512605$lambda$5(composer, intValue);
            case 4:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$613793870$lambda$9(composer, intValue);
            case 5:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$404878994$lambda$17$lambda$16(composer, intValue);
            case 6:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$94566824$lambda$13$lambda$12(composer, intValue);
            // From here on the targets live in ComposableSingletons$SongMenuKt, so callers wanting
            // one of them pass 7 or higher.
            case 7:
                return ComposableSingletons$SongMenuKt.lambda$28014933$lambda$3$lambda$1(composer, intValue);
            case 8:
                return ComposableSingletons$SongMenuKt.lambda$2139198173$lambda$7$lambda$6(composer, intValue);
            case 9:
                return ComposableSingletons$SongMenuKt.lambda$1471415660$lambda$8(composer, intValue);
            case 10:
                return ComposableSingletons$SongMenuKt.lambda$1122582046$lambda$12$lambda$9(composer, intValue);
            case 11:
                return ComposableSingletons$SongMenuKt.lambda$692252084$lambda$22$lambda$21(composer, intValue);
            case 12:
                return ComposableSingletons$SongMenuKt.lambda$384947608$lambda$13$lambda$10(composer, intValue);
            case 13:
                return ComposableSingletons$SongMenuKt.lambda$46381593$lambda$17$lambda$11(composer, intValue);
            case 14:
                return ComposableSingletons$SongMenuKt.lambda$736338718$lambda$23(composer, intValue);
            case 15:
                return ComposableSingletons$SongMenuKt.lambda$1504263875$lambda$24(composer, intValue);
            case 16:
                return ComposableSingletons$SongMenuKt.lambda$2031162469$lambda$26$lambda$25(composer, intValue);
            case 17:
                return ComposableSingletons$SongMenuKt.lambda$1130439996$lambda$12$lambda$11(composer, intValue);
            case 18:
                return ComposableSingletons$SongMenuKt.lambda$1499745158$lambda$28(composer, intValue);
            case 19:
                return ComposableSingletons$SongMenuKt.lambda$412469493$lambda$3$lambda$2(composer, intValue);
            case 20:
                return ComposableSingletons$SongMenuKt.lambda$1390984578$lambda$34$lambda$33(composer, intValue);
            case 21:
                return ComposableSingletons$SongMenuKt.lambda$391323469$lambda$36$lambda$35(composer, intValue);
            case 22:
                return ComposableSingletons$SongMenuKt.lambda$46380369$lambda$3$lambda$3(composer, intValue);
            case 23:
                return ComposableSingletons$SongMenuKt.lambda$1256466952$lambda$43$lambda$42(composer, intValue);
            case 24:
                return ComposableSingletons$SongMenuKt.lambda$379861468$lambda$17(composer, intValue);
            case 25:
                return ComposableSingletons$SongMenuKt.lambda$377580675$lambda$13(composer, intValue);
            case 26:
                return ComposableSingletons$SongMenuKt.lambda$877146775$lambda$22(composer, intValue);
            case 27:
                return ComposableSingletons$SongMenuKt.lambda$1259756803$lambda$26(composer, intValue);
            case 28:
                return ComposableSingletons$SongMenuKt.lambda$196834766$lambda$24(composer, intValue);
            // Default catches mode 29 and every unlisted value, so an unexpected number renders
            // songMenuContent rather than throwing.
            default:
                return ComposableSingletons$SongMenuKt.songMenuContent(composer, intValue);
        }
    }
}
