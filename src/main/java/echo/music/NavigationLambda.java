package echo.music;

import navigation.ButtonLambdaRouter;
import navigation.RouteGraphBuilder;

import functions.UnaryFunction;

/**
 * Route-building callback. All kinds share one router and differ only in which builder receives
 * the RouteGraphBuilder. Kinds 0 to 2 pick the first three builders; any other value, including
 * negatives, uses buildOtherRoutes.
 */
public final class NavigationLambda implements UnaryFunction {
    // Selects the call that invoke() makes.
    public final int kind;
    public final ButtonLambdaRouter navController;

    public NavigationLambda(ButtonLambdaRouter buttonLambdaRouter, int kind) {this.kind = kind; this.navController = buttonLambdaRouter; }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a RouteGraphBuilder for every kind, or the cast throws.
        switch (this.kind) {
            case 0:
                ButtonLambdaRouter buttonLambdaRouter = this.navController;
                RouteGraphBuilder currentBackStackEntryAsState = (RouteGraphBuilder) obj;
                return MainActivity.buildRoutes(buttonLambdaRouter, currentBackStackEntryAsState);
            case 1:
                ButtonLambdaRouter buttonLambdaRouter2 = this.navController;
                RouteGraphBuilder entry = (RouteGraphBuilder) obj;
                return MainActivity.buildNestedRoutes(buttonLambdaRouter2, entry);
            case 2:
                ButtonLambdaRouter buttonLambdaRouter3 = this.navController;
                RouteGraphBuilder entry2 = (RouteGraphBuilder) obj;
                return MainActivity.buildMoreRoutes(buttonLambdaRouter3, entry2);
            default:
                ButtonLambdaRouter buttonLambdaRouter4 = this.navController;
                RouteGraphBuilder it = (RouteGraphBuilder) obj;
                return MainActivity.buildOtherRoutes(buttonLambdaRouter4, it);
        }
    }
}
