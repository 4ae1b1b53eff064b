/*
 * Binds one MutableState into a three-argument composable body. Invoke forwards it, with the
 * scope, the Composer and the unboxed int, to one of three content composables.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import belbedex.echo.music.ui.screens.settings.ReleaseNotesCardKt;

import kotlin.jvm.functions.Function3;

// Shared lambda class: the selector picks which composable body runs.
public final class ScopeLambdaRouter implements Function3<Object, Object, Object, Object> {
    public final int selector;
    public final MutableState state;

    public ScopeLambdaRouter(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        // The expected scope type changes with the selector. 0 and the default need a ColumnScope,
        // while 1 needs a LazyItemScope, so an instance with selector 1 fits only where a lazy
        // list item supplies the scope. Any selector other than 0 or 1 renders the release notes
        // content.
        switch (this.selector) {
            case 0:
                return LyricsKt.stateColumnContent(this.state, (ColumnScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 1:
                return LyricsKt.stateLazyItemContent(this.state, (LazyItemScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return ReleaseNotesCardKt.releaseNotesContent(this.state, (ColumnScope) scopeValue, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
