/*
 * Captures one object and acts as a one-argument callback whose argument type depends on the
 * selector. The argument is an Offset for a bottom sheet page state, a MusicDatabase for an album
 * page, or a boxed int for a MutableIntState.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

import innertube.pages.AlbumPage;

import app.echo.music.db.MusicDatabase;

// Shared lambda class: the selector picks which body runs.
public final class SingleArgLambdaRouter implements Function1<Object, Object> {
    public final int selector;
    public final Object captured;

    public SingleArgLambdaRouter(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        // Only the default case unboxes its argument, so a null there throws NullPointerException.
        // Cases 0 and 1 pass the argument on as an object.
        switch (this.selector) {
            case 0:
                return BottomSheetPageKt$BottomSheetPage$1$2$1.handleOffset((BottomSheetPageState) this.captured, (Offset) value);
            case 1:
                return ItemsKt$YouTubeGridItem$4$1$1$1.applyToDatabase((AlbumPage) this.captured, (MusicDatabase) value);
            default:
                return BottomSheetKt.updateIntState((MutableIntState) this.captured, ((Integer) value).intValue());
        }
    }
}
