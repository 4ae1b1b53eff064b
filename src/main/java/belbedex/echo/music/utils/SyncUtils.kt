package belbedex.echo.music.utils

import app.echo.music.db.MusicDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncUtils @Inject constructor(
    private val database: MusicDatabase,
)
