/*
 * Wraps one Song as a composable slot taking a Composer and a boxed int, choosing between the
 * song's thumbnail content and its subtitle content.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import belbedex.echo.music.db.entities.Song;

// Shared lambda class: the selector picks which composable body runs.
public final class SongItemLambda implements Function2<Object, Object, Object> {
    public final int selector;
    public final Song song;

    /**
     * The selector comes before the song here, the reverse of the item-then-selector order used by
     * the ItemSource wrappers.
     */
    public SongItemLambda(int selector, Song song) {
        this.selector = selector;
        this.song = song;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        // Selector 0 draws the thumbnail, and any other value draws the subtitle.
        switch (this.selector) {
            case 0:
                return ItemsKt.songThumbnail(this.song, composer, intValue);
            default:
                return ItemsKt.songSubtitle(this.song, composer, intValue);
        }
    }
}
