/*
 * Holds an action and a MutableState for the albums or artists filter row. When composed, it
 * passes both, plus the Composer and int it receives, to that screen's filter content function.
 * Variant 0 selects albums; any other value selects artists.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

/** Shared composable lambda over an action and a state; {@code variant} selects which body runs. */
public final class LibrarySectionComposableLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final NoArgFunction onAction;
    public final MutableState state;

    public LibrarySectionComposableLambda(NoArgFunction noArgFunction, MutableState mutableState, int variant) {
        this.variant = variant;
        this.onAction = noArgFunction;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // p1 is cast to Composer and p2 is unboxed, so a null second argument throws
        // NullPointerException.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                return LibraryAlbumsScreenKt.albumsFilterContent(this.onAction, this.state, composer, intValue);
            default:
                return LibraryArtistsScreenKt.artistsFilterContent(this.onAction, this.state, composer, intValue);
        }
    }
}
