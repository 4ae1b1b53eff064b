/*
 * Produces a two-argument composable function with no scope parameter: the caller supplies only
 * the Composer and changed argument, and everything else comes from fields fixed at construction.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.HomeViewModel;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

    /**
     * Two-argument composable call that forwards the stored nav controller, view model, index and count
     * to one of two home builders.
     */
    public final class HomeComposableLambda implements Function2 {
        public final int classId;
        public final NavController navController;
        public final HomeViewModel viewModel;
        /**
         * index and count are primitives copied at construction, so each instance always forwards
         * the same pair.
         */
        public final int index;
        public final int count;

        public HomeComposableLambda(NavController navController, HomeViewModel homeViewModel, int index, int count, int classId) {
            this.classId = classId;
            this.navController = navController;
            this.viewModel = homeViewModel;
            this.index = index;
            this.count = count;
        }

        @Override
        public final Object invoke(Object composer, Object changed) {
            // classId 0 selects homeViewModelContent; any other value, such as 1 or 5, selects
            // homeSecondaryViewModelContent.
            switch (this.classId) {
                case 0:
                    return HomeScreenKt.homeViewModelContent(this.navController, this.viewModel, this.index, this.count, (Composer) composer, (Integer) changed);
                default:
                    return HomeScreenKt.homeSecondaryViewModelContent(this.navController, this.viewModel, this.index, this.count, (Composer) composer, (Integer) changed);
            }
        }
    }
