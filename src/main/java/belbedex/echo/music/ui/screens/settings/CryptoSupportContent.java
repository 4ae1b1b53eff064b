/*
 * Runs one of two column composables for a captured CryptoType. Kind 0 calls CryptoSupportKt.c and
 * any other kind calls CryptoSupportKt.g, each with the ColumnScope, Composer and Integer passed
 * to invoke().
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class CryptoSupportContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * Passed first to whichever helper runs; nothing here checks it for null.
     */
    public final CryptoType cryptoType;

    public CryptoSupportContent(CryptoType cryptoType, int i) {
        this.kind = i;
        this.cryptoType = cryptoType;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) firstArg;
                Composer composer = (Composer) secondArg;
                int changed = ((Integer) thirdArg).intValue();

                return CryptoSupportKt.c(this.cryptoType, columnScope, composer, changed);
            // Both branches cast the arguments the same way, so the kinds differ only in the
            // target.
            default:
                ColumnScope columnScope2 = (ColumnScope) firstArg;
                Composer composer2 = (Composer) secondArg;
                int changed2 = ((Integer) thirdArg).intValue();

                return CryptoSupportKt.g(this.cryptoType, columnScope2, composer2, changed2);
        }
    }
}
