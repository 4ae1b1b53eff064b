/*
 * Declares a single accessor returning a LyricsHelper; an implementation supplies the instance.
 */
package belbedex.echo.music.di;

import belbedex.echo.music.lyrics.LyricsHelper;

public interface LyricsHelperEntryPoint {
    LyricsHelper lyricsHelper();
}
