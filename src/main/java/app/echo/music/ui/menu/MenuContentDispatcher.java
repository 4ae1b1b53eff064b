package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.ui.screens.settings.CryptoSupportKt;
import belbedex.echo.music.ui.screens.settings.CryptoType;
import belbedex.echo.music.utils.SyncUtils;
import innertube.serializers.SongItem;

public final class MenuContentDispatcher implements Function2<Object, Object, Object> {
    // Selects which lambda body invoke() runs; the captured values' types depend on it.
    public final int kind;
    /**
     * For kind 0 these four must be MusicDatabase, State, SongItem and SyncUtils. For any other
     * kind they must be ImageBitmap, CryptoType, Context and Function0<Object>. The types are checked
     * only when invoke casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MenuContentDispatcher(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return YouTubeSongMenuKt.syncSongContent((MusicDatabase) this.first, (State) this.second, (SongItem) this.third, (SyncUtils) this.fourth, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CryptoSupportKt.cryptoQrCodeContent((ImageBitmap) this.first, (CryptoType) this.second, (Context) this.third, (Function0<Object>) this.fourth, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
