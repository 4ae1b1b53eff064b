/*
 * Defers one of six zero-argument actions until invoked, each built from two captured objects
 * whose meaning depends on kind. The caller chooses the kind and must supply first and second of
 * the types that action casts them to.
 */
package belbedex.echo.music.ui.screens.settings;

import android.content.Context;

import androidx.navigation.NavController;

public final class ContextActionThunk implements functions.NoArgFunction {
    /**
     * 0 the account navigation action, 1 the backup action with a context, 2 the string pair, 3
     * and 4 the two CryptoType actions, and any other value the callback pair, so an out-of-range
     * kind falls to the callback pair.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ContextActionThunk(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AccountSettingsKt.navigationLambda((functions.NoArgFunction) this.first, (NavController) this.second);
            case 1:
                return BackupAndRestoreKt.backupContextLambda((belbedex.echo.music.viewmodels.BackupRestoreViewModel) this.first, (Context) this.second);
            case 2:
                return ContentSettingsKt.stringPairLambda((String) this.first, (String) this.second);
            case 3:
                // This cast checks only that the object is a Function1, not its type arguments, so
                // a wrongly typed callback surfaces only when the target calls it.
                return CryptoSupportKt.callbackCryptoTypeLambda((kotlin.jvm.functions.Function1<Object, Object>) this.first, (CryptoType) this.second);
            case 4:
                return CryptoSupportKt.contextCryptoTypeLambda((Context) this.first, (CryptoType) this.second);
            default:
                return RomanizationSettingsKt.callbackPairLambda((kotlin.jvm.functions.Function1<Object, Object>) this.first, (kotlin.jvm.functions.Function1<Object, Object>) this.second);
        }
    }
}
