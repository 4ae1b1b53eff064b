package belbedex.echo.music.viewmodels;

import y2.g_2;

public enum LocalFilter {
   ALL,
   SONG,
   ALBUM,
   ARTIST,
   PLAYLIST;

   /**
    * Computed once from values() at class load, so every getEntries call returns this same object.
    */
   private static final w6.a_2 $ENTRIES = g_2.c0(values());

   public static w6.a_2 getEntries() {
      return $ENTRIES;
   }
}
