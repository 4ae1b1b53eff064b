/*
 * Sends one value to one of thirty callbacks chosen by the id fixed at construction. The value's
 * runtime type differs by id: a Float, Integer, String, item key, artist, media item, draw scope,
 * transition scope, grid span scope or a browse item. Ids 0 to 6 reach the player, song and
 * YouTube menus. Ids 7 to 19 reach the player screens, ids 20 to 27 reach the account, album,
 * browse and charts screens, and the rest reach the home and browse lists.
 */
package app.echo.music.ui.menu;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.media3.common.MediaItem;

import kotlin.jvm.functions.Function1;
import belbedex.echo.music.db.entities.ArtistEntity;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.ui.player.LyricsScreenKt;
import belbedex.echo.music.ui.player.MiniPlayerKt;
import belbedex.echo.music.ui.player.PlayerKt;
import belbedex.echo.music.ui.player.QueueKt;
import belbedex.echo.music.ui.player.ThumbnailKt;
import app.echo.music.ui.screens.AccountScreenKt;
import app.echo.music.ui.screens.AlbumScreenKt;
import app.echo.music.ui.screens.BrowseScreenKt;
import app.echo.music.ui.screens.ChartsScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$HomeScreenKt;
import app.echo.music.ui.screens.ComposableSingletons$YouTubeBrowseScreenKt;
import innertube.serializers.AlbumItem;
import innertube.Artist;
import innertube.serializers.ArtistItem;
import innertube.serializers.HomeGridItem;
import innertube.serializers.ItemSource;
import innertube.serializers.SongItem;
import keys.ItemKey;

public final class MenuScreenRouter implements Function1<Object, Object> {
    public final int id;

    public MenuScreenRouter(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object arg) {
        // The alias adds nothing; the cast in each case is where the type is checked.
        Object value = arg;
        switch (this.id) {
            case 0:
                // The value must be a boxed Float. A Double such as 0.5 boxed as Double fails this
                // cast with ClassCastException, even though it holds a volume-like number.
                return PlayerMenuKt.onVolumeChange((Float) value);
            case 1:
                return PlayerMenuKt.onSelectionChange((Integer) value);
            case 2:
                return PlayerMenuKt.onItemKeySelected((ItemKey) value);
            case 3:
                return SongMenuKt.onTextChange((String) value);
            case 4:
                // Three different artist types appear: ids 4 and 5 expect ArtistEntity, id 6
                // expects the innertube Artist, and ids 9 and 12 expect MediaMetadata.Artist.
                // Passing one where another is expected fails the cast.
                return SongMenuKt.onArtistClick((ArtistEntity) value);
            case 5:
                return YouTubeAlbumMenuKt.onArtistClick((ArtistEntity) value);
            case 6:
                return YouTubeSongMenuKt.onArtistClick((Artist) value);
            case 7:
                // Ids 7, 8, 10, 11, 13, 15 and 16 take an AnimatedContentTransitionScope and
                // return whatever the target computes from it.
                return LyricsScreenKt.contentTransform((AnimatedContentTransitionScope) value);
            case 8:
                return MiniPlayerKt.m872lambda3$lambda1((AnimatedContentTransitionScope) value);
            case 9:
                return MiniPlayerKt.m866lambda11$lambda5$lambda0((MediaMetadata.Artist) value);
            case 10:
                return MiniPlayerKt.m873lambda4$lambda1((AnimatedContentTransitionScope) value);
            case 11:
                return MiniPlayerKt.m869lambda5$lambda1((AnimatedContentTransitionScope) value);
            case 12:
                return MiniPlayerKt.m868lambda6$lambda0((MediaMetadata.Artist) value);
            case 13:
                return MiniPlayerKt.m870lambda8$lambda1((AnimatedContentTransitionScope) value);
            case 14:
                return MiniPlayerKt.m867lambda9$lambda0((DrawScope) value);
            case 15:
                return PlayerKt.m894lambda3$lambda1((AnimatedContentTransitionScope) value);
            case 16:
                return PlayerKt.m893lambda6$lambda1((AnimatedContentTransitionScope) value);
            case 17:
                // Ids 17 and 18 both take an Integer. A null passes this cast and is handed to the
                // target, since only a cast is applied here, not an unboxing.
                return QueueKt.lambda$730541861$lambda$0((Integer) value);
            case 18:
                return QueueKt.lambda$1563812421$lambda$10((Integer) value);
            case 19:
                return ThumbnailKt.lambda$1269404321$lambda$11((MediaItem) value);
            case 20:
                // Id 20 takes the grid span scope, not an item. Ids 21 to 23 take a grid item, an
                // album or an artist.
                return AccountScreenKt.m465lambda38$lambda20((LazyGridItemSpanScope) value);
            case 21:
                return AccountScreenKt.m471lambda44$lambda24((HomeGridItem) value);
            case 22:
                return AccountScreenKt.m456lambda29$lambda17((AlbumItem) value);
            case 23:
                return AccountScreenKt.m452lambda25$lambda16((ArtistItem) value);
            case 24:
                return AlbumScreenKt.m790lambda26$lambda20((AlbumItem) value);
            case 25:
                return BrowseScreenKt.m474lambda2$lambda0((ItemSource) value);
            case 26:
                return ChartsScreenKt.m485lambda59$lambda53((SongItem) value);
            case 27:
                return ChartsScreenKt.m487lambda61$lambda55((SongItem) value);
            case 28:
                return ComposableSingletons$HomeScreenKt.m417lambda2$lambda1((LazyListScope) value);
            // Id 29 and any id outside 0 to 28, negative ones included, reach the YouTube browse
            // screen, which casts the value to LazyListScope.
            default:
                return ComposableSingletons$YouTubeBrowseScreenKt.m415lambda1$lambda0((LazyListScope) value);
        }
    }
}
