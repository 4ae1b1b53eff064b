/*
 * Holds three callbacks and five mutable states and hands them, with the composer and int from
 * each call, to one multi-state content body. It has a single behaviour and no kind selector.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ContentSettingsComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1<Object, Object> firstCallback;
    public final MutableState firstState;
    public final kotlin.jvm.functions.Function1<Object, Object> secondCallback;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final kotlin.jvm.functions.Function1<Object, Object> thirdCallback;
    public final MutableState fourthState;
    public final MutableState fifthState;

    /**
     * Parameters arrive as three callbacks then five states, and the fields are numbered by
     * position within each group, so unaryFunction2 becomes secondCallback and mutableState3
     * becomes thirdState.
     */
    public ContentSettingsComposable(kotlin.jvm.functions.Function1<Object, Object> unaryFunction, kotlin.jvm.functions.Function1<Object, Object> unaryFunction2, kotlin.jvm.functions.Function1<Object, Object> unaryFunction3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.firstCallback = unaryFunction;
        this.firstState = mutableState;
        this.secondCallback = unaryFunction2;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.thirdCallback = unaryFunction3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The target receives them interleaved as callback, state, callback, state, state,
        // callback, state, state. Reordering either the constructor call or this argument list
        // silently changes which state sits next to which callback.
        return ContentSettingsKt.multiStateContentLambda(this.firstCallback, this.firstState, this.secondCallback, this.secondState, this.thirdState, this.thirdCallback, this.fourthState, this.fifthState, (Composer) p1, ((Integer) p2).intValue());
    }
}
