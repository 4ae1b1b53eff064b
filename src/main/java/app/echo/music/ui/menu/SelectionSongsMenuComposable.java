/*
 * Exposes many parameterless composable bodies through one two-argument callback that takes a
 * Composer and an int flags value. The id fixed at construction is the only state and picks the
 * body. Each invoke unpacks the Composer and the boxed flags and forwards them unchanged. Only id
 * 0 reaches the playlist menu holder; every other id reaches the selection-songs menu holder.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionSongsMenuComposable implements Function2<Object, Object, Object> {
    /**
     * Two instances with the same id are interchangeable.
     */
    public final int id;

    public SelectionSongsMenuComposable(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) composerArg;

        // A null flags value throws NullPointerException on unboxing; a boxed Long fails the cast.
        int intValue = ((Integer) flagsArg).intValue();
        // For example, id 3 calls m336lambda11$lambda6 and id 0 calls the playlist menu body.
        // Every case passes the same composer and flags.
        switch (this.id) {
            case 0:
                // Id 0 is the only case whose target lies outside the selection-songs menu holder.
                return ComposableSingletons$PlaylistMenuKt.m460lambda36$lambda30(composer, intValue);
            case 1:
                return ComposableSingletons$SelectionSongsMenuKt.m334lambda8$lambda4(composer, intValue);
            case 2:
                return ComposableSingletons$SelectionSongsMenuKt.m364lambda30$lambda18(composer, intValue);
            case 3:
                return ComposableSingletons$SelectionSongsMenuKt.m336lambda11$lambda6(composer, intValue);
            case 4:
                return ComposableSingletons$SelectionSongsMenuKt.m326lambda1$lambda0(composer, intValue);
            case 5:
                return ComposableSingletons$SelectionSongsMenuKt.m342lambda17$lambda11(composer, intValue);
            case 6:
                return ComposableSingletons$SelectionSongsMenuKt.m331lambda100$lambda3(composer, intValue);
            case 7:
                return ComposableSingletons$SelectionSongsMenuKt.m341lambda16$lambda10(composer, intValue);
            case 8:
                return ComposableSingletons$SelectionSongsMenuKt.m348lambda23$lambda17(composer, intValue);
            case 9:
                return ComposableSingletons$SelectionSongsMenuKt.m362lambda28$lambda19(composer, intValue);
            case 10:
                return ComposableSingletons$SelectionSongsMenuKt.m344lambda2$lambda1(composer, intValue);
            case 11:
                return ComposableSingletons$SelectionSongsMenuKt.m355lambda20$lambda9(composer, intValue);
            case 12:
                return ComposableSingletons$SelectionSongsMenuKt.m352lambda22$lambda14(composer, intValue);
            case 13:
                return ComposableSingletons$SelectionSongsMenuKt.m360lambda26$lambda17(composer, intValue);
            case 14:
                return ComposableSingletons$SelectionSongsMenuKt.m349lambda23$lambda20(composer, intValue);
            case 15:
                return ComposableSingletons$SelectionSongsMenuKt.m344lambda3$lambda0(composer, intValue);
            case 16:
                return ComposableSingletons$SelectionSongsMenuKt.m347lambda23$lambda13(composer, intValue);
            case 17:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$894177866$lambda$12(composer, intValue);
            case 18:
                return ComposableSingletons$SelectionSongsMenuKt.m337lambda12$lambda11(composer, intValue);
            case 19:
                return ComposableSingletons$SelectionSongsMenuKt.m328lambda2$lambda0(composer, intValue);
            case 20:
                return ComposableSingletons$SelectionSongsMenuKt.m344lambda4$lambda1(composer, intValue);
            case 21:
                return ComposableSingletons$SelectionSongsMenuKt.m350lambda24$lambda18(composer, intValue);
            case 22:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$379990414$lambda$15(composer, intValue);
            case 23:
                return ComposableSingletons$SelectionSongsMenuKt.m353lambda22$lambda3(composer, intValue);
            case 24:
                return ComposableSingletons$SelectionSongsMenuKt.m340lambda15$lambda6(composer, intValue);
            case 25:
                return ComposableSingletons$SelectionSongsMenuKt.m332lambda14$lambda1(composer, intValue);
            case 26:
                return ComposableSingletons$SelectionSongsMenuKt.lambda$44849903$lambda$25(composer, intValue);
            case 27:
                return ComposableSingletons$SelectionSongsMenuKt.m329lambda3$lambda0(composer, intValue);
            case 28:
                return ComposableSingletons$SelectionSongsMenuKt.m358lambda27$lambda19(composer, intValue);
            default:
                // Id 29 and any id outside 0 to 28, negative ones included, render this body;
                // unknown ids are never rejected.
                return ComposableSingletons$SelectionSongsMenuKt.m356lambda21$lambda11(composer, intValue);
        }
    }
}
