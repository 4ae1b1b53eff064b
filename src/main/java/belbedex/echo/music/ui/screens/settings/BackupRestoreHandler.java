/*
 * Accepts a Uri and forwards it to one of two BackupAndRestoreKt helpers, d for kind 0 and a
 * otherwise. With it go four values captured at construction: the backup view model, a Context, a
 * SnapshotStateList and a MutableState. Both helpers get their arguments in the same order, so the
 * branches differ only in the target.
 */
package belbedex.echo.music.ui.screens.settings;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import belbedex.echo.music.viewmodels.BackupRestoreViewModel;

public final class BackupRestoreHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final BackupRestoreViewModel viewModel;
    public final Context context;
    /**
     * Compose snapshot list handed to the helper; both branches pass this same instance.
     */
    public final SnapshotStateList list;
    public final MutableState state;

    public BackupRestoreHandler(BackupRestoreViewModel backupRestoreViewModel, Context context, SnapshotStateList snapshotStateList, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = backupRestoreViewModel;
        this.context = context;
        this.list = snapshotStateList;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object uri) {
        switch (this.kind) {
            case 0:
                MutableState mutableState1 = this.state;
                return BackupAndRestoreKt.d(this.viewModel, this.context, this.list, mutableState1, (Uri) uri);
            // Every nonzero kind, not just 1, calls BackupAndRestoreKt.a.
            default:
                MutableState mutableState2 = this.state;
                return BackupAndRestoreKt.a(this.viewModel, this.context, this.list, mutableState2, (Uri) uri);
        }
    }
}
