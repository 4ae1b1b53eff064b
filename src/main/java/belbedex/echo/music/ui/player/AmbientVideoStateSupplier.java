package belbedex.echo.music.ui.player;

import androidx.navigation.NavController;

/**
 * Navigation action over a NavController. Selector 0 leaves the ambient screen, 1 the video
 * screen, and any other value runs the video close action.
 */
public final class AmbientVideoStateSupplier implements functions.NoArgFunction {
    public final int selector;
    public final NavController scrollState;

    public AmbientVideoStateSupplier(NavController scrollState, int selector) {
        this.selector = selector;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        NavController menuStateHolder = this.scrollState;
        switch (this.selector) {
            case 0:
                return AmbientModeScreenKt.navigateBack(menuStateHolder);
            case 1:
                return VideoPlayerScreenKt.videoNavigateBack(menuStateHolder);
            default:
                return VideoPlayerScreenKt.videoCloseAction(menuStateHolder);
        }
    }
}
