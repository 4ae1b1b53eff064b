/*
 * Passes the music database and a MutableState, plus the row scope, Composer and Integer given to
 * invoke(), to one of two row composables. Kind 0 calls PrivacySettingsKt.m and any other kind
 * calls n.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.echo.music.db.MusicDatabase;

public final class PrivacyRowContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final MusicDatabase database;
    public final MutableState state;

    public PrivacyRowContent(MusicDatabase musicDatabase, MutableState mutableState, int i) {
        this.kind = i;
        this.database = musicDatabase;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // The casts happen once, before the switch, because both branches expect a RowScope, a
        // Composer and an Integer in the same positions.
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;

        int changed = ((Integer) obj3).intValue();
        switch (kind) {
            case 0:
                return PrivacySettingsKt.m(this.database, this.state, rowScope, composer, changed);
            // All nonzero kinds reach n.
            default:
                return PrivacySettingsKt.n(this.database, this.state, rowScope, composer, changed);
        }
    }
}
