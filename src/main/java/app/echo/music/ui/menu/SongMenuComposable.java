/*
 * Renders one of three parts of a song row for a captured Song. It takes a Composer and flags at
 * invoke time: the headline for id 0, the supporting text for id 1, the leading content otherwise.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import belbedex.echo.music.db.entities.Song;

public final class SongMenuComposable implements Function2<Object, Object, Object> {
    public final int id;
    public final Song song;

    /**
     * Here the id comes first and the song second, the reverse of YouTubeSongMenuComposable.
     */
    public SongMenuComposable(int i, Song song) {
        this.id = i;
        this.song = song;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.id;
        Song song = this.song;
        Composer composer = (Composer) composerArg;

        int intValue = ((Integer) flagsArg).intValue();
        return switch (id) {
            case 0 -> SongMenuKt.headlineContent(song, composer, intValue);
            case 1 -> SongMenuKt.supportingContent(song, composer, intValue);
            default -> SongMenuKt.leadingContent(song, composer, intValue);
        };
    }
}
