package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.lyrics.LyricsHelper
import belbedex.echo.music.utils.NetworkConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LyricsMenuViewModel @Inject constructor(
    val lyricsHelper: LyricsHelper,
    val database: MusicDatabase,
    val networkConnectivity: NetworkConnectivityObserver,
) : ViewModel()
