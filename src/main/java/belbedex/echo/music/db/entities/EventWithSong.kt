package belbedex.echo.music.db.entities

import androidx.compose.runtime.Immutable

/** One play of a song, with the song. */
@Immutable
data class EventWithSong(
    val event: Event,
    val song: Song,
)
