/*
 * Updates the song_album_map row matched by the pair songId and albumId. Both keys are bound again
 * at parameters 4 and 5 from the same entity, so the keys are rewritten with their existing values
 * and only index can actually change.
 */
package belbedex.echo.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SongAlbumMap

public class SongAlbumMapUpdateAdapter : EntityDeleteOrUpdateAdapter<SongAlbumMap>() {
    public override fun createQuery(): String =
        "UPDATE `song_album_map` SET `songId` = ?,`albumId` = ?,`index` = ? WHERE `songId` = ? AND `albumId` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SongAlbumMap) {
        statement.bindText(1, entity.songId)
        statement.bindText(2, entity.albumId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.songId)
        statement.bindText(5, entity.albumId)
    }
}
