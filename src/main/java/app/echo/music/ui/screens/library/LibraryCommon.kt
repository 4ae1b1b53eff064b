package app.echo.music.ui.screens.library

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.GridThumbnailHeight
import belbedex.echo.music.constants.GridItemSize
import belbedex.echo.music.constants.GridItemsSizeKey
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.utils.rememberEnumPreference
import echo.music.LocalPlayerConnection

// Pieces the library's lists share.

// Opens the page a route pattern such as "top_playlist/{top}" names, with the arguments in place of
// its placeholders, where the graph has that page.
fun NavController.openRoute(pattern: String, vararg arguments: String) {
    if (graph.findNode(pattern) == null) return
    var route = pattern
    arguments.forEach { argument -> route = route.replaceFirst(Regex("\\{[^}]*\\}"), Uri.encode(argument)) }
    navigate(route)
}

// The grid's columns: as many cells as fit, big or small as the setting says.
@Composable
fun rememberGridColumns(): GridCells {
    val gridItemSize by rememberEnumPreference(GridItemsSizeKey, GridItemSize.BIG)
    return GridCells.Adaptive(if (gridItemSize == GridItemSize.BIG) GridThumbnailHeight + 24.dp else GridThumbnailHeight)
}

// A full line of the grid, for the headers and the empty list's text.
fun fullLine(scope: LazyGridItemSpanScope): Any = GridItemSpan(scope.maxLineSpan)

// The song playing (null with none) and whether it plays.
@Composable
fun rememberPlayingState(): Pair<State<MediaMetadata?>, State<Boolean>> {
    val playerConnection = LocalPlayerConnection.current
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState() ?: remember { mutableStateOf<MediaMetadata?>(null) }
    val isPlaying = playerConnection?.isPlaying?.collectAsState(false) ?: remember { mutableStateOf(false) }
    return mediaMetadata to isPlaying
}

// A list's chip, chosen, whose click goes back to the whole library; then the list's own chips.
@Composable
fun LibraryListChips(onDeselect: () -> Any?, title: @Composable () -> Unit, closeIcon: @Composable () -> Unit, chips: @Composable RowScope.() -> Unit) {
    Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        FilterChip(selected = true, onClick = { onDeselect() }, label = title, trailingIcon = closeIcon)
        chips()
    }
}

// Composable content in the compiled form the given lambda classes hand on: it runs in the
// composition whose composer they pass.
@Suppress("UNCHECKED_CAST")
fun compiled(content: @Composable () -> Unit): (Any?, Any?) -> Any? {
    val body = content as (Composer, Int) -> Unit
    return { composer, changed -> body(composer as Composer, changed as Int) }
}
