/*
 * Defers one of two navigation actions that both receive the same captured action, navigation
 * controller and mutable state.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

public final class NestedStateThunk implements functions.NoArgFunction {
    /**
     * 0 selects navigationStateLambda1 and every other value selects navigationStateLambda2.
     */
    public final int kind;
    public final functions.NoArgFunction action;
    public final NavController menuStateHolder;
    /**
     * Not read here. The selected action decides how the state is used.
     */
    public final MutableState state;

    public NestedStateThunk(functions.NoArgFunction noArgFunction, NavController menuStateHolder, MutableState mutableState, int kind) {
        this.kind = kind;
        this.action = noArgFunction;
        this.menuStateHolder = menuStateHolder;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AccountSettingsKt.navigationStateLambda1(this.action, this.menuStateHolder, this.state);
            default:
                return AccountSettingsKt.navigationStateLambda2(this.action, this.menuStateHolder, this.state);
        }
    }
}
