package echo.music;

import androidx.navigation.NavHostController;
import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Route-building callback. All kinds share one router and differ only in which builder receives
 * the NavGraphBuilder. Kinds 0 to 2 pick the first three builders; any other value, including
 * negatives, uses buildOtherRoutes.
 */
public final class NavigationLambda implements Function1<Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final NavHostController navController;

    public NavigationLambda(NavHostController buttonLambdaRouter, int kind) {this.kind = kind; this.navController = buttonLambdaRouter; }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a NavGraphBuilder for every kind, or the cast throws.
        switch (this.kind) {
            case 0:
                NavHostController buttonLambdaRouter = this.navController;
                NavGraphBuilder currentBackStackEntryAsState = (NavGraphBuilder) obj;
                return MainActivity.buildRoutes(buttonLambdaRouter, currentBackStackEntryAsState);
            case 1:
                NavHostController buttonLambdaRouter2 = this.navController;
                NavGraphBuilder entry = (NavGraphBuilder) obj;
                return MainActivity.buildNestedRoutes(buttonLambdaRouter2, entry);
            case 2:
                NavHostController buttonLambdaRouter3 = this.navController;
                NavGraphBuilder entry2 = (NavGraphBuilder) obj;
                return MainActivity.buildMoreRoutes(buttonLambdaRouter3, entry2);
            default:
                NavHostController buttonLambdaRouter4 = this.navController;
                NavGraphBuilder it = (NavGraphBuilder) obj;
                return MainActivity.buildOtherRoutes(buttonLambdaRouter4, it);
        }
    }
}
