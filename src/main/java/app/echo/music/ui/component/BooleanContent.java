/*
 * Wraps one boolean so that three unrelated composables can be called later through the same
 * two-argument function shape. Kind chooses between PreferenceKt, AmbientModeScreenKt and
 * LocalPlaylistScreenKt, and each call supplies the Composer and a change Integer.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.ui.player.AmbientModeScreenKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;

public final class BooleanContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 routes to preferenceSwitchRecompose, 1 to DullBackgroundIcon, and anything else to
     * localPlaylistRecompose.
     */
    public final int kind;
    public final boolean enabled;

    /**
     * Takes enabled before kind, the reverse of the field order.
     */
    public BooleanContent(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    /**
     * composerImpl and changed are declared once and reused by every branch, since only the target
     * routine differs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composerImpl;
        int changed;
        switch (this.kind) {
            case 0:
                composerImpl = (Composer) p0;
                changed = ((Integer) p1).intValue();
                return PreferenceKt.preferenceSwitchRecompose(this.enabled, composerImpl, changed);
            case 1:
                composerImpl = (Composer) p0;
                changed = ((Integer) p1).intValue();
                return AmbientModeScreenKt.DullBackgroundIcon(this.enabled, composerImpl, changed);
            default:
                composerImpl = (Composer) p0;
                changed = ((Integer) p1).intValue();
                return LocalPlaylistScreenKt.localPlaylistRecompose(this.enabled, composerImpl, changed);
        }
    }
}
