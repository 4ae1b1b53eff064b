/*
 * Inserts a playlist_song_map link with its position and an optional setVideoId, which is stored
 * as SQL NULL when null. OR IGNORE skips a row that breaks a table constraint.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.PlaylistSongMap

public class PlaylistSongMapInsertOrIgnoreAdapter : EntityInsertAdapter<PlaylistSongMap>() {
    /**
     * nullif(?, 0) turns a bound 0 into NULL. An entity with id 0 is therefore inserted with no
     * explicit id, while an entity with id 7 is inserted with id 7.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `playlist_song_map` (`id`,`playlistId`,`songId`,`position`,`setVideoId`) VALUES (nullif(?, 0),?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PlaylistSongMap) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.playlistId)
        statement.bindText(3, entity.songId)
        statement.bindLong(4, entity.position.toLong())
        val _tmpSetVideoId: String? = entity.setVideoId
        if (_tmpSetVideoId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSetVideoId)
        }
    }
}
