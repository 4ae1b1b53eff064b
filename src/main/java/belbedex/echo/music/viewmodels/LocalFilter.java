/*
 * Lists five filter choices and exposes them as a Kotlin entries list.
 */
package belbedex.echo.music.viewmodels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocalFilter {
   ALL,
   SONG,
   ALBUM,
   ARTIST,
   PLAYLIST;

   /**
    * Built once from values(), so the order follows the declaration, with ALL at index 0 and
    * PLAYLIST at 4.
    */
   private static final EnumEntries<LocalFilter> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<LocalFilter> getEntries() {
      return $ENTRIES;
   }
}
