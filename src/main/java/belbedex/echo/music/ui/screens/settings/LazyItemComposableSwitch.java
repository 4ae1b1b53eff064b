/*
 * Routes a three-argument composable call to one of eight item bodies chosen by kind, with nothing
 * captured, so every input comes from the call itself. The first argument's type changes with
 * kind: a lyrics provider, a quick-picks value, a string, an audio quality, an Integer, a lazy
 * item scope or a modifier, matching the chosen body.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import belbedex.echo.music.constants.AudioQuality;
import belbedex.echo.music.constants.PreferredLyricsProvider;
import belbedex.echo.music.constants.QuickPicks;
import belbedex.echo.music.ui.utils.ComposableSingletons$ShowMediaInfoKt;
import belbedex.echo.music.utils.ComposeDebugUtilsKt;

public final class LazyItemComposableSwitch implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;

    public LazyItemComposableSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Unboxed before the switch, so a null third argument throws NullPointerException whatever
        // the kind.
        int intValue = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0:
                return ContentSettingsKt.lyricsProviderLambda((PreferredLyricsProvider) p1, (Composer) p2, intValue);
            case 1:
                return ContentSettingsKt.quickPicksLambda((QuickPicks) p1, (Composer) p2, intValue);
            case 2:
                return ContentSettingsKt.stringComposableLambda((String) p1, (Composer) p2, intValue);
            case 3:
                return PlayerSettingsKt.audioQualityLambda((AudioQuality) p1, (Composer) p2, intValue);
            case 4:
                // The Integer is passed boxed, so a null first argument reaches the target instead
                // of failing here.
                return StorageSettingsKt.intComposableLambda1((Integer) p1, (Composer) p2, intValue);
            case 5:
                return StorageSettingsKt.intComposableLambda2((Integer) p1, (Composer) p2, intValue);
            case 6:
                return ComposableSingletons$ShowMediaInfoKt.lambda1((LazyItemScope) p1, (Composer) p2, intValue);
            // Any kind from 7 upward, and any negative kind, lands on the modifier body.
            default:
                return ComposeDebugUtilsKt.modifierLambda((Modifier) p1, (Composer) p2, intValue);
        }
    }
}
