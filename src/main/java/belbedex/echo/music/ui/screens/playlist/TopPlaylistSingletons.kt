/*
 * Gathers the page's fixed pieces as static methods on one object, so JVM code can call them as
 * class statics. Scoped pieces take their RowScope or LazyItemScope as an argument and call the
 * extension on it. The others call the top-level function of the same name and return its result.
 */
package belbedex.echo.music.ui.screens.playlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The top songs page's fixed parts (TopPlaylistPage.kt) as the Compose compiler's singleton holder
// of that file, which PlaylistComposableDispatcher and PlaylistComposerDispatcher call.
object `ComposableSingletons$TopPlaylistScreenKt` {
    @JvmStatic @Composable fun cancelButton(scope: RowScope): Any = scope.cancelButton()
    @JvmStatic @Composable fun playButton(scope: RowScope): Any = scope.playButton()
    @JvmStatic @Composable fun shuffleButton(scope: RowScope): Any = scope.shuffleButton()
    @JvmStatic @Composable fun okButton(scope: RowScope): Any = scope.okButton()
    @JvmStatic @Composable fun emptyPlaceholder(scope: LazyItemScope): Any = scope.emptyPlaceholder()
    /**
     * The package path is spelled out because an unqualified call inside this object would resolve
     * to the object's own member of the same name and call itself.
     */
    @JvmStatic @Composable fun moreMenuIcon(): Any = belbedex.echo.music.ui.screens.playlist.moreMenuIcon()
    @JvmStatic @Composable fun searchLabel(): Any = belbedex.echo.music.ui.screens.playlist.searchLabel()
    @JvmStatic @Composable fun moreVertIcon(): Any = belbedex.echo.music.ui.screens.playlist.moreVertIcon()
    @JvmStatic @Composable fun searchIcon(): Any = belbedex.echo.music.ui.screens.playlist.searchIcon()
    @JvmStatic @Composable fun offlineIcon(): Any = belbedex.echo.music.ui.screens.playlist.offlineIcon()
    @JvmStatic @Composable fun loadingIndicator(): Any = belbedex.echo.music.ui.screens.playlist.loadingIndicator()
    @JvmStatic @Composable fun downloadIcon(): Any = belbedex.echo.music.ui.screens.playlist.downloadIcon()
    @JvmStatic @Composable fun queueMusicIcon(): Any = belbedex.echo.music.ui.screens.playlist.queueMusicIcon()
}
