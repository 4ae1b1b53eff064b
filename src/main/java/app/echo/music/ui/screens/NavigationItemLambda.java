/*
 * Packs one captured object and an id into a four-argument callback that routes to ten
 * NavigationBuilderKt functions or, by default, to HistoryScreenKt.j. Invoke receives a scope, an
 * item, a Composer and an Integer, and forwards them with the capture cast to the type its branch
 * expects. Changed is passed on as a boxed Integer rather than unboxed with intValue, as
 * TopBarContentLambda also does.
 */
package app.echo.music.ui.screens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import innertube.pages.HistoryPage;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/**
 * Ids 0 to 9 treat captured as a NavHostController and item as a NavBackStackEntry. Any other id,
 * negative included, treats captured as a HistoryPage.HistorySection and item as an Integer. A capture
 * whose type does not match its id throws ClassCastException on invoke.
 */
public final class NavigationItemLambda implements Function4<Object, Object, Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    /**
     * Typed as Object so one class can carry either a navigation controller or a history section.
     * Its real type is checked only by the casts in invoke.
     */
    public final Object captured;

    public NavigationItemLambda(Object captured, int id) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object item, Object composer, Object changed) {
        switch (this.id) {
            case 0:
                // Branches 0 to 9 pass the same five values in the same order and differ only in
                // the method called. A new case number would take that id away from the default
                // branch, so a caller relying on id 10 reaching HistoryScreenKt.j would change
                // behavior.
                return NavigationBuilderKt.y((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 1:
                return NavigationBuilderKt.K((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 2:
                return NavigationBuilderKt.l((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 3:
                return NavigationBuilderKt.e((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 4:
                return NavigationBuilderKt.i((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 5:
                return NavigationBuilderKt.s((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 6:
                return NavigationBuilderKt.F((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 7:
                return NavigationBuilderKt.n((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 8:
                return NavigationBuilderKt.f((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 9:
                return NavigationBuilderKt.o((NavHostController) this.captured, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            default:
                // Changed is cast to Integer without unboxing, and casting null succeeds, so a
                // null changed reaches the target as null.
                return HistoryScreenKt.j((HistoryPage.HistorySection) this.captured, (LazyItemScope) scope, (Integer) item, (Composer) composer, (Integer) changed);
        }
    }
}
