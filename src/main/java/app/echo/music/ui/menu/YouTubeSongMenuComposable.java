/*
 * Renders one of three parts of a row for a captured SongItem. It takes a Composer and flags at
 * invoke time: the headline for id 0, the supporting text for id 1, and the leading content for
 * any other id.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import innertube.serializers.SongItem;

public final class YouTubeSongMenuComposable implements Function2<Object, Object, Object> {
    public final int id;
    public final SongItem item;

    /**
     * The SongItem comes first and the id last, opposite to SongMenuComposable; both arguments are
     * stored without checks.
     */
    public YouTubeSongMenuComposable(SongItem songItem, int i) {
        this.id = i;
        this.item = songItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.id;
        SongItem songItem = this.item;
        Composer composer = (Composer) composerArg;

        int intValue = ((Integer) flagsArg).intValue();
        return switch (id) {
            case 0 -> YouTubeSongMenuKt.headlineContent(songItem, composer, intValue);
            case 1 -> YouTubeSongMenuKt.supportingContent(songItem, composer, intValue);
            default -> YouTubeSongMenuKt.leadingContent(songItem, composer, intValue);
        };
    }
}
