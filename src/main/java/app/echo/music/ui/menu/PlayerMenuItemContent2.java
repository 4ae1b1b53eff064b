/*
 * Adapts a three-argument composable callback (scope, Composer, flags) into a call to one of two
 * player-menu content functions. The player connection, context, view model and no-argument
 * callback are captured at construction and passed in the same order to both targets. The scope,
 * composer and flags come from the caller at invoke time.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function3;
import belbedex.echo.music.playback.PlayerConnection;
import belbedex.echo.music.viewmodels.BackupRestoreViewModel;

public final class PlayerMenuItemContent2 implements Function3<Object, Object, Object, Object> {
    public final int id;
    public final Context context;
    public final NoArgFunction content;
    public final PlayerConnection playerConnection;
    public final BackupRestoreViewModel scope;

    /**
     * The view model is stored in the field named scope, which holds no layout scope; the layout
     * scope only arrives as invoke's first argument.
     */
    public PlayerMenuItemContent2(PlayerConnection playerConnection, Context context, BackupRestoreViewModel backupRestoreViewModel2, NoArgFunction noArgFunction, int i) {
        this.id = i;
        this.playerConnection = playerConnection;
        this.context = context;
        this.scope = backupRestoreViewModel2;
        this.content = noArgFunction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        PlayerConnection playerConnection = this.playerConnection;
        Context context = this.context;
        BackupRestoreViewModel backupRestoreViewModel2 = this.scope;
        NoArgFunction noArgFunction = this.content;

        // id 0 renders inside a lazy list item, otherwise inside a column
        switch (this.id) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // A null flags value throws NullPointerException here. A scope of the wrong type
                // fails the cast just above.
                int intValue = ((Integer) flagsArg).intValue();
                return PlayerMenuKt.menuItemContent(playerConnection, context, backupRestoreViewModel2, noArgFunction, itemScope, composer, intValue);
            }
            // Any id other than 0 expects a ColumnScope; handing this branch a LazyItemScope
            // throws ClassCastException.
            default: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return PlayerMenuKt.menuColumnContent(playerConnection, context, backupRestoreViewModel2, noArgFunction, columnScope, composer, intValue);
            }
        }
    }
}
