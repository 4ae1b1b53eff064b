/*
 * Yields a value taken from one captured MediaMetadata: LyricsScreenKt.titleOf for kind 0 and
 * LyricsScreenKt.artistsOf for any other kind, called again on every invoke.
 */
package belbedex.echo.music.ui.player;

import belbedex.echo.music.models.MediaMetadata;

public final class MediaMetadataThunk implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final MediaMetadata metadata;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LyricsScreenKt.titleOf(this.metadata);
            default:
                return LyricsScreenKt.artistsOf(this.metadata);
        }
    }

    public MediaMetadataThunk(MediaMetadata mediaMetadata, int kind) {
        this.kind = kind;
        this.metadata = mediaMetadata;
    }
}
