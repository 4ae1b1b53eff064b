/*
 * Wraps one of two dialog composables in a Function2 that takes a Composer and an Integer. Kind 0
 * calls MainActivity.dialogContent and needs a MainActivity as its context. Kind 1 calls
 * CreatePlaylistDialogKt.createPlaylistDialogContent with any Context.
 */
package echo.music;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.echo.music.ui.component.CreatePlaylistDialogKt;

import kotlin.jvm.functions.Function2;

public final class MainActivityDialogLambda implements Function2<Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final Context context;
    public final MutableState openDialog;
    public final boolean enabled;
    public final boolean expanded;

    /**
     * Kind 0 must get a MainActivity, because invoke() casts context back to that type.
     */
    public MainActivityDialogLambda(MutableState mutableState, boolean enabled, MainActivity context, boolean expanded) {this.kind = 0; this.openDialog = mutableState; this.enabled = enabled; this.context = context; this.expanded = expanded; }
    /**
     * Kind 1 stores the parameter named expanded in enabled and the one named playlist in
     * expanded, so here the fields follow parameter position rather than name.
     */
    public MainActivityDialogLambda(Context context, boolean expanded, MutableState mutableState, boolean playlist) {this.kind = 1; this.enabled = expanded; this.context = context; this.expanded = playlist; this.openDialog = mutableState; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MainActivity context = (MainActivity) this.context;
                Composer composer = (Composer) obj;
                int pureBin = (Integer) obj2;
                return MainActivity.dialogContent(openDialog, enabled, context, expanded, composer, pureBin);
            default:
                Composer composer2 = (Composer) obj;
                int pureBin2 = (Integer) obj2;
                // The order here is enabled, context, expanded and then the MutableState, whereas
                // the kind 0 call puts the state first.
                return CreatePlaylistDialogKt.createPlaylistDialogContent(enabled, this.context, expanded, openDialog, composer2, pureBin2);
        }
    }
}
