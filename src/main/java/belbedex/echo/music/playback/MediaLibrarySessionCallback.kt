package belbedex.echo.music.playback

import android.content.Context
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import app.echo.music.db.MusicDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MediaLibrarySessionCallback @Inject constructor(
    @ApplicationContext private val context: Context,
    private val database: MusicDatabase,
    private val downloadUtil: DownloadUtil,
) : MediaLibrarySession.Callback
