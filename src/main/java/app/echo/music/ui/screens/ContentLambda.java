/*
 * Two-argument callback holding one untyped value whose real type depends on the variant. invoke
 * casts that value and both of its arguments to suit the selected album, history or home-screen
 * function.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.db.entities.AlbumWithSongs;
import belbedex.echo.music.viewmodels.DateAgo;

public final class ContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    /**
     * Must be an AlbumWithSongs for variant 0, a DateAgo for variant 1 and a String otherwise.
     * Nothing checks this until the cast in invoke.
     */
    public final Object value;

    public ContentLambda(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Object value = this.value;
        switch (variant) {
            case 0:
                return AlbumScreenKt.albumTitleContent((AlbumWithSongs) value, (Composer) first, ((Integer) second).intValue());
            case 1:
                // Argument roles differ here: the first argument is unboxed as an int and the
                // second is cast to ItemWrapper, unlike the Composer-first layout of the other two
                // branches.
                return HistoryScreenKt.historyItemKey((DateAgo) value, ((Integer) first).intValue(), (belbedex.echo.music.ui.utils.ItemWrapper) second);
            default:
                return HomeScreenKt.homeSectionTitle((String) value, (Composer) first, ((Integer) second).intValue());
        }
    }
}
