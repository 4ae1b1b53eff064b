/*
 * Rewrites every column of the playlist_song_map row whose id equals the entity's id. The same id
 * is bound in SET and WHERE, so the row keeps its key. OR ABORT makes a constraint violation stop
 * the statement and undo that statement's changes.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.PlaylistSongMap

public class PlaylistSongMapUpdateAdapter : EntityDeleteOrUpdateAdapter<PlaylistSongMap>() {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `playlist_song_map` SET `id` = ?,`playlistId` = ?,`songId` = ?,`position` = ?,`setVideoId` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PlaylistSongMap) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.playlistId)
        statement.bindText(3, entity.songId)
        statement.bindLong(4, entity.position.toLong())
        // A null setVideoId clears the column to SQL NULL.
        val _tmpSetVideoId: String? = entity.setVideoId
        if (_tmpSetVideoId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSetVideoId)
        }
        statement.bindLong(6, entity.id.toLong())
    }
}
