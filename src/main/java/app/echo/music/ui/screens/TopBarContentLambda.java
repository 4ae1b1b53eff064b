/*
 * Routes a four-argument callback to one of 25 NavigationBuilderKt functions or to
 * HistoryScreenKt.o, using two captured objects whose real types depend on id. Invoke receives a
 * scope, an item, a Composer and an Integer. The navigation branches put a controller and a scroll
 * behavior in front of these, while the fallback puts a DateAgo and a Context there instead. It
 * extends the pattern of NavigationItemLambda with a second capture, so one class serves both
 * navigation destinations that need a scroll behavior and a lazy list item in the history screen.
 */
package app.echo.music.ui.screens;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import belbedex.echo.music.viewmodels.DateAgo;

/**
 * Dispatches a four-argument call to one of 26 static targets chosen by id. Ids 0 to 24 expect
 * first to be a NavHostController and second a TopAppBarScrollBehavior. Every other id, negative ones
 * included, reaches the default branch, which expects a DateAgo and a Context instead. If id and
 * captures don't match, invoke throws ClassCastException; construction does not.
 */
public final class TopBarContentLambda implements Function4<Object, Object, Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    /**
     * Declared as Object so a single field can serve both kinds of branch; code reading it outside
     * invoke would need the same id-based cast that invoke performs.
     */
    public final Object first;
    /**
     * Pairs with first: it holds the scroll behavior for navigation ids and the Context for the
     * fallback. Both must match the same id, since a navigation controller paired with a Context
     * still fails on the second cast.
     */
    public final Object second;

    /**
     * The caller alone keeps id and captures consistent, so when choosing an id for a new
     * instance, check the case table in invoke for the types it will cast to.
     */
    public TopBarContentLambda(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object item, Object composer, Object changed) {
        switch (this.id) {
            case 0:
                // All 25 navigation branches cast the same six values the same way and differ only
                // in the static method called; the case number is the only link between a caller's
                // id and its destination function.
                return NavigationBuilderKt.r((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 1:
                return NavigationBuilderKt.d((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 2:
                return NavigationBuilderKt.p((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 3:
                return NavigationBuilderKt.q((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 4:
                // Case order does not follow the target names, for example 4 maps to B and 5 to a,
                // so an id cannot be worked out from a method name and the table must be read.
                return NavigationBuilderKt.B((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 5:
                return NavigationBuilderKt.a((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 6:
                return NavigationBuilderKt.H((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 7:
                return NavigationBuilderKt.k((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 8:
                return NavigationBuilderKt.D((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 9:
                return NavigationBuilderKt.E((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 10:
                // As in NavigationItemLambda, changed is cast to Integer but not unboxed, so a
                // null value passes through to the target instead of failing here.
                return NavigationBuilderKt.g((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 11:
                return NavigationBuilderKt.m((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 12:
                return NavigationBuilderKt.N((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 13:
                return NavigationBuilderKt.j((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 14:
                return NavigationBuilderKt.x((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 15:
                return NavigationBuilderKt.P((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 16:
                return NavigationBuilderKt.b((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 17:
                return NavigationBuilderKt.v((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 18:
                return NavigationBuilderKt.C((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 19:
                return NavigationBuilderKt.u((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 20:
                return NavigationBuilderKt.M((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 21:
                return NavigationBuilderKt.J((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 22:
                return NavigationBuilderKt.c((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 23:
                return NavigationBuilderKt.w((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            case 24:
                // Id 24 is the last navigation case, so adding case 25 would move id 25 from the
                // history fallback to the new target and change behavior for any caller already
                // using that id.
                return NavigationBuilderKt.O((NavHostController) this.first, (TopAppBarScrollBehavior) this.second, (AnimatedContentScope) scope, (NavBackStackEntry) item, (Composer) composer, (Integer) changed);
            // Catches every id other than 0 to 24. This branch casts scope to LazyItemScope and
            // item to Integer, where the other branches take AnimatedContentScope and
            // NavBackStackEntry. So an out-of-range id meant for a navigation entry throws here.
            default:
                // This fallback reads first as a DateAgo and second as a Context, so an instance
                // meant for it must be built with the date first and the context second.
                return HistoryScreenKt.o((DateAgo) this.first, (Context) this.second, (LazyItemScope) scope, (Integer) item, (Composer) composer, (Integer) changed);
        }
    }
}
