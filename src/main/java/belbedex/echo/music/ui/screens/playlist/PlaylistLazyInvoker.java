package belbedex.echo.music.ui.screens.playlist;

import functions.NoArgFunction;
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel;
import belbedex.echo.music.viewmodels.BackupRestoreViewModel;

/**
 * Wraps one of three view-model callbacks in a no-argument call that can be handed to a UI
 * element.
 */
public final class PlaylistLazyInvoker implements NoArgFunction {
    // Picks which screen callback this instance runs.
    public final int variant;
    /**
     * Must be a BackupRestoreViewModel for variants 0 and 1 and an OnlinePlaylistViewModel for
     * any other variant. The cast runs only in invoke, so a wrong type fails when called, not when
     * built.
     */
    public final Object target;

    public PlaylistLazyInvoker(Object obj, int i10) {
        this.variant = i10;
        this.target = obj;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BackupRestoreViewModel backupRestoreViewModel2 = (BackupRestoreViewModel) this.target;
                return LocalPlaylistScreenKt.onLocalPlaylistBackupAction(backupRestoreViewModel2);
            case 1:
                BackupRestoreViewModel backupRestoreViewModel22 = (BackupRestoreViewModel) this.target;
                return LocalPlaylistScreenKt.onLocalPlaylistRestoreAction(backupRestoreViewModel22);
            default:
                OnlinePlaylistViewModel onlinePlaylistViewModel = (OnlinePlaylistViewModel) this.target;
                return OnlinePlaylistScreenKt.onOnlinePlaylistRefresh(onlinePlaylistViewModel);
        }
    }
}
