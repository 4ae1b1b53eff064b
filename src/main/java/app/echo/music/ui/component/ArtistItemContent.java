/*
 * Binds an artist to one of three ItemsKt composable pieces (subtitle, badges or thumbnail) and
 * exposes it as a three-argument content lambda taking a scope, a Composer and changed flags. The
 * stored variant decides both the target and the scope type the caller must supply.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Artist;

public final class ArtistItemContent implements Function3<Object, Object, Object, Object> {
    public final Artist artist;
    public final int variant;

    public ArtistItemContent(int variant, Artist artist) {
        this.variant = variant;
        this.artist = artist;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Variants 0 and 1 need a RowScope, while any other value treats the first argument as a
        // BoxWithConstraintsScope; passing the wrong scope throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                return ItemsKt.artistSubtitle(this.artist, rowScope, composer, (Integer) changedArg);
            case 1:
                RowScope rowScope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                return ItemsKt.artistBadges(this.artist, rowScope2, composer2, (Integer) changedArg);
            default:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                return ItemsKt.artistThumbnail(this.artist, boxWithConstraintsScope, composer3, (Integer) changedArg);
        }
    }
}
