/*
 * Captures a MainActivity and a NavHostController in a one-argument Function1 whose argument type
 * depends on kind. Kind 0 treats the argument as a String and passes it to
 * MainActivity.handleTextInput. Any other kind treats it as a DisposableEffectScope and calls
 * MainActivity.navigationDisposableEffect.
 */
package echo.music;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

public final class MainActivityEffectLambda implements Function1<Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final MainActivity activity;
    public final NavHostController navController;

    /**
     * The two constructors differ only in parameter order, and that order alone selects kind 0 or
     * kind 1.
     */
    public MainActivityEffectLambda(NavHostController buttonLambdaRouter, MainActivity mainActivity) {this.kind = 0; this.navController = buttonLambdaRouter; this.activity = mainActivity; }
    public MainActivityEffectLambda(MainActivity mainActivity, NavHostController buttonLambdaRouter) {this.kind = 1; this.activity = mainActivity; this.navController = buttonLambdaRouter; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavHostController buttonLambdaRouter = this.navController;
                MainActivity mainActivity = this.activity;
                String path = (String) obj;
                return MainActivity.handleTextInput(buttonLambdaRouter, mainActivity, path);
            default:
                NavHostController buttonLambdaRouter2 = this.navController;
                MainActivity mainActivity2 = this.activity;
                DisposableEffectScope lifecycleScope = (DisposableEffectScope) obj;
                // The activity goes before the controller here, which is the reverse of the kind 0
                // call.
                return MainActivity.navigationDisposableEffect(mainActivity2, buttonLambdaRouter2, lifecycleScope);
        }
    }
}
