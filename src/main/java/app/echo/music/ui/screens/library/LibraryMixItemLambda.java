/*
 * Adapts one of two item-content bodies to Kotlin's three-argument function interface, so that a
 * lazy list or a lazy grid can call it with its item scope, the Composer and the change flags. The
 * navigator, the five flags and the state are captured once at construction and passed unchanged
 * on every call. Kind 0 targets the list form and any other value targets the grid form.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class LibraryMixItemLambda implements Function3 {
    public final NavController navigator;
    public final boolean showHeader;
    public final boolean showSubtitle;
    public final boolean showCount;
    public final boolean showMenu;
    public final boolean showBadge;
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public LibraryMixItemLambda(NavController navigator, boolean showHeader, boolean showSubtitle, boolean showCount, boolean showMenu, boolean showBadge, State stateRef, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.showHeader = showHeader;
        this.showSubtitle = showSubtitle;
        this.showCount = showCount;
        this.showMenu = showMenu;
        this.showBadge = showBadge;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // For kind 0, p1 must be a LazyItemScope. A grid scope here throws
                // ClassCastException, so kind must match the container that invokes this object.
                LazyItemScope $this$item = (LazyItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryMixScreenKt.v(navigator, showHeader, showSubtitle, showCount, showMenu, showBadge, stateRef, $this$item, $composer, $changed);
            }
            default: {
                // Every kind other than 0 lands here, so an unlisted value such as 7 takes the
                // grid path instead of failing.
                LazyGridItemScope $this$item = (LazyGridItemScope) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return LibraryMixScreenKt.a(navigator, showHeader, showSubtitle, showCount, showMenu, showBadge, stateRef, $this$item, $composer, $changed);
            }
        }
    }
}
