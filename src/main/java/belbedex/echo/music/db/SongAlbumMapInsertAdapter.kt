/*
 * Inserts a song_album_map row linking songId to albumId along with its index value. Because there
 * is no conflict clause, a row that breaks a table constraint makes the statement fail.
 */
package belbedex.echo.music.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import belbedex.echo.music.db.entities.SongAlbumMap

public class SongAlbumMapInsertAdapter : EntityInsertAdapter<SongAlbumMap>() {
    public override fun createQuery(): String =
        "INSERT INTO `song_album_map` (`songId`,`albumId`,`index`) VALUES (?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SongAlbumMap) {
        statement.bindText(1, entity.songId)
        statement.bindText(2, entity.albumId)
        statement.bindLong(3, entity.index.toLong())
    }
}
