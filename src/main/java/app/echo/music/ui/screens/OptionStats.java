package app.echo.music.ui.screens;

import y2.g_2;

public enum OptionStats {
    DAYS,
    WEEKS,
    MONTHS,
    YEARS,
    CONTINUOUS;

    /**
     * Built once from values(), so it keeps declaration order. Reordering the constants reorders
     * it.
     */
    private static final w6.a_2 entries;

    static {
        OptionStats[] values = values();
        entries = g_2.c0(values);
    }

    public static w6.a_2 getEntries() {
        return entries;
    }
}
