/*
 * Combines two column composables whose captured values differ in type; the constructor that ran
 * selects which one. Kind 0 holds a SliderStyle, a callback and a state and calls
 * AppearanceSettingsKt.s; kind 1 holds three MutableStates and calls ContentSettingsKt.v. invoke()
 * casts the untyped first and second fields back according to kind, so each constructor's
 * assignments must match its branch.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import belbedex.echo.music.constants.SliderStyle;

public final class SliderStyleContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * Present for both kinds; passed last among the captured values to s but first to v.
     */
    public final MutableState state;
    /**
     * A SliderStyle for kind 0, a MutableState for kind 1.
     */
    public final Object first;
    /**
     * A callback for kind 0, a MutableState for kind 1.
     */
    public final Object second;

    /**
     * Fixes kind at 0; a SliderStyle first argument selects this overload over the three-state
     * one.
     */
    public SliderStyleContent(SliderStyle sliderStyle, kotlin.jvm.functions.Function1<Object, Object> callback, MutableState mutableState) {
        this.kind = 0;
        this.first = sliderStyle;
        this.second = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        switch (this.kind) {
            case 0:
                SliderStyle sliderStyle = (SliderStyle) this.first;
                kotlin.jvm.functions.Function1<Object, Object> callback = (kotlin.jvm.functions.Function1<Object, Object>) this.second;
                ColumnScope columnScope = (ColumnScope) firstArg;
                Composer composer = (Composer) secondArg;
                int changed = ((Integer) thirdArg).intValue();

                return AppearanceSettingsKt.s(sliderStyle, callback, this.state, columnScope, composer, changed);
            default:
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                ColumnScope columnScope2 = (ColumnScope) firstArg;
                Composer composer2 = (Composer) secondArg;
                int changed2 = ((Integer) thirdArg).intValue();

                return ContentSettingsKt.v(this.state, mutableState, mutableState2, columnScope2, composer2, changed2);
        }
    }

    /**
     * Fixes kind at 1; the first state goes into state and the other two into first and second,
     * matching the order v receives them.
     */
    public SliderStyleContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 1;
        this.state = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
    }
}
