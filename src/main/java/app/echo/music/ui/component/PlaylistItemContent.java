/*
 * Reuses one field layout to replay three composables: a playlist item in ItemsKt, the
 * add-to-playlist dialog and the mini player. Each constructor fixes kind and decides what
 * primary, modifier and extra hold. invoke casts these fields back in the order the target
 * expects, with indexA and indexB passed just before the Composer in every kind.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.common.PlaybackException;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.menu.AddToPlaylistDialogKt;
import belbedex.echo.music.ui.player.MiniPlayerKt;

public final class PlaylistItemContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Holds a Playlist in kind 0, a String in kind 1 and a MediaMetadata in kind 2.
     */
    public final Object primary;
    /**
     * Holds a Modifier in kinds 0 and 2 and a two-argument content slot in kind 1.
     */
    public final Object modifier;
    public final boolean flagA;
    /**
     * Holds a content slot in kind 0, a dismiss action in kind 1 and a PlaybackException in kind
     * 2.
     */
    public final Object extra;
    public final boolean flagB;
    public final int indexA;
    public final int indexB;

    /**
     * Fixes kind at 2, and any kind other than 0 and 1 in invoke assumes this field layout.
     */
    public PlaylistItemContent(MediaMetadata mediaMetadata, PlaybackException playbackException, boolean flagA, boolean flagB, Modifier modifier, int indexA, int indexB) {
        this.kind = 2;
        this.primary = mediaMetadata;
        this.extra = playbackException;
        this.flagA = flagA;
        this.flagB = flagB;
        this.modifier = modifier;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    /**
     * Here the field named modifier holds content, not a Modifier, and kind 1 casts it back as
     * kotlin.jvm.functions.Function2<Object, Object, Object>.
     */
    public PlaylistItemContent(boolean flagA, boolean flagB, String str, kotlin.jvm.functions.Function2<Object, Object, Object> content, kotlin.jvm.functions.Function0<Object> onDismiss, int indexA, int indexB) {
        this.kind = 1;
        this.flagA = flagA;
        this.flagB = flagB;
        this.primary = str;
        this.modifier = content;
        this.extra = onDismiss;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    /**
     * The only constructor that sets kind 0; flagA and flagB sit either side of the content slot,
     * both here and in the forwarded call.
     */
    public PlaylistItemContent(Playlist playlist, Modifier modifier, boolean flagA, Function3<Object, Object, Object, Object> content, boolean flagB, int indexA, int indexB) {
        this.kind = 0;
        this.primary = playlist;
        this.modifier = modifier;
        this.flagA = flagA;
        this.extra = content;
        this.flagB = flagB;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composerImpl = (Composer) p0;
                int changed = ((Integer) p1).intValue();
                return ItemsKt.playlistItemRecompose((Playlist) this.primary, (Modifier) this.modifier, this.flagA, (Function3<Object, Object, Object, Object>) this.extra, this.flagB, this.indexA, this.indexB, composerImpl, changed);
            // A null primary passes the String cast and is forwarded as null.
            case 1:
                Composer composerImpl2 = (Composer) p0;
                int changed2 = ((Integer) p1).intValue();
                String str = (String) this.primary;
                return AddToPlaylistDialogKt.addToPlaylistRecompose(this.flagA, this.flagB, str, (kotlin.jvm.functions.Function2<Object, Object, Object>) this.modifier, (kotlin.jvm.functions.Function0<Object>) this.extra, this.indexA, this.indexB, composerImpl2, changed2);
            // Passes extra second as a PlaybackException and the Modifier fifth, the order
            // miniPlayerRecompose takes.
            default:
                Composer composerImpl3 = (Composer) p0;
                int changed3 = ((Integer) p1).intValue();
                return MiniPlayerKt.miniPlayerRecompose((MediaMetadata) this.primary, (PlaybackException) this.extra, this.flagA, this.flagB, (Modifier) this.modifier, this.indexA, this.indexB, composerImpl3, changed3);
        }
    }
}
