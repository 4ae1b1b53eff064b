/*
 * Runs the song downloads and mirrors their state. One DownloadManager writes into the download
 * cache, fetching through a resolving data source keyed by song id. Its listener keeps the
 * downloads map and the database's downloaded flag in step. On creation the stored download index
 * is read into the same map, so a flow from getDownload shows earlier downloads as well as live
 * ones.
 */
package belbedex.echo.music.playback

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.di.DownloadCache
import belbedex.echo.music.di.PlayerCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import java.util.concurrent.Executor
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Downloads songs into the download cache (media3's DownloadManager, requests keyed by the song's
 * id), keeps each download's state, and marks a song downloaded in the database when its download
 * completes (and not downloaded when it is removed).
 */
@Singleton
class DownloadUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    val database: MusicDatabase,
    val databaseProvider: DatabaseProvider,
    @DownloadCache val downloadCache: SimpleCache,
    @PlayerCache val playerCache: SimpleCache,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The downloads by song id. */
    val downloads = MutableStateFlow<Map<String, Download>>(emptyMap())

    /**
     * Every request is passed through SongUrlResolver, which is given the database, before OkHttp
     * fetches it.
     */
    private val dataSourceFactory = ResolvingDataSource.Factory(OkHttpDataSource.Factory(OkHttpClient()), SongUrlResolver(database))

    /**
     * Executor(Runnable::run) runs each task at once on the thread that submits it, with no pool
     * of its own.
     */
    val downloadManager: DownloadManager =
        DownloadManager(context, databaseProvider, downloadCache, dataSourceFactory, Executor(Runnable::run)).apply {
            addListener(
                object : DownloadManager.Listener {
                    // Each change replaces the song's entry, and then the database flag is brought
                    // in line. Any state but completed marks the song not downloaded.
                    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                        downloads.update { it + (download.request.id to download) }
                        markDownloaded(download)
                    }

                    // Removal drops the entry. markDownloaded then clears the song's flag unless
                    // the removed download still reports the completed state.
                    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                        downloads.update { it - download.request.id }
                        markDownloaded(download)
                    }
                },
            )
        }

    init {
        scope.launch {
            val found = mutableMapOf<String, Download>()
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) found[cursor.download.request.id] = cursor.download
            }
            // In found + it the live entries win on a shared id. A change the listener recorded
            // while the index was being read is therefore not overwritten by the older stored one.
            downloads.update { found + it }
        }
    }

    /**
     * A flow of one song's download, null while that song has none.
     */
    fun getDownload(songId: String) = downloads.map { it[songId] }

    private fun markDownloaded(download: Download) {
        val downloaded = download.state == Download.STATE_COMPLETED
        scope.launch {
            // Songs not in the database are skipped. So is a write that would not change the flag,
            // which keeps repeated callbacks for the same state from rewriting the row.
            val song = database.song(download.request.id).first()?.song ?: return@launch
            if (song.isDownloaded == downloaded) return@launch
            // The download's last update time, in the device's zone, becomes the download date.
            // The date is set to null when the song is marked not downloaded.
            val at = LocalDateTime.ofInstant(Instant.ofEpochMilli(download.updateTimeMs), ZoneId.systemDefault())
            database.query { update(song.copy(isDownloaded = downloaded, dateDownload = if (downloaded) at else null)) }
        }
    }
}
