package belbedex.echo.music.lyrics

/** A song the lyrics service found in a search: its title, artists, length (s) and lyrics (timed when it has them). */
data class LyricsResult(
    val title: String,
    val artist: String,
    val duration: Int,
    val lyrics: String,
)
