/*
 * Captures a MusicDatabase and a MutableState. On invoke() it passes them to PrivacySettingsKt.o
 * for kind 0 or PrivacySettingsKt.f for any other kind and returns what that call returns.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;

import app.echo.music.db.MusicDatabase;

public final class PrivacySettingsThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final MusicDatabase database;
    public final MutableState state;

    public PrivacySettingsThunk(MusicDatabase musicDatabase, MutableState mutableState, int i) {
        this.kind = i;
        this.database = musicDatabase;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PrivacySettingsKt.o(this.database, this.state);
            // Every kind except 0 calls f.
            default:
                return PrivacySettingsKt.f(this.database, this.state);
        }
    }
}
