/*
 * Captures a SongItem, a NavController, two callbacks and two ints. On invoke it passes them, with
 * the Composer and unboxed int, to YouTubeSongMenuKt.youTubeSongMenuSheet for kind 0 or to
 * youTubeSongMenuDialog for any other kind. Both calls use the same eight arguments in the same
 * order.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import innertube.serializers.SongItem;
import androidx.navigation.NavController;

public final class YouTubeSongMenuContent implements Function2<Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final SongItem songItem;
    public final NavController navigator;
    public final Function0<Object> onAction;
    public final Function0<Object> onDismiss;
    public final int changed;
    public final int defaults;

    /**
     * The third int is the kind. The first two are stored as changed and defaults and forwarded as
     * the fifth and sixth arguments, ahead of the Composer and int supplied at call time.
     */
    public YouTubeSongMenuContent(SongItem songItem, NavController menuStateHolder, Function0<Object> noArgFunction, Function0<Object> noArgFunction2, int i, int i2, int i3) {
        this.kind = i3;
        this.songItem = songItem;
        this.navigator = menuStateHolder;
        this.onAction = noArgFunction;
        this.onDismiss = noArgFunction2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return YouTubeSongMenuKt.youTubeSongMenuSheet(this.songItem, this.navigator, this.onAction, this.onDismiss, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return YouTubeSongMenuKt.youTubeSongMenuDialog(this.songItem, this.navigator, this.onAction, this.onDismiss, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
