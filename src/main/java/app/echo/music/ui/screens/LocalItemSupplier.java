/*
 * Defers an action on one LocalItem: the objects are captured now, and the action runs only when
 * invoke is called, possibly many times, each time with the same captured references.
 */
package app.echo.music.ui.screens;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.db.entities.LocalItem;
import app.echo.music.ui.component.MenuState;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

/**
 * No-argument action for one LocalItem, run with the stored haptics, menu state and navController.
 */
public final class LocalItemSupplier implements Function0 {
    public final int classId;
    public final HapticFeedback haptics;
    public final MenuState menuState;
    public final LocalItem item;
    public final NavController navController;

    /**
     * No argument is checked here; the item and the rest are only stored for invoke.
     */
    public LocalItemSupplier(HapticFeedback hapticFeedback, MenuState menuState, LocalItem localItem, NavController navController, int classId) {
        this.classId = classId;
        this.haptics = hapticFeedback;
        this.menuState = menuState;
        this.item = localItem;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // classId 0 runs localItemAction and every other id runs localItemSecondaryAction, and
        // invoke returns whatever that action returns.
        switch (this.classId) {
            case 0:
                return HomeScreenKt.localItemAction(this.haptics, this.menuState, this.item, this.navController);
            default:
                return HomeScreenKt.localItemSecondaryAction(this.haptics, this.menuState, this.item, this.navController);
        }
    }
}
