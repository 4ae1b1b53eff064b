/*
 * Returns a long computed from a SimpleCache, boxed as a Long. Kinds 0 and 1 use the e functions
 * of two StorageSettingsKt inner classes, kind 2 uses StorageSettingsKt.i and other kinds use n.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.media3.datasource.cache.SimpleCache;

public final class StorageSizeLongThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final SimpleCache cache;

    public StorageSizeLongThunk(SimpleCache simpleCache, int i) {
        this.kind = i;
        this.cache = simpleCache;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SimpleCache simpleCache = this.cache;

        switch (kind) {
            case 0:
                // The primitive result is boxed because Function0 must return an Object.
                return Long.valueOf(StorageSettingsKt$StorageSettings$4$1.e(simpleCache));
            case 1:
                return Long.valueOf(StorageSettingsKt$StorageSettings$5$1.e(simpleCache));
            case 2:
                return Long.valueOf(StorageSettingsKt.i(simpleCache));
            // Kind 3 and any other value.
            default:
                return Long.valueOf(StorageSettingsKt.n(simpleCache));
        }
    }
}
