/*
 * Wraps one stored value as a three-argument lazy-item content function that forwards it, with the
 * LazyItemScope, Composer and changed argument, to the charts, home or browse builder chosen by
 * classId.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import section.SectionData;

public final class BoundItemContent implements Function3 {
    public final int classId;
    public final Object value;

    public BoundItemContent(Object value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The value's type must match classId: 0 needs SectionData, 1 needs a NavController, and
        // any other id needs a String. A mismatch throws ClassCastException only when invoked,
        // never at construction.
        switch (this.classId) {
            case 0:
                return ChartsScreenKt.chartsSectionItem((SectionData) this.value, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return HomeScreenKt.homeCallbackItem((NavController) this.value, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            default:
                return YouTubeBrowseScreenKt.browseTitleItem((String) this.value, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
