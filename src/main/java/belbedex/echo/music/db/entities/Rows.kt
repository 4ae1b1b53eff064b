package belbedex.echo.music.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/** A past search; a query is kept once. */
@Entity(tableName = "search_history", indices = [Index(value = ["query"], unique = true)])
data class SearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val query: String,
)

/** The audio format last played for a song (`id` is the song's id). */
@Entity(tableName = "format")
data class FormatEntity(
    @PrimaryKey val id: String,
    val itag: Int,
    val mimeType: String,
    val codecs: String,
    val bitrate: Int,
    val sampleRate: Int? = null,
    val contentLength: Long,
    val loudnessDb: Double? = null,
    val playbackUrl: String? = null,
)

/** A song's lyrics (`id` is the song's id). */
@Entity(tableName = "lyrics")
data class LyricsEntity(
    @PrimaryKey val id: String,
    val lyrics: String,
)

/** One play of a song: when, and for how long (ms). */
@Entity(
    tableName = "event",
    foreignKeys = [
        ForeignKey(entity = SongEntity::class, parentColumns = ["id"], childColumns = ["songId"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index(value = ["songId"])],
)
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val songId: String,
    val timestamp: LocalDateTime,
    val playTime: Long,
)

/** The playlist-item id the online service gave a video. */
@Entity(tableName = "set_video_id")
data class SetVideoIdEntity(
    @PrimaryKey val videoId: String,
    val setVideoId: String? = null,
)

/** How often a song was played in one month. */
@Entity(tableName = "playCount", primaryKeys = ["song", "year", "month"])
data class PlayCountEntity(
    val song: String,
    val year: Int,
    val month: Int,
    val count: Int,
)

/** A signed-in account of the online service (times in ms). */
@Entity(tableName = "account")
data class AccountEntity(
    @PrimaryKey val id: String,
    val name: String,
    val email: String,
    val channelHandle: String,
    val thumbnailUrl: String? = null,
    val innerTubeCookie: String,
    val visitorData: String,
    val dataSyncId: String,
    val isActive: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val lastUsedAt: Long = System.currentTimeMillis(),
)
