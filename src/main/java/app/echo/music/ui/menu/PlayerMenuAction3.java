/*
 * Wraps a callback, a state and one untyped value into a two-argument composable function. The
 * variant decides which function runs and how the value and the state are cast.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.echo.music.db.MusicDatabase;

public final class PlayerMenuAction3 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final functions.NoArgFunction callback;
    /**
     * Variants 0 and 1 cast this to MutableIntState, so it must be one for them; the default
     * branch passes it as a plain MutableState.
     */
    public final MutableState stateHolder$delegate;
    /**
     * Variants 0 and 1 need a MutableFloatState here and any other variant needs a MusicDatabase.
     * A mismatch only fails when invoke casts it.
     */
    public final Object value;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return PlayerMenuKt.playerMenuSliderContent(this.callback, (MutableFloatState) this.value, (MutableIntState) this.stateHolder$delegate, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PlayerMenuKt.playerMenuSliderLabel(this.callback, (MutableFloatState) this.value, (MutableIntState) this.stateHolder$delegate, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LyricsMenuKt.lyricsMenuContent(this.callback, (MusicDatabase) this.value, this.stateHolder$delegate, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The constructor takes the value before the state, although the fields declare the state
     * first; the last int is the variant.
     */
    public PlayerMenuAction3(functions.NoArgFunction noArgFunction, Object obj, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = noArgFunction;
        this.value = obj;
        this.stateHolder$delegate = mutableState;
    }
}
