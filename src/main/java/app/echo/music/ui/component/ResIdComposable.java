/*
 * Binds an integer resource identifier to a two-argument composable lambda, forwarding it with the
 * Composer and changed flags to either the release notes card content or the loading screen
 * content.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import app.echo.music.ui.menu.LoadingScreenKt;
import belbedex.echo.music.ui.screens.settings.ReleaseNotesCardKt;

import kotlin.jvm.functions.Function2;

public final class ResIdComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final int resId;

    public ResIdComposable(int resId, int variant) {
        this.variant = variant;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Unboxed before the switch, so a null changed argument throws NullPointerException for
        // either variant.
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return ReleaseNotesCardKt.releaseNotesCardContent(this.resId, composer, intValue);
            default:
                return LoadingScreenKt.loadingScreenContent(this.resId, composer, intValue);
        }
    }
}
