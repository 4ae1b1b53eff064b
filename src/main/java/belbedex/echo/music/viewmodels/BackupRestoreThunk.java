/*
 * Defers one of three calls as a no-argument Kotlin function and holds its single argument untyped
 * until invoke.
 */
package belbedex.echo.music.viewmodels;

import java.util.zip.ZipInputStream;

public final class BackupRestoreThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which view model callback this function forwards to
    public final int kind;

    public final Object target;

    public BackupRestoreThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target's type is checked only here. Selectors 0 and 1 need a ZipInputStream and all
        // others need a LibraryMixViewModel, so a mismatch throws at invoke, not at construction.
        switch (this.kind) {
            case 0:
                return BackupRestoreViewModel.b((ZipInputStream) this.target);
            case 1:
                return BackupRestoreViewModel.a((ZipInputStream) this.target);
            default:
                return LibraryMixViewModel.a((LibraryMixViewModel) this.target);
        }
    }
}
