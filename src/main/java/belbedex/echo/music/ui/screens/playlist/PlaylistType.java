/*
 * Lists four playlist categories and exposes them as a Kotlin EnumEntries list in declaration
 * order.
 */
package belbedex.echo.music.ui.screens.playlist;

import kotlin.enums.EnumEntries;

public enum PlaylistType {
    LIKE,
    DOWNLOAD,
    UPLOADED,
    OTHER;

    private static final EnumEntries entries;
    static {
        // Built once from values() when the enum class initializes.
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
