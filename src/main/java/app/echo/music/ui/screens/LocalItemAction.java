/*
 * Binds a navigation controller and one local item into a no-argument function. Selector 0
 * forwards them to the home screen click handler and any other value to the long-click handler, so
 * one class serves both gestures on the same item.
 */
package app.echo.music.ui.screens;

import androidx.navigation.NavController;
import belbedex.echo.music.db.entities.LocalItem;

// Action on a local item shown on the home screen.
public final class LocalItemAction implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final NavController controller;
    public final LocalItem localItem;

    public LocalItemAction(NavController controller, LocalItem localItem, int i) {
        this.selector = i;
        this.controller = controller;
        this.localItem = localItem;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return HomeScreenKt.onLocalItemClick(this.controller, this.localItem);
            default:
                return HomeScreenKt.onLocalItemLongClick(this.controller, this.localItem);
        }
    }
}
