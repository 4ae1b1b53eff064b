/*
 * Exposes many parameterless composable bodies through one two-argument callback type that takes a
 * Composer and an int flags value. The int id chosen at construction decides which body runs, and
 * that id is the only state an instance holds. Each invoke unpacks the two Object arguments into
 * their Compose types and forwards them unchanged. The targets live in the lyrics, player and
 * playlist menu singleton holders.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MenuComposableLambda implements Function2<Object, Object, Object> {
    public final int id;

    /**
     * Two instances built with the same id behave identically, because the id is all they carry.
     */
    public MenuComposableLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The caller must pass a Composer first; anything else fails this cast with
        // ClassCastException.
        Composer composer = (Composer) composerArg;

        // The flags must arrive as a boxed Integer. A null throws NullPointerException on
        // unboxing, and any other boxed type fails the cast.
        int intValue = ((Integer) flagsArg).intValue();
        // Ids fall into runs by target: 0 to 2 go to the lyrics menu, 3 to 7 go to the player
        // menu, and 8 upward go to the playlist menu. For example, id 5 calls m246lambda11$lambda8
        // with the same composer and flags it received.
        switch (this.id) {
            case 0:
                return ComposableSingletons$LyricsMenuKt.m201lambda5$lambda3(composer, intValue);
            case 1:
                return ComposableSingletons$LyricsMenuKt.m203lambda7$lambda6(composer, intValue);
            case 2:
                return ComposableSingletons$LyricsMenuKt.m200lambda4$lambda1(composer, intValue);
            case 3:
                return ComposableSingletons$PlayerMenuKt.m242lambda7$lambda5(composer, intValue);
            case 4:
                return ComposableSingletons$PlayerMenuKt.m247lambda12$lambda9(composer, intValue);
            case 5:
                return ComposableSingletons$PlayerMenuKt.m246lambda11$lambda8(composer, intValue);
            case 6:
                return ComposableSingletons$PlayerMenuKt.lambda$424893994$lambda$3(composer, intValue);
            case 7:
                return ComposableSingletons$PlayerMenuKt.m245lambda10$lambda7(composer, intValue);
            case 8:
                return ComposableSingletons$PlaylistMenuKt.m455lambda30$lambda22(composer, intValue);
            case 9:
                return ComposableSingletons$PlaylistMenuKt.m458lambda33$lambda27(composer, intValue);
            case 10:
                return ComposableSingletons$PlaylistMenuKt.m439lambda13$lambda1(composer, intValue);
            case 11:
                return ComposableSingletons$PlaylistMenuKt.lambda$1651397058$lambda$7(composer, intValue);
            case 12:
                return ComposableSingletons$PlaylistMenuKt.m447lambda21$lambda13(composer, intValue);
            case 13:
                return ComposableSingletons$PlaylistMenuKt.m450lambda25$lambda18(composer, intValue);
            case 14:
                return ComposableSingletons$PlaylistMenuKt.m451lambda26$lambda19(composer, intValue);
            case 15:
                return ComposableSingletons$PlaylistMenuKt.m438lambda12$lambda0(composer, intValue);
            case 16:
                return ComposableSingletons$PlaylistMenuKt.m435lambda10$lambda11$lambda10(composer, intValue);
            case 17:
                return ComposableSingletons$PlaylistMenuKt.lambda$973785551$lambda$13(composer, intValue);
            case 18:
                return ComposableSingletons$PlaylistMenuKt.lambda$1217589092$lambda$9(composer, intValue);
            case 19:
                return ComposableSingletons$PlaylistMenuKt.m459lambda35$lambda29(composer, intValue);
            case 20:
                return ComposableSingletons$PlaylistMenuKt.m461lambda37$lambda31(composer, intValue);
            case 21:
                return ComposableSingletons$PlaylistMenuKt.m429lambda1$lambda2$lambda0(composer, intValue);
            case 22:
                return ComposableSingletons$PlaylistMenuKt.m440lambda14$lambda12(composer, intValue);
            case 23:
                return ComposableSingletons$PlaylistMenuKt.m457lambda32$lambda23(composer, intValue);
            case 24:
                return ComposableSingletons$PlaylistMenuKt.m437lambda11$lambda15(composer, intValue);
            case 25:
                return ComposableSingletons$PlaylistMenuKt.m446lambda20$lambda7(composer, intValue);
            case 26:
                return ComposableSingletons$PlaylistMenuKt.m448lambda22$lambda16(composer, intValue);
            case 27:
                return ComposableSingletons$PlaylistMenuKt.m452lambda27$lambda20(composer, intValue);
            case 28:
                return ComposableSingletons$PlaylistMenuKt.m462lambda38$lambda34(composer, intValue);
            // Ids outside 0 to 28 are not rejected; 29, 100 or -1 all silently render this
            // playlist menu body. A new target therefore needs its own case, and changing an
            // existing case number changes what every caller that passes it renders.
            default:
                return ComposableSingletons$PlaylistMenuKt.m444lambda18$lambda6(composer, intValue);
        }
    }
}
