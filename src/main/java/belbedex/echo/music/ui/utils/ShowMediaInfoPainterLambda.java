/*
 * Holds a painter, a title, a subtitle and an integer, and on each call passes them with the
 * caller's Composer and integer to one of four ShowMediaInfoKt painter calls. The fields are
 * final, so every call through one instance renders from the same arguments.
 */
package belbedex.echo.music.ui.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

// One class for several lambdas; $id$ selects which body runs
public final class ShowMediaInfoPainterLambda implements Function2<Object, Object, Object> {
    public final int $id$;
    public final Painter painter;
    public final String title;
    public final String subtitle;
    public final int value;

    /**
     * The parameter order differs from the field order: the last parameter is the selector, and
     * the one before it becomes value.
     */
    public ShowMediaInfoPainterLambda(Painter painter, String str, String str2, int i, int i2) {
        this.$id$ = i2;
        this.painter = painter;
        this.title = str;
        this.subtitle = str2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$) {
            case 0:
                return ShowMediaInfoKt.recomposePainterInfo(painter, title, subtitle, value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ShowMediaInfoKt.recomposePainterInfoRow(painter, title, subtitle, value, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ShowMediaInfoKt.recomposePainterInfoItem(painter, title, subtitle, value, (Composer) obj, ((Integer) obj2).intValue());
            // Ids 0 to 2 pick the info, row and item calls; every other id, such as 3 or 7, runs
            // the card call.
            default:
                return ShowMediaInfoKt.recomposePainterInfoCard(painter, title, subtitle, value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
