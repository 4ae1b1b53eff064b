/*
 * Holds eleven captured values (a State, three strings, a Context, a coroutine scope, a
 * Configuration, a flag, a Density and two MutableStates) and passes them all to lyricsContent
 * each time it is invoked with a Composer and a boxed int. There is no selector, so every
 * invocation runs the same body.
 */
package app.echo.music.ui.component;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LyricsContentComposable implements Function2<Object, Object, Object> {
    public final State state;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Density density;
    public final MutableState firstMutableState;
    public final CoroutineScope scope;
    public final MutableState secondMutableState;
    public final Context context;
    public final Configuration configuration;
    public final boolean flag;

    /**
     * The constructor order differs from both the field order and the helper's parameter order.
     * The two MutableState parameters map to firstMutableState and secondMutableState in that
     * order, so swapping them at a call site changes which state the body treats as first.
     */
    public LyricsContentComposable(CoroutineScope scope, MutableState mutableState, MutableState mutableState2, Configuration configuration, boolean flag, Context context, String firstText, String secondText, String thirdText, Density density, State state) {
        this.state = state;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.context = context;
        this.scope = scope;
        this.configuration = configuration;
        this.flag = flag;
        this.density = density;
        this.firstMutableState = mutableState;
        this.secondMutableState = mutableState2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Values go in the helper's order: the state, the three strings, context, scope,
        // configuration, flag, density, both mutable states, then the Composer and the unboxed
        // int.
        return LyricsKt.lyricsContent(this.state, this.firstText, this.secondText, this.thirdText, this.context, this.scope, this.configuration, this.flag, this.density, this.firstMutableState, this.secondMutableState, (Composer) composerValue, ((Integer) changedValue).intValue());
    }
}
