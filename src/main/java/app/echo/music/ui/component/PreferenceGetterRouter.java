/*
 * Captures a single MutableState and exposes eight operations on it as one no-argument callback.
 * These are opening and closing a sheet, and showing, hiding or toggling a dialog and a menu.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared lambda class: the selector picks which state action runs.
public final class PreferenceGetterRouter implements Function0<Object> {
    public final int selector;
    public final MutableState state;

    public PreferenceGetterRouter(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 go to the lyrics sheet actions, and 2 to 4 go to the dialog. 5 and 6 show or
        // hide the menu, and any other value, for example 7 or 9, toggles the menu.
        switch (this.selector) {
            case 0:
                return LyricsKt.openSheet(this.state);
            case 1:
                return LyricsKt.closeSheet(this.state);
            case 2:
                return PreferenceKt.showDialog(this.state);
            case 3:
                return PreferenceKt.hideDialog(this.state);
            case 4:
                return PreferenceKt.toggleDialog(this.state);
            case 5:
                return PreferenceKt.showMenu(this.state);
            case 6:
                return PreferenceKt.hideMenu(this.state);
            default:
                return PreferenceKt.toggleMenu(this.state);
        }
    }
}
