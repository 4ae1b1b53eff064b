/*
 * Deletes one playlist_song_map row by its numeric id, converted with toLong(). The WHERE clause
 * matches only on id, never on playlistId or songId.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.PlaylistSongMap

public class PlaylistSongMapDeleteAdapter : EntityDeleteOrUpdateAdapter<PlaylistSongMap>() {
    public override fun createQuery(): String = "DELETE FROM `playlist_song_map` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PlaylistSongMap) {
        statement.bindLong(1, entity.id.toLong())
    }
}
