/*
 * Binds a song and three flags to a three-argument composable lambda that draws song badges in
 * either list or grid form; both targets get the same flags in the same order, plus the RowScope,
 * Composer and changed flags from invoke.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Song;

public final class SongRowContent implements Function3<Object, Object, Object, Object> {
    public final Song song;
    public final int variant;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    /**
     * Constructor order puts firstFlag before song and the other two flags after it, mirroring the
     * targets' parameter order; since the three flags share a type, swapping them compiles without
     * complaint.
     */
    public SongRowContent(boolean firstFlag, Song song, boolean secondFlag, boolean thirdFlag, int variant) {
        this.variant = variant;
        this.firstFlag = firstFlag;
        this.song = song;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // 0 renders the list badges; any other value renders the grid badges.
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                return ItemsKt.songBadges(this.firstFlag, this.song, this.secondFlag, this.thirdFlag, rowScope, composer, (Integer) changedArg);
            default:
                RowScope rowScope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                return ItemsKt.songGridBadges(this.firstFlag, this.song, this.secondFlag, this.thirdFlag, rowScope2, composer2, (Integer) changedArg);
        }
    }
}
