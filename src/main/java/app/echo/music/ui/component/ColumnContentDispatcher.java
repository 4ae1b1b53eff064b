/*
 * Turns a single captured value into a three-argument composable content lambda for seven call
 * sites, ranging from the bottom-sheet menu and page scrim to item badges, lyrics translation
 * errors, settings groups and a slider dialog. The variant fixes both how value is cast and which
 * scope type invoke expects; variants 0 to 5 are explicit, and every other number falls through to
 * the slider dialog.
 */
package app.echo.music.ui.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.lyrics.LyricsTranslationHelper;

import java.util.List;

public final class ColumnContentDispatcher implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public final Object value;

    public ColumnContentDispatcher(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Example: variant 2 requires value to be an Integer and scopeArg an
        // AnimatedVisibilityScope; storing an Album instead throws ClassCastException when the
        // lambda runs, not when it is built.
        switch (this.variant) {
            case 0:
                return BottomSheetMenuKt.menuContent((MenuState) this.value, (ColumnScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return BottomSheetPageKt.pageScrim((BottomSheetPageState) this.value, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return ItemsKt.indexOverlay((Integer) this.value, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 3:
                return ItemsKt.albumBadges((Album) this.value, (RowScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 4:
                return LyricsKt.translationErrorContent((LyricsTranslationHelper.TranslationStatus.Error) this.value, (ColumnScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 5:
                // The list is cast as a raw type, so its element type is not checked at this
                // point.
                return Material3SettingsGroupKt.groupItems((List) this.value, (ColumnScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            default:
                return PreferenceKt.sliderDialogContent((MutableFloatState) this.value, (ColumnScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
