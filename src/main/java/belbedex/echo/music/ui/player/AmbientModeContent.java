/*
 * Binds a NavController and an int to one of three composable entry points, two on the ambient
 * mode screen and one on the library screen. A Composer and an int are supplied later, at invoke
 * time.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;

import app.echo.music.ui.screens.library.LibraryScreenKt;

public final class AmbientModeContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final androidx.navigation.NavController menuStateHolder;
    /**
     * Passed unchanged as the second argument of each target.
     */
    public final int flags;

    public AmbientModeContent(androidx.navigation.NavController menuStateHolder, int i, int i2) {
        this.variant = i2;
        this.menuStateHolder = menuStateHolder;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1 runs libraryScreenRestart, which belongs to a different
        // screen's class.
        switch (this.variant) {
            case 0:
                return AmbientModeScreenKt.updateAmbientModeScreen(this.menuStateHolder, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AmbientModeScreenKt.updateAmbientModeScreenAfterSkip(this.menuStateHolder, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LibraryScreenKt.libraryScreenRestart(this.menuStateHolder, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
