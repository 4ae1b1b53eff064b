/*
 * Carries the same eleven captured values as the two-argument lyrics composable but runs as a
 * column body. Invoke also receives a layout scope, casts it to ColumnScope and passes it to
 * lyricsColumnContent after the captured values.
 */
package app.echo.music.ui.component;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class LyricsContentLambda implements Function3<Object, Object, Object, Object> {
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
     * The parameter order matches LyricsContentComposable exactly, so a call site can build either
     * wrapper from the same argument list.
     */
    public LyricsContentLambda(CoroutineScope scope, MutableState mutableState, MutableState mutableState2, Configuration configuration, boolean flag, Context context, String firstText, String secondText, String thirdText, Density density, State state) {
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
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        // The scope must be a ColumnScope, or the cast throws ClassCastException. The Composer and
        // the unboxed int follow the scope as the last three arguments.
        return LyricsKt.lyricsColumnContent(this.state, this.firstText, this.secondText, this.thirdText, this.context, this.scope, this.configuration, this.flag, this.density, this.firstMutableState, this.secondMutableState, (ColumnScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
    }
}
