/*
 * Composer-taking callback that passes one captured State and the per-call int to a title function
 * of either the browse screen (variant 0) or the YouTube browse screen (any other variant).
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class BrowseStateLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final State state;

    public BrowseStateLambda(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Both casts run before dispatch, so wrong argument types fail whatever the variant.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return BrowseScreenKt.browseTitle(this.state, composer, intValue);
            default:
                return YouTubeBrowseScreenKt.youTubeBrowseTitle(this.state, composer, intValue);
        }
    }
}
