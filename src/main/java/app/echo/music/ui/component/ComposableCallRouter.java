/*
 * Turns one captured object into a two-argument callback whose meaning depends on the selector.
 * Cases 0 and 1 take drag or offset numbers, while cases 2 through 7 and the default are
 * composable bodies taking a Composer and a boxed int. The captured object is stored as Object and
 * only cast inside invoke, so it must match the type the chosen case expects; a mismatch throws
 * ClassCastException at call time rather than at construction.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.db.entities.Playlist;
import app.echo.music.ui.screens.OptionStats;

// Shared lambda class: the selector picks which body runs.
public final class ComposableCallRouter implements Function2<Object, Object, Object> {
    public final int selector;
    public final Object captured;

    public ComposableCallRouter(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0:
                // Case 0 expects a pointer change and a boxed Float amount, which is unboxed
                // before the call, so a null amount throws NullPointerException.
                return BottomSheetPageKt$BottomSheetPage$4$1$1.handleDrag((MutableFloatState) this.captured, (PointerInputChange) first, ((Float) second).floatValue());
            case 1:
                // Case 1 passes both Float arguments still boxed, without unboxing them.
                return ItemsKt$reset$1.updateOffset((MutableState) this.captured, (Float) first, (Float) second);
            case 2:
                return ChipsRowKt.optionStatsContent((OptionStats) this.captured, (Composer) first, ((Integer) second).intValue());
            case 3:
                return ChipsRowKt.stateContent((State) this.captured, (Composer) first, ((Integer) second).intValue());
            case 4:
                return ChipsRowKt.itemContent((Pair) this.captured, (Composer) first, ((Integer) second).intValue());
            case 5:
                return ItemsKt.playlistThumbnail((Playlist) this.captured, (Composer) first, ((Integer) second).intValue());
            case 6:
                return ItemsKt.artistThumbnail((Artist) this.captured, (Composer) first, ((Integer) second).intValue());
            case 7:
                return Material3SettingsGroupKt.settingsItemContent((Material3SettingsItem) this.captured, (Composer) first, ((Integer) second).intValue());
            default:
                // The default case puts the Composer and the int before the captured content
                // lambda in the helper's parameters, the reverse of the other composable cases.
                return PreferenceKt.contentWrapper((Composer) first, ((Integer) second).intValue(), (Function2<Object, Object, Object>) this.captured);
        }
    }
}
