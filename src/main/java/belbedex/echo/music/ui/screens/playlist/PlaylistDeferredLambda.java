/*
 * Stores two untyped values and casts them at call time to suit the chosen LocalPlaylistScreenKt
 * function. This lets one class cover four callbacks with different parameter types.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Playlist;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class PlaylistDeferredLambda implements Function0 {
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;
    public final Object subject;
    /**
     * Despite its name, this holds a Playlist when kind is not 0, 1 or 2. The constructor checks
     * nothing, so the caller must pass values whose types match kind.
     */
    public final Object stateRef;

    public PlaylistDeferredLambda(Object subject, Object stateRef, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return LocalPlaylistScreenKt.o((SnapshotStateList) subject, (MutableState) stateRef);
            case 1:
                return LocalPlaylistScreenKt.H((NavController) subject, (MutableState) stateRef);
            case 2:
                // A mismatch, such as kind 2 with a NavController subject, throws
                // ClassCastException only when invoke runs, not at construction.
                return LocalPlaylistScreenKt.I((ActivityResultLauncher) subject, (MutableState) stateRef);
            default:
                return LocalPlaylistScreenKt.m0((MusicDatabase) subject, (Playlist) stateRef);
        }
    }
}
