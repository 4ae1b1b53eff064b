/*
 * Binds one LocalItem with a navController and menu state into a three-argument composable
 * function that draws menu content inside a ColumnScope.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.LocalItem;
import app.echo.music.ui.component.MenuState;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;

public final class LocalItemColumnContent implements Function3 {
    public final int classId;
    public final LocalItem item;
    public final NavController navController;
    public final MenuState menuState;

    /**
     * All four values are stored as given; the item, navController and menu state are references
     * that the menu builder receives on each call.
     */
    public LocalItemColumnContent(LocalItem localItem, NavController navController, MenuState menuState, int classId) {
        this.classId = classId;
        this.item = localItem;
        this.navController = navController;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // classId 0 selects localItemMenuContent and any other value selects the secondary menu.
        // Both receive the same item, navController and menu state.
        switch (this.classId) {
            // The scope must be a ColumnScope; any other scope type throws ClassCastException
            // before the menu builder runs.
            case 0:
                return HomeScreenKt.localItemMenuContent(this.item, this.navController, this.menuState, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            default:
                return HomeScreenKt.localItemSecondaryMenuContent(this.item, this.navController, this.menuState, (ColumnScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
