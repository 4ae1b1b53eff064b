/*
 * Binds one MutableState to a variant number. When invoked with no arguments, it passes that state
 * to one of thirty helpers spread across the playlist, selection songs, song, YouTube album and
 * YouTube playlist menus.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

// Action on a single mutable state, chosen by variant.
public final class MutableStateAction2 implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final MutableState state;

    /**
     * The constructor accepts any integer, and the variant alone decides which helper the state
     * reaches. Callers must therefore pair each state with the variant of the helper meant to use
     * it.
     */
    public MutableStateAction2(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MutableState mutableState = this.state;
        // Cases are grouped by menu: 0-1 playlist, 2-14 selection songs, 15-20 song, 21-24 YouTube
        // album, and 25-28 plus the default YouTube playlist. Variant 29, or any value outside
        // 0-28 such as -1, reaches the default branch.
        switch (variant) {
            case 0:
                return PlaylistMenuKt.z(mutableState);
            case 1:
                return PlaylistMenuKt.b(mutableState);
            case 2:
                return SelectionSongsMenuKt.l0(mutableState);
            case 3:
                return SelectionSongsMenuKt.j0(mutableState);
            case 4:
                return SelectionSongsMenuKt.Q(mutableState);
            case 5:
                return SelectionSongsMenuKt.z(mutableState);
            case 6:
                return SelectionSongsMenuKt.w(mutableState);
            case 7:
                return SelectionSongsMenuKt.B(mutableState);
            case 8:
                return SelectionSongsMenuKt.v(mutableState);
            case 9:
                return SelectionSongsMenuKt.A(mutableState);
            case 10:
                return SelectionSongsMenuKt.e0(mutableState);
            case 11:
                return SelectionSongsMenuKt.j(mutableState);
            case 12:
                return SelectionSongsMenuKt.h0(mutableState);
            case 13:
                return SelectionSongsMenuKt.o(mutableState);
            case 14:
                return SelectionSongsMenuKt.f(mutableState);
            case 15:
                return SongMenuKt.a0(mutableState);
            case 16:
                return SongMenuKt.E(mutableState);
            case 17:
                return SongMenuKt.o(mutableState);
            case 18:
                return SongMenuKt.a(mutableState);
            case 19:
                return SongMenuKt.v(mutableState);
            case 20:
                return SongMenuKt.w(mutableState);
            case 21:
                return YouTubeAlbumMenuKt.z(mutableState);
            case 22:
                return YouTubeAlbumMenuKt.E(mutableState);
            case 23:
                return YouTubeAlbumMenuKt.k(mutableState);
            case 24:
                return YouTubeAlbumMenuKt.B(mutableState);
            case 25:
                return YouTubePlaylistMenuKt.g(mutableState);
            case 26:
                return YouTubePlaylistMenuKt.H(mutableState);
            case 27:
                return YouTubePlaylistMenuKt.G(mutableState);
            case 28:
                return YouTubePlaylistMenuKt.r(mutableState);
            default:
                return YouTubePlaylistMenuKt.N(mutableState);
        }
    }
}
