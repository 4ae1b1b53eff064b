/*
 * Two-argument callback that combines a captured base date with a per-call int index and
 * date-time, forwarding them to a stats-screen option function for variant 0 or a title function
 * otherwise.
 */
package app.echo.music.ui.screens;

import java.time.LocalDateTime;

public final class StatsDateLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final LocalDateTime baseDate;

    public StatsDateLambda(int variant, LocalDateTime baseDate) {
        this.variant = variant;
        this.baseDate = baseDate;
    }

    @Override
    public final Object invoke(Object indexArg, Object timeArg) {
        int variant = this.variant;
        // The first argument must be an Integer and the second a LocalDateTime; the base date
        // always goes first in either call.
        int intValue = ((Integer) indexArg).intValue();
        LocalDateTime time = (LocalDateTime) timeArg;
        LocalDateTime baseDate = this.baseDate;
        switch (variant) {
            case 0:
                return StatsScreenKt.statsDateOption(baseDate, intValue, time);
            default:
                return StatsScreenKt.statsDateTitle(baseDate, intValue, time);
        }
    }
}
