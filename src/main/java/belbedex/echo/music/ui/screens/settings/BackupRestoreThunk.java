/*
 * Holds an ActivityResultLauncher and, when invoked with no arguments, passes it to
 * BackupAndRestoreKt.i for kind 0, p for kind 1 and q for any other kind.
 */
package belbedex.echo.music.ui.screens.settings;

public final class BackupRestoreThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * The only captured value; each branch receives this same launcher.
     */
    public final androidx.activity.result.ActivityResultLauncher target;

    public BackupRestoreThunk(androidx.activity.result.ActivityResultLauncher target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BackupAndRestoreKt.i(this.target);
            case 1:
                return BackupAndRestoreKt.p(this.target);
            // Covers kind 2 and any unexpected value.
            default:
                return BackupAndRestoreKt.q(this.target);
        }
    }
}
