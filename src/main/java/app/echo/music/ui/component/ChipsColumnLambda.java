/*
 * Holds a list, a selection callback, a float state and a general state, and replays them into one
 * of two chip-row composables when invoked with a scope, a Composer and a boxed int. No selector
 * is passed in: it comes from which constructor is used. Both constructors fill all five fields,
 * so invoke has every value it needs in either case.
 */
package app.echo.music.ui.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

// Shared lambda class: each constructor fixes which composable body runs.
public final class ChipsColumnLambda implements Function3<Object, Object, Object, Object> {
    public final int selector;
    public final List items;
    public final Function1<Object, Object> onSelect;
    public final MutableFloatState floatState;
    public final MutableState state;

    /**
     * Selector 0: invoke treats its first argument as a ColumnScope and calls chipsColumn.
     */
    public ChipsColumnLambda(List list, Function1<Object, Object> onSelect, MutableFloatState mutableFloatState, MutableState mutableState) {
        this.selector = 0;
        this.items = list;
        this.onSelect = onSelect;
        this.floatState = mutableFloatState;
        this.state = mutableState;
    }

    /**
     * Takes the same four values in another parameter order. Overload resolution on the parameter
     * types (MutableState first rather than List) chooses this constructor, which sets selector 1,
     * so invoke casts its first argument to AnimatedVisibilityScope.
     */
    public ChipsColumnLambda(MutableState mutableState, MutableFloatState mutableFloatState, List list, Function1<Object, Object> onSelect) {
        this.selector = 1;
        this.state = mutableState;
        this.floatState = mutableFloatState;
        this.items = list;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        switch (this.selector) {
            case 0:
                return ChipsRowKt.chipsColumn(this.items, this.onSelect, this.floatState, this.state, (ColumnScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return ChipsRowKt.animatedChipsContent(this.state, this.floatState, this.items, this.onSelect, (AnimatedVisibilityScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
