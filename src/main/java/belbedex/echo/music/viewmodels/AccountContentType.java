/*
 * Names three account content kinds and exposes them through a Kotlin EnumEntries list that is
 * built once, from values(), when the class loads.
 */
package belbedex.echo.music.viewmodels;

public enum AccountContentType {
    PLAYLISTS,
    ALBUMS,
    ARTISTS;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
