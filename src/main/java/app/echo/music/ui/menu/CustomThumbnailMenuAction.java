/*
 * Wraps two no-argument callbacks as one no-argument callback. Its invoke passes both callbacks,
 * in constructor order, to one of four menu helper functions picked by the integer fixed at
 * construction.
 */
package app.echo.music.ui.menu;

// Action combining two callbacks, chosen by variant.
public final class CustomThumbnailMenuAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function0<Object> first;
    public final kotlin.jvm.functions.Function0<Object> second;

    public CustomThumbnailMenuAction(kotlin.jvm.functions.Function0<Object> noArgFunction, kotlin.jvm.functions.Function0<Object> noArgFunction2, int i) {
        this.variant = i;
        this.first = noArgFunction;
        this.second = noArgFunction2;
    }

    @Override
    public final Object invoke() {
        // The variant is final, so a given instance reaches the same helper on every call. Values
        // 0, 1 and 2 have their own cases, and any other value, negatives included, falls to the
        // default.
        switch (this.variant) {
            case 0:
                return CustomThumbnailMenuKt.d(this.first, this.second);
            case 1:
                return CustomThumbnailMenuKt.b(this.first, this.second);
            case 2:
                return PlayerMenuKt.V(this.first, this.second);
            default:
                return YouTubePlaylistMenuKt.F(this.first, this.second);
        }
    }
}
