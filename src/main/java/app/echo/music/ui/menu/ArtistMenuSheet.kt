@file:JvmName("ArtistMenuKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The menu of a library artist: play or shuffle the artist's songs in the library, the library
// mark, and sharing the artist's page.
@Composable
fun ArtistMenu(
    originalArtist: Artist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val artist = database.artist(originalArtist.id).collectAsState(initial = originalArtist).value ?: originalArtist
    val dismiss = functions.NoArgFunction { onDismiss() }

    LazyColumn {
        item {
            ListItem(
                headlineContent = ArtistOrAlbumMenuContent(artist, 1).composable(),
                supportingContent = { Text(pluralStringResource(R.plurals.n_song, artist.songCount, artist.songCount)) },
                leadingContent = ArtistOrAlbumMenuContent(artist, 0).composable(),
            )
            HorizontalDivider()
        }
        ScopeDispatchFunction(artist, coroutineScope, database, playerConnection, { onDismiss() }, context, 0).invoke(this)
    }
}

// The menu's lines: play and shuffle the artist's songs, the library mark, share.
fun artistMenuItems(artist: Artist, coroutineScope: CoroutineScope, database: MusicDatabase, playerConnection: PlayerConnection, onDismiss: () -> Unit, context: Context, scope: LazyListScope): Any {
    val dismiss = functions.NoArgFunction { onDismiss() }
    if (artist.songCount > 0) {
        scope.item {
            MenuLine(ComposableSingletonsDispatcher(14).composable(), { Text(stringResource(R.string.play)) }, ArtistMenuAction(coroutineScope, dismiss, playerConnection, artist, database, 0) as () -> Unit)
        }
        scope.item {
            MenuLine(ComposableSingletonsDispatcher(15).composable(), { Text(stringResource(R.string.shuffle)) }, ArtistMenuAction(coroutineScope, dismiss, playerConnection, artist, database, 1) as () -> Unit)
        }
    }
    scope.item(content = MenuRowContent(database, artist, 1).scoped<LazyItemScope>())
    if (!artist.artist.isLocal) {
        scope.item {
            MenuLine(ComposableSingletonsDispatcher(16).composable(), { Text(stringResource(R.string.share)) }, MenuActionSupplier(context, dismiss, artist, 1) as () -> Unit)
        }
    }
    return Unit
}

// The library mark of the artist.
@Composable
fun i(database: MusicDatabase, artist: Artist, scope: LazyItemScope): Any {
    val inLibrary = artist.artist.bookmarkedAt != null
    NewMenuItem(
        if (inLibrary) R.drawable.library_add_check else R.drawable.library_add,
        stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library),
        { database.query(MusicDatabaseAction2(artist, 2) as MusicDatabase.() -> Unit) },
    )
    return Unit
}

fun updateArtistInDatabase(database: MusicDatabase, artist: Artist): Any {
    database.toggleBookmark(artist.artist)
    return Unit
}

fun shareArtist(onDismiss: () -> Any?, context: Context, artist: Artist): Any {
    onDismiss()
    shareArtistLink(context, artist.id)
    return Unit
}

/** The artist menu's fixed icons, and the empty ends of its rows. */
object `ComposableSingletons$ArtistMenuKt` {
    @JvmStatic
    @Composable
    fun playIcon(): Any {
        Icon(painterResource(R.drawable.play), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun shuffleIcon(): Any {
        Icon(painterResource(R.drawable.shuffle), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun shareIcon(): Any {
        Icon(painterResource(R.drawable.share), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun artistListItemLeadingEmpty(scope: RowScope): Any = Unit

    @JvmStatic
    @Composable
    fun artistListItemEmpty(scope: RowScope): Any = Unit
}

internal fun shareArtistLink(context: Context, id: String) = shareLink(context, "https://music.youtube.com/channel/$id")

private suspend fun artistSongs(database: MusicDatabase, artist: Artist) =
    withContext(Dispatchers.IO) { database.artistWithSongs(artist.id).first() }.map { it.toMediaMetadata() }

// The bodies the given lambda classes of the artist menu call.

@Composable
fun artistMenuContent(artist: Artist, coroutineScope: CoroutineScope, onDismiss: () -> Any?, changed: Int): Any {
    ArtistMenu(artist, coroutineScope) { onDismiss() }
    return Unit
}

@Composable
fun artistMenuHeader(artist: Artist, coroutineScope: CoroutineScope, onDismiss: () -> Any?, changed: Int): Any =
    artistMenuContent(artist, coroutineScope, onDismiss, changed)

@Composable
fun artistThumbnail(artist: Artist): Any = app.echo.music.ui.component.artistThumbnail(artist)

@Composable
fun artistTitle(artist: Artist): Any {
    Text(artist.artist.name)
    return Unit
}

fun playArtist(coroutineScope: CoroutineScope, onDismiss: () -> Any?, playerConnection: PlayerConnection, artist: Artist, database: MusicDatabase): Any {
    onDismiss()
    coroutineScope.launch { playSongs(playerConnection, artist.artist.name, artistSongs(database, artist), shuffled = false) }
    return Unit
}

fun shuffleArtist(coroutineScope: CoroutineScope, onDismiss: () -> Any?, playerConnection: PlayerConnection, artist: Artist, database: MusicDatabase): Any {
    onDismiss()
    coroutineScope.launch { playSongs(playerConnection, artist.artist.name, artistSongs(database, artist), shuffled = true) }
    return Unit
}
