/*
 * Supplies a three-argument callback that routes to content functions in the album screen and five
 * playlist screen files. Each instance captures a SnapshotStateList, a MenuState and a
 * MutableState. Invoke forwards these, together with the scope, the composer and the unboxed
 * change value, to the static function picked by id. The type the scope is cast to depends on id:
 * id 0 casts it to RowScope and every other id to ColumnScope.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.playlist.AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.TopPlaylistScreenKt;

import kotlin.jvm.functions.Function3;

public final class MenuRowLambda implements Function3<Object, Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final MutableState state;
    public final SnapshotStateList items;
    public final MenuState menuState;

    /**
     * Parameters arrive as id, state, items, menuState, but every target receives items,
     * menuState, state, so keep that mapping when adding a case.
     */
    public MenuRowLambda(int id, MutableState mutableState, SnapshotStateList snapshotStateList, MenuState menuState) {
        this.id = id;
        this.items = snapshotStateList;
        this.menuState = menuState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.id) {
            case 0:
                // Only this branch casts scope to RowScope, so with id 0 a scope that is not a
                // RowScope throws ClassCastException here.
                return AlbumScreenKt.f(this.items, this.menuState, this.state, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AlbumScreenKt.C(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return AutoPlaylistScreenKt.o(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return CachePlaylistScreenKt.o(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return LocalPlaylistScreenKt.j0(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return OnlinePlaylistScreenKt.y(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            // Id 6 and every id outside 0 to 5, negatives included, land on TopPlaylistScreenKt.C.
            default:
                return TopPlaylistScreenKt.C(this.items, this.menuState, this.state, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
