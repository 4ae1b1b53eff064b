package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.SimpleCache
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.di.DownloadCache
import belbedex.echo.music.di.PlayerCache
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The songs the player has kept whole in its cache (the stored songs whose audio it has in full),
 * leaving out the downloaded ones, in the order they came into it (a cached song's dateDownload).
 */
@HiltViewModel
class CachePlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    @PlayerCache val playerCache: SimpleCache,
    @DownloadCache val downloadCache: SimpleCache,
) : ViewModel() {
    // Bumped as a song leaves the cache, so that the list is read again.
    private val removals = MutableStateFlow(0)

    val cachedSongs: StateFlow<List<Song>> =
        combine(database.allSongs(), removals) { songs, _ -> songs }.map { songs ->
            val cached = playerCache.keys
            val kept = songs.filter { song ->
                song.id in cached && !song.song.isDownloaded && isWhole(song)
            }
            // a song new to the cache is stamped with the time it came in; the list is in that order
            val unstamped = kept.filter { it.song.dateDownload == null }
            if (unstamped.isNotEmpty()) database.query(PlaylistDatabaseLambda(unstamped, 0) as MusicDatabase.() -> Unit)
            kept.sortedBy { it.song.dateDownload }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // The song menu's "remove from cache": the player's cache lets the song go.
    fun removeFromCache(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            playerCache.removeResource(song.id)
            removals.value++
        }
    }

    // The cache holds the song from its start to its length.
    private fun isWhole(song: Song): Boolean {
        val length = song.format?.contentLength
            ?: ContentMetadata.getContentLength(playerCache.getContentMetadata(song.id)).takeIf { it >= 0 }
            ?: return false
        return playerCache.isCached(song.id, 0, length)
    }
}

/** The bodies of CachePlaylistViewModel's lambdas, as the given lambda classes call them. */
object `CachePlaylistViewModel$1` {
    // The songs new to the cache: the time they came in.
    @JvmStatic
    fun e(songs: ArrayList<Song>, database: MusicDatabase): Any {
        val now = LocalDateTime.now()
        songs.forEach { database.update(it.song.copy(dateDownload = now)) }
        return Unit
    }
}
