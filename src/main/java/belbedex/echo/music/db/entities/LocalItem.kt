package belbedex.echo.music.db.entities

/** An item of the local library: a song, album, artist or playlist. */
sealed class LocalItem {
    abstract val id: String
    abstract val title: String?
    abstract val thumbnailUrl: String?
}
