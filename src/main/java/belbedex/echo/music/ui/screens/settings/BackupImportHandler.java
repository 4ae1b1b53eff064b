/*
 * Receives a Uri and forwards it, with the captured view model and Context, to
 * BackupAndRestoreKt.h when kind is 0 or to BackupAndRestoreKt.n otherwise.
 */
package belbedex.echo.music.ui.screens.settings;

import android.content.Context;
import android.net.Uri;

import belbedex.echo.music.viewmodels.BackupRestoreViewModel;

public final class BackupImportHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final BackupRestoreViewModel viewModel;
    public final Context context;

    public BackupImportHandler(BackupRestoreViewModel backupRestoreViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = backupRestoreViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object uri) {
        switch (this.kind) {
            case 0:
                Context context = this.context;

                return BackupAndRestoreKt.h(this.viewModel, context, (Uri) uri);
            // Any kind other than 0 takes this path.
            default:
                Context context2 = this.context;

                return BackupAndRestoreKt.n(this.viewModel, context2, (Uri) uri);
        }
    }
}
