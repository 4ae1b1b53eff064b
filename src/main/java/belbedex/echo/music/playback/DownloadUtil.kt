package belbedex.echo.music.playback

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.DownloadManager
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.di.DownloadCache
import belbedex.echo.music.di.PlayerCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.util.concurrent.Executor
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class DownloadUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    val database: MusicDatabase,
    val databaseProvider: DatabaseProvider,
    @DownloadCache val downloadCache: SimpleCache,
    @PlayerCache val playerCache: SimpleCache,
) {
    val downloadManager: DownloadManager =
        DownloadManager(context, databaseProvider, downloadCache, OkHttpDataSource.Factory(OkHttpClient()), Executor(Runnable::run))
}
