/*
 * Holds one untyped value and, on invoke, casts it to what one of five handlers needs: a
 * bottom-sheet page dismissal, list scroll progress, a settings item click, a slider read or a
 * search bar action. Variants 0 to 3 are explicit; every other number treats value as a
 * one-argument function.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingleArgSupplier implements Function0<Object> {
    public final Object value;
    public final int variant;

    public SingleArgSupplier(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // A value of the wrong type fails with ClassCastException only here, when the supplier
        // runs.
        switch (this.variant) {
            case 0:
                return BottomSheetPageKt.onPageDismiss((BottomSheetPageState) this.value);
            case 1:
                return DraggableScrollBarOverlayKt.listScrollProgress((LazyListState) this.value);
            case 2:
                return Material3SettingsGroupKt.onSettingsItemClick((Material3SettingsItem) this.value);
            case 3:
                return PreferenceKt.readSliderValue((MutableFloatState) this.value);
            default:
                return SearchBarKt.searchBarAction((Function1<Object, Object>) this.value);
        }
    }
}
