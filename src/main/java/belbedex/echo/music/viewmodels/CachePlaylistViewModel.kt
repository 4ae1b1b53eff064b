package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.media3.datasource.cache.SimpleCache
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.di.DownloadCache
import belbedex.echo.music.di.PlayerCache
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CachePlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    @PlayerCache val playerCache: SimpleCache,
    @DownloadCache val downloadCache: SimpleCache,
) : ViewModel()
