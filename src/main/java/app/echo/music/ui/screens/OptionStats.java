/*
 * Lists the time groupings a stats view can use, with a read-only entries view built once from
 * values().
 */
package app.echo.music.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OptionStats {
    DAYS,
    WEEKS,
    MONTHS,
    YEARS,
    CONTINUOUS;

    /**
     * Built in the static block from values(), so its order follows declaration order, with DAYS
     * first and CONTINUOUS last.
     */
    private static final EnumEntries<OptionStats> entries;

    static {
        OptionStats[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    public static EnumEntries<OptionStats> getEntries() {
        return entries;
    }
}
