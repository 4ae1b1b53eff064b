/*
 * Supplies the builder block for the artists screen's lazy list or lazy grid. invoke receives the
 * container scope and hands it to the list or grid content function, along with the captured
 * header and item content blocks, expanded state, navigation controller, menu state and coroutine
 * scope. Only variant 0 builds the list; every other value builds the grid.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.echo.music.ui.component.MenuState;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

/** Builds the artists list (variant 0) or grid content. */
public final class LibraryListBuilderLambda implements Function1<Object, Object> {
    public final int variant;
    public final Function2<Object, Object, Object> header;
    public final Function2<Object, Object, Object> itemContent;
    /**
     * Typed as read-only State, so this class only passes it on to the content function.
     */
    public final State expanded;
    public final NavController navController;
    public final MenuState menuState;
    public final CoroutineScope coroutineScope;

    /**
     * Both composable arguments are stored as plain Function2, header first and item
     * content second. Swapping them swaps what the builders receive.
     */
    public LibraryListBuilderLambda(Function2<Object, Object, Object> composableLambda, Function2<Object, Object, Object> composableLambda2, State state, NavController menuStateHolder, MenuState menuState, CoroutineScope scopeHolder, int variant) {
        this.variant = variant;
        this.header = composableLambda;
        this.itemContent = composableLambda2;
        this.expanded = state;
        this.navController = menuStateHolder;
        this.menuState = menuState;
        this.coroutineScope = scopeHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        // A LazyListScope given to a non-zero variant, or a LazyGridScope given to variant 0,
        // fails the cast with ClassCastException unless the object implements both interfaces.
        CoroutineScope scopeHolder = this.coroutineScope;
        switch (variant) {
            case 0:
                return LibraryArtistsScreenKt.artistsListContent(this.header, this.itemContent, this.expanded, this.navController, this.menuState, scopeHolder, (LazyListScope) p1);
            default:
                return LibraryArtistsScreenKt.artistsGridContent(this.header, this.itemContent, this.expanded, this.navController, this.menuState, scopeHolder, (LazyGridScope) p1);
        }
    }
}
